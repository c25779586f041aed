// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * To what a volume is mapped (3 host, 4 cluster, 8 default group).
 */
public class LUNMappingType {

	private int value;

	public int getValue() {
		return value;
	}
}
