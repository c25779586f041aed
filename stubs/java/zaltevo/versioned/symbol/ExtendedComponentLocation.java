// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Further location of the component that an event is about.
 */
public class ExtendedComponentLocation {

	private ExtLocType extLocType;
	private int compTray;
	private TraySlot compTraySlot;
	private MinihubLocation compMinihubLoc;
	private ChannelLocation compChannelLoc;

	public ExtLocType getExtLocType() {
		return extLocType;
	}

	public int getCompTray() {
		return compTray;
	}

	public TraySlot getCompTraySlot() {
		return compTraySlot;
	}

	public MinihubLocation getCompMinihubLoc() {
		return compMinihubLoc;
	}

	public ChannelLocation getCompChannelLoc() {
		return compChannelLoc;
	}
}
