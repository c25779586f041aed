// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Priority of an event (0 critical, 1 informational).
 */
public class MelEventPriority {

	private int value;

	public int getValue() {
		return value;
	}
}
