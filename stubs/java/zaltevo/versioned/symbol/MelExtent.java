// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A range of event sequence numbers.
 */
public class MelExtent {

	private long startingSeqNum;
	private long endingSeqNum;

	public MelExtent() {
	}

	public long getStartingSeqNum() {
		return startingSeqNum;
	}

	public void setStartingSeqNum(long seq) {
		this.startingSeqNum = seq;
	}

	public long getEndingSeqNum() {
		return endingSeqNum;
	}

	public void setEndingSeqNum(long seq) {
		this.endingSeqNum = seq;
	}
}
