// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Status of a thin volume (0 unknown to 5 initializing).
 */
public class ThinVolumeStatus {

	/**
	 * Always 0 in this stub, which never sets it.
	 */
	private int value;

	public int getValue() {
		return value;
	}
}
