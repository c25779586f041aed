// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Statistics of a drive channel as seen by one controller.
 */
public class DriveChannelStats {

	private int totalIoCount;

	public int getTotalIoCount() {
		return totalIoCount;
	}
}
