// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A thin-provisioned volume on a repository.
 */
public class ThinVolume {

	/**
	 * Never set in this stub, so getters give null or zero, unlike SDK objects.
	 */
	private ConcatVolumeRef repositoryRef;
	private ControllerRef preferredManager;
	private ControllerRef currentManager;
	private UserAssignedLabel label;
	private ThinVolumeStatus status;
	private long capacity;
	private byte[] worldWideName;

	public ConcatVolumeRef getRepositoryRef() {
		return repositoryRef;
	}

	public ControllerRef getPreferredManager() {
		return preferredManager;
	}

	public ControllerRef getCurrentManager() {
		return currentManager;
	}

	public UserAssignedLabel getLabel() {
		return label;
	}

	public ThinVolumeStatus getStatus() {
		return status;
	}

	public long getCapacity() {
		return capacity;
	}

	public byte[] getWorldWideName() {
		return worldWideName;
	}
}
