// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Kind of a component (1 fan, 2 battery, ... 30 drawer).
 */
public class ComponentType {

	private int value;

	public int getValue() {
		return value;
	}
}
