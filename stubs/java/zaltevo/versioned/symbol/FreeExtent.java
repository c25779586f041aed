// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Unused capacity in a volume group.
 */
public class FreeExtent {

	private VolumeGroupRef volumeGroupRef;
	private long rawCapacity;

	public VolumeGroupRef getVolumeGroupRef() {
		return volumeGroupRef;
	}

	public long getRawCapacity() {
		return rawCapacity;
	}
}
