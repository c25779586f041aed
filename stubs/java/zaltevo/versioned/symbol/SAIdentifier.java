// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Identity of a storage array: its world-wide name.
 */
public class SAIdentifier {

	private byte[] worldWideName;

	public byte[] getWorldWideName() {
		return worldWideName;
	}
}
