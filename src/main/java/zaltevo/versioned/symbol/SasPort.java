/*
 * Models one SAS port and moves it over XDR inside a length-prefixed body. xdrEncode brackets the
 * fields with prepareLength and setLength. xdrDecode reads them back in the same order, guarded by
 * the end position taken from the length, and skips any trailing bytes. Each SasPort in a
 * SasExpander's port array is decoded this way, one after another from the same stream. Nested
 * objects start non-null, and sasPhys starts null.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class SasPort
	implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	private SasPortProviderDevice parent = new SasPortProviderDevice();
	private SasAttachedDevice attachedDevice = new SasAttachedDevice();
	private SasPortState state = new SasPortState();
	private SasMiswireType miswireType = new SasMiswireType();
	private ChannelPortRef channelPortRef = new ChannelPortRef();
	private SasPhy[] sasPhys;
	private SasPortTypeData portTypeData = new SasPortTypeData();
	private SASPortMode portMode = new SASPortMode();
	private int domainNumber;
	private ChannelPortRef attachedChannelPortRef = new ChannelPortRef();
	
	public SasPort()
	{
	}
	
	/**
	 * Shares rather than duplicates the nested objects and the sasPhys array. Since xdrDecode
	 * decodes parent, state, the port refs and the other nested objects in place, decoding into
	 * either object alters both.
	 */
	public SasPort(SasPort from)
	{
		parent = from.parent;
		attachedDevice = from.attachedDevice;
		state = from.state;
		miswireType = from.miswireType;
		channelPortRef = from.channelPortRef;
		sasPhys = from.sasPhys;
		portTypeData = from.portTypeData;
		portMode = from.portMode;
		domainNumber = from.domainNumber;
		attachedChannelPortRef = from.attachedChannelPortRef;
	}
	public SasPortProviderDevice getParent()
	{
		return parent;
	}

	public void setParent(SasPortProviderDevice parent)
	{
		this.parent = parent;
	}

	public SasAttachedDevice getAttachedDevice()
	{
		return attachedDevice;
	}

	public void setAttachedDevice(SasAttachedDevice attachedDevice)
	{
		this.attachedDevice = attachedDevice;
	}

	public SasPortState getState()
	{
		return state;
	}

	public void setState(SasPortState state)
	{
		this.state = state;
	}

	public SasMiswireType getMiswireType()
	{
		return miswireType;
	}

	public void setMiswireType(SasMiswireType miswireType)
	{
		this.miswireType = miswireType;
	}

	public ChannelPortRef getChannelPortRef()
	{
		return channelPortRef;
	}

	public void setChannelPortRef(ChannelPortRef channelPortRef)
	{
		this.channelPortRef = channelPortRef;
	}

	public SasPhy[] getSasPhys()
	{
		return sasPhys;
	}

	public void setSasPhys(SasPhy[] sasPhys)
	{
		this.sasPhys = sasPhys;
	}

	public SasPortTypeData getPortTypeData()
	{
		return portTypeData;
	}

	public void setPortTypeData(SasPortTypeData portTypeData)
	{
		this.portTypeData = portTypeData;
	}

	public SASPortMode getPortMode()
	{
		return portMode;
	}

	public void setPortMode(SASPortMode portMode)
	{
		this.portMode = portMode;
	}

	public int getDomainNumber()
	{
		return domainNumber;
	}

	public void setDomainNumber(int domainNumber)
	{
		this.domainNumber = domainNumber;
	}

	public ChannelPortRef getAttachedChannelPortRef()
	{
		return attachedChannelPortRef;
	}

	public void setAttachedChannelPortRef(ChannelPortRef attachedChannelPortRef)
	{
		this.attachedChannelPortRef = attachedChannelPortRef;
	}

	public void xdrEncode(XDROutputStream out)
		throws RPCError
	{
		// Any field added later has to go before setLength(lenPos) and at the matching place in
		// xdrDecode, or the length and the read order stop agreeing.
		int lenPos = out.prepareLength();
		parent.xdrEncode(out);
		attachedDevice.xdrEncode(out);
		state.xdrEncode(out);
		miswireType.xdrEncode(out);
		channelPortRef.xdrEncode(out);
		// The phy count and entries sit between channelPortRef and portTypeData. A null sasPhys is
		// written as count 0 and comes back from decoding as an empty array, not null.
		int sasPhysCount = sasPhys == null ? 0 : sasPhys.length;
		out.putInt(sasPhysCount);
		for (int i = 0; i < sasPhysCount; i++)
		{
			sasPhys[i].xdrEncode(out);
		}
		portTypeData.xdrEncode(out);
		portMode.xdrEncode(out);
		out.putInt(domainNumber);
		attachedChannelPortRef.xdrEncode(out);
		out.setLength(lenPos);
	}
	
	public void xdrDecode(XDRInputStream in)
		throws RPCError
	{
		// The length counts from just after the length word itself
		int length = in.getInt();
		// For example, with a length of 0 no field is read and every field keeps its prior value.
		// If the body ends right after channelPortRef, then sasPhys, portTypeData, portMode,
		// domainNumber and attachedChannelPortRef stay unchanged.
		int endPos = length + in.getPosition();
		if (in.getPosition() < endPos)
		{
			parent.xdrDecode(in);
		}
		if (in.getPosition() < endPos)
		{
			attachedDevice.xdrDecode(in);
		}
		if (in.getPosition() < endPos)
		{
			state.xdrDecode(in);
		}
		if (in.getPosition() < endPos)
		{
			miswireType.xdrDecode(in);
		}
		if (in.getPosition() < endPos)
		{
			channelPortRef.xdrDecode(in);
		}
		if (in.getPosition() < endPos)
		{
			int sasPhysCount = in.getInt();
			// A negative count read from the stream makes this allocation throw
			// NegativeArraySizeException.
			sasPhys = new SasPhy[sasPhysCount];
			for (int i = 0; i < sasPhysCount; i++)
			{
				sasPhys[i] = new SasPhy();
				sasPhys[i].xdrDecode(in);
			}
		}
		if (in.getPosition() < endPos)
		{
			portTypeData.xdrDecode(in);
		}
		if (in.getPosition() < endPos)
		{
			portMode.xdrDecode(in);
		}
		if (in.getPosition() < endPos)
		{
			domainNumber = in.getInt();
		}
		if (in.getPosition() < endPos)
		{
			attachedChannelPortRef.xdrDecode(in);
		}
		// Moves past bytes beyond the last known field, so the enclosing decoder, such as
		// SasExpander's port loop, resumes at this body's end.
		in.skip(endPos - in.getPosition());
	}


}
