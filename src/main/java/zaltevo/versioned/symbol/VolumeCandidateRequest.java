/*
 * Holds nine fields and serialises them as one length-prefixed XDR record. The fields are a
 * selection-type data object, RAID level, drive type, media type, security type, two flags, a
 * request type data object and an allocation flag. xdrEncode writes them in declaration order
 * between prepareLength and setLength. xdrDecode reads the prefix, computes the record end, reads
 * each field only while the cursor is before that end, and then skips the remainder.
 * candidateSelectionType here is a CandidateSelectionTypeData, not the CandidateSelectionType held
 * by VolumeCandidate.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class VolumeCandidateRequest implements XDRType, SYMbolAPIConstants {

	private static final long serialVersionUID = 1L;

	/**
	 * Nested objects are created up front because xdrDecode decodes into the existing instance.
	 * Replacing one with null through its setter makes encode and decode fail on that field.
	 */
	private CandidateSelectionTypeData candidateSelectionType = new CandidateSelectionTypeData();
	private RAIDLevel raidLevel = new RAIDLevel();
	private PhysicalDriveType phyDriveType = new PhysicalDriveType();
	private boolean dssPreallocEnabled;
	private SecurityType securityType = new SecurityType();
	private DriveMediaType driveMediaType = new DriveMediaType();
	private boolean onlyProtectionInformationCapable;
	private VolumeCandidateRequestTypeData volumeCandidateRequestData = new VolumeCandidateRequestTypeData();
	private boolean allocateReservedSpace;


	public VolumeCandidateRequest() {
	}

	/**
	 * This is a shallow copy: the six nested objects are shared with o, not duplicated, so a later
	 * decode into either instance alters both.
	 */
	public VolumeCandidateRequest(VolumeCandidateRequest o) {
		candidateSelectionType = o.candidateSelectionType;
		raidLevel = o.raidLevel;
		phyDriveType = o.phyDriveType;
		dssPreallocEnabled = o.dssPreallocEnabled;
		securityType = o.securityType;
		driveMediaType = o.driveMediaType;
		onlyProtectionInformationCapable = o.onlyProtectionInformationCapable;
		volumeCandidateRequestData = o.volumeCandidateRequestData;
		allocateReservedSpace = o.allocateReservedSpace;
	}

	public CandidateSelectionTypeData getCandidateSelectionType() {
		return candidateSelectionType;
	}

	public void setCandidateSelectionType(CandidateSelectionTypeData candidateSelectionType) {
		this.candidateSelectionType = candidateSelectionType;
	}

	public RAIDLevel getRaidLevel() {
		return raidLevel;
	}

	public void setRaidLevel(RAIDLevel raidLevel) {
		this.raidLevel = raidLevel;
	}

	public PhysicalDriveType getPhyDriveType() {
		return phyDriveType;
	}

	public void setPhyDriveType(PhysicalDriveType phyDriveType) {
		this.phyDriveType = phyDriveType;
	}

	public boolean getDssPreallocEnabled() {
		return dssPreallocEnabled;
	}

	public void setDssPreallocEnabled(boolean dssPreallocEnabled) {
		this.dssPreallocEnabled = dssPreallocEnabled;
	}

	public SecurityType getSecurityType() {
		return securityType;
	}

	public void setSecurityType(SecurityType securityType) {
		this.securityType = securityType;
	}

	public DriveMediaType getDriveMediaType() {
		return driveMediaType;
	}

	public void setDriveMediaType(DriveMediaType driveMediaType) {
		this.driveMediaType = driveMediaType;
	}

	public boolean getOnlyProtectionInformationCapable() {
		return onlyProtectionInformationCapable;
	}

	public void setOnlyProtectionInformationCapable(boolean onlyProtectionInformationCapable) {
		this.onlyProtectionInformationCapable = onlyProtectionInformationCapable;
	}

	public VolumeCandidateRequestTypeData getVolumeCandidateRequestData() {
		return volumeCandidateRequestData;
	}

	public void setVolumeCandidateRequestData(VolumeCandidateRequestTypeData volumeCandidateRequestData) {
		this.volumeCandidateRequestData = volumeCandidateRequestData;
	}

	public boolean getAllocateReservedSpace() {
		return allocateReservedSpace;
	}

	public void setAllocateReservedSpace(boolean allocateReservedSpace) {
		this.allocateReservedSpace = allocateReservedSpace;
	}

	@Override
	public void xdrEncode(XDROutputStream _xdrOut_) throws RPCError {
		// The writing order must mirror xdrDecode. The length filled in by setLength spans
		// everything from here through allocateReservedSpace.
		int _HSXxdr_tlvLengthPos_ = _xdrOut_.prepareLength();
		candidateSelectionType.xdrEncode(_xdrOut_);
		raidLevel.xdrEncode(_xdrOut_);
		phyDriveType.xdrEncode(_xdrOut_);
		_xdrOut_.putBoolean(dssPreallocEnabled);
		securityType.xdrEncode(_xdrOut_);
		driveMediaType.xdrEncode(_xdrOut_);
		_xdrOut_.putBoolean(onlyProtectionInformationCapable);
		volumeCandidateRequestData.xdrEncode(_xdrOut_);
		_xdrOut_.putBoolean(allocateReservedSpace);
		_xdrOut_.setLength(_HSXxdr_tlvLengthPos_);
	}

	@Override
	public void xdrDecode(XDRInputStream _xdrIn_) throws RPCError {
		int _HSXxdr_tlvLength_ = _xdrIn_.getInt();
		// The end is the body length plus the position after the prefix. For example, a position
		// of 8 after reading the prefix and a length of 36 give an end of 44.
		int _HSXxdr_tlvEndPos_ = _HSXxdr_tlvLength_ + _xdrIn_.getPosition();
		// When the record is shorter than this class expects, the guards stop at the end and leave
		// the later fields as they were. A zero length reads none of them.
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			candidateSelectionType.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			raidLevel.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			phyDriveType.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			dssPreallocEnabled = _xdrIn_.getBoolean();
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			securityType.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			driveMediaType.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			onlyProtectionInformationCapable = _xdrIn_.getBoolean();
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			volumeCandidateRequestData.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			allocateReservedSpace = _xdrIn_.getBoolean();
		}
		// Consumes any bytes between the last field read and the end, such as fields this class
		// does not declare, so the caller's next read starts after this record.
		_xdrIn_.skip(_HSXxdr_tlvEndPos_ - _xdrIn_.getPosition());
	}
}
