// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Physical location of a component: its tray, slot and parent.
 */
public class Location {

	private int slot;
	private int locationPosition;
	private TrayRef trayRef;
	private LocationParent locationParent;

	public int getSlot() {
		return slot;
	}

	public int getLocationPosition() {
		return locationPosition;
	}

	public TrayRef getTrayRef() {
		return trayRef;
	}

	public LocationParent getLocationParent() {
		return locationParent;
	}
}
