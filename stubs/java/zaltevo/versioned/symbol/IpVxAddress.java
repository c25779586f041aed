// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * An IPv4 or IPv6 address.
 */
public class IpVxAddress {

	private IpAddressType addressType;
	private IpAddressBytes ipv4Address;
	private IpAddressBytes ipv6Address;

	public IpAddressType getAddressType() {
		return addressType;
	}

	public IpAddressBytes getIpv4Address() {
		return ipv4Address;
	}

	public IpAddressBytes getIpv6Address() {
		return ipv6Address;
	}
}
