// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * An uninterruptible power supply.
 */
public class Ups {

	private ComponentRef upsRef;

	/**
	 * Always null; never set here.
	 */
	public ComponentRef getUpsRef() {
		return upsRef;
	}
}
