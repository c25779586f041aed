// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Names the object whose statistics are asked for: its kind and its reference.
 */
public class ObjectReference {

	private ObjectReferenceType refType;
	private AbstractVolRef symbolRef;

	public ObjectReference() {
	}

	public void setRefType(ObjectReferenceType type) {
		this.refType = type;
	}

	public AbstractVolRef getSymbolRef() {
		return symbolRef;
	}

	public void setSymbolRef(AbstractVolRef ref) {
		this.symbolRef = ref;
	}
}
