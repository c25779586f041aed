// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Reference to a tray: an opaque token.
 */
public class TrayRef {

	private byte[] refToken;

	/**
	 * Always null; never set here.
	 */
	public byte[] getRefToken() {
		return refToken;
	}
}
