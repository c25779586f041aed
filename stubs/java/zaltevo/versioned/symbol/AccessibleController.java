// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A controller that a discovery reached: its reference and the identity of its storage array.
 */
public class AccessibleController {

	private ControllerRef thisController;
	private SAIdentifier saId;

	public AccessibleController(ControllerRef thisController, SAIdentifier saId) {
		this.thisController = thisController;
		this.saId = saId;
	}

	public ControllerRef getThisController() {
		return thisController;
	}

	public SAIdentifier getSaId() {
		return saId;
	}
}
