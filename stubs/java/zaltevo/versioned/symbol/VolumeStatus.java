// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Status of a volume (1 optimal to 4 impaired).
 */
public class VolumeStatus {

	private int value;

	/**
	 * Always 0 here, never set.
	 */
	public int getValue() {
		return value;
	}
}
