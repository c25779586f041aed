// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A parent component and the position within it.
 */
public class ParentRelativeLocation {

	private EventComponentType componentType;
	private int relativePosition;

	public EventComponentType getComponentType() {
		return componentType;
	}

	public int getRelativePosition() {
		return relativePosition;
	}
}
