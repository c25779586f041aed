// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Reference to a volume.
 */
public class VolumeRef extends AbstractVolRef {
}
