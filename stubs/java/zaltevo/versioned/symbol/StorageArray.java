// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

import java.io.Serializable;

/**
 * The storage array itself: its data and the firmware it is compatible with.
 */
public class StorageArray implements Serializable {

	private static final long serialVersionUID = 1L;

	private SAData saData;
	private CompatibleFirmware[] compatibility;

	/**
	 * Copies references, but nothing here sets them, so both stay null.
	 */
	public StorageArray(StorageArray other) {
		saData = other.saData;
		compatibility = other.compatibility;
	}

	public SAData getSaData() {
		return saData;
	}

	public CompatibleFirmware[] getCompatibility() {
		return compatibility;
	}
}
