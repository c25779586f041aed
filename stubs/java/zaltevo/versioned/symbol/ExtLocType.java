// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Which member of an extended component location applies.
 */
public class ExtLocType {

	private int value;

	public int getValue() {
		return value;
	}
}
