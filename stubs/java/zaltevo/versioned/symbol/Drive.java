// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A physical drive of the storage array.
 */
public class Drive {

	private DriveRef driveRef;
	private byte[] worldWideName;
	private String serialNumber;
	private DriveStatus status;
	private Location physicalLocation;
	private VolumeGroupRef currentVolumeGroupRef;
	private boolean pfa;
	private PfaReason pfaReason;
	private boolean offline;
	private boolean available;
	private boolean hotSpare;
	private boolean fdeCapable;
	private boolean fdeEnabled;
	private boolean fdeLocked;
	private boolean uncertified;
	private ProtectionInformationCapabilities protectionInformationCapabilities;
	private DriveMediaType driveMediaType;
	private int blkSize;
	private InterfaceSpeed currentSpeed;
	private InterfaceSpeed maxSpeed;
	private PhysicalDriveType phyDriveType;
	private long rawCapacity;
	private long usableCapacity;
	private long spindleSpeed;
	private String manufacturer;
	private long manufacturerDate;
	private String productID;
	private String softwareVersion;

	public DriveRef getDriveRef() {
		return driveRef;
	}

	public byte[] getWorldWideName() {
		return worldWideName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public DriveStatus getStatus() {
		return status;
	}

	public Location getPhysicalLocation() {
		return physicalLocation;
	}

	public VolumeGroupRef getCurrentVolumeGroupRef() {
		return currentVolumeGroupRef;
	}

	public boolean getPfa() {
		return pfa;
	}

	public PfaReason getPfaReason() {
		return pfaReason;
	}

	public boolean getOffline() {
		return offline;
	}

	public boolean getAvailable() {
		return available;
	}

	public boolean getHotSpare() {
		return hotSpare;
	}

	public boolean getFdeCapable() {
		return fdeCapable;
	}

	public boolean getFdeEnabled() {
		return fdeEnabled;
	}

	public boolean getFdeLocked() {
		return fdeLocked;
	}

	public boolean getUncertified() {
		return uncertified;
	}

	public ProtectionInformationCapabilities getProtectionInformationCapabilities() {
		return protectionInformationCapabilities;
	}

	public DriveMediaType getDriveMediaType() {
		return driveMediaType;
	}

	public int getBlkSize() {
		return blkSize;
	}

	public InterfaceSpeed getCurrentSpeed() {
		return currentSpeed;
	}

	public InterfaceSpeed getMaxSpeed() {
		return maxSpeed;
	}

	public PhysicalDriveType getPhyDriveType() {
		return phyDriveType;
	}

	public long getRawCapacity() {
		return rawCapacity;
	}

	public long getUsableCapacity() {
		return usableCapacity;
	}

	public long getSpindleSpeed() {
		return spindleSpeed;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public long getManufacturerDate() {
		return manufacturerDate;
	}

	public String getProductID() {
		return productID;
	}

	public String getSoftwareVersion() {
		return softwareVersion;
	}
}
