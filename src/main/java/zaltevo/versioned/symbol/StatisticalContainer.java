/*
 * Pairs a long value with a StatisticQualifier and carries both as one length-prefixed XDR record.
 * xdrEncode writes the long and then the qualifier inside a length bracket. xdrDecode reads them
 * in the same order but stops at the recorded end, so a short record leaves later fields unchanged
 * and a long one has its trailing bytes skipped.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class StatisticalContainer implements XDRType, SYMbolAPIConstants {

	private static final long serialVersionUID = 1L;

	private long value;
	private StatisticQualifier qualifier = new StatisticQualifier();


	public StatisticalContainer() {
	}

	public StatisticalContainer(StatisticalContainer o) {
		value = o.value;
		// Copies the reference, so the copy and the original share one qualifier object.
		qualifier = o.qualifier;
	}

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	public StatisticQualifier getQualifier() {
		return qualifier;
	}

	public void setQualifier(StatisticQualifier qualifier) {
		this.qualifier = qualifier;
	}

	@Override
	public void xdrEncode(XDROutputStream _xdrOut_) throws RPCError {
		int _HSXxdr_tlvLengthPos_ = _xdrOut_.prepareLength();
		_xdrOut_.putLong(value);
		qualifier.xdrEncode(_xdrOut_);
		_xdrOut_.setLength(_HSXxdr_tlvLengthPos_);
	}

	@Override
	public void xdrDecode(XDRInputStream _xdrIn_) throws RPCError {
		int _HSXxdr_tlvLength_ = _xdrIn_.getInt();
		int _HSXxdr_tlvEndPos_ = _HSXxdr_tlvLength_ + _xdrIn_.getPosition();
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			value = _xdrIn_.getLong();
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			qualifier.xdrDecode(_xdrIn_);
		}
		_xdrIn_.skip(_HSXxdr_tlvEndPos_ - _xdrIn_.getPosition());
	}
}
