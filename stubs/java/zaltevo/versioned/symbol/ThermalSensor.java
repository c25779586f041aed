// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A thermal sensor of the storage array.
 */
public class ThermalSensor {

	private ComponentRef thermalSensorRef;

	/**
	 * Always null; never set here.
	 */
	public ComponentRef getThermalSensorRef() {
		return thermalSensorRef;
	}
}
