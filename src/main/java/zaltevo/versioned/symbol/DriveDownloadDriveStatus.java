package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class DriveDownloadDriveStatus 
    implements XDRType, SYMbolAPIConstants
{
  private static final long serialVersionUID = 1l;  // @non-testable@
  
  
  /**
   * The drive this status applies to.
   */
  private DriveRef driveRef;
  
  /**
   * The current status of this drive in regards to the download.
   */
  private DriveDownloadStatus status;

  /**
   * The current status of the download, expressed as a percent.
   */
  private int percentComplete;

  /**
   * Default constructor
   */
  public DriveDownloadDriveStatus()
  {
    // Both objects are created up front because encoding and decoding call methods on them, so
    // neither may be null then.
    driveRef = new DriveRef() ;
    status = new DriveDownloadStatus() ;
  }

  /**
   * Copy constructor
   *  
   * @param origObj a DriveDownloadDriveStatus to copy
   */
  public DriveDownloadDriveStatus(DriveDownloadDriveStatus origObj)
  {
    // Shallow copy: driveRef and status are shared with origObj, so decoding into the copy also
    // changes the original.
    driveRef = origObj.driveRef ;
    status = origObj.status ;
    percentComplete = origObj.percentComplete ;
  }

  /**
   * Get the driveRef
   * @return driveRef
   * @see #setDriveRef
   */
  public DriveRef getDriveRef() 
  { 
    return this.driveRef ;
  }

  public void setDriveRef(DriveRef val) 
  { 
    this.driveRef = val ;
  }

  /**
   * Get the status
   * @return status
   * @see #setStatus
   */
  public DriveDownloadStatus getStatus() 
  { 
    return this.status ;
  }

  public void setStatus(DriveDownloadStatus val) 
  { 
    this.status = val ;
  }

  /**
   * Get the percentComplete
   * @return percentComplete
   * @see #setPercentComplete
   */
  public int getPercentComplete() 
  { 
    return this.percentComplete ;
  }

  public void setPercentComplete(int val) 
  { 
    this.percentComplete = val ;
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
    // The write order must match the read order in xdrDecode. setLength fills the slot from
    // prepareLength with the size of these three fields.
    int lengthWriteOffset = xdrStream.prepareLength() ;

    driveRef.xdrEncode(xdrStream) ;
    status.xdrEncode(xdrStream) ;
    xdrStream.putInt(percentComplete) ;
    xdrStream.setLength(lengthWriteOffset);
  }

  /**
   * Convert a DriveDownloadDriveStatus object from its XDR representation
   * @param xdrStream an input stream containing the
   *        XDR representation of a DriveDownloadDriveStatus object to be decoded
   * @exception RPCError the data cannot be decoded from the input stream
   * @see RPCError
   */
  @Override
  public void xdrDecode(XDRInputStream xdrStream) 
      throws RPCError
  {
    // endOffset is the length prefix plus the position after reading it. A field is read only
    // while bytes remain, so a shorter encoding leaves later fields unchanged. Trailing fields
    // this class does not read are skipped.
    int endOffset = xdrStream.getInt() + xdrStream.getPosition() ;

    if(xdrStream.getPosition() < endOffset)
    {
      driveRef.xdrDecode(xdrStream) ;
    }
    if(xdrStream.getPosition() < endOffset)
    {
      status.xdrDecode(xdrStream) ;
    }
    if(xdrStream.getPosition() < endOffset)
    {
      percentComplete = xdrStream.getInt() ;
    }
    // Skip any parameters that we don't know about.
    xdrStream.skip(endOffset - xdrStream.getPosition()) ;
  }
}
