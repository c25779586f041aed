// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Reply to a statistics request for a list of objects.
 */
public class CumulativeStatisticsBundleListReturned {

	private CumulativeStatisticsBundle[] statBundle;

	public CumulativeStatisticsBundleListReturned() {
	}

	public CumulativeStatisticsBundleListReturned(CumulativeStatisticsBundle[] statBundle) {
		this.statBundle = statBundle;
	}

	public CumulativeStatisticsBundle[] getStatBundle() {
		return statBundle;
	}
}
