// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Status of a volume copy (1 in progress to 5 pending).
 */
public class VolumeCopyStatus {

	private int value;

	/**
	 * Always 0 here, never set.
	 */
	public int getValue() {
		return value;
	}
}
