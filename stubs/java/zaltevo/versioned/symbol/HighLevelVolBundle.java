// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * The volumes built on standard volumes: snapshots, thin volumes, copies and concatenations.
 */
public class HighLevelVolBundle {

	private SnapshotVolume[] snapshotVol;
	private ThinVolume[] thinVolume;
	private VolumeCopy[] volumeCopy;
	private ConcatVolume[] concatVolume;
	private ConcatVolumeMember[] concatVolMember;

	public SnapshotVolume[] getSnapshotVol() {
		return snapshotVol;
	}

	public ThinVolume[] getThinVolume() {
		return thinVolume;
	}

	public VolumeCopy[] getVolumeCopy() {
		return volumeCopy;
	}

	public ConcatVolume[] getConcatVolume() {
		return concatVolume;
	}

	public ConcatVolumeMember[] getConcatVolMember() {
		return concatVolMember;
	}
}
