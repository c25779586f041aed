// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A network interface of a controller.
 */
public class NetInterface {

	private EthernetInterface ethernet;

	public EthernetInterface getEthernet() {
		return ethernet;
	}
}
