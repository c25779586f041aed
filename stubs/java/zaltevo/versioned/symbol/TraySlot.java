// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A tray and a slot in it.
 */
public class TraySlot {

	/**
	 * Both always 0 here.
	 */
	private int tray;
	private int slot;

	public int getTray() {
		return tray;
	}

	public int getSlot() {
		return slot;
	}
}
