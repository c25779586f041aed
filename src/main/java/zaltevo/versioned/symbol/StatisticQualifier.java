/*
 * Wraps one statistic-qualifier code and exchanges it as a single XDR int. The named codes run 0
 * through 4, and the no-argument constructor leaves the value at 0, STAT_UNKNOWN.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class StatisticQualifier
	implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	public static final int STAT_UNKNOWN = 0;
	public static final int STAT_VALID = 1;
	public static final int STAT_INVALID_STUCK = 2;
	public static final int STAT_INVALID_EXTERN_RESET = 3;
	public static final int STAT_NOT_SUPPORTED = 4;
	private int value;
	
	public StatisticQualifier()
	{
	}
	
	public StatisticQualifier(StatisticQualifier from)
	{
		value = from.value;
	}
	
	public StatisticQualifier(int value)
	{
		this.value = value;
	}
	public int getValue()
	{
		return value;
	}
	public void setValue(int value)
	{
		this.value = value;
	}
	
	public void xdrEncode(XDROutputStream out)
		throws RPCError
	{
		out.putInt(value);
	}
	
	public void xdrDecode(XDRInputStream in)
		throws RPCError
	{
		// Replaces the previous value outright and does no range check, since the encoding carries
		// no length or presence marker.
		value = in.getInt();
	}


}
