// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * One event of the major event log.
 */
public class MelEntry {

	private long sequenceNumber;
	private int eventType;
	private int timeStamp;
	private MelEventCategory category;
	private MelEventPriority priority;
	private EventComponentType componentType;
	private ComponentLocation componentLocation;
	private ExtendedComponentLocation extComponentLocation;
	private boolean locationValid;
	private int senseKey;
	private int ASC;
	private int ASCQ;
	private byte[] rawData;
	private int eventSourceController;

	public long getSequenceNumber() {
		return sequenceNumber;
	}

	public int getEventType() {
		return eventType;
	}

	public int getTimeStamp() {
		return timeStamp;
	}

	public MelEventCategory getCategory() {
		return category;
	}

	public MelEventPriority getPriority() {
		return priority;
	}

	public EventComponentType getComponentType() {
		return componentType;
	}

	public ComponentLocation getComponentLocation() {
		return componentLocation;
	}

	public ExtendedComponentLocation getExtComponentLocation() {
		return extComponentLocation;
	}

	public boolean getLocationValid() {
		return locationValid;
	}

	public int getSenseKey() {
		return senseKey;
	}

	public int getASC() {
		return ASC;
	}

	public int getASCQ() {
		return ASCQ;
	}

	public byte[] getRawData() {
		return rawData;
	}

	public int getEventSourceController() {
		return eventSourceController;
	}
}
