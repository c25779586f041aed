// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A power supply of the storage array.
 */
public class PowerSupply {

	private ComponentRef powerSupplyRef;

	public ComponentRef getPowerSupplyRef() {
		return powerSupplyRef;
	}
}
