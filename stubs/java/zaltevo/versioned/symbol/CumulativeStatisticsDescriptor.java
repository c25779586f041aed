// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Asks for the cumulative statistics of one object.
 */
public class CumulativeStatisticsDescriptor {

	private CounterGroupType groupType;
	private ObjectReference objectRef;

	public CumulativeStatisticsDescriptor() {
	}

	public void setGroupType(CounterGroupType type) {
		this.groupType = type;
	}

	public ObjectReference getObjectRef() {
		return objectRef;
	}

	public void setObjectRef(ObjectReference ref) {
		this.objectRef = ref;
	}
}
