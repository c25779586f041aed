/*
 * Drives two Swing windows of the trace package: TraceMessageBox, whose OK button must close it,
 * and TraceDialog, which opens a Logging Preferences dialog whose level choice changes what
 * Trace.isTracing reports. Windows are built and clicked on the event dispatch thread. Showing and
 * closing are polled with waitUntil, since a modal setVisible(true) blocks the thread that calls
 * it. A display is needed.
 */
package zaltevo.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Needs a display (xvfb-run on a machine without one).
 */
public class TraceWindowsTest {

	@Test
	public void messageBoxShowsTitleAndTextAndOkClosesIt() throws Exception {
		// A one-element array so the anonymous Runnable can hand the box back.
		final TraceMessageBox[] box = new TraceMessageBox[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				box[0] = new TraceMessageBox(null, "Trace", "Tracing has started.");
			}
		});
		assertEquals("Trace", box[0].getTitle());
		assertEquals("Tracing has started.", box[0].m_Text.getText());
		assertTrue(box[0].isModal());
		// invokeLater, not invokeAndWait: the modal setVisible(true) does not return until the box
		// closes, so waiting on it would hang the test.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				box[0].setVisible(true);
			}
		});
		waitUntil(box[0], true);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				box[0].m_OkButton.doClick();
			}
		});
		waitUntil(box[0], false);
		// Not displayable after OK means the box was disposed, not just hidden.
		assertFalse(box[0].isDisplayable());
	}

	@Test
	@SuppressWarnings("deprecation")
	public void traceDialogOpensThePreferencesWhoseLevelTakesEffect() throws Exception {
		final TraceDialog dialog = new TraceDialog(null);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The preferences dialog is looked up right after the trace dialog is hidden, so
				// the test expects hiding it to open the preferences dialog.
				dialog.setVisible(false);
			}
		});
		final JDialog prefs = findShownDialog("Logging Preferences");
		assertNotNull("the logging preferences dialog did not open", prefs);
		// Before OK, INFO is not traced for this argument.
		assertFalse(Trace.isTracing(11, Level.INFO));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Takes the first combo box and the first button labelled OK anywhere in the
				// dialog.
				find(prefs, JComboBox.class, null).setSelectedItem(Level.INFO);
				find(prefs, JButton.class, "OK").doClick();
			}
		});
		try {
			assertTrue(Trace.isTracing(11, Level.INFO));
			assertFalse(Trace.isTracing(11, Level.FINE));
			assertFalse(prefs.isDisplayable());
		} finally {
			// Put back to OFF in finally so the INFO level does not carry into other tests.
			java.util.logging.Logger.getLogger("zaltevo.trace").setLevel(Level.OFF);
		}
	}

	private static JDialog findShownDialog(String title) {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
				return (JDialog) window;
			}
		}
		return null;
	}

	private static <T> T find(java.awt.Container container, Class<T> type, String buttonText) {
		for (java.awt.Component child : container.getComponents()) {
			// buttonText is only for JButton searches; with another type and a text, the cast
			// would throw ClassCastException.
			if (type.isInstance(child) && (buttonText == null || buttonText.equals(((JButton) child).getText()))) {
				return type.cast(child);
			}
			if (child instanceof java.awt.Container) {
				// Depth-first: the first match in component order wins.
				T found = find((java.awt.Container) child, type, buttonText);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void waitUntil(Window window, boolean shown) throws InterruptedException {
		// Up to 100 waits of 50 ms, about five seconds, after which the assertion reports the
		// final state.
		for (int i = 0; i < 100 && window.isShowing() != shown; i++) {
			Thread.sleep(50);
		}
		assertEquals(shown, window.isShowing());
	}
}
