// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * The field-replaceable components of a storage array.
 */
public class ComponentBundle {

	private Fan[] fan;
	private Battery[] battery;
	private PowerSupply[] powerSupply;
	private ThermalSensor[] thermalSensor;
	private Esm[] esm;
	private Ups[] ups;
	private Minihub[] minihub;
	private Gbic[] gbic;
	private Sfp[] sfp;
	private Drawer[] drawer;
	private CacheBackupDevice[] cacheBackupDevice;

	public Fan[] getFan() {
		return fan;
	}

	public Battery[] getBattery() {
		return battery;
	}

	public PowerSupply[] getPowerSupply() {
		return powerSupply;
	}

	public ThermalSensor[] getThermalSensor() {
		return thermalSensor;
	}

	public Esm[] getEsm() {
		return esm;
	}

	public Ups[] getUps() {
		return ups;
	}

	public Minihub[] getMinihub() {
		return minihub;
	}

	public Gbic[] getGbic() {
		return gbic;
	}

	public Sfp[] getSfp() {
		return sfp;
	}

	public Drawer[] getDrawer() {
		return drawer;
	}

	public CacheBackupDevice[] getCacheBackupDevice() {
		return cacheBackupDevice;
	}
}
