// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Where a cache backup device sits: its slot and the slot of its controller.
 */
public class CacheBackupDeviceLocation {

	private int cacheBackupDeviceSlot;
	private int controllerSlot;

	public int getCacheBackupDeviceSlot() {
		return cacheBackupDeviceSlot;
	}

	public int getControllerSlot() {
		return controllerSlot;
	}
}
