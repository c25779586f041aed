// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Length-prefixed structure. This project reads none of its fields, so a decoder skips its body.
 */
public class SasExpanderParent implements XDRType, SYMbolAPIConstants {

	private static final long serialVersionUID = 1L;

	public SasExpanderParent() {
	}

	public void xdrEncode(XDROutputStream xdrs) throws RPCError {
		// Writes only an empty length-prefixed body, where the SDK class encodes its fields.
		int lengthPosition = xdrs.prepareLength();
		xdrs.setLength(lengthPosition);
	}

	public void xdrDecode(XDRInputStream xdrs) throws RPCError {
		int length = xdrs.getInt();
		xdrs.skip(length);
	}
}
