// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Hosts, clusters and the LUN mappings of volumes to them.
 */
public class StoragePoolBundle {

	/**
	 * Never set here, so every getter returns null.
	 */
	private LUNMapping[] lunMapping;
	private Host[] host;
	private Cluster[] cluster;

	public LUNMapping[] getLunMapping() {
		return lunMapping;
	}

	public Host[] getHost() {
		return host;
	}

	public Cluster[] getCluster() {
		return cluster;
	}
}
