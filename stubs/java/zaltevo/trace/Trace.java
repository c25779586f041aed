// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.trace;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tracing by numbered component. Each component logs through its own CFWLoggerGeneric under the
 * logger "zaltevo.trace", whose level decides what is traced; it starts OFF.
 */
public class Trace
{
	/**
	 * The parent of every component logger; the logging preferences dialog sets its level.
	 */
	public static final Logger TRACE_LOGGER = Logger.getLogger("zaltevo.trace");

	private static final Map m_Components = new HashMap();

	static
	{
		// Tracing is off until a level is chosen in the preferences dialog.
		TRACE_LOGGER.setLevel(Level.OFF);
	}

	public static synchronized CFWLoggerGeneric getComponent(int component)
	{
		CFWLoggerGeneric logger = (CFWLoggerGeneric)m_Components.get(component);
		if (logger == null)
		{
			logger = new CFWLoggerGeneric(TRACE_LOGGER.getName() + "." + component, TRACE_LOGGER);
			m_Components.put(component, logger);
		}
		return logger;
	}

	public static boolean isTracing(int component)
	{
		return isTracing(component, Level.FINE);
	}

	public static boolean isTracing(int component, Level level)
	{
		return getComponent(component).isLoggable(level);
	}

	public static void println(int component, String message)
	{
		println(component, Level.FINE, message);
	}

	public static void println(int component, Level level, String message)
	{
		getComponent(component).log(level, message);
	}

	public static void printStackTrace(int component, Throwable t)
	{
		getComponent(component).printStackTrace(Level.FINE, t);
	}
}
