// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A copy of a source volume to a target volume.
 */
public class VolumeCopy {

	/**
	 * Never set here, so getters give null.
	 */
	private AbstractVolRef sourceVolume;
	private AbstractVolRef targetVolume;
	private VolumeCopyStatus status;
	private byte[] worldWideName;

	public AbstractVolRef getSourceVolume() {
		return sourceVolume;
	}

	public AbstractVolRef getTargetVolume() {
		return targetVolume;
	}

	public VolumeCopyStatus getStatus() {
		return status;
	}

	public byte[] getWorldWideName() {
		return worldWideName;
	}
}
