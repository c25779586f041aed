// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * An Ethernet management interface; the IPv4 address is big-endian in an int.
 */
public class EthernetInterface {

	private int ip;

	public int getIp() {
		return ip;
	}
}
