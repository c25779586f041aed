// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A battery of the storage array.
 */
public class Battery {

	private ComponentRef batteryRef;

	public ComponentRef getBatteryRef() {
		return batteryRef;
	}
}
