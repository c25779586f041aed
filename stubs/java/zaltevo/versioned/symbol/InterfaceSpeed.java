// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Speed of a drive interface.
 */
public class InterfaceSpeed {

	private int value;

	public int getValue() {
		return value;
	}
}
