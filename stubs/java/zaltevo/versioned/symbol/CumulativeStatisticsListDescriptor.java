// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Asks for the cumulative statistics of a list of objects.
 */
public class CumulativeStatisticsListDescriptor {

	private CounterGroupType groupType;
	private ObjectReference[] objectRef;

	public CumulativeStatisticsListDescriptor() {
	}

	public void setGroupType(CounterGroupType type) {
		this.groupType = type;
	}

	public ObjectReference[] getObjectRef() {
		return objectRef;
	}

	public void setObjectRef(ObjectReference[] refs) {
		this.objectRef = refs;
	}
}
