// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.jrpc;

import java.io.Serializable;

/**
 * A record that writes itself to, and reads itself from, an XDR stream (RFC 4506).
 */
public interface XDRType extends Serializable {

	void xdrEncode(XDROutputStream xdrs) throws RPCError;

	void xdrDecode(XDRInputStream xdrs) throws RPCError;
}
