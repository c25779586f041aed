// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Whether an address is IPv4 or IPv6.
 */
public class IpAddressType {

	private int value;

	public int getValue() {
		return value;
	}
}
