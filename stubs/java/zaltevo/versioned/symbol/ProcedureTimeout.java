// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * The time, in milliseconds, that a call of a procedure may take. The stand-in gives every
 * procedure the same time.
 */
public class ProcedureTimeout {

	private static final int TIMEOUT = 120000;

	public ProcedureTimeout() {
	}

	public int getProcTimeout(int procedure) {
		return TIMEOUT;
	}
}
