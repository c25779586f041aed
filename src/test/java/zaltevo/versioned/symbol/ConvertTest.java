/*
 * Checks Convert's hex text forms: byte ranges and ints as hex pairs each ended by a space, bytes
 * joined by colons, and the hex dump of 16 bytes per line whose text column shows only letters and
 * digits.
 */
package zaltevo.versioned.symbol;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConvertTest {

	private static final String NL = System.getProperty("line.separator");

	@Test
	public void hexFormatting() {
		// Offset 1 and length 2 select the bytes 2 and 3.
		assertEquals("02 03 ", Convert.toHex(new byte[] {1, 2, 3, 4}, 1, 2));
		// The int is written high byte first, in lowercase.
		assertEquals("12 34 ab cd ", Convert.toHex(0x1234abcd));
		assertEquals("12:ab:ed", Convert.toHexWithColonSeparator(new byte[] {0x12, (byte) 0xab, (byte) 0xed}));
	}

	@Test
	public void hexDumpShowsLettersAndDigitsOnlyInTheAsciiColumn() {
		byte[] data = "ABCDEFGHIJKLMNOPqr!".getBytes();
		// The short second line is padded so its text column lines up with the full line's; '!' is
		// shown as a dot.
		assertEquals("     0000: 4142 4344 4546 4748 494a 4b4c 4d4e 4f50    ABCDEFGHIJKLMNOP" + NL
				+ "     0010: 7172 21" + spaces(36) + "qr." + spaces(13) + NL, Convert.toHexDumpFormat(data));

		// Bytes from 0x80 up show as dots in the text column, while '7' shows as 37 in hex and 7
		// in text.
		byte[] high = {(byte) 0x80, (byte) 0xAA, (byte) 0xC4, (byte) 0xE9, (byte) 0xFF, '7'};
		String line = Convert.toHexDumpFormat(high);
		assertEquals("     0000: 80aa c4e9 ff37" + spaces(29) + ".....7" + spaces(10) + NL, line);
	}

	private static String spaces(int n) {
		return new String(new char[n]).replace('\0', ' ');
	}
}
