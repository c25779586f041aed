// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Cumulative statistics of one object, in counter groups per controller.
 */
public class CumulativeStatisticsBundle {

	private ObjectReference objectRef;
	private CounterGroup[] counterGroup;

	public ObjectReference getObjectRef() {
		return objectRef;
	}

	public CounterGroup[] getCounterGroup() {
		return counterGroup;
	}
}
