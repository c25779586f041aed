// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * An environmental services module of a tray.
 */
public class Esm {

	private ComponentRef esmRef;

	public ComponentRef getEsmRef() {
		return esmRef;
	}
}
