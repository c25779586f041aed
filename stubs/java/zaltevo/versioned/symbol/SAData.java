// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * The storage array's own data: identity, label, firmware and state.
 */
public class SAData {

	private SAIdentifier saId;
	private UserAssignedLabel storageArrayLabel;
	private byte[] fwVersion;
	private String nvsramVersion;
	private String managementClassName;
	private long bootTime;
	private boolean needsAttention;

	public SAIdentifier getSaId() {
		return saId;
	}

	public UserAssignedLabel getStorageArrayLabel() {
		return storageArrayLabel;
	}

	public byte[] getFwVersion() {
		return fwVersion;
	}

	public String getNvsramVersion() {
		return nvsramVersion;
	}

	public String getManagementClassName() {
		return managementClassName;
	}

	public long getBootTime() {
		return bootTime;
	}

	public boolean getNeedsAttention() {
		return needsAttention;
	}
}
