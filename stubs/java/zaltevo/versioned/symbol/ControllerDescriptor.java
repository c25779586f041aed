// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Names a controller to bind to: its storage array and its reference.
 */
public class ControllerDescriptor {

	private SAIdentifier saId;
	private ControllerRef controllerRef;

	public ControllerDescriptor() {
	}

	public SAIdentifier getSaId() {
		return saId;
	}

	public void setSaId(SAIdentifier saId) {
		this.saId = saId;
	}

	public ControllerRef getControllerRef() {
		return controllerRef;
	}

	public void setControllerRef(ControllerRef ref) {
		this.controllerRef = ref;
	}
}
