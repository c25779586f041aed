// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A tray (shelf) of the storage array.
 */
public class Tray {

	/**
	 * Nothing in this stub sets these fields, so every getter gives null, zero or false, unlike
	 * SDK objects, which carry the tray's values.
	 */
	private TrayRef trayRef;
	private int trayId;
	private String partNumber;
	private String serialNumber;
	private String vendorName;
	private long manufacturerDate;
	private TrayType type;
	private int numDriveSlots;
	private boolean trayIDMismatch;
	private boolean trayIDConflict;
	private boolean esmVersionMismatch;
	private boolean esmMiswire;
	private boolean drvMHSpeedMismatch;
	private int workingChannel;
	private int numDriveCompartments;
	private int numDriveSlotsPerCompartment;

	public TrayRef getTrayRef() {
		return trayRef;
	}

	public int getTrayId() {
		return trayId;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getVendorName() {
		return vendorName;
	}

	public long getManufacturerDate() {
		return manufacturerDate;
	}

	public TrayType getType() {
		return type;
	}

	public int getNumDriveSlots() {
		return numDriveSlots;
	}

	public boolean getTrayIDMismatch() {
		return trayIDMismatch;
	}

	public boolean getTrayIDConflict() {
		return trayIDConflict;
	}

	public boolean getEsmVersionMismatch() {
		return esmVersionMismatch;
	}

	public boolean getEsmMiswire() {
		return esmMiswire;
	}

	public boolean getDrvMHSpeedMismatch() {
		return drvMHSpeedMismatch;
	}

	public int getWorkingChannel() {
		return workingChannel;
	}

	public int getNumDriveCompartments() {
		return numDriveCompartments;
	}

	public int getNumDriveSlotsPerCompartment() {
		return numDriveSlotsPerCompartment;
	}
}
