/*
 * Carries one long-running volume operation as a tagged union on the XDR wire. volAction is the
 * tag, and at most one of the other members, chosen by its value, is written or read after it.
 * xdrEncode writes a length word, then the tag, then the selected member. xdrDecode reads the
 * length, the tag and the matching member, then skips to the end of the recorded length so that
 * unread bytes do not shift whatever follows in the stream. Members are decoded into in place, so
 * members the tag does not select keep whatever values they held before.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Several members share the type VolumeGroupOperation, so only the volAction value tells a reader
 * which meaning the encoded body has.
 */
public class LongLivedOperation implements XDRType, SYMbolAPIConstants {
  private static final long  serialVersionUID = 1;
  /**
   * Discriminant of the union; its getValue() picks the one member that is encoded and decoded,
   * and the other members never reach the wire.
   */
  private VolumeAction volAction = null;
  /**
   * Each of the following members is the body for exactly one VolumeAction constant, which is
   * matched in both switch statements below.
   */
  private VolumeGroupOperation copyback = null;
  private VolumeGroupOperation reconstruct = null;
  private VolumeGroupOperation capacityExpansion = null;
  private VolumeGroupOperation raidMigration = null;
  private VolumeGroupOperation raidMigrationandExpansion = null;
  private VolumeGroupOperation segSize = null;
  private VolumeGroupOperation volExpansion = null;
  private VolumeGroupOperation volAndCapExpansion = null;
  private VolumeGroupOperation defrag = null;
  /**
   * init and format share a type but are selected by different tags (VOL_ACTION_INITIALIZING and
   * VOL_ACTION_FORMATTING).
   */
  private InitializationOperation init = null;
  private InitializationOperation format = null;
  private MirrorSyncOperation sync = null;
  private VolumeCopyOperation copy = null;
  private VolumeGroupOperation parityScan = null;
  private SnapshotRollbackOperation rollback = null;
  private PITRollbackOperation pitRollback = null;
  private AsyncMirrorGroupInitialSyncOperation initialSync = null;
  private VolumeGroupOperation rebalancing = null;
  private VolumeGroupOperation copyThenFail = null;
  private VolumeGroupOperation copyThenFailPending = null;  
  private VolumeGroupOperation copyThenReplace = null;
  private VolumeGroupOperation copyThenReplaceAndFail = null;
  private VolumeGroupOperation reconstructCritical = null;

  /**
   * Creates every member so that xdrDecode can decode into them in place and xdrEncode finds a
   * non-null object whichever tag is set.
   */
  public LongLivedOperation() {
    volAction = new VolumeAction();
    copyback = new VolumeGroupOperation();
    reconstruct = new VolumeGroupOperation();
    capacityExpansion = new VolumeGroupOperation();
    raidMigration = new VolumeGroupOperation();
    raidMigrationandExpansion = new VolumeGroupOperation();
    segSize = new VolumeGroupOperation();
    volExpansion = new VolumeGroupOperation();
    volAndCapExpansion = new VolumeGroupOperation();
    defrag = new VolumeGroupOperation();
    init = new InitializationOperation();
    format = new InitializationOperation();
    sync = new MirrorSyncOperation();
    copy = new VolumeCopyOperation();
    parityScan = new VolumeGroupOperation();
    rollback = new SnapshotRollbackOperation();
    pitRollback = new PITRollbackOperation();
    initialSync = new AsyncMirrorGroupInitialSyncOperation();
    rebalancing = new VolumeGroupOperation();
    copyThenFail = new VolumeGroupOperation();
    copyThenFailPending = new VolumeGroupOperation();
    copyThenReplace = new VolumeGroupOperation();
    copyThenReplaceAndFail = new VolumeGroupOperation();
    reconstructCritical = new VolumeGroupOperation();
  }

  /**
   * Shallow copy: the new object shares every member object with the source, so a later xdrDecode
   * or mutation through either one is seen by both.
   */
  public LongLivedOperation(LongLivedOperation LongLivedOperation) {
    volAction  = LongLivedOperation.volAction;
    copyback  = LongLivedOperation.copyback;
    reconstruct  = LongLivedOperation.reconstruct;
    capacityExpansion  = LongLivedOperation.capacityExpansion;
    raidMigration  = LongLivedOperation.raidMigration;
    raidMigrationandExpansion  = LongLivedOperation.raidMigrationandExpansion;
    segSize  = LongLivedOperation.segSize;
    volExpansion  = LongLivedOperation.volExpansion;
    volAndCapExpansion  = LongLivedOperation.volAndCapExpansion;
    defrag  = LongLivedOperation.defrag;
    init  = LongLivedOperation.init;
    format  = LongLivedOperation.format;
    sync  = LongLivedOperation.sync;
    copy  = LongLivedOperation.copy;
    parityScan  = LongLivedOperation.parityScan;
    rollback  = LongLivedOperation.rollback;
    pitRollback  = LongLivedOperation.pitRollback;
    initialSync  = LongLivedOperation.initialSync;
    rebalancing  = LongLivedOperation.rebalancing;
    copyThenFail  = LongLivedOperation.copyThenFail;
    copyThenFailPending  = LongLivedOperation.copyThenFailPending;
    copyThenReplace  = LongLivedOperation.copyThenReplace;
    copyThenReplaceAndFail  = LongLivedOperation.copyThenReplaceAndFail;
    reconstructCritical  = LongLivedOperation.reconstructCritical;
  }

  public VolumeAction getVolAction() {
    return volAction;
  }

  /**
   * Changing the tag here changes which member xdrEncode writes. The member for the new tag must
   * be non-null before encoding, since its xdrEncode is called directly.
   */
  public void setVolAction(VolumeAction volAction) {
    this.volAction = volAction;
  }

  public VolumeGroupOperation getCopyback() {
    return copyback;
  }

  public void setCopyback(VolumeGroupOperation copyback) {
    this.copyback = copyback;
  }

  public VolumeGroupOperation getReconstruct() {
    return reconstruct;
  }

  public void setReconstruct(VolumeGroupOperation reconstruct) {
    this.reconstruct = reconstruct;
  }

  public VolumeGroupOperation getCapacityExpansion() {
    return capacityExpansion;
  }

  public void setCapacityExpansion(VolumeGroupOperation capacityExpansion) {
    this.capacityExpansion = capacityExpansion;
  }

  public VolumeGroupOperation getRaidMigration() {
    return raidMigration;
  }

  public void setRaidMigration(VolumeGroupOperation raidMigration) {
    this.raidMigration = raidMigration;
  }

  public VolumeGroupOperation getRaidMigrationandExpansion() {
    return raidMigrationandExpansion;
  }

  public void setRaidMigrationandExpansion(VolumeGroupOperation raidMigrationandExpansion) {
    this.raidMigrationandExpansion = raidMigrationandExpansion;
  }

  public VolumeGroupOperation getSegSize() {
    return segSize;
  }

  public void setSegSize(VolumeGroupOperation segSize) {
    this.segSize = segSize;
  }

  public VolumeGroupOperation getVolExpansion() {
    return volExpansion;
  }

  public void setVolExpansion(VolumeGroupOperation volExpansion) {
    this.volExpansion = volExpansion;
  }

  public VolumeGroupOperation getVolAndCapExpansion() {
    return volAndCapExpansion;
  }

  public void setVolAndCapExpansion(VolumeGroupOperation volAndCapExpansion) {
    this.volAndCapExpansion = volAndCapExpansion;
  }

  public VolumeGroupOperation getDefrag() {
    return defrag;
  }

  public void setDefrag(VolumeGroupOperation defrag) {
    this.defrag = defrag;
  }

  public InitializationOperation getInit() {
    return init;
  }

  public void setInit(InitializationOperation init) {
    this.init = init;
  }

  public InitializationOperation getFormat() {
    return format;
  }

  public void setFormat(InitializationOperation format) {
    this.format = format;
  }

  public MirrorSyncOperation getSync() {
    return sync;
  }

  public void setSync(MirrorSyncOperation sync) {
    this.sync = sync;
  }

  public VolumeCopyOperation getCopy() {
    return copy;
  }

  public void setCopy(VolumeCopyOperation copy) {
    this.copy = copy;
  }

  public VolumeGroupOperation getParityScan() {
    return parityScan;
  }

  public void setParityScan(VolumeGroupOperation parityScan) {
    this.parityScan = parityScan;
  }

  public SnapshotRollbackOperation getRollback() {
    return rollback;
  }

  public void setRollback(SnapshotRollbackOperation rollback) {
    this.rollback = rollback;
  }

  public PITRollbackOperation getPitRollback() {
    return pitRollback;
  }

  public void setPitRollback(PITRollbackOperation pitRollback) {
    this.pitRollback = pitRollback;
  }

  public AsyncMirrorGroupInitialSyncOperation getInitialSync() {
    return initialSync;
  }

  public void setInitialSync(AsyncMirrorGroupInitialSyncOperation initialSync) {
    this.initialSync = initialSync;
  }

  public VolumeGroupOperation getRebalancing() {
    return rebalancing;
  }

  public void setRebalancing(VolumeGroupOperation rebalancing) {
    this.rebalancing = rebalancing;
  }

  public VolumeGroupOperation getCopyThenFail() {
    return copyThenFail;
  }

  public void setCopyThenFail(VolumeGroupOperation copyThenFail) {
    this.copyThenFail = copyThenFail;
  }
  
  public VolumeGroupOperation getCopyThenFailPending() {
	return copyThenFailPending;
  }

  public void setCopyThenFailPending(VolumeGroupOperation copyThenFailPending) {
  	this.copyThenFailPending= copyThenFailPending;
  }

  public VolumeGroupOperation getCopyThenReplace() {
    return copyThenReplace;
  }
  
  public void setCopyThenReplace(VolumeGroupOperation copyThenReplace) {
    this.copyThenReplace = copyThenReplace;
  }

  public VolumeGroupOperation getCopyThenReplaceAndFail() {
    return copyThenReplaceAndFail;
  }
  
  public void setCopyThenReplaceAndFail(VolumeGroupOperation copyThenReplaceAndFail) {
    this.copyThenReplaceAndFail = copyThenReplaceAndFail;
  }

  public VolumeGroupOperation getReconstructCritical() {
    return reconstructCritical;
  }

  public void setReconstructCritical(VolumeGroupOperation reconstructCritical) {
    this.reconstructCritical = reconstructCritical;
  }

  /**
   * Adding a new action means adding a matching case to this switch and to the one in xdrDecode,
   * with the same member on both sides, or the two ends will disagree on the body.
   */
  public void xdrEncode(XDROutputStream xdrs) throws RPCError {
    // Keeps the position returned for the length word. The xdrDecode side reads that word as
    // sizeOfUnion and treats it as the byte count that follows it.
    int startOfLen = xdrs.prepareLength();
    volAction.xdrEncode(xdrs);
    // Dispatch is on the tag just written, so the body always matches what a reader will decode
    // after reading that same tag.
    switch (volAction.getValue()) {
      case VolumeAction.VOL_ACTION_COPYBACK:
        copyback.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DCE:
        capacityExpansion.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_RECONSTRUCTING:
        reconstruct.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_INITIALIZING:
        init.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DRM:
        raidMigration.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DCEDRM:
        raidMigrationandExpansion.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DSEG:
        segSize.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DVE:
        volExpansion.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DCEDVE:
        volAndCapExpansion.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DEFRAG:
        defrag.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_FORMATTING:
        format.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_SYNCHRONIZING:
        sync.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_PARITY_SCAN:
        parityScan.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_VOLUME_COPY:
        copy.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_SNAPSHOT_ROLLBACK:
        rollback.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_PIT_ROLLBACK:
        pitRollback.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_ASYNC_MIRROR_GROUP_INITIAL_SYNC:
        initialSync.xdrEncode(xdrs);
        break;
        
      case VolumeAction.VOL_ACTION_RECONSTRUCTING_CRITICAL:
        reconstructCritical.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REBALANCING:
        rebalancing.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_COPY_THEN_FAIL:
        copyThenFail.xdrEncode(xdrs);
        break;
      case VolumeAction.VOL_ACTION_COPY_THEN_FAIL_PENDING:
	  	 copyThenFailPending.xdrEncode(xdrs);
	  	 break;

      case VolumeAction.VOL_ACTION_COPY_THEN_REPLACE:
        copyThenReplace.xdrEncode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_COPY_THEN_REPLACE_AND_FAIL:
        copyThenReplaceAndFail.xdrEncode(xdrs);
        break;

        // An unrecognised tag is sent with no body; the length word then covers only the tag.
        default:
        break;
    }
    // Fills in the length reserved at the start, now that the full size of tag plus body is known.
    xdrs.setLength(startOfLen);
  }

  public void xdrDecode(XDRInputStream xdrs) throws RPCError {
    // The length word comes before the tag and bounds everything belonging to this union,
    // including any body this code cannot interpret.
    int sizeOfUnion = xdrs.getInt();
    // Position just after the length word; together with sizeOfUnion it marks where the next value
    // in the stream begins.
    int startOfUnion = xdrs.getPosition();
    volAction.xdrDecode(xdrs);
    // Only the member matching the decoded tag is overwritten; for example, after decoding
    // VOL_ACTION_COPYBACK, getDefrag() still returns its previous contents.
    switch (volAction.getValue()) {
      case VolumeAction.VOL_ACTION_COPYBACK:
        copyback.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DCE:
        capacityExpansion.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_RECONSTRUCTING:
        reconstruct.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_INITIALIZING:
        init.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DRM:
        raidMigration.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DCEDRM:
        raidMigrationandExpansion.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DSEG:
        segSize.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DVE:
        volExpansion.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DCEDVE:
        volAndCapExpansion.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REMAPPING_DEFRAG:
        defrag.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_FORMATTING:
        format.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_SYNCHRONIZING:
        sync.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_PARITY_SCAN:
        parityScan.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_VOLUME_COPY:
        copy.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_SNAPSHOT_ROLLBACK:
        rollback.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_PIT_ROLLBACK:
        pitRollback.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_ASYNC_MIRROR_GROUP_INITIAL_SYNC:
        initialSync.xdrDecode(xdrs);
        break;
        
      case VolumeAction.VOL_ACTION_RECONSTRUCTING_CRITICAL:
        reconstructCritical.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_REBALANCING:
        rebalancing.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_COPY_THEN_FAIL:
        copyThenFail.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_COPY_THEN_FAIL_PENDING:
	  	 copyThenFailPending.xdrDecode(xdrs);
         break;

      case VolumeAction.VOL_ACTION_COPY_THEN_REPLACE:
        copyThenReplace.xdrDecode(xdrs);
        break;

      case VolumeAction.VOL_ACTION_COPY_THEN_REPLACE_AND_FAIL:
        copyThenReplaceAndFail.xdrDecode(xdrs);
        break;

      // An unknown tag reads no body; the skip below then steps over whatever body the sender
      // wrote.
      default:
        break;
    }
    // Moves to the end of the union whatever the arm consumed: with startOfUnion 100 and
    // sizeOfUnion 40, a read that stopped at 124 skips 16 bytes and leaves the stream at 140.
    xdrs.skip(startOfUnion + sizeOfUnion - xdrs.getPosition());
  }

}
