// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.jrpc;

/**
 * A failed remote call, or a record that cannot be encoded or decoded.
 */
public class RPCError extends Exception {

	private static final long serialVersionUID = 1L;

	public RPCError(String message) {
		super(message);
	}
}
