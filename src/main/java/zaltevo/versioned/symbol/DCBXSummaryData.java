package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 *  Data exchanged between a controller and the UI that represents 
 *  that status of the DCBX protocol for a controller.
 */
public class DCBXSummaryData 
    implements XDRType, SYMbolAPIConstants
{
  private static final long serialVersionUID = 1l;  // @non-testable@
  
  
  /**
   * Protocol for this summary of DBCX info
   */ 
  private EnhEthProtocolType protocolType;
  
  /**
   * Priority for this property.
   */   
  private int priority;

  /**
   * Priority group ID for this property.
   */   
  private int priorityGroupId;

  /**
   * Link Bandwidth percentage for this property.
   */   
  private int linkBandwidthPercentage;

  /**
   * Is this data element enabled?.
   */   
  private boolean enabled;

  /**
   * Default constructor
   */
  public DCBXSummaryData()
  {
    // Created here because xdrEncode and xdrDecode call methods on protocolType, so it must never
    // be null when either runs.
    protocolType = new EnhEthProtocolType() ;
  }

  /**
   * Copy constructor
   *  
   * @param origObj a DCBXSummaryData to copy
   */
  public DCBXSummaryData(DCBXSummaryData origObj)
  {
    // Shallow copy: the EnhEthProtocolType instance is shared, so decoding into the copy also
    // changes the original's protocolType.
    protocolType = origObj.protocolType ;
    priority = origObj.priority ;
    priorityGroupId = origObj.priorityGroupId ;
    linkBandwidthPercentage = origObj.linkBandwidthPercentage ;
    enabled = origObj.enabled ;
  }

  /**
   * Get the protocolType
   * @return protocolType
   * @see #setProtocolType
   */
  public EnhEthProtocolType getProtocolType() 
  { 
    return this.protocolType ;
  }

  public void setProtocolType(EnhEthProtocolType val) 
  { 
    this.protocolType = val ;
  }

  /**
   * Get the priority
   * @return priority
   * @see #setPriority
   */
  public int getPriority() 
  { 
    return this.priority ;
  }

  public void setPriority(int val) 
  { 
    this.priority = val ;
  }

  /**
   * Get the priorityGroupId
   * @return priorityGroupId
   * @see #setPriorityGroupId
   */
  public int getPriorityGroupId() 
  { 
    return this.priorityGroupId ;
  }

  public void setPriorityGroupId(int val) 
  { 
    this.priorityGroupId = val ;
  }

  /**
   * Get the linkBandwidthPercentage
   * @return linkBandwidthPercentage
   * @see #setLinkBandwidthPercentage
   */
  public int getLinkBandwidthPercentage() 
  { 
    return this.linkBandwidthPercentage ;
  }

  public void setLinkBandwidthPercentage(int val) 
  { 
    this.linkBandwidthPercentage = val ;
  }

  /**
   * Get the enabled
   * @return enabled
   * @see #setEnabled
   */
  public boolean getEnabled() 
  { 
    return this.enabled ;
  }

  public void setEnabled(boolean val) 
  { 
    this.enabled = val ;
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
    // The write order must match the read order in xdrDecode. setLength fills the slot reserved by
    // prepareLength with the size of everything written in between.
    int lengthWriteOffset = xdrStream.prepareLength() ;

    protocolType.xdrEncode(xdrStream) ;
    xdrStream.putInt(priority) ;
    xdrStream.putInt(priorityGroupId) ;
    xdrStream.putInt(linkBandwidthPercentage) ;
    xdrStream.putBoolean(enabled) ;
    xdrStream.setLength(lengthWriteOffset);
  }

  /**
   * Convert a DCBXSummaryData object from its XDR representation
   * @param xdrStream an input stream containing the
   *        XDR representation of a DCBXSummaryData object to be decoded
   * @exception RPCError the data cannot be decoded from the input stream
   * @see RPCError
   */
  @Override
  public void xdrDecode(XDRInputStream xdrStream) 
      throws RPCError
  {
    // endOffset is the length prefix plus the position after reading it. Each field is read only
    // while bytes remain, so a shorter encoding leaves later fields at their current values.
    // protocolType is decoded in place, not replaced. The final skip passes over fields this class
    // does not read.
    int endOffset = xdrStream.getInt() + xdrStream.getPosition() ;

    if(xdrStream.getPosition() < endOffset)
    {
      protocolType.xdrDecode(xdrStream) ;
    }
    if(xdrStream.getPosition() < endOffset)
    {
      priority = xdrStream.getInt() ;
    }
    if(xdrStream.getPosition() < endOffset)
    {
      priorityGroupId = xdrStream.getInt() ;
    }
    if(xdrStream.getPosition() < endOffset)
    {
      linkBandwidthPercentage = xdrStream.getInt() ;
    }
    if(xdrStream.getPosition() < endOffset)
    {
      enabled = xdrStream.getBoolean() ;
    }
    // Skip any parameters that we don't know about.
    xdrStream.skip(endOffset - xdrStream.getPosition()) ;
  }
}
