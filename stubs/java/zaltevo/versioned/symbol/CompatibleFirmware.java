// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A firmware version and whether it is compatible.
 */
public class CompatibleFirmware {

	private byte[] fwVersion;
	private boolean compatible;

	public byte[] getFwVersion() {
		return fwVersion;
	}

	public boolean getCompatible() {
		return compatible;
	}
}
