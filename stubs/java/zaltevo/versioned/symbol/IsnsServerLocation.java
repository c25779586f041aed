// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Location of an iSNS server: its address.
 */
public class IsnsServerLocation {

	private IpVxAddress ipAddress;

	public IpVxAddress getIpAddress() {
		return ipAddress;
	}
}
