// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Location of an SFP on a controller.
 */
public class CtlrSfpLocation {

	private ChannelType channelType;
	private int controllerSlot;
	private int channel;
	private int sfpPort;

	public ChannelType getChannelType() {
		return channelType;
	}

	public int getControllerSlot() {
		return controllerSlot;
	}

	public int getChannel() {
		return channel;
	}

	public int getSfpPort() {
		return sfpPort;
	}
}
