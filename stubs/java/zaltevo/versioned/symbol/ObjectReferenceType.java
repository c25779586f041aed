// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Kind of object that a statistics request names (0 volume).
 */
public class ObjectReferenceType {

	private int value;

	public ObjectReferenceType(int value) {
		this.value = value;
	}
}
