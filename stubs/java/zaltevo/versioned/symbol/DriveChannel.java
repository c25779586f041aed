// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A drive channel with its statistics as seen by each controller.
 */
public class DriveChannel {

	private int channel;
	private ControllerRef degradingController;
	private DriveChannelStats statsControllerA;
	private DriveChannelStats statsControllerB;

	public int getChannel() {
		return channel;
	}

	public ControllerRef getDegradingController() {
		return degradingController;
	}

	public DriveChannelStats getStatsControllerA() {
		return statsControllerA;
	}

	public DriveChannelStats getStatsControllerB() {
		return statsControllerB;
	}
}
