// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A cluster of hosts that volumes can be mapped to.
 */
public class Cluster {

	private ClusterRef clusterRef;
	private UserAssignedLabel label;

	public ClusterRef getClusterRef() {
		return clusterRef;
	}

	public UserAssignedLabel getLabel() {
		return label;
	}
}
