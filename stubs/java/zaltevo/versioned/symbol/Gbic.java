// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A GBIC of the storage array.
 */
public class Gbic {

	private ComponentRef gbicRef;

	public ComponentRef getGbicRef() {
		return gbicRef;
	}
}
