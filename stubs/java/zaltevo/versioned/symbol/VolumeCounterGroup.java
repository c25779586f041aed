// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Statistics counters of a volume on one controller.
 */
public class VolumeCounterGroup {

	/**
	 * Never set here, so every counter reads 0 and the ref null.
	 */
	private ControllerRef controllerRef;
	private long readOps;
	private long writeOps;
	private long readBytes;
	private long writeBytes;
	private long readHitOps;
	private long readTimeTotal;
	private long writeTimeTotal;

	public ControllerRef getControllerRef() {
		return controllerRef;
	}

	public long getReadOps() {
		return readOps;
	}

	public long getWriteOps() {
		return writeOps;
	}

	public long getReadBytes() {
		return readBytes;
	}

	public long getWriteBytes() {
		return writeBytes;
	}

	public long getReadHitOps() {
		return readHitOps;
	}

	public long getReadTimeTotal() {
		return readTimeTotal;
	}

	public long getWriteTimeTotal() {
		return writeTimeTotal;
	}
}
