// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Reference to an object of the storage array: an opaque token.
 */
public class ControllerRef implements XDRType, SYMbolAPIConstants {

	private static final long serialVersionUID = 1L;

	private byte[] refToken;

	public ControllerRef() {
	}

	public byte[] getRefToken() {
		return refToken;
	}

	public void xdrEncode(XDROutputStream xdrs) throws RPCError {
		xdrs.putVariableOpaque(refToken);
	}

	public void xdrDecode(XDRInputStream xdrs) throws RPCError {
		refToken = xdrs.getVariableOpaque();
	}
}
