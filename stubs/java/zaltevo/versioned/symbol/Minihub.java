// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A minihub of the storage array.
 */
public class Minihub {

	private ComponentRef minihubRef;

	public ComponentRef getMinihubRef() {
		return minihubRef;
	}
}
