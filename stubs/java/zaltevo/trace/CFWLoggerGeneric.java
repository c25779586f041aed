// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.trace;

import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * The logger of one numbered trace component. Its level comes from the logger "zaltevo.trace",
 * which the logging preferences dialog sets.
 */
public class CFWLoggerGeneric extends Logger
{
	CFWLoggerGeneric(String name, Logger parent)
	{
		super(name, null);
		setParent(parent);
	}

	/**
	 * Logs a throwable with its stack trace at the given level.
	 */
	public void printStackTrace(Level level, Throwable t)
	{
		log(level, String.valueOf(t), t);
	}

	/**
	 * Formats a record as one line: its level and message.
	 */
	public static class CFWFormatter extends Formatter
	{
		public CFWFormatter()
		{
		}

		public String format(LogRecord record)
		{
			return record.getLevel() + ": " + formatMessage(record) + System.getProperty("line.separator");
		}
	}

	/**
	 * A log record that names the storage array it is about by its world-wide name.
	 */
	public static class CFWLogRecord extends LogRecord
	{
		private static final long serialVersionUID = 1L;

		private final byte[] m_WorldWideName;

		public CFWLogRecord(Level level, String msg, byte[] worldWideName)
		{
			super(level, msg);
			m_WorldWideName = worldWideName;
		}

		public byte[] getWorldWideName()
		{
			return m_WorldWideName;
		}
	}
}
