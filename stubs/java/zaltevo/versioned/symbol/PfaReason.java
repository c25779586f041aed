// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Why a drive predicts its failure (0 unknown to 3 synthesized).
 */
public class PfaReason {

	private int value;

	public int getValue() {
		return value;
	}
}
