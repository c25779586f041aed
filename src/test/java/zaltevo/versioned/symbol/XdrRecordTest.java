/*
 * Round-trip tests for the XDR encoding of storage-array records. Each test encodes a record with
 * encode, which appends a sentinel int after it. It then decodes with decode, which requires that
 * sentinel to be the very next int, so a decoder that reads too few or too many bytes fails. The
 * cases cover length-prefixed records, unions chosen by a discriminant, bare enums, frames longer
 * or shorter than the reader expects, bounded opaques and truncated input.
 */
package zaltevo.versioned.symbol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class XdrRecordTest {

	/**
	 * Written after every encoded record and read back after decoding, so it marks exactly where
	 * the record's bytes end.
	 */
	private static final int SENTINEL = 0x5EC0DE;

	/**
	 * The returned array always ends with the 4 sentinel bytes, which is why every expected length
	 * in these tests ends in + 4.
	 */
	private static byte[] encode(XDRType record) throws RPCError {
		XDROutputStream out = new XDROutputStream();
		record.xdrEncode(out);
		out.putInt(SENTINEL);
		return out.toByteArray();
	}

	/** Decodes the record and checks that exactly its bytes were read. */
	private static void decode(byte[] bytes, XDRType record) throws RPCError {
		XDRInputStream in = new XDRInputStream(bytes);
		record.xdrDecode(in);
		assertEquals(SENTINEL, in.getInt());
	}

	@Test
	public void lengthPrefixedRecordWithNestedTypeRoundTrips() throws RPCError {
		PerformanceRingStartDetails details = new PerformanceRingStartDetails();
		details.getPerfRingType().setValue(PerformanceRingType.PERFORMANCE_LATENCY);
		details.setNumberOfSeconds(30);
		details.setNumberOfMinutes(5);
		details.setOnlyUnreadData(true);
		byte[] bytes = encode(details);
		// Length word, four 4-byte fields (ring type, seconds, minutes and the boolean as an int),
		// then the sentinel.
		assertEquals(4 + 16 + 4, bytes.length);

		PerformanceRingStartDetails copy = new PerformanceRingStartDetails();
		decode(bytes, copy);
		assertEquals(PerformanceRingType.PERFORMANCE_LATENCY, copy.getPerfRingType().getValue());
		assertEquals(30, copy.getNumberOfSeconds());
		assertEquals(5, copy.getNumberOfMinutes());
		assertTrue(copy.getOnlyUnreadData());
	}

	@Test
	public void unionEncodesOnlyTheArmOfItsDiscriminant() throws RPCError {
		LongLivedOperation operation = new LongLivedOperation();
		operation.getVolAction().setValue(VolumeAction.VOL_ACTION_VOLUME_COPY);
		byte[] bytes = encode(operation);
		// frame length, discriminant, the copy arm's empty frame
		assertEquals(4 + 4 + 4 + 4, bytes.length);
		LongLivedOperation copy = new LongLivedOperation();
		decode(bytes, copy);
		assertEquals(VolumeAction.VOL_ACTION_VOLUME_COPY, copy.getVolAction().getValue());

		// A discriminant without an arm carries no body; one this reader does not know is skipped.
		operation.getVolAction().setValue(VolumeAction.VOL_ACTION_NONE);
		// Length word, discriminant and sentinel: with no arm there is no body at all.
		assertEquals(4 + 4 + 4, encode(operation).length);
		XDROutputStream out = new XDROutputStream();
		// A frame built by hand with unknown discriminant 99 and a 4-byte body; only the frame
		// length lets the decoder skip 1234 and land on the sentinel.
		int frame = out.prepareLength();
		out.putInt(99);
		out.putInt(1234);
		out.setLength(frame);
		out.putInt(SENTINEL);
		decode(out.toByteArray(), copy);
		// The unknown discriminant is kept as read, not rejected or reset.
		assertEquals(99, copy.getVolAction().getValue());
	}

	@Test
	public void bareEnumIsFourBytesOfAnyValue() throws RPCError {
		VolumeAction action = new VolumeAction(-7);
		byte[] bytes = encode(action);
		// 4 bytes for the enum and 4 for the sentinel, with no length prefix; -7 shows that a
		// value outside the named constants survives.
		assertEquals(8, bytes.length);
		VolumeAction copy = new VolumeAction();
		decode(bytes, copy);
		assertEquals(-7, copy.getValue());
	}

	@Test
	public void longerRecordIsSkippedAndShorterRecordKeepsTheRest() throws RPCError {
		// Frame from a newer writer: time 42 followed by a long and a string the reader does not
		// know, which it must skip to the frame's end.
		XDROutputStream out = new XDROutputStream();
		int frame = out.prepareLength();
		out.putInt(42);
		out.putLong(-1L);
		out.putString("from a newer peer");
		out.setLength(frame);
		out.putInt(SENTINEL);
		TimeToLiveTLV ttl = new TimeToLiveTLV();
		decode(out.toByteArray(), ttl);
		assertEquals(42, ttl.getTime());

		out = new XDROutputStream();
		frame = out.prepareLength();
		out.putInt(PerformanceRingType.PERFORMANCE_DRIVE);
		out.putInt(10);
		out.setLength(frame);
		out.putInt(SENTINEL);
		PerformanceRingStartDetails details = new PerformanceRingStartDetails();
		// Preset before decoding, to check that a field missing from the shorter frame keeps its
		// value instead of being zeroed.
		details.setNumberOfMinutes(7);
		decode(out.toByteArray(), details);
		assertEquals(PerformanceRingType.PERFORMANCE_DRIVE, details.getPerfRingType().getValue());
		assertEquals(10, details.getNumberOfSeconds());
		assertEquals(7, details.getNumberOfMinutes());
	}

	@Test
	public void opaqueIsPaddedAndBoundedByItsMaximum() throws RPCError {
		PortIDTLV port = new PortIDTLV();
		port.setPortID(new byte[] {1, 2, 3, 4, 5});
		byte[] bytes = encode(port);
		// frame length, subtype, opaque length, 5 bytes padded to 8
		assertEquals(4 + 4 + 4 + 8 + 4, bytes.length);
		PortIDTLV copy = new PortIDTLV();
		decode(bytes, copy);
		assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, copy.getPortID());

		// One byte over the 255-byte maximum, so encoding must throw.
		port.setPortID(new byte[256]);
		try {
			encode(port);
			fail("an opaque over 255 bytes was written");
		} catch (RPCError expected) {
		}
		// Built with the unbounded putVariableOpaque so that the reader's own bound is tested; the
		// first int is the subtype word.
		XDROutputStream out = new XDROutputStream();
		int frame = out.prepareLength();
		out.putInt(0);
		out.putVariableOpaque(new byte[256]);
		out.setLength(frame);
		try {
			new PortIDTLV().xdrDecode(new XDRInputStream(out.toByteArray()));
			fail("an opaque over 255 bytes was read");
		} catch (RPCError expected) {
		}
	}

	@Test
	public void readingPastTheEndFails() throws RPCError {
		byte[] bytes = encode(new CtrlIOCDumpData());
		// Cutting 8 bytes removes the sentinel and the record's last 4 bytes, so the decoder runs
		// out of data. It is called directly because no sentinel is left to check.
		byte[] truncated = java.util.Arrays.copyOf(bytes, bytes.length - 8);
		try {
			new CtrlIOCDumpData().xdrDecode(new XDRInputStream(truncated));
			fail("a truncated record was read");
		} catch (RPCError expected) {
		}
	}
}
