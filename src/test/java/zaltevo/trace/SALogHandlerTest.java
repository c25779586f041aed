/*
 * Checks that SALogHandler files each record under the WWN bytes it carries and returns them per
 * WWN as "LEVEL: message" lines. The shared handler is attached to an anonymous logger for this
 * test only and removed in finally, so it stops receiving records afterwards.
 */
package zaltevo.trace;

import static org.junit.Assert.assertEquals;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class SALogHandlerTest {

	private static final String NL = System.getProperty("line.separator");

	@Test
	public void recordsAreKeptPerArrayAndReadBackByWwn() {
		byte[] first = {0x60, 0x0A, 0x09, (byte) 0x80, 1};
		byte[] second = {0x60, 0x0A, 0x09, (byte) 0x80, 2};
		SALogHandler handler = SALogHandler.getInstance();
		Logger logger = Logger.getAnonymousLogger();
		// Parent handlers are off so records reach only this handler, and level ALL lets the FINE
		// record through.
		logger.setUseParentHandlers(false);
		logger.setLevel(Level.ALL);
		logger.addHandler(handler);
		try {
			logger.log(new CFWLoggerGeneric.CFWLogRecord(Level.INFO, "first array up", first));
			logger.log(new CFWLoggerGeneric.CFWLogRecord(Level.FINE, "second array up", second));
			// A copy with the same bytes lands under the first WWN, so lookup goes by content, not
			// by array identity.
			logger.log(new CFWLoggerGeneric.CFWLogRecord(Level.WARNING, "first array degraded", first.clone()));
			// Neither a plain record nor one with a null WWN shows up under the WWNs read back
			// below.
			logger.log(new LogRecord(Level.SEVERE, "no array"));
			logger.log(new CFWLoggerGeneric.CFWLogRecord(Level.SEVERE, "no wwn", null));
		} finally {
			logger.removeHandler(handler);
		}

		assertEquals("INFO: first array up" + NL + "WARNING: first array degraded" + NL,
				handler.getLogsForWWN(first).toString());
		assertEquals("FINE: second array up" + NL, handler.getLogsForWWN(second).toString());
		// A WWN with no records gives an empty text, not null.
		assertEquals("", handler.getLogsForWWN(new byte[] {9}).toString());
	}
}
