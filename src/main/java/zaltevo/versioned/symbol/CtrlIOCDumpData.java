package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * This structure contains the IOC Dump status
 */
public class CtrlIOCDumpData 
    implements XDRType, SYMbolAPIConstants
{
  private static final long serialVersionUID = 1l;  // @non-testable@
  
  
  /** 
   * Flag to indicate that an IOC dump is waiting
   * to be retrieved.
   */
  private boolean iocDumpNeedsRetrieved;

  /**
   * The iocDumpTag assigned to an IOC Dump if
   * iocDumpNeedsRetrieved is set to true.
   */
  private int iocDumpTag;

  /** 
   * The time that the dump was taken.
   */
  private long timeStamp;

  /**
   * Default constructor
   */
  public CtrlIOCDumpData()
  {
  }

  /**
   * Copy constructor
   *  
   * @param origObj a CtrlIOCDumpData to copy
   */
  public CtrlIOCDumpData(CtrlIOCDumpData origObj)
  {
    iocDumpNeedsRetrieved = origObj.iocDumpNeedsRetrieved ;
    iocDumpTag = origObj.iocDumpTag ;
    timeStamp = origObj.timeStamp ;
    
  }

  /**
   * Get the iocDumpNeedsRetrieved
   * @return iocDumpNeedsRetrieved
   * @see #setIocDumpNeedsRetrieved
   */
  public boolean getIocDumpNeedsRetrieved() 
  { 
    return this.iocDumpNeedsRetrieved ;
  }

  public void setIocDumpNeedsRetrieved(boolean val) 
  { 
    this.iocDumpNeedsRetrieved = val ;
  }

  /**
   * Get the iocDumpTag
   * @return iocDumpTag
   * @see #setIocDumpTag
   */
  public int getIocDumpTag() 
  { 
    return this.iocDumpTag ;
  }

  public void setIocDumpTag(int val) 
  { 
    this.iocDumpTag = val ;
  }

  /**
   * Get the timeStamp
   * @return timeStamp
   * @see #setTimeStamp
   */
  public long getTimeStamp() 
  { 
    return this.timeStamp ;
  }

  public void setTimeStamp(long val) 
  { 
    this.timeStamp = val ;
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
    // setLength fills the slot reserved by prepareLength with the size of the three fields, so any
    // new field belongs between the two calls, in the same order xdrDecode reads it.
    int lengthWriteOffset = xdrStream.prepareLength() ;

    xdrStream.putBoolean(iocDumpNeedsRetrieved) ;
    xdrStream.putInt(iocDumpTag) ;
    xdrStream.putLong(timeStamp) ;
    xdrStream.setLength(lengthWriteOffset);
  }

  /**
   * Convert a CtrlIOCDumpData object from its XDR representation
   * @param xdrStream an input stream containing the
   *        XDR representation of a CtrlIOCDumpData object to be decoded
   * @exception RPCError the data cannot be decoded from the input stream
   * @see RPCError
   */
  @Override
  public void xdrDecode(XDRInputStream xdrStream) 
      throws RPCError
  {
    // endOffset is the length prefix plus the position after reading it. A field is read only
    // while bytes remain, so a shorter encoding leaves later fields at their current values
    // (false, 0 and 0 for a new object). The skip passes over trailing fields this class does not
    // read.
    int endOffset = xdrStream.getInt() + xdrStream.getPosition() ;

    if(xdrStream.getPosition() < endOffset)
    {
      iocDumpNeedsRetrieved = xdrStream.getBoolean() ;
    }
    if(xdrStream.getPosition() < endOffset)
    {
      iocDumpTag = xdrStream.getInt() ;
    }
    if(xdrStream.getPosition() < endOffset)
    {
      timeStamp = xdrStream.getLong() ;
    }
    // Skip any parameters that we don't know about.
    xdrStream.skip(endOffset - xdrStream.getPosition()) ;
  }
}
