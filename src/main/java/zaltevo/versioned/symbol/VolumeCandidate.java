/*
 * Holds twenty fields and serialises them as one length-prefixed XDR record: primitives for flags,
 * sizes, drive count and spindle speed, and nested XDR types for RAID level, extent and drive
 * references, drive, media, security and protection-information details. xdrEncode writes the
 * fields in declaration order between prepareLength and setLength. xdrDecode reads them back in
 * the same order, guarding each read with the record's end position. The accessors hand out and
 * accept the nested objects themselves, not copies.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class VolumeCandidate implements XDRType, SYMbolAPIConstants {

	private static final long serialVersionUID = 1L;

	/**
	 * Nested fields start as fresh instances so that xdrDecode can decode into them in place.
	 * Passing null to one of their setters makes the next encode or decode call fail on that
	 * field.
	 */
	private RAIDLevel raidLevel = new RAIDLevel();
	private boolean trayLossProtection;
	private long rawSize;
	private long usableSize;
	private int driveCount;
	private FreeExtentRef freeExtentRef = new FreeExtentRef();
	private DriveRefList driveRefList = new DriveRefList();
	private CandidateSelectionType candidateSelectionType = new CandidateSelectionType();
	private boolean spindleSpeedMatch;
	private int spindleSpeed;
	private PhysicalDriveType phyDriveType = new PhysicalDriveType();
	private boolean dssPreallocEnabled;
	private SecurityType securityType = new SecurityType();
	private boolean drawerLossProtection;
	private DriveMediaType driveMediaType = new DriveMediaType();
	private boolean protectionInformationCapable;
	private ProtectionInformationCapabilities protectionInformationCapabilities = new ProtectionInformationCapabilities();
	private VolumeCandidateTypeData volumeCandidateData = new VolumeCandidateTypeData();
	private DriveBlockFormat driveBlockFormat = new DriveBlockFormat();
	private boolean allocateReservedSpace;


	public VolumeCandidate() {
	}

	/**
	 * This is a shallow copy. Primitives are duplicated, but every nested object, including
	 * driveRefList, is shared with o, so mutating or decoding into it through either instance
	 * changes both.
	 */
	public VolumeCandidate(VolumeCandidate o) {
		raidLevel = o.raidLevel;
		trayLossProtection = o.trayLossProtection;
		rawSize = o.rawSize;
		usableSize = o.usableSize;
		driveCount = o.driveCount;
		freeExtentRef = o.freeExtentRef;
		driveRefList = o.driveRefList;
		candidateSelectionType = o.candidateSelectionType;
		spindleSpeedMatch = o.spindleSpeedMatch;
		spindleSpeed = o.spindleSpeed;
		phyDriveType = o.phyDriveType;
		dssPreallocEnabled = o.dssPreallocEnabled;
		securityType = o.securityType;
		drawerLossProtection = o.drawerLossProtection;
		driveMediaType = o.driveMediaType;
		protectionInformationCapable = o.protectionInformationCapable;
		protectionInformationCapabilities = o.protectionInformationCapabilities;
		volumeCandidateData = o.volumeCandidateData;
		driveBlockFormat = o.driveBlockFormat;
		allocateReservedSpace = o.allocateReservedSpace;
	}

	public RAIDLevel getRaidLevel() {
		return raidLevel;
	}

	public void setRaidLevel(RAIDLevel raidLevel) {
		this.raidLevel = raidLevel;
	}

	public boolean getTrayLossProtection() {
		return trayLossProtection;
	}

	public void setTrayLossProtection(boolean trayLossProtection) {
		this.trayLossProtection = trayLossProtection;
	}

	public long getRawSize() {
		return rawSize;
	}

	public void setRawSize(long rawSize) {
		this.rawSize = rawSize;
	}

	public long getUsableSize() {
		return usableSize;
	}

	public void setUsableSize(long usableSize) {
		this.usableSize = usableSize;
	}

	public int getDriveCount() {
		return driveCount;
	}

	public void setDriveCount(int driveCount) {
		this.driveCount = driveCount;
	}

	public FreeExtentRef getFreeExtentRef() {
		return freeExtentRef;
	}

	public void setFreeExtentRef(FreeExtentRef freeExtentRef) {
		this.freeExtentRef = freeExtentRef;
	}

	public DriveRefList getDriveRefList() {
		return driveRefList;
	}

	public void setDriveRefList(DriveRefList driveRefList) {
		this.driveRefList = driveRefList;
	}

	public CandidateSelectionType getCandidateSelectionType() {
		return candidateSelectionType;
	}

	public void setCandidateSelectionType(CandidateSelectionType candidateSelectionType) {
		this.candidateSelectionType = candidateSelectionType;
	}

	public boolean getSpindleSpeedMatch() {
		return spindleSpeedMatch;
	}

	public void setSpindleSpeedMatch(boolean spindleSpeedMatch) {
		this.spindleSpeedMatch = spindleSpeedMatch;
	}

	public int getSpindleSpeed() {
		return spindleSpeed;
	}

	public void setSpindleSpeed(int spindleSpeed) {
		this.spindleSpeed = spindleSpeed;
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

	public boolean getDrawerLossProtection() {
		return drawerLossProtection;
	}

	public void setDrawerLossProtection(boolean drawerLossProtection) {
		this.drawerLossProtection = drawerLossProtection;
	}

	public DriveMediaType getDriveMediaType() {
		return driveMediaType;
	}

	public void setDriveMediaType(DriveMediaType driveMediaType) {
		this.driveMediaType = driveMediaType;
	}

	public boolean getProtectionInformationCapable() {
		return protectionInformationCapable;
	}

	public void setProtectionInformationCapable(boolean protectionInformationCapable) {
		this.protectionInformationCapable = protectionInformationCapable;
	}

	public ProtectionInformationCapabilities getProtectionInformationCapabilities() {
		return protectionInformationCapabilities;
	}

	public void setProtectionInformationCapabilities(ProtectionInformationCapabilities protectionInformationCapabilities) {
		this.protectionInformationCapabilities = protectionInformationCapabilities;
	}

	public VolumeCandidateTypeData getVolumeCandidateData() {
		return volumeCandidateData;
	}

	public void setVolumeCandidateData(VolumeCandidateTypeData volumeCandidateData) {
		this.volumeCandidateData = volumeCandidateData;
	}

	public DriveBlockFormat getDriveBlockFormat() {
		return driveBlockFormat;
	}

	public void setDriveBlockFormat(DriveBlockFormat driveBlockFormat) {
		this.driveBlockFormat = driveBlockFormat;
	}

	public boolean getAllocateReservedSpace() {
		return allocateReservedSpace;
	}

	public void setAllocateReservedSpace(boolean allocateReservedSpace) {
		this.allocateReservedSpace = allocateReservedSpace;
	}

	@Override
	public void xdrEncode(XDROutputStream _xdrOut_) throws RPCError {
		// The length slot is reserved before the first field and filled after the last. The
		// recorded length therefore spans everything between, including whatever the nested
		// xdrEncode calls write.
		int _HSXxdr_tlvLengthPos_ = _xdrOut_.prepareLength();
		// The order here must match xdrDecode exactly. A field appended just before setLength is
		// skipped by a decoder that stops at an earlier end position, while a field inserted in
		// the middle shifts every later read.
		raidLevel.xdrEncode(_xdrOut_);
		_xdrOut_.putBoolean(trayLossProtection);
		_xdrOut_.putLong(rawSize);
		_xdrOut_.putLong(usableSize);
		// driveCount is sent as its own int and is not derived from driveRefList here, so the
		// setters can leave the two out of step.
		_xdrOut_.putInt(driveCount);
		freeExtentRef.xdrEncode(_xdrOut_);
		driveRefList.xdrEncode(_xdrOut_);
		candidateSelectionType.xdrEncode(_xdrOut_);
		_xdrOut_.putBoolean(spindleSpeedMatch);
		_xdrOut_.putInt(spindleSpeed);
		phyDriveType.xdrEncode(_xdrOut_);
		_xdrOut_.putBoolean(dssPreallocEnabled);
		securityType.xdrEncode(_xdrOut_);
		_xdrOut_.putBoolean(drawerLossProtection);
		driveMediaType.xdrEncode(_xdrOut_);
		_xdrOut_.putBoolean(protectionInformationCapable);
		protectionInformationCapabilities.xdrEncode(_xdrOut_);
		volumeCandidateData.xdrEncode(_xdrOut_);
		driveBlockFormat.xdrEncode(_xdrOut_);
		// allocateReservedSpace is the last field inside the length, so it is the first to be
		// missing from a shorter record and left unchanged by xdrDecode.
		_xdrOut_.putBoolean(allocateReservedSpace);
		_xdrOut_.setLength(_HSXxdr_tlvLengthPos_);
	}

	@Override
	public void xdrDecode(XDRInputStream _xdrIn_) throws RPCError {
		// The leading int is the body length; adding the position just after it gives the absolute
		// end. For example, if getPosition() is 40 after the prefix and the length is 120, the end
		// is 160, and each guarded read below runs only while the position is below 160.
		int _HSXxdr_tlvLength_ = _xdrIn_.getInt();
		int _HSXxdr_tlvEndPos_ = _HSXxdr_tlvLength_ + _xdrIn_.getPosition();
		// Each field is read only if the cursor has not reached the end. A shorter record leaves
		// the remaining fields with whatever values they held, which for a new object are the
		// defaults and fresh nested instances.
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			raidLevel.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			trayLossProtection = _xdrIn_.getBoolean();
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			rawSize = _xdrIn_.getLong();
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			usableSize = _xdrIn_.getLong();
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			driveCount = _xdrIn_.getInt();
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			freeExtentRef.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			driveRefList.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			candidateSelectionType.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			spindleSpeedMatch = _xdrIn_.getBoolean();
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			spindleSpeed = _xdrIn_.getInt();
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
			drawerLossProtection = _xdrIn_.getBoolean();
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			driveMediaType.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			protectionInformationCapable = _xdrIn_.getBoolean();
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			protectionInformationCapabilities.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			volumeCandidateData.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			driveBlockFormat.xdrDecode(_xdrIn_);
		}
		if (_xdrIn_.getPosition() < _HSXxdr_tlvEndPos_) {
			allocateReservedSpace = _xdrIn_.getBoolean();
		}
		// Skips from the current position to the end, so bytes for fields this class does not
		// declare are consumed and the stream lines up with whatever follows. With the example end
		// of 160 and the cursor at 152, 8 bytes are skipped.
		_xdrIn_.skip(_HSXxdr_tlvEndPos_ - _xdrIn_.getPosition());
	}
}
