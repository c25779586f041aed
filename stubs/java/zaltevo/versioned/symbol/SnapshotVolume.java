// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A snapshot of a base volume.
 */
public class SnapshotVolume {

	/**
	 * Never set in this stub, so getters give null or zero, unlike SDK objects.
	 */
	private AbstractVolRef baseVolume;
	private AbstractVolRef repositoryVolume;
	private ControllerRef currentManager;
	private UserAssignedLabel label;
	private SnapshotVolumeStatus status;
	private long extentSize;
	private byte[] worldWideName;

	public AbstractVolRef getBaseVolume() {
		return baseVolume;
	}

	public AbstractVolRef getRepositoryVolume() {
		return repositoryVolume;
	}

	public ControllerRef getCurrentManager() {
		return currentManager;
	}

	public UserAssignedLabel getLabel() {
		return label;
	}

	public SnapshotVolumeStatus getStatus() {
		return status;
	}

	public long getExtentSize() {
		return extentSize;
	}

	public byte[] getWorldWideName() {
		return worldWideName;
	}
}
