// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A list of events of the major event log.
 */
public class MelEntryList {

	private MelEntry[] events = new MelEntry[0];

	public MelEntryList() {
	}

	public MelEntryList(MelEntry[] events) {
		this.events = events;
	}

	public MelEntry[] getEvents() {
		return events;
	}
}
