// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * One group of statistics counters.
 */
public class CounterGroup {

	private VolumeCounterGroup volCounterGroup;

	public VolumeCounterGroup getVolCounterGroup() {
		return volCounterGroup;
	}
}
