/*
 * Carries one SFP speed code as a single XDR int in both directions, and keeps whatever int it is
 * given or reads.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class SFP_SPEED
	implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	public static final int SFP_SPEED_TYPE_UNKNOWN = 0;
	/**
	 * Each nonzero code is a distinct bit rather than the speed itself. For example, 16GIG is 16
	 * but 10GIG is 32 and 56GIG is 128, so compare against these constants and never against the
	 * speed number.
	 */
	public static final int SFP_SPEED_TYPE_1GIG = 1;
	public static final int SFP_SPEED_TYPE_2GIG = 2;
	public static final int SFP_SPEED_TYPE_4GIG = 4;
	public static final int SFP_SPEED_TYPE_8GIG = 8;
	public static final int SFP_SPEED_TYPE_16GIG = 16;
	public static final int SFP_SPEED_TYPE_10GIG = 32;
	public static final int SFP_SPEED_TYPE_40GIG = 64;
	public static final int SFP_SPEED_TYPE_56GIG = 128;
	private int value;
	
	public SFP_SPEED()
	{
	}
	
	public SFP_SPEED(SFP_SPEED from)
	{
		value = from.value;
	}
	
	public SFP_SPEED(int value)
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
		value = in.getInt();
	}


}
