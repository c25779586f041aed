// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Enum carried as a bare int with no length prefix.
 */
public class ReturnCode implements XDRType, SYMbolAPIConstants {

	private static final long serialVersionUID = 1L;

	private int value;

	public ReturnCode() {
	}

	public ReturnCode(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void xdrEncode(XDROutputStream xdrs) throws RPCError {
		xdrs.putInt(value);
	}

	public void xdrDecode(XDRInputStream xdrs) throws RPCError {
		value = xdrs.getInt();
	}
}
