// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Location of a channel: its index, type and controller slot.
 */
public class ChannelLocation {

	private int index;
	private ChannelType channelType;
	private int controllerSlot;

	public int getIndex() {
		return index;
	}

	public ChannelType getChannelType() {
		return channelType;
	}

	public int getControllerSlot() {
		return controllerSlot;
	}
}
