// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * The mapping of a volume to a host, a cluster or the default group, at a LUN.
 */
public class LUNMapping {

	private AbstractVolRef volumeRef;
	private MapRef mapRef;
	private LUNMappingType type;
	private long lun;
	private long ssid;

	public AbstractVolRef getVolumeRef() {
		return volumeRef;
	}

	public MapRef getMapRef() {
		return mapRef;
	}

	public LUNMappingType getType() {
		return type;
	}

	public long getLun() {
		return lun;
	}

	public long getSsid() {
		return ssid;
	}
}
