// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Location of a minihub.
 */
public class MinihubLocation {

	private MinihubType minihubType;
	private int channel;
	private int controllerSlot;
	private int tray;

	public MinihubType getMinihubType() {
		return minihubType;
	}

	public int getChannel() {
		return channel;
	}

	public int getControllerSlot() {
		return controllerSlot;
	}

	public int getTray() {
		return tray;
	}
}
