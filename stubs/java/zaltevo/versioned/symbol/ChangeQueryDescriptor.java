// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Asks an array for its change state: the last state known to the caller and how long to wait.
 */
public class ChangeQueryDescriptor {

	private ChangeState lastKnown = new ChangeState();
	private int maxWait;

	public ChangeQueryDescriptor() {
	}

	public ChangeState getLastKnown() {
		return lastKnown;
	}

	public void setMaxWait(int maxWait) {
		this.maxWait = maxWait;
	}
}
