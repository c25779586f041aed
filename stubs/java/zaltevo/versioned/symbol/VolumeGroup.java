// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A volume group or disk pool.
 */
public class VolumeGroup {

	/**
	 * Never set here, so getters give null, zero or false.
	 */
	private VolumeGroupRef volumeGroupRef;
	private byte[] worldWideName;
	private UserAssignedLabel label;
	private RAIDLevel raidLevel;
	private VolumeGroupState state;
	private boolean offline;
	private int sequenceNum;
	private boolean trayLossProtection;

	public VolumeGroupRef getVolumeGroupRef() {
		return volumeGroupRef;
	}

	public byte[] getWorldWideName() {
		return worldWideName;
	}

	public UserAssignedLabel getLabel() {
		return label;
	}

	public RAIDLevel getRaidLevel() {
		return raidLevel;
	}

	public VolumeGroupState getState() {
		return state;
	}

	public boolean getOffline() {
		return offline;
	}

	public int getSequenceNum() {
		return sequenceNum;
	}

	public boolean getTrayLossProtection() {
		return trayLossProtection;
	}
}
