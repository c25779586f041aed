// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * The bytes of an IP address.
 */
public class IpAddressBytes {

	private byte[] value;

	public byte[] getValue() {
		return value;
	}
}
