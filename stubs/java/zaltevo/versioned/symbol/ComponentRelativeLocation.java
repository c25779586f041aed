// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Location of a component relative to its parents in a tray.
 */
public class ComponentRelativeLocation {

	private int trayId;
	private int relativePosition;
	private EventComponentType componentType;
	private int parentSize;
	private ParentRelativeLocation[] parent;

	public int getTrayId() {
		return trayId;
	}

	public int getRelativePosition() {
		return relativePosition;
	}

	public EventComponentType getComponentType() {
		return componentType;
	}

	public int getParentSize() {
		return parentSize;
	}

	public ParentRelativeLocation[] getParent() {
		return parent;
	}
}
