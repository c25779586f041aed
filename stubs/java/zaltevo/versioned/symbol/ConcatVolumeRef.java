// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Reference to a concatenated volume: an opaque token.
 */
public class ConcatVolumeRef {

	private byte[] refToken;

	public byte[] getRefToken() {
		return refToken;
	}
}
