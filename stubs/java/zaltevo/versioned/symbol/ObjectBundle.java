// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * The object graph of a storage array: everything it holds.
 */
public class ObjectBundle {

	private StorageArray sa;
	private long configGeneration;
	private Controller[] controller;
	private Drive[] drive;
	private Volume[] volume;
	private VolumeGroup[] volumeGroup;
	private Tray[] tray;
	private FreeExtent[] freeExtent;
	private ComponentBundle componentBundle;
	private HighLevelVolBundle highLevelVolBundle;
	private StoragePoolBundle storagePoolBundle;

	public StorageArray getSa() {
		return sa;
	}

	public long getConfigGeneration() {
		return configGeneration;
	}

	public Controller[] getController() {
		return controller;
	}

	public Drive[] getDrive() {
		return drive;
	}

	public Volume[] getVolume() {
		return volume;
	}

	public VolumeGroup[] getVolumeGroup() {
		return volumeGroup;
	}

	public Tray[] getTray() {
		return tray;
	}

	public FreeExtent[] getFreeExtent() {
		return freeExtent;
	}

	public ComponentBundle getComponentBundle() {
		return componentBundle;
	}

	public HighLevelVolBundle getHighLevelVolBundle() {
		return highLevelVolBundle;
	}

	public StoragePoolBundle getStoragePoolBundle() {
		return storagePoolBundle;
	}
}
