// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.trace.prefs;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import zaltevo.trace.Trace;

/**
 * The logging preferences dialog: the user chooses the tracing level, and OK sets it on the
 * logger "zaltevo.trace", under which every trace component logs.
 */
public class LoggingPreferences
{
	private static final Level[] LEVELS = {
		Level.OFF, Level.SEVERE, Level.WARNING, Level.INFO, Level.CONFIG, Level.FINE, Level.FINER, Level.FINEST, Level.ALL
	};

	public LoggingPreferences()
	{
	}

	/**
	 * Builds the dialog, showing the level in force.
	 * @param owner The window that owns the dialog, or null.
	 * @param modal Whether the dialog blocks its owner.
	 * @return The dialog, not yet shown.
	 */
	public JDialog showDialog(Window owner, boolean modal)
	{
		final JDialog dialog = new JDialog(owner, "Logging Preferences");
		dialog.setModal(modal);
		final JComboBox levels = new JComboBox(LEVELS);
		levels.setSelectedItem(Trace.TRACE_LOGGER.getLevel());
		JButton ok = new JButton("OK");
		ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Trace.TRACE_LOGGER.setLevel((Level)levels.getSelectedItem());
				dialog.dispose();
			}
		});
		JPanel panel = new JPanel();
		panel.add(new JLabel("Tracing level:"));
		panel.add(levels);
		dialog.getContentPane().add(panel, BorderLayout.CENTER);
		dialog.getContentPane().add(ok, BorderLayout.SOUTH);
		return dialog;
	}
}
