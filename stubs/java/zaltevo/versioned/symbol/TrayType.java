// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Kind of a tray.
 */
public class TrayType {

	private int value;

	/**
	 * Always 0 here.
	 */
	public int getValue() {
		return value;
	}
}
