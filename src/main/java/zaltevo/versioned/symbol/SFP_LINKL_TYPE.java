/*
 * Holds one link-length code and exchanges it as a lone XDR int: xdrEncode writes it and xdrDecode
 * replaces it outright. The named codes run from 0 (UNKNOWN) to 6 (NA). Values outside that run
 * are stored and sent without complaint.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class SFP_LINKL_TYPE
	implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	public static final int SFP_LINKL_TYPE_UNKNOWN = 0;
	public static final int SFP_LINKL_TYPE_VLONG = 1;
	public static final int SFP_LINKL_TYPE_SHORT = 2;
	public static final int SFP_LINKL_TYPE_INTERMEDIATE = 3;
	public static final int SFP_LINKL_TYPE_LONG = 4;
	public static final int SFP_LINKL_TYPE_MEDIUM = 5;
	public static final int SFP_LINKL_TYPE_NA = 6;
	private int value;
	
	public SFP_LINKL_TYPE()
	{
	}
	
	public SFP_LINKL_TYPE(SFP_LINKL_TYPE from)
	{
		// Copies the int, so the new object and its source change independently afterwards.
		value = from.value;
	}
	
	public SFP_LINKL_TYPE(int value)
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
