// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * The drive channels of a storage array.
 */
public class DriveChannelList {

	private DriveChannel[] driveChannels;

	public DriveChannel[] getDriveChannels() {
		return driveChannels;
	}
}
