// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A concatenated volume, built from member volumes.
 */
public class ConcatVolume {

	private ConcatVolumeRef concatVolRef;

	public ConcatVolumeRef getConcatVolRef() {
		return concatVolRef;
	}
}
