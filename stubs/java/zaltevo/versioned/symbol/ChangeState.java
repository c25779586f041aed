// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Change counters of a storage array.
 */
public class ChangeState {

	private long configGeneration;
	private long lastCriticalMelSeqNumber;

	public long getConfigGeneration() {
		return configGeneration;
	}

	public void setConfigGeneration(long generation) {
		this.configGeneration = generation;
	}

	public void setLastCriticalMelSeqNumber(long seq) {
		this.lastCriticalMelSeqNumber = seq;
	}
}
