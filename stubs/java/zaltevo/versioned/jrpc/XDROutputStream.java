// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.jrpc;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Writes XDR (RFC 4506) into a growing buffer: big-endian ints, 8-byte longs, booleans as ints,
 * strings and variable opaques as a length and the bytes, padded with zeros to a multiple of 4.
 */
public class XDROutputStream {

	private byte[] buffer = new byte[64];

	private int position;

	public XDROutputStream() {
	}

	public void putInt(int value) {
		putIntAt(position, value);
		position += 4;
	}

	public void putLong(long value) {
		putInt((int) (value >>> 32));
		putInt((int) value);
	}

	public void putBoolean(boolean value) {
		putInt(value ? 1 : 0);
	}

	public void putString(String value) {
		putVariableOpaque(value == null ? null : value.getBytes(StandardCharsets.UTF_8));
	}

	public void putVariableOpaque(byte[] value) {
		byte[] bytes = value == null ? new byte[0] : value;
		putInt(bytes.length);
		ensure(position + bytes.length + 3);
		System.arraycopy(bytes, 0, buffer, position, bytes.length);
		position += (bytes.length + 3) & ~3;
	}

	public void putVariableOpaque(byte[] value, int maxLength) throws RPCError {
		if (value != null && value.length > maxLength) {
			throw new RPCError("opaque of " + value.length + " bytes exceeds its maximum of " + maxLength);
		}
		putVariableOpaque(value);
	}

	/**
	 * Reserves a length word at the current position.
	 * @return the position of the word, for setLength
	 */
	public int prepareLength() {
		int lengthPosition = position;
		putInt(0);
		return lengthPosition;
	}

	/**
	 * Writes into the word reserved at lengthPosition the count of bytes written after it.
	 */
	public void setLength(int lengthPosition) {
		putIntAt(lengthPosition, position - lengthPosition - 4);
	}

	public byte[] toByteArray() {
		return Arrays.copyOf(buffer, position);
	}

	private void putIntAt(int at, int value) {
		ensure(at + 4);
		buffer[at] = (byte) (value >>> 24);
		buffer[at + 1] = (byte) (value >>> 16);
		buffer[at + 2] = (byte) (value >>> 8);
		buffer[at + 3] = (byte) value;
	}

	private void ensure(int size) {
		if (size > buffer.length) {
			buffer = Arrays.copyOf(buffer, Math.max(size, buffer.length * 2));
		}
	}
}
