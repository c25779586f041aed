// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A fan of the storage array.
 */
public class Fan {

	private ComponentRef fanRef;

	public ComponentRef getFanRef() {
		return fanRef;
	}
}
