// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * A label that the user gave: UTF-16 text, two bytes a character.
 */
public class UserAssignedLabel {

	private byte[] value;

	public UserAssignedLabel(byte[] value) {
		this.value = value;
	}

	public byte[] getValue() {
		return value;
	}
}
