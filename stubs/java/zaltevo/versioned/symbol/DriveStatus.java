// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Status of a drive (1 optimal to 7 incompatible).
 */
public class DriveStatus {

	private int value;

	public int getValue() {
		return value;
	}
}
