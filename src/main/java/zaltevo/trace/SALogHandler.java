package zaltevo.trace;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.StreamHandler;

/**
 * Singleton handler that writes each CFWLogRecord to a temporary file chosen by the record's
 * world-wide name, so the logs for one WWN can be read back with getLogsForWWN.
 */
public class SALogHandler extends StreamHandler
{
	/**
	 * The prefix string for the trace file name.
	 */
	private static final String LOG_PREFIX = "cfwuu";

	/**
	 * The suffix string for the trace file name.
	 */
	private static final String LOG_SUFFIX = ".log";

	/**
	 * The singleton instance of this handler.
	 */
	private static SALogHandler m_Instance = new SALogHandler();

	/**
	 * This is the map from WWN to the temporary file holding the captured
	 * logging data.
	 */
	private Map m_Logs = new HashMap();

	/**
	 * This constructor is private since this class is a singleton.
	 */
	private SALogHandler()
	{
		this.setLevel(Level.ALL);
		this.setFormatter(new CFWLoggerGeneric.CFWFormatter());
	}

	/**
	 * This returns the singleton instance of this handler.
	 * 
	 * @return SALogHandler
	 */
	public static SALogHandler getInstance()
	{
		return m_Instance;
	}

	/**
	 * This is the publisher of log records into the underlying trace file. The
	 * publish operation is made thread-safe at the expense of performance.
	 */
	public synchronized void publish(LogRecord logRecord)
	{
		// Records of any other type, and records without a WWN, are dropped silently.
		if (logRecord instanceof CFWLoggerGeneric.CFWLogRecord == false)
			return;

		byte[] wwn = ((CFWLoggerGeneric.CFWLogRecord)logRecord)
				.getWorldWideName();
		if (wwn == null)
			return;

		WWNKey key = new WWNKey(wwn);
		File logFile = (File)m_Logs.get(key);
		if (logFile == null)
		{
			try
			{
				// There is one temp file per distinct WWN, created on its first record. If
				// creation fails, the record is lost and the next record for that WWN tries again.
				logFile = File.createTempFile(LOG_PREFIX, LOG_SUFFIX);
				logFile.deleteOnExit();
				m_Logs.put(key, logFile);
			}
			catch (IOException e)
			{
				return;
			}
		}

		// Synchronize on the underlying file.
		synchronized (logFile)
		{
			try
			{
				FileOutputStream fos = new FileOutputStream(logFile, true);
				// The encoding must be set before setOutputStream, because the writer is built
				// there; UTF-8 matches the reader in getLogsForWWN.
				super.setEncoding("UTF-8");
				// The file is reopened in append mode for every record and closed right after, so
				// each record is on disk as soon as publish returns.
				super.setOutputStream(fos);
				super.publish(logRecord);
				super.close();
			}
			catch (IOException e)
			{
			}
		}
	}

	/**
	 * Returns the previously generated logs for a given WWN.
	 * @param wwn The world-wide name used to fetch the logs.
	 * @return The logs associated with this WWN.
	 */
	synchronized StringBuffer getLogsForWWN(byte[] wwn)
	{
		StringBuffer buf = new StringBuffer();
		// wwn must not be null, since WWNKey clones it. The result is empty if nothing was logged
		// for this WWN or the read fails.
		WWNKey key = new WWNKey(wwn);
		File logFile = (File)m_Logs.get(key);
		if (logFile != null)
		{
			// Just like above, synchronize on the underlying file!
			synchronized (logFile)
			{
				// Read one character at a time. The reader is closed on every path.
				try (InputStreamReader fr = new InputStreamReader(
							new FileInputStream(logFile), "UTF-8"))
				{
					int i;
					while ((i = fr.read()) != -1)
						buf.append((char)i);
				}
				catch (IOException e)
				{
					buf.setLength(0);
				}
			}
		}
		return buf;
	}

	/**
	 * This is a helper class that provides the hash function for WWN.
	 */
	private static class WWNKey
	{
		/**
		 * The byte[] represents the world-wide name used for hash.
		 */
		private byte[] m_WWN;

		/**
		 * Standard constructor.
		 * @param wwn The byte[] that represents the world-wide name.
		 */
		public WWNKey(byte[] wwn)
		{
			// The array is copied so that later changes to the caller's array cannot alter a key
			// already stored in the map.
			m_WWN = wwn.clone();
		}

		/**
		 * Standard equal method.
		 * @param obj The object for this instance to test for equality.
		 */
		public boolean equals(Object obj)
		{
			if (obj instanceof WWNKey)
				return Arrays.equals(m_WWN, ((WWNKey)obj).m_WWN);
			else
				return false;
		}

		/**
		 * Standard hash code method.
		 */
		public int hashCode()
		{
			int hashCode = 0;
			for (int i = 0; i < m_WWN.length; i++)
			{
				// The mask keeps bytes unsigned, e.g. {0x01, 0x80} gives (1 << 1) ^ 128 = 130.
				// Equal arrays always hash equally, consistent with equals.
				hashCode = (hashCode << 1) ^ (m_WWN[i] & 0xff);
			}
			return hashCode;
		}
	}

}
