// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * State of a volume group (1 contingent to 7 missing).
 */
public class VolumeGroupState {

	private int value;

	/**
	 * Always 0 here, never set.
	 */
	public int getValue() {
		return value;
	}
}
