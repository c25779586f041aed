/*
 * Wraps one int action code for the XDR stream, with named constants for the codes. Unlike the
 * record types beside it, this type writes and reads the bare int with no length prefix, so both
 * sides must agree on exactly one int.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class VolumeAction implements XDRType, SYMbolAPIConstants {

	private static final long serialVersionUID = 1L;

	/**
	 * The codes start at 1 and are not contiguous. The default constructor leaves value at 0,
	 * which matches none of them.
	 */
	public static final int VOL_ACTION_NONE = 1;
	public static final int VOL_ACTION_COPYBACK = 2;
	public static final int VOL_ACTION_INITIALIZING = 3;
	public static final int VOL_ACTION_RECONSTRUCTING = 4;
	public static final int VOL_ACTION_REMAPPING_DCE = 5;
	public static final int VOL_ACTION_REMAPPING_DRM = 6;
	public static final int VOL_ACTION_REMAPPING_DCEDRM = 7;
	public static final int VOL_ACTION_REMAPPING_DSEG = 8;
	public static final int VOL_ACTION_REMAPPING_DVE = 9;
	public static final int VOL_ACTION_REMAPPING_DCEDVE = 10;
	public static final int VOL_ACTION_REMAPPING_INTERNAL = 11;
	public static final int VOL_ACTION_REMAPPING_DEFRAG = 12;
	public static final int VOL_ACTION_FORMATTING = 13;
	public static final int VOL_ACTION_SYNCHRONIZING = 14;
	public static final int VOL_ACTION_PARITY_SCAN = 17;
	public static final int VOL_ACTION_VOLUME_COPY = 18;
	public static final int VOL_ACTION_SNAPSHOT_ROLLBACK = 19;
	public static final int VOL_ACTION_PIT_ROLLBACK = 20;
	public static final int VOL_ACTION_ASYNC_MIRROR_GROUP_INITIAL_SYNC = 21;
	public static final int VOL_ACTION_RECONSTRUCTING_CRITICAL = 22;
	public static final int VOL_ACTION_REBALANCING = 23;
	public static final int VOL_ACTION_COPY_THEN_FAIL = 24;
	public static final int VOL_ACTION_COPY_THEN_FAIL_PENDING = 25;
	public static final int VOL_ACTION_COPY_THEN_REPLACE = 26;
	public static final int VOL_ACTION_COPY_THEN_REPLACE_AND_FAIL = 27;


	private int value;

	public VolumeAction() {
	}

	public VolumeAction(VolumeAction o) {
		value = o.value;
	}

	/**
	 * Stores any int as given; neither this constructor, setValue nor xdrDecode checks it against
	 * the listed codes.
	 */
	public VolumeAction(int val) {
		this.value = val;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public void xdrEncode(XDROutputStream _xdrOut_) throws RPCError {
		_xdrOut_.putInt(value);
	}

	@Override
	public void xdrDecode(XDRInputStream _xdrIn_) throws RPCError {
		// Overwrites value unconditionally, since there is no length prefix to show whether the
		// field is present.
		value = _xdrIn_.getInt();
	}
}
