/*
 * Stores one transmission-media code and sends or receives it as a lone XDR int, with no range
 * check on construction, on setValue or on decode.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class SFP_TRANSMISSION_MEDIA
	implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	/**
	 * Zero means no bit is set. Each other code is one distinct bit from 1 to 128, listed here out
	 * of numeric order: for instance M5 is 32 while M6 is 16. Match on the constant, never on the
	 * position in this list.
	 */
	public static final int SFP_TRANSMISSION_TYPE_UNKNOWN = 0;
	public static final int SFP_TRANSMISSION_TYPE_TM_MINIATURE_COAX = 4;
	public static final int SFP_TRANSMISSION_TYPE_TM_MULTI_MODE_M5 = 32;
	public static final int SFP_TRANSMISSION_TYPE_TM_MULTI_MODE_M6 = 16;
	public static final int SFP_TRANSMISSION_TYPE_TM_SHIELDED_TWISTED_PAIR = 2;
	public static final int SFP_TRANSMISSION_TYPE_TM_SINGLE_MODE = 64;
	public static final int SFP_TRANSMISSION_TYPE_TM_VIDEO_COAX = 8;
	public static final int SFP_TRANSMISSION_TYPE_TWIN_AXIAL_PAIR = 1;
	public static final int SFP_TRANSMISSION_TYPE_NA = 128;
	private int value;
	
	public SFP_TRANSMISSION_MEDIA()
	{
	}
	
	public SFP_TRANSMISSION_MEDIA(SFP_TRANSMISSION_MEDIA from)
	{
		value = from.value;
	}
	
	public SFP_TRANSMISSION_MEDIA(int value)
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
