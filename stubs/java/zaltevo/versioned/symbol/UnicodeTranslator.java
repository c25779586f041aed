// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

import java.nio.charset.StandardCharsets;

/**
 * Turns the bytes of a user-assigned label (UTF-16, two bytes a character) into text.
 */
public class UnicodeTranslator {

	public static String getString(byte[] value) {
		return new String(value, StandardCharsets.UTF_16BE);
	}
}
