// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A drive drawer of a tray.
 */
public class Drawer {

	private ComponentRef drawerRef;
	private Location physicalLocation;

	public ComponentRef getDrawerRef() {
		return drawerRef;
	}

	public Location getPhysicalLocation() {
		return physicalLocation;
	}
}
