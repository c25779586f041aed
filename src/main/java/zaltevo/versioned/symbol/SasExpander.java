/*
 * Models one SAS expander and sends it over XDR as a length-prefixed body. xdrEncode writes the
 * fields in a fixed order between reserving a length slot and filling it in. xdrDecode reads the
 * same order but stops once the stated length is used up, then skips any bytes past the fields it
 * knows. Nested objects start non-null, while the strings, firmware bytes and port array start
 * null.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class SasExpander
	implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	private ComponentRef expanderRef = new ComponentRef();
	private SasExpanderParent parent = new SasExpanderParent();
	private int channel;
	private SasAddress deviceName = new SasAddress();
	private String vendorId;
	private String productId;
	private byte[] fwVersion;
	private SasPort[] expanderPorts;
	private int domainNumber;
	
	public SasExpander()
	{
	}
	
	public SasExpander(SasExpander from)
	{
		// Copies references only, so the copy shares its nested objects and arrays with the
		// source. Because xdrDecode fills expanderRef, parent and deviceName in place, decoding
		// into one object changes those fields in the other as well.
		expanderRef = from.expanderRef;
		parent = from.parent;
		channel = from.channel;
		deviceName = from.deviceName;
		vendorId = from.vendorId;
		productId = from.productId;
		fwVersion = from.fwVersion;
		expanderPorts = from.expanderPorts;
		domainNumber = from.domainNumber;
	}
	public ComponentRef getExpanderRef()
	{
		return expanderRef;
	}

	public void setExpanderRef(ComponentRef expanderRef)
	{
		this.expanderRef = expanderRef;
	}

	public SasExpanderParent getParent()
	{
		return parent;
	}

	public void setParent(SasExpanderParent parent)
	{
		this.parent = parent;
	}

	public int getChannel()
	{
		return channel;
	}

	public void setChannel(int channel)
	{
		this.channel = channel;
	}

	public SasAddress getDeviceName()
	{
		return deviceName;
	}

	public void setDeviceName(SasAddress deviceName)
	{
		this.deviceName = deviceName;
	}

	public String getVendorId()
	{
		return vendorId;
	}

	public void setVendorId(String vendorId)
	{
		this.vendorId = vendorId;
	}

	public String getProductId()
	{
		return productId;
	}

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public byte[] getFwVersion()
	{
		return fwVersion;
	}

	public void setFwVersion(byte[] fwVersion)
	{
		this.fwVersion = fwVersion;
	}

	public SasPort[] getExpanderPorts()
	{
		return expanderPorts;
	}

	public void setExpanderPorts(SasPort[] expanderPorts)
	{
		this.expanderPorts = expanderPorts;
	}

	public int getDomainNumber()
	{
		return domainNumber;
	}

	public void setDomainNumber(int domainNumber)
	{
		this.domainNumber = domainNumber;
	}

	public void xdrEncode(XDROutputStream out)
		throws RPCError
	{
		// Every field must be written between prepareLength and setLength(lenPos), in the order
		// xdrDecode reads them. Otherwise the recorded length or the reader's field positions go
		// wrong.
		int lenPos = out.prepareLength();
		expanderRef.xdrEncode(out);
		parent.xdrEncode(out);
		out.putInt(channel);
		deviceName.xdrEncode(out);
		out.putString(vendorId);
		out.putString(productId);
		out.putVariableOpaque(fwVersion);
		// A null array goes out as count 0, and decoding that count gives an empty array rather
		// than null.
		int expanderPortsCount = expanderPorts == null ? 0 : expanderPorts.length;
		out.putInt(expanderPortsCount);
		for (int i = 0; i < expanderPortsCount; i++)
		{
			expanderPorts[i].xdrEncode(out);
		}
		out.putInt(domainNumber);
		out.setLength(lenPos);
	}
	
	public void xdrDecode(XDRInputStream in)
		throws RPCError
	{
		// The length counts from just after the length word itself
		int length = in.getInt();
		int endPos = length + in.getPosition();
		// A field is read only while the position is still before endPos. A shorter body therefore
		// leaves the remaining fields as they were: defaults on a new object, earlier values on a
		// reused one. The check runs between fields, not inside one.
		if (in.getPosition() < endPos)
		{
			expanderRef.xdrDecode(in);
		}
		if (in.getPosition() < endPos)
		{
			parent.xdrDecode(in);
		}
		if (in.getPosition() < endPos)
		{
			channel = in.getInt();
		}
		if (in.getPosition() < endPos)
		{
			deviceName.xdrDecode(in);
		}
		if (in.getPosition() < endPos)
		{
			vendorId = in.getString();
		}
		if (in.getPosition() < endPos)
		{
			productId = in.getString();
		}
		if (in.getPosition() < endPos)
		{
			fwVersion = in.getVariableOpaque();
		}
		if (in.getPosition() < endPos)
		{
			int expanderPortsCount = in.getInt();
			// A negative count makes this allocation throw NegativeArraySizeException.
			expanderPorts = new SasPort[expanderPortsCount];
			for (int i = 0; i < expanderPortsCount; i++)
			{
				expanderPorts[i] = new SasPort();
				expanderPorts[i].xdrDecode(in);
			}
		}
		if (in.getPosition() < endPos)
		{
			domainNumber = in.getInt();
		}
		// Skips whatever follows the known fields, so the stream ends exactly at endPos for the
		// next reader.
		in.skip(endPos - in.getPosition());
	}


}
