package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * This structure contains the drive health log data.
 */
public class DriveHealthLogsChunkDetails 
    implements XDRType, SYMbolAPIConstants
{
  private static final long serialVersionUID = 1l;  // @non-testable@
  
  
  /**
   * The actual log data obtained from the drive.
   */
  private byte[] driveHealthLogData;

  /**
   * Default constructor
   */
  public DriveHealthLogsChunkDetails()
  {
  }

  /**
   * Copy constructor
   *  
   * @param origObj a DriveHealthLogsChunkDetails to copy
   */
  public DriveHealthLogsChunkDetails(DriveHealthLogsChunkDetails origObj)
  {
    // The array is shared, not cloned, so edits through either object show in both. The getter and
    // setter also hand over the array itself.
    driveHealthLogData = origObj.driveHealthLogData ;
    
  }

  /**
   * Get the driveHealthLogData
   * @return driveHealthLogData
   * @see #setDriveHealthLogData
   */
  public byte[] getDriveHealthLogData() 
  { 
    return this.driveHealthLogData ;
  }

  public void setDriveHealthLogData(byte[] val) 
  { 
    this.driveHealthLogData = val ;
  }

  /**
   * This method is used to encode this object into the XDROutputStream.
   * 
   * @param xdrStream a stream to encode the object to
   * @throws RPCError the object could not be encoded to the stream
   */
  @Override
  public void xdrEncode(XDROutputStream xdrStream) 
      throws RPCError
  {
    // The opaque data sits inside the length-prefixed block opened by prepareLength and closed by
    // setLength.
    int lengthWriteOffset = xdrStream.prepareLength() ;

    xdrStream.putVariableOpaque(driveHealthLogData) ;
    xdrStream.setLength(lengthWriteOffset);
  }

  /**
   * Convert a DriveHealthLogsChunkDetails object from its XDR representation
   * @param xdrStream an input stream containing the
   *        XDR representation of a DriveHealthLogsChunkDetails object to be decoded
   * @exception RPCError the data cannot be decoded from the input stream
   * @see RPCError
   */
  @Override
  public void xdrDecode(XDRInputStream xdrStream) 
      throws RPCError
  {
    // If the length prefix leaves no bytes, driveHealthLogData keeps its previous value, which is
    // null for a new object. Any trailing bytes this class does not read are skipped.
    int endOffset = xdrStream.getInt() + xdrStream.getPosition() ;

    if(xdrStream.getPosition() < endOffset)
    {
      driveHealthLogData = xdrStream.getVariableOpaque() ;
    }
    // Skip any parameters that we don't know about.
    xdrStream.skip(endOffset - xdrStream.getPosition()) ;
  }
}
