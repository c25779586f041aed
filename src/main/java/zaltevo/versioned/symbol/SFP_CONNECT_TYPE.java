/*
 * Wraps one SFP connector-type code and moves it over XDR as a single bare int. xdrEncode writes
 * the held value, and xdrDecode overwrites it, with no length or other framing. The constants name
 * a consecutive run of codes from 0 to 15. The constructors, setValue and xdrDecode never check
 * against that run, so any int round-trips unchanged.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class SFP_CONNECT_TYPE
	implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	public static final int SFP_CONNECT_TYPE_UNKNOWN = 0;
	public static final int SFP_CONNECT_TYPE_SC = 1;
	public static final int SFP_CONNECT_TYPE_FCS1CC = 2;
	public static final int SFP_CONNECT_TYPE_FCS2CC = 3;
	public static final int SFP_CONNECT_TYPE_BNCorTNC = 4;
	public static final int SFP_CONNECT_TYPE_FC_COAX = 5;
	public static final int SFP_CONNECT_TYPE_F_JACK = 6;
	public static final int SFP_CONNECT_TYPE_LC = 7;
	public static final int SFP_CONNECT_TYPE_MT_RJ = 8;
	public static final int SFP_CONNECT_TYPE_MU = 9;
	public static final int SFP_CONNECT_TYPE_SG = 10;
	public static final int SFP_CONNECT_TYPE_OPT_PIGTAIL = 11;
	public static final int SFP_CONNECT_TYPE_HSSDCII = 12;
	public static final int SFP_CONNECT_TYPE_COP_PIGTAIL = 13;
	public static final int SFP_CONNECT_TYPE_RJ45 = 14;
	public static final int SFP_CONNECT_TYPE_NO_SEPARABLE_CONNECTOR = 15;
	/**
	 * Stays 0, the UNKNOWN code, after the no-argument constructor until something is set or
	 * decoded.
	 */
	private int value;
	
	public SFP_CONNECT_TYPE()
	{
	}
	
	public SFP_CONNECT_TYPE(SFP_CONNECT_TYPE from)
	{
		value = from.value;
	}
	
	public SFP_CONNECT_TYPE(int value)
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
		// The int read is stored as is, so a code above 15 survives decoding and callers must
		// handle it.
		value = in.getInt();
	}


}
