// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Reply to a discovery: the controllers reached, and whether a host agent answered.
 */
public class DiscoveryResponse {

	private AccessibleController[] controllers;
	private boolean responseFromAgent;

	public DiscoveryResponse(AccessibleController[] controllers, boolean responseFromAgent) {
		this.controllers = controllers;
		this.responseFromAgent = responseFromAgent;
	}

	public AccessibleController[] getControllers() {
		return controllers;
	}

	public boolean getResponseFromAgent() {
		return responseFromAgent;
	}
}
