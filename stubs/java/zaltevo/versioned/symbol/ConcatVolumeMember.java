// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A member volume of a concatenated volume.
 */
public class ConcatVolumeMember {

	private ConcatVolumeRef concatVolRef;
	private VolumeRef storageVolumeRef;

	public ConcatVolumeRef getConcatVolRef() {
		return concatVolRef;
	}

	public VolumeRef getStorageVolumeRef() {
		return storageVolumeRef;
	}
}
