// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Location of a switch-on-a-chip.
 */
public class SocLocation {

	/**
	 * Never set here, so getters give null or zero.
	 */
	private ChannelType channelType;
	private int controllerSlot;
	private int channel;
	private int soc;
	private int port;

	public ChannelType getChannelType() {
		return channelType;
	}

	public int getControllerSlot() {
		return controllerSlot;
	}

	public int getChannel() {
		return channel;
	}

	public int getSoc() {
		return soc;
	}

	public int getPort() {
		return port;
	}
}
