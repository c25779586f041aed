// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Length-prefixed record of whether a drive supports T10 protection information.
 */
public class ProtectionInformationCapabilities implements XDRType, SYMbolAPIConstants {

	private static final long serialVersionUID = 1L;

	private boolean protectionInformationCapable;

	public ProtectionInformationCapabilities() {
	}

	public boolean getProtectionInformationCapable() {
		return protectionInformationCapable;
	}

	public void xdrEncode(XDROutputStream xdrs) throws RPCError {
		int lengthPosition = xdrs.prepareLength();
		xdrs.putBoolean(protectionInformationCapable);
		xdrs.setLength(lengthPosition);
	}

	public void xdrDecode(XDRInputStream xdrs) throws RPCError {
		int endPosition = xdrs.getInt() + xdrs.getPosition();
		if (xdrs.getPosition() < endPosition) {
			protectionInformationCapable = xdrs.getBoolean();
		}
		xdrs.skip(endPosition - xdrs.getPosition());
	}
}
