// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A device to which a controller backs up its cache.
 */
public class CacheBackupDevice {

	private ControllerRef parentController;
	private int backupDeviceCapacity;
	private CacheBackupDeviceStatus backupDeviceStatus;

	public ControllerRef getParentController() {
		return parentController;
	}

	public int getBackupDeviceCapacity() {
		return backupDeviceCapacity;
	}

	public CacheBackupDeviceStatus getBackupDeviceStatus() {
		return backupDeviceStatus;
	}
}
