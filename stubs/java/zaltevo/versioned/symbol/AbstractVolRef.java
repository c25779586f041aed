// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Reference to a volume of any kind: an opaque token.
 */
public abstract class AbstractVolRef {

	private byte[] refToken;

	public byte[] getRefToken() {
		return refToken;
	}
}
