// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Reply to a statistics request for one object.
 */
public class CumulativeStatisticsBundleReturned {

	private CumulativeStatisticsBundle statBundle;

	public CumulativeStatisticsBundleReturned(CumulativeStatisticsBundle statBundle) {
		this.statBundle = statBundle;
	}

	public CumulativeStatisticsBundle getStatBundle() {
		return statBundle;
	}
}
