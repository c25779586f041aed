// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Category of an event (1 error to 7 general).
 */
public class MelEventCategory {

	private int value;

	public int getValue() {
		return value;
	}
}
