// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Kind of counter group that a statistics request asks for.
 */
public class CounterGroupType {

	private int value;

	public CounterGroupType(int value) {
		this.value = value;
	}
}
