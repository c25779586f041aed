package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Containing structure to hold an end to end set of statistics.
 */
public class EnhancedIbInterfaceStatistics implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts non-null, so a fresh object encodes without further setup. Setting any
	 * field to null makes xdrEncode throw a NullPointerException on that field.
	 */
	private InterfaceRef interfaceRef = new InterfaceRef();
	/**
	 * The fields are declared in the same order that xdrEncode writes and xdrDecode reads them.
	 * Keep the three in step when adding or reordering.
	 */
	private StatisticalContainer symbolErrors = new StatisticalContainer();
	private StatisticalContainer recoveredLinkErrors = new StatisticalContainer();
	private StatisticalContainer unrecoveredLinkErrors = new StatisticalContainer();
	private StatisticalContainer rxPacketErrors = new StatisticalContainer();
	private StatisticalContainer rxEbpDelimitedPackets = new StatisticalContainer();
	private StatisticalContainer txPortDownPacketDiscards = new StatisticalContainer();
	private StatisticalContainer txConstraintErrorPacketDiscards = new StatisticalContainer();
	private StatisticalContainer rxConstraintErrorPacketDiscards = new StatisticalContainer();
	private StatisticalContainer rxSubnetManagementDroppedPackets = new StatisticalContainer();
	private StatisticalContainer txTotalBytes = new StatisticalContainer();
	private StatisticalContainer rxTotalBytes = new StatisticalContainer();
	private StatisticalContainer txTotalPackets = new StatisticalContainer();
	private StatisticalContainer rxTotalPackets = new StatisticalContainer();
	private StatisticalContainer txWaitTime = new StatisticalContainer();
	private StatisticalContainer txUnicastTotalPackets = new StatisticalContainer();
	private StatisticalContainer rxUnicastTotalPackets = new StatisticalContainer();
	private StatisticalContainer txMulticastTotalPackets = new StatisticalContainer();
	private StatisticalContainer rxMulticastTotalPackets = new StatisticalContainer();
	/** Creates an instance of zaltevo.versioned.symbol.EnhancedIbInterfaceStatistics */
	public EnhancedIbInterfaceStatistics()
	{}
	/**
	 * Copy constructor.
	 * @param other 
	 */
	public EnhancedIbInterfaceStatistics(EnhancedIbInterfaceStatistics other)
	{
		// Shallow copy: all nineteen sub-objects are shared. xdrDecode fills the existing
		// sub-objects in place, so decoding into the copy also changes the original.
		this.interfaceRef = other.interfaceRef;
		this.symbolErrors = other.symbolErrors;
		this.recoveredLinkErrors = other.recoveredLinkErrors;
		this.unrecoveredLinkErrors = other.unrecoveredLinkErrors;
		this.rxPacketErrors = other.rxPacketErrors;
		this.rxEbpDelimitedPackets = other.rxEbpDelimitedPackets;
		this.txPortDownPacketDiscards = other.txPortDownPacketDiscards;
		this.txConstraintErrorPacketDiscards = other.txConstraintErrorPacketDiscards;
		this.rxConstraintErrorPacketDiscards = other.rxConstraintErrorPacketDiscards;
		this.rxSubnetManagementDroppedPackets = other.rxSubnetManagementDroppedPackets;
		this.txTotalBytes = other.txTotalBytes;
		this.rxTotalBytes = other.rxTotalBytes;
		this.txTotalPackets = other.txTotalPackets;
		this.rxTotalPackets = other.rxTotalPackets;
		this.txWaitTime = other.txWaitTime;
		this.txUnicastTotalPackets = other.txUnicastTotalPackets;
		this.rxUnicastTotalPackets = other.rxUnicastTotalPackets;
		this.txMulticastTotalPackets = other.txMulticastTotalPackets;
		this.rxMulticastTotalPackets = other.rxMulticastTotalPackets;
	}
	/**
	 * Returns the interfaceRef.
	 * @return the returned interfaceRef
	 */
	public InterfaceRef getInterfaceRef()
	{
		// Returns the live object, not a copy. Changes made through it show up in later encodes.
		return interfaceRef;
	}
	/**
	 * Sets the interfaceRef.
	 * @param interfaceRef the new interfaceRef
	 */
	public void setInterfaceRef(InterfaceRef interfaceRef)
	{
		// The argument must be non-null before xdrEncode is called.
		this.interfaceRef = interfaceRef;
	}
	/**
	 * Returns the symbolErrors.
	 * @return the returned symbolErrors
	 */
	public StatisticalContainer getSymbolErrors()
	{
		return symbolErrors;
	}
	/**
	 * Sets the symbolErrors.
	 * @param symbolErrors the new symbolErrors
	 */
	public void setSymbolErrors(StatisticalContainer symbolErrors)
	{
		this.symbolErrors = symbolErrors;
	}
	/**
	 * Returns the recoveredLinkErrors.
	 * @return the returned recoveredLinkErrors
	 */
	public StatisticalContainer getRecoveredLinkErrors()
	{
		return recoveredLinkErrors;
	}
	/**
	 * Sets the recoveredLinkErrors.
	 * @param recoveredLinkErrors the new recoveredLinkErrors
	 */
	public void setRecoveredLinkErrors(StatisticalContainer recoveredLinkErrors)
	{
		this.recoveredLinkErrors = recoveredLinkErrors;
	}
	/**
	 * Returns the unrecoveredLinkErrors.
	 * @return the returned unrecoveredLinkErrors
	 */
	public StatisticalContainer getUnrecoveredLinkErrors()
	{
		return unrecoveredLinkErrors;
	}
	/**
	 * Sets the unrecoveredLinkErrors.
	 * @param unrecoveredLinkErrors the new unrecoveredLinkErrors
	 */
	public void setUnrecoveredLinkErrors(StatisticalContainer unrecoveredLinkErrors)
	{
		this.unrecoveredLinkErrors = unrecoveredLinkErrors;
	}
	/**
	 * Returns the rxPacketErrors.
	 * @return the returned rxPacketErrors
	 */
	public StatisticalContainer getRxPacketErrors()
	{
		return rxPacketErrors;
	}
	/**
	 * Sets the rxPacketErrors.
	 * @param rxPacketErrors the new rxPacketErrors
	 */
	public void setRxPacketErrors(StatisticalContainer rxPacketErrors)
	{
		this.rxPacketErrors = rxPacketErrors;
	}
	/**
	 * Returns the rxEbpDelimitedPackets.
	 * @return the returned rxEbpDelimitedPackets
	 */
	public StatisticalContainer getRxEbpDelimitedPackets()
	{
		return rxEbpDelimitedPackets;
	}
	/**
	 * Sets the rxEbpDelimitedPackets.
	 * @param rxEbpDelimitedPackets the new rxEbpDelimitedPackets
	 */
	public void setRxEbpDelimitedPackets(StatisticalContainer rxEbpDelimitedPackets)
	{
		this.rxEbpDelimitedPackets = rxEbpDelimitedPackets;
	}
	/**
	 * Returns the txPortDownPacketDiscards.
	 * @return the returned txPortDownPacketDiscards
	 */
	public StatisticalContainer getTxPortDownPacketDiscards()
	{
		return txPortDownPacketDiscards;
	}
	/**
	 * Sets the txPortDownPacketDiscards.
	 * @param txPortDownPacketDiscards the new txPortDownPacketDiscards
	 */
	public void setTxPortDownPacketDiscards(StatisticalContainer txPortDownPacketDiscards)
	{
		this.txPortDownPacketDiscards = txPortDownPacketDiscards;
	}
	/**
	 * Returns the txConstraintErrorPacketDiscards.
	 * @return the returned txConstraintErrorPacketDiscards
	 */
	public StatisticalContainer getTxConstraintErrorPacketDiscards()
	{
		return txConstraintErrorPacketDiscards;
	}
	/**
	 * Sets the txConstraintErrorPacketDiscards.
	 * @param txConstraintErrorPacketDiscards the new txConstraintErrorPacketDiscards
	 */
	public void setTxConstraintErrorPacketDiscards(StatisticalContainer txConstraintErrorPacketDiscards)
	{
		this.txConstraintErrorPacketDiscards = txConstraintErrorPacketDiscards;
	}
	/**
	 * Returns the rxConstraintErrorPacketDiscards.
	 * @return the returned rxConstraintErrorPacketDiscards
	 */
	public StatisticalContainer getRxConstraintErrorPacketDiscards()
	{
		return rxConstraintErrorPacketDiscards;
	}
	/**
	 * Sets the rxConstraintErrorPacketDiscards.
	 * @param rxConstraintErrorPacketDiscards the new rxConstraintErrorPacketDiscards
	 */
	public void setRxConstraintErrorPacketDiscards(StatisticalContainer rxConstraintErrorPacketDiscards)
	{
		this.rxConstraintErrorPacketDiscards = rxConstraintErrorPacketDiscards;
	}
	/**
	 * Returns the rxSubnetManagementDroppedPackets.
	 * @return the returned rxSubnetManagementDroppedPackets
	 */
	public StatisticalContainer getRxSubnetManagementDroppedPackets()
	{
		return rxSubnetManagementDroppedPackets;
	}
	/**
	 * Sets the rxSubnetManagementDroppedPackets.
	 * @param rxSubnetManagementDroppedPackets the new rxSubnetManagementDroppedPackets
	 */
	public void setRxSubnetManagementDroppedPackets(StatisticalContainer rxSubnetManagementDroppedPackets)
	{
		this.rxSubnetManagementDroppedPackets = rxSubnetManagementDroppedPackets;
	}
	/**
	 * Returns the txTotalBytes.
	 * @return the returned txTotalBytes
	 */
	public StatisticalContainer getTxTotalBytes()
	{
		return txTotalBytes;
	}
	/**
	 * Sets the txTotalBytes.
	 * @param txTotalBytes the new txTotalBytes
	 */
	public void setTxTotalBytes(StatisticalContainer txTotalBytes)
	{
		this.txTotalBytes = txTotalBytes;
	}
	/**
	 * Returns the rxTotalBytes.
	 * @return the returned rxTotalBytes
	 */
	public StatisticalContainer getRxTotalBytes()
	{
		return rxTotalBytes;
	}
	/**
	 * Sets the rxTotalBytes.
	 * @param rxTotalBytes the new rxTotalBytes
	 */
	public void setRxTotalBytes(StatisticalContainer rxTotalBytes)
	{
		this.rxTotalBytes = rxTotalBytes;
	}
	/**
	 * Returns the txTotalPackets.
	 * @return the returned txTotalPackets
	 */
	public StatisticalContainer getTxTotalPackets()
	{
		return txTotalPackets;
	}
	/**
	 * Sets the txTotalPackets.
	 * @param txTotalPackets the new txTotalPackets
	 */
	public void setTxTotalPackets(StatisticalContainer txTotalPackets)
	{
		this.txTotalPackets = txTotalPackets;
	}
	/**
	 * Returns the rxTotalPackets.
	 * @return the returned rxTotalPackets
	 */
	public StatisticalContainer getRxTotalPackets()
	{
		return rxTotalPackets;
	}
	/**
	 * Sets the rxTotalPackets.
	 * @param rxTotalPackets the new rxTotalPackets
	 */
	public void setRxTotalPackets(StatisticalContainer rxTotalPackets)
	{
		this.rxTotalPackets = rxTotalPackets;
	}
	/**
	 * Returns the txWaitTime.
	 * @return the returned txWaitTime
	 */
	public StatisticalContainer getTxWaitTime()
	{
		return txWaitTime;
	}
	/**
	 * Sets the txWaitTime.
	 * @param txWaitTime the new txWaitTime
	 */
	public void setTxWaitTime(StatisticalContainer txWaitTime)
	{
		this.txWaitTime = txWaitTime;
	}
	/**
	 * Returns the txUnicastTotalPackets.
	 * @return the returned txUnicastTotalPackets
	 */
	public StatisticalContainer getTxUnicastTotalPackets()
	{
		return txUnicastTotalPackets;
	}
	/**
	 * Sets the txUnicastTotalPackets.
	 * @param txUnicastTotalPackets the new txUnicastTotalPackets
	 */
	public void setTxUnicastTotalPackets(StatisticalContainer txUnicastTotalPackets)
	{
		this.txUnicastTotalPackets = txUnicastTotalPackets;
	}
	/**
	 * Returns the rxUnicastTotalPackets.
	 * @return the returned rxUnicastTotalPackets
	 */
	public StatisticalContainer getRxUnicastTotalPackets()
	{
		return rxUnicastTotalPackets;
	}
	/**
	 * Sets the rxUnicastTotalPackets.
	 * @param rxUnicastTotalPackets the new rxUnicastTotalPackets
	 */
	public void setRxUnicastTotalPackets(StatisticalContainer rxUnicastTotalPackets)
	{
		this.rxUnicastTotalPackets = rxUnicastTotalPackets;
	}
	/**
	 * Returns the txMulticastTotalPackets.
	 * @return the returned txMulticastTotalPackets
	 */
	public StatisticalContainer getTxMulticastTotalPackets()
	{
		return txMulticastTotalPackets;
	}
	/**
	 * Sets the txMulticastTotalPackets.
	 * @param txMulticastTotalPackets the new txMulticastTotalPackets
	 */
	public void setTxMulticastTotalPackets(StatisticalContainer txMulticastTotalPackets)
	{
		this.txMulticastTotalPackets = txMulticastTotalPackets;
	}
	/**
	 * Returns the rxMulticastTotalPackets.
	 * @return the returned rxMulticastTotalPackets
	 */
	public StatisticalContainer getRxMulticastTotalPackets()
	{
		return rxMulticastTotalPackets;
	}
	/**
	 * Sets the rxMulticastTotalPackets.
	 * @param rxMulticastTotalPackets the new rxMulticastTotalPackets
	 */
	public void setRxMulticastTotalPackets(StatisticalContainer rxMulticastTotalPackets)
	{
		this.rxMulticastTotalPackets = rxMulticastTotalPackets;
	}
   
   /**
     * Write the value to an XDROutputStream
     * @param outputStream the XDROutputStream to write to
     * @throws RPCError if an error occurs
     */
   public void xdrEncode(XDROutputStream outputStream) throws RPCError
   {
      // The length slot is back-filled by setLength. Everything written between these two calls
      // counts toward the body length.
      int lengthIndex = outputStream.prepareLength();
         // interfaceRef comes first, followed by the eighteen counters in fixed order. Inserting a
         // field anywhere but the end shifts every later counter for readers that decode by
         // position.
         interfaceRef.xdrEncode(outputStream);
         symbolErrors.xdrEncode(outputStream);
         recoveredLinkErrors.xdrEncode(outputStream);
         unrecoveredLinkErrors.xdrEncode(outputStream);
         rxPacketErrors.xdrEncode(outputStream);
         rxEbpDelimitedPackets.xdrEncode(outputStream);
         txPortDownPacketDiscards.xdrEncode(outputStream);
         txConstraintErrorPacketDiscards.xdrEncode(outputStream);
         rxConstraintErrorPacketDiscards.xdrEncode(outputStream);
         rxSubnetManagementDroppedPackets.xdrEncode(outputStream);
         txTotalBytes.xdrEncode(outputStream);
         rxTotalBytes.xdrEncode(outputStream);
         txTotalPackets.xdrEncode(outputStream);
         rxTotalPackets.xdrEncode(outputStream);
         txWaitTime.xdrEncode(outputStream);
         txUnicastTotalPackets.xdrEncode(outputStream);
         rxUnicastTotalPackets.xdrEncode(outputStream);
         txMulticastTotalPackets.xdrEncode(outputStream);
         rxMulticastTotalPackets.xdrEncode(outputStream);
      // Writes the byte count of the body into the slot reserved above.
      outputStream.setLength(lengthIndex);
   }
   
   /**
     * Read the value from an XDRInputStream
     * @param inputStream the XDRInputStream to read from
     * @throws RPCError if an error occurs
     */
   public void xdrDecode(XDRInputStream inputStream) throws RPCError
   {
      int pad;
      // getInt is evaluated first, so this is the end position of the body. Example: a count of
      // 300 read ending at position 12 gives an end of 312.
      int length = inputStream.getInt() + inputStream.getPosition();
      // Every field is guarded by the remaining body size. A shorter body decodes only its leading
      // fields. For example, a body holding interfaceRef and symbolErrors leaves the other
      // seventeen counters at their previous values.
      if(inputStream.getPosition() < length)
      {
         // Decodes into the existing object rather than a new one, so any holder of this reference
         // sees the new contents.
         interfaceRef.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         symbolErrors.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         recoveredLinkErrors.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         unrecoveredLinkErrors.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         rxPacketErrors.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         rxEbpDelimitedPackets.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         txPortDownPacketDiscards.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         txConstraintErrorPacketDiscards.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         rxConstraintErrorPacketDiscards.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         rxSubnetManagementDroppedPackets.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         txTotalBytes.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         rxTotalBytes.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         txTotalPackets.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         rxTotalPackets.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         txWaitTime.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         txUnicastTotalPackets.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         rxUnicastTotalPackets.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         txMulticastTotalPackets.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         // Last known field. Bytes after it are dropped by the skip below.
         rxMulticastTotalPackets.xdrDecode(inputStream);
      }
      // The number of body bytes not consumed by the known fields.
      pad = length - inputStream.getPosition();
      // Moves to the body end so the enclosing structure resumes at the correct position.
      inputStream.skip(pad);
   }
}
