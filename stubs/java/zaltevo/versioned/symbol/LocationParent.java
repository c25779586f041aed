// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * The component that holds another one.
 */
public class LocationParent {

	private TypedReference typedReference;

	public TypedReference getTypedReference() {
		return typedReference;
	}
}
