// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Status of a snapshot volume (1 optimal to 4 offline).
 */
public class SnapshotVolumeStatus {

	/**
	 * Always 0 in this stub, which never sets it.
	 */
	private int value;

	public int getValue() {
		return value;
	}
}
