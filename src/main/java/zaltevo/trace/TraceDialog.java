package zaltevo.trace;

import java.awt.Window;
import java.util.logging.Level;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * This is just an old trace dialog skeleton for compatibility purpose.
 * @deprecated Use zaltevo.trace.prefs.LoggingPreferences instead.
 */
@Deprecated
public class TraceDialog extends JDialog
{
  /**
   * Standard constructor for the dialog.
   * @param parent The parent window for the dialog.
   */
  public TraceDialog(java.awt.Window parent)
  {
    super(parent);
  }

  /**
   * This is the actual method that displays the dialog.
   * @param visible The flag for visibility. Just ignored.
   */
  public void setVisible(boolean visible)
  {
    // The visible flag is ignored, so even setVisible(false) opens the preferences dialog. Any
    // failure in the reflective lookup or call is logged at SEVERE instead of being thrown.
    try
    {
      // Always dynamically link with the actual implementation class.
      Class clazz = Class.forName("zaltevo.trace.prefs.LoggingPreferences");
      Object prefs = clazz.newInstance();
      JDialog dialog = (JDialog)clazz.getMethod(
        "showDialog",
        new Class[]{java.awt.Window.class, boolean.class})
        .invoke(
          prefs,
          new Object[]{getOwner(), new Boolean(false)});
      dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      dialog.pack();
      dialog.setLocationRelativeTo(null);
      dialog.setVisible(true);
    }
    catch (Exception e)
    {
      Trace.getComponent(8).printStackTrace(Level.SEVERE, e);
    }
  }

}
