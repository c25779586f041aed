// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A standard volume.
 */
public class Volume {

	/**
	 * Never set in this stub, so every getter gives null or zero, unlike SDK objects.
	 */
	private VolumeRef volumeRef;
	private VolumeGroupRef volumeGroupRef;
	private byte[] worldWideName;
	private UserAssignedLabel label;
	private VolumeStatus status;
	private ControllerRef preferredManager;
	private ControllerRef currentManager;
	private long sectorOffset;
	private int blkSize;
	private long capacity;
	private int segmentSize;

	public VolumeRef getVolumeRef() {
		return volumeRef;
	}

	public VolumeGroupRef getVolumeGroupRef() {
		return volumeGroupRef;
	}

	public byte[] getWorldWideName() {
		return worldWideName;
	}

	public UserAssignedLabel getLabel() {
		return label;
	}

	public VolumeStatus getStatus() {
		return status;
	}

	public ControllerRef getPreferredManager() {
		return preferredManager;
	}

	public ControllerRef getCurrentManager() {
		return currentManager;
	}

	public long getSectorOffset() {
		return sectorOffset;
	}

	public int getBlkSize() {
		return blkSize;
	}

	public long getCapacity() {
		return capacity;
	}

	public int getSegmentSize() {
		return segmentSize;
	}
}
