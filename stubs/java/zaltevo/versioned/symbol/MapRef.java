// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Reference to a LUN mapping: an opaque token.
 */
public class MapRef {

	private byte[] refToken;

	public byte[] getRefToken() {
		return refToken;
	}
}
