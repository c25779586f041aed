package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Describes a copy-then-replace drive operation.
 */
public class CopyThenReplaceDescriptor 
    implements XDRType, SYMbolAPIConstants
{
  private static final long serialVersionUID = 1l;  // @non-testable@
  
  
  /**
   * The drive to be replaced
   */
  private DriveRef driveToReplace;
  
  /**
   * The replacement drive to be used
   */
  private DriveRef replacementDrive;

  /**
   * If set to true, the call will evacuate the target drive to the replacement, but it 
   * will not perform the replacement. 
   * 
   * If set to false, the call will proceed as normal.
   */
  private boolean failAfterEvacuate;
  
  /**
   * Construct a CopyThenReplaceDescriptor 
   */
  public CopyThenReplaceDescriptor()
  {
    driveToReplace = new DriveRef() ;
    replacementDrive = new DriveRef() ;
  }

  /**
   * Copy constructor
   *  
   * @param origObj a CopyThenReplaceDescriptor to copy
   */
  public CopyThenReplaceDescriptor(CopyThenReplaceDescriptor origObj)
  {
    // Shallow copy: both objects share the same DriveRef instances, so a change to one, or a
    // decode into it, shows through both objects.
    driveToReplace = origObj.driveToReplace ;
    replacementDrive = origObj.replacementDrive ;
    failAfterEvacuate = origObj.failAfterEvacuate ;
  }

  /**
   * Get the driveToReplace
   * @return driveToReplace
   * @see #setDriveToReplace
   */
  public DriveRef getDriveToReplace() 
  { 
    return this.driveToReplace ;
  }

  public void setDriveToReplace(DriveRef val) 
  { 
    this.driveToReplace = val ;
  }

  /**
   * Get the replacementDrive
   * @return replacementDrive
   * @see #setReplacementDrive
   */
  public DriveRef getReplacementDrive() 
  { 
    return this.replacementDrive ;
  }

  public void setReplacementDrive(DriveRef val) 
  { 
    this.replacementDrive = val ;
  }

  /**
   * Get the failAfterEvacuate state
   * @return failAfterEvacuate
   * @see #setFailAfterEvacuate
   */
  public boolean getFailAfterEvacuate() 
  { 
    return this.failAfterEvacuate ;
  }

  public void setFailAfterEvacuate(boolean val) 
  { 
    this.failAfterEvacuate = val ;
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
    // prepareLength reserves a length slot that setLength fills once the fields are written, so
    // every field must sit between the two calls. The write order must match the read order in
    // xdrDecode.
    int lengthWriteOffset = xdrStream.prepareLength() ;

    driveToReplace.xdrEncode(xdrStream) ;
    replacementDrive.xdrEncode(xdrStream) ;
    xdrStream.putBoolean(failAfterEvacuate) ;
  
    xdrStream.setLength(lengthWriteOffset);
  }

  /**
   * Convert a CopyThenReplaceDescriptor object from its XDR representation
   * @param xdrStream an input stream containing the
   *        XDR representation of a CopyThenReplaceDescriptor object to be decoded
   * @exception RPCError the data cannot be decoded from the input stream
   * @see RPCError
   */
  @Override
  public void xdrDecode(XDRInputStream xdrStream) 
      throws RPCError
  {
    // endOffset is the end of this structure: the length prefix plus the position after reading
    // it. Each field is read only while bytes remain, so a shorter encoding leaves later fields at
    // their current values. The final skip passes over fields this class does not read.
    int endOffset = xdrStream.getInt() + xdrStream.getPosition() ;

    if(xdrStream.getPosition() < endOffset)
    {
      // Decodes into the existing DriveRef, so both references must be non-null when decoding or
      // encoding.
      driveToReplace.xdrDecode(xdrStream) ;
    }
    if(xdrStream.getPosition() < endOffset)
    {
      replacementDrive.xdrDecode(xdrStream) ;
    }
    if(xdrStream.getPosition() < endOffset)
    {
      failAfterEvacuate = xdrStream.getBoolean() ;
    }
    // Skip any parameters that we don't know about.
    xdrStream.skip(endOffset - xdrStream.getPosition()) ;
  }
}
