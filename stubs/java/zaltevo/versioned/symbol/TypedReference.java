// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A reference to a component together with the component's kind.
 */
public class TypedReference {

	/**
	 * Never set here; getters return null.
	 */
	private ComponentType componentType;
	private ComponentRef symbolRef;

	public ComponentType getComponentType() {
		return componentType;
	}

	public ComponentRef getSymbolRef() {
		return symbolRef;
	}
}
