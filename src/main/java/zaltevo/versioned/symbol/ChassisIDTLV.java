/*
 * Holds a chassis ID TLV, made of a subtype and an opaque byte array, and converts it to and from
 * XDR. Decoding uses the leading length as a limit, so any field the length doesn't cover keeps
 * its default.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class ChassisIDTLV implements XDRType, SYMbolAPIConstants
{
    private static final long serialVersionUID = 1L;

    private EnhEthChassisIDSubtype subtype = new EnhEthChassisIDSubtype();
    private byte[] chassisID;

    public ChassisIDTLV()
    {
    }

    /**
     * Shares the original's subtype object and byte array rather than copying them.
     */
    public ChassisIDTLV(ChassisIDTLV orig)
    {
		subtype = orig.subtype;
		chassisID = orig.chassisID;
    }

	public EnhEthChassisIDSubtype getSubtype()
	{
		return subtype;
	}

	public void setSubtype(EnhEthChassisIDSubtype subtype)
	{
		this.subtype = subtype;
	}

	public byte[] getChassisID()
	{
		return chassisID;
	}

	public void setChassisID(byte[] chassisID)
	{
		this.chassisID = chassisID;
	}

    public void xdrEncode(XDROutputStream out) throws RPCError
    {
        int length = out.prepareLength();
        subtype.xdrEncode(out);
        out.putVariableOpaque(chassisID, TLV_OCTETS);
        out.setLength(length);
    }

    public void xdrDecode(XDRInputStream in) throws RPCError
    {
        // The length is read before the position, so `end` counts from just after the length word.
        // For example, length 12 leaves position 104, giving end 116.
        int end = in.getInt() + in.getPosition();
        if(in.getPosition() < end) subtype.xdrDecode(in);
        if(in.getPosition() < end) chassisID = in.getVariableOpaque(TLV_OCTETS);
        // Skips any bytes past the known fields, so the stream stops exactly at `end`.
        in.skip(end - in.getPosition());
    }
}
