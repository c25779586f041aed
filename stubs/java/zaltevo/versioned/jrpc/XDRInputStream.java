// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.jrpc;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads XDR (RFC 4506) from a byte array, as XDROutputStream writes it. Reading past the end
 * throws RPCError.
 */
public class XDRInputStream {

	private final byte[] buffer;

	private int position;

	public XDRInputStream(byte[] buffer) {
		this.buffer = buffer;
	}

	public int getInt() throws RPCError {
		need(4);
		int value = ((buffer[position] & 0xff) << 24) | ((buffer[position + 1] & 0xff) << 16)
				| ((buffer[position + 2] & 0xff) << 8) | (buffer[position + 3] & 0xff);
		position += 4;
		return value;
	}

	public long getLong() throws RPCError {
		long high = getInt();
		return (high << 32) | (getInt() & 0xffffffffL);
	}

	public boolean getBoolean() throws RPCError {
		return getInt() != 0;
	}

	public String getString() throws RPCError {
		return new String(getVariableOpaque(), StandardCharsets.UTF_8);
	}

	public byte[] getVariableOpaque() throws RPCError {
		int length = getInt();
		if (length < 0) {
			throw new RPCError("negative opaque length " + length);
		}
		need(length);
		byte[] value = Arrays.copyOfRange(buffer, position, position + length);
		skip((length + 3) & ~3);
		return value;
	}

	public byte[] getVariableOpaque(int maxLength) throws RPCError {
		byte[] value = getVariableOpaque();
		if (value.length > maxLength) {
			throw new RPCError("opaque of " + value.length + " bytes exceeds its maximum of " + maxLength);
		}
		return value;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Moves forward count bytes; a count of 0 or less leaves the position where it is.
	 */
	public void skip(int count) throws RPCError {
		if (count > 0) {
			need(count);
			position += count;
		}
	}

	private void need(int count) throws RPCError {
		if (count > buffer.length - position) {
			throw new RPCError("read past the end of the stream at " + position);
		}
	}
}
