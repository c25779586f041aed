// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * An SFP of the storage array.
 */
public class Sfp {

	private ComponentRef sfpRef;

	/**
	 * Always null in this stub, which never sets the field.
	 */
	public ComponentRef getSfpRef() {
		return sfpRef;
	}
}
