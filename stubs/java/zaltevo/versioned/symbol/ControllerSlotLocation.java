// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Location of a component in a controller: tray and slot.
 */
public class ControllerSlotLocation {

	private int controllerTray;
	private int controllerSlot;

	public int getControllerTray() {
		return controllerTray;
	}

	public int getControllerSlot() {
		return controllerSlot;
	}
}
