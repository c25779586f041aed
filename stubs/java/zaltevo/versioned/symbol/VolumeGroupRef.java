// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Reference to a volume group: an opaque token.
 */
public class VolumeGroupRef {

	private byte[] refToken;

	/**
	 * Always null; never set here.
	 */
	public byte[] getRefToken() {
		return refToken;
	}
}
