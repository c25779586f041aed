// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Status of a cache backup device (0 unknown to 5 incompatible).
 */
public class CacheBackupDeviceStatus {

	private int value;

	public int getValue() {
		return value;
	}
}
