// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A controller of the storage array.
 */
public class Controller {

	private ControllerRef controllerRef;
	private Location physicalLocation;
	private String serialNumber;
	private String manufacturer;
	private long manufacturerDate;
	private String boardID;
	private int cacheMemorySize;
	private String productID;
	private NetInterface[] netInterfaces;
	private String oemPartNumber;
	private String partNumber;
	private IOInterfaceTypeData[] hostInterfaces;
	private int physicalCacheMemorySize;

	public ControllerRef getControllerRef() {
		return controllerRef;
	}

	public Location getPhysicalLocation() {
		return physicalLocation;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public long getManufacturerDate() {
		return manufacturerDate;
	}

	public String getBoardID() {
		return boardID;
	}

	public int getCacheMemorySize() {
		return cacheMemorySize;
	}

	public String getProductID() {
		return productID;
	}

	public NetInterface[] getNetInterfaces() {
		return netInterfaces;
	}

	public String getOemPartNumber() {
		return oemPartNumber;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public IOInterfaceTypeData[] getHostInterfaces() {
		return hostInterfaces;
	}

	public int getPhysicalCacheMemorySize() {
		return physicalCacheMemorySize;
	}
}
