package zaltevo.trace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

/**
  * This is essentially a message box with a single OK button.
  */
public class TraceMessageBox extends JDialog
{

  /**
   * This is the layout used for the text panel.
   */
  GridBagLayout m_TextPanelLayout = new GridBagLayout();

  /**
   * The insets for the TextArea to be inserted into the GridBagLayout above.
   */
  Insets m_TextAreaInsets = new Insets(15, 15, 0, 15);

  /** The panel for text area, which uses a GridBagLayout. */
  JPanel m_TextPanel;

  /** The TextArea to display the actual message. */
  JTextArea m_Text;

  /** The panel for buttons. */
  JPanel m_ButtonPanel;

  /** The OK button on the dialog. */
  JButton m_OkButton;

  /**
   * The boolean status for whether the components in the dialog
   * have been adjusted to the potential Frame decorator.
   */
  boolean m_ComponentsAdjusted = false;

  /**
   * This is the constructor for the MessageBox.
   * @param parent The parent window for this dialog.
   * @param title The title for this dialog.
   * @param message The content for this dialog.
   */
  public TraceMessageBox(Window parent, String title, String message)
  {
    // Setup runs before setLocationRelativeTo so that the 200 by 150 size is already set when the
    // box is centred on parent.
    setupMessageBox(title, message);
    setLocationRelativeTo(parent);
    // We can use the super class's version, since that's how this class
    // behaves.
    super.setModal(true);
    // The Escape key, the OK button and the title-bar close all end up in SymWindow.windowClosing,
    // which hides and disposes the box.
    addWindowListener(new SymWindow());

    // register to get it when the ESCAPE key is pressed
    this.getRootPane().registerKeyboardAction(
      new EscapeListener(),
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
      JComponent.WHEN_IN_FOCUSED_WINDOW);

  }

  public void dispose()
  {
    // Unregister the key stroke listener here.
    JRootPane rootPane = this.getRootPane();

    if (rootPane != null)
    {
      // Removes the Escape binding registered in the constructor.
      rootPane.unregisterKeyboardAction(
        KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
    }

    super.dispose();
  }

  /**
   * This method actually constructs the contents and structure of the dialog.
   * @param title The title for this dialog.
   * @param message The content for this dialog.
   */
  private void setupMessageBox(String title, String message)
  {
    BorderLayout layoutMgr = new BorderLayout(0, 0);
    // sz is read before setSize(200, 150) below, so it holds the size at this moment, not 200 by
    // 150.
    Dimension sz = getSize();
    int nOption = 0;

    getContentPane().setLayout(layoutMgr);
    setResizable(false);
    setVisible(false);
    setSize(200, 150);

    m_TextPanel = new javax.swing.JPanel();
    m_TextPanel.setLayout(m_TextPanelLayout);
    m_TextPanel.setBounds(0, 0, 200, 100);
    getContentPane().add("Center", m_TextPanel);

    // Use a TextArea to accomodate longer messages
    m_Text = new JTextArea();
    m_Text.setText("");
    m_Text.setMargin(new Insets(0, 0, 0, 0));
    m_Text.setLineWrap(true);
    m_Text.setWrapStyleWord(true);
    // Black selection and disabled colours keep the non-editable, disabled text readable instead
    // of greyed out.
    m_Text.setSelectionColor(new java.awt.Color(0));
    m_Text.setDisabledTextColor(new java.awt.Color(0));
    m_Text.setEditable(false);
    // When disabled, the text area cannot take focus, so focus stays on the OK button.
    m_Text.setEnabled(false);
    m_Text.setBorder(null);
    // Setup the GridBagLayout for this TextArea.
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = GridBagConstraints.RELATIVE;
    constraints.weightx = 1.0; // Width will expand when dlg is resized
    constraints.weighty = 1.0; // Height will expand when dlg is resized
    constraints.fill = GridBagConstraints.BOTH; // Will expand in all directions
    constraints.anchor = GridBagConstraints.WEST;
    // REMAINDER makes the text area the only component on its row.
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    constraints.insets = m_TextAreaInsets;
    m_TextPanelLayout.setConstraints(m_Text, constraints);

    m_TextPanel.add(m_Text);

    m_ButtonPanel = new JPanel();
    m_ButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 20, 12));
    getContentPane().add("South", m_ButtonPanel);

    m_OkButton = new JButton();
    m_OkButton.setText("OK");
    m_ButtonPanel.add(m_OkButton);
    m_OkButton.addActionListener(new ButtonListener());

    // layout the editbox
    nOption = m_ButtonPanel.getPreferredSize().height
      + m_TextAreaInsets.top + m_TextAreaInsets.bottom;
    Rectangle bounds = m_Text.getBounds();
    bounds.height = sz.height - nOption;
    bounds.width = sz.width - m_TextAreaInsets.left - m_TextAreaInsets.right;
    m_Text.setBounds(bounds);
    // The message is set only after layout; word wrapping spreads long messages over several
    // lines.
    m_Text.setText(message);
    setTitle(title);

    addWindowListener(new DialogWindowListener());
  }

  /**
   * The size is recorded before super.addNotify, which creates the native window so that
   * getInsets() reports the real decorations. The window then grows by those insets so the content
   * keeps its size, e.g. 200 by 150 with insets 4, 4, 24, 4 becomes 208 by 178.
   * m_ComponentsAdjusted stops a later addNotify from growing it again.
   */
  public void addNotify()
  {
    // Record the size of the window prior to calling parents addNotify.
    Dimension size = getSize();

    super.addNotify();

    if (m_ComponentsAdjusted)
      return;

    // Adjust components according to the insets
    setSize(
      getInsets().left + getInsets().right + size.width,
      getInsets().top + getInsets().bottom + size.height);
    Component components[] = getContentPane().getComponents();
    for (int i = 0; i < components.length; i++)
    {
      Point pos = components[i].getLocation();
      pos.translate(getInsets().left, getInsets().top);
      components[i].setLocation(pos);
    }
    m_ComponentsAdjusted = true;
  }

  /*
   * Class used to set focus on the proper controls when the window is opened
   */
  class DialogWindowListener extends WindowAdapter
  {

    /*
     * Set the background color of the dialog, and set the focus on the OK button
     * when the window is opened.
     */
    public void windowOpened(WindowEvent event)
    {
      // Matches the dialog and the disabled text area to the panel background so the text appears
      // as plain label text.
      setBackground(m_TextPanel.getBackground());
      m_Text.setBackground(m_TextPanel.getBackground());

      // Set the initial focus to the OK button

      m_OkButton.requestFocus();
    }
  }

  /**
	 * The escape key has the same effect as closing
	 * the window.
	 */
	class EscapeListener implements ActionListener 
    {
		
		/**
		 * The escape key has the same effect as closing
		 * the window.
		 * @param evt The associated ActionEvent.
		 */
		public void actionPerformed(ActionEvent evt) 
        {
			// Simulate the results of the user closing the window.
			dispatchEvent(new WindowEvent(TraceMessageBox.this, WindowEvent.WINDOW_CLOSING));
		}
	}
	
	/**
	 * Button press for the OK button is similar to window closing.
	 *
	 */
	private class ButtonListener implements ActionListener
	{
	    /**
	     * Simulate a window closing event.
	     * @param evt the button press event.
	     */	    	 
	    public void actionPerformed(ActionEvent evt)
	    {
			// Simulate the results of the user closing the window.
			dispatchEvent(new WindowEvent(TraceMessageBox.this, WindowEvent.WINDOW_CLOSING));
        }                
	}	
		
	/**
	 * The SymWindow class implements a window adapter for the dialog.
	 *
	 */
	class SymWindow extends WindowAdapter
	{ 
	    /**
	     * A window closing event should make the dialog non-visible and 
	     * get rid of it.
	     * @param evt the event object to be used for the event.
	     */	    	 
         public void windowClosing(WindowEvent evt) 
         {        	
			TraceMessageBox.this.setVisible(false);
			TraceMessageBox.this.dispose();
         }
    }
}
