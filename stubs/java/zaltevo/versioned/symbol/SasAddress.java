// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * SAS address of a device: opaque bytes.
 */
public class SasAddress implements XDRType, SYMbolAPIConstants {

	private static final long serialVersionUID = 1L;

	private byte[] value;

	public SasAddress() {
	}

	public void xdrEncode(XDROutputStream xdrs) throws RPCError {
		xdrs.putVariableOpaque(value);
	}

	public void xdrDecode(XDRInputStream xdrs) throws RPCError {
		value = xdrs.getVariableOpaque();
	}
}
