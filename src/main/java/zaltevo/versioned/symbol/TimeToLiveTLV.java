/*
 * Carries one int time field as a length-prefixed XDR record, with xdrEncode and xdrDecode kept in
 * matching order.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class TimeToLiveTLV implements XDRType, SYMbolAPIConstants {

	private static final long serialVersionUID = 1L;

	private int time;

	public TimeToLiveTLV() {
	}

	public TimeToLiveTLV(TimeToLiveTLV o) {
		time = o.time;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	@Override
	public void xdrEncode(XDROutputStream _xdrOut_) throws RPCError {
		int _HSXxdr_tlvLengthPos_ = _xdrOut_.prepareLength();
		_xdrOut_.putInt(time);
		_xdrOut_.setLength(_HSXxdr_tlvLengthPos_);
	}

	@Override
	public void xdrDecode(XDRInputStream _xdrIn_) throws RPCError {
		int _HSXxdr_tlvLength_ = _xdrIn_.getInt();
		// The end is the length plus the position just after the prefix, so a zero-length record
		// leaves time unchanged. Any bytes past the int are skipped.
		int _HSXxdr_tlvEndPos_ = _HSXxdr_tlvLength_ + _xdrIn_.getPosition();
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			time = _xdrIn_.getInt();
		}
		_xdrIn_.skip(_HSXxdr_tlvEndPos_ - _xdrIn_.getPosition());
	}
}
