// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A host that volumes can be mapped to.
 */
public class Host {

	private HostRef hostRef;
	private UserAssignedLabel label;

	public HostRef getHostRef() {
		return hostRef;
	}

	public UserAssignedLabel getLabel() {
		return label;
	}
}
