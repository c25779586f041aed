// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Length-prefixed description of a host I/O interface: its interface type.
 */
public class IOInterfaceTypeData implements XDRType, SYMbolAPIConstants {

	private static final long serialVersionUID = 1L;

	private InterfaceType interfaceType = new InterfaceType();

	public IOInterfaceTypeData() {
	}

	public InterfaceType getInterfaceType() {
		return interfaceType;
	}

	public void xdrEncode(XDROutputStream xdrs) throws RPCError {
		int lengthPosition = xdrs.prepareLength();
		interfaceType.xdrEncode(xdrs);
		xdrs.setLength(lengthPosition);
	}

	public void xdrDecode(XDRInputStream xdrs) throws RPCError {
		int endPosition = xdrs.getInt() + xdrs.getPosition();
		if (xdrs.getPosition() < endPosition) {
			interfaceType.xdrDecode(xdrs);
		}
		xdrs.skip(endPosition - xdrs.getPosition());
	}
}
