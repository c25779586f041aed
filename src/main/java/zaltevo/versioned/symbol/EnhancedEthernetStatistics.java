package zaltevo.versioned.symbol;

import java.util.ArrayList;
import java.util.List;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Structure used by controller to report Enhanced Ethernet statistics.
 */
public class EnhancedEthernetStatistics implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	/**
	 * Null until set or decoded. xdrEncode treats null as an empty array and writes a count of 0.
	 */
	private InterfaceRef[] interfaces;
	private EnhEthFlowControlStatus enhancedEthernetFlowControlStatus = new EnhEthFlowControlStatus();
	private EnhEthFeaturesState enhEthFeaturesState = new EnhEthFeaturesState();
	private EnhEthTLVSet localTLVs = new EnhEthTLVSet();
	private EnhEthTLVSet operationalTLVs = new EnhEthTLVSet();
	private EnhEthTLVSet remoteTLVs = new EnhEthTLVSet();
	/** Creates an instance of zaltevo.versioned.symbol.EnhancedEthernetStatistics */
	public EnhancedEthernetStatistics()
	{}
	/**
	 * Copy constructor.
	 * @param other 
	 */
	public EnhancedEthernetStatistics(EnhancedEthernetStatistics other)
	{
		// Shallow copy: both objects share the same array and sub-objects. Decoding into one
		// rewrites the sub-objects the other still holds.
		this.interfaces = other.interfaces;
		this.enhancedEthernetFlowControlStatus = other.enhancedEthernetFlowControlStatus;
		this.enhEthFeaturesState = other.enhEthFeaturesState;
		this.localTLVs = other.localTLVs;
		this.operationalTLVs = other.operationalTLVs;
		this.remoteTLVs = other.remoteTLVs;
	}
	/**
	 * Returns the interfaces.
	 * @return the returned interfaces
	 */
	public InterfaceRef[] getInterfaces()
	{
		return interfaces;
	}
	/**
	 * Sets the interfaces.
	 * @param interfaces the new interfaces
	 */
	public void setInterfaces(InterfaceRef[] interfaces)
	{
		this.interfaces = interfaces;
	}
	/**
	 * Returns the enhancedEthernetFlowControlStatus.
	 * @return the returned enhancedEthernetFlowControlStatus
	 */
	public EnhEthFlowControlStatus getEnhancedEthernetFlowControlStatus()
	{
		return enhancedEthernetFlowControlStatus;
	}
	/**
	 * Sets the enhancedEthernetFlowControlStatus.
	 * @param enhancedEthernetFlowControlStatus the new enhancedEthernetFlowControlStatus
	 */
	public void setEnhancedEthernetFlowControlStatus(EnhEthFlowControlStatus enhancedEthernetFlowControlStatus)
	{
		this.enhancedEthernetFlowControlStatus = enhancedEthernetFlowControlStatus;
	}
	/**
	 * Returns the enhEthFeaturesState.
	 * @return the returned enhEthFeaturesState
	 */
	public EnhEthFeaturesState getEnhEthFeaturesState()
	{
		return enhEthFeaturesState;
	}
	/**
	 * Sets the enhEthFeaturesState.
	 * @param enhEthFeaturesState the new enhEthFeaturesState
	 */
	public void setEnhEthFeaturesState(EnhEthFeaturesState enhEthFeaturesState)
	{
		this.enhEthFeaturesState = enhEthFeaturesState;
	}
	/**
	 * Returns the localTLVs.
	 * @return the returned localTLVs
	 */
	public EnhEthTLVSet getLocalTLVs()
	{
		return localTLVs;
	}
	/**
	 * Sets the localTLVs.
	 * @param localTLVs the new localTLVs
	 */
	public void setLocalTLVs(EnhEthTLVSet localTLVs)
	{
		this.localTLVs = localTLVs;
	}
	/**
	 * Returns the operationalTLVs.
	 * @return the returned operationalTLVs
	 */
	public EnhEthTLVSet getOperationalTLVs()
	{
		return operationalTLVs;
	}
	/**
	 * Sets the operationalTLVs.
	 * @param operationalTLVs the new operationalTLVs
	 */
	public void setOperationalTLVs(EnhEthTLVSet operationalTLVs)
	{
		this.operationalTLVs = operationalTLVs;
	}
	/**
	 * Returns the remoteTLVs.
	 * @return the returned remoteTLVs
	 */
	public EnhEthTLVSet getRemoteTLVs()
	{
		return remoteTLVs;
	}
	/**
	 * Sets the remoteTLVs.
	 * @param remoteTLVs the new remoteTLVs
	 */
	public void setRemoteTLVs(EnhEthTLVSet remoteTLVs)
	{
		this.remoteTLVs = remoteTLVs;
	}
   
   /**
     * Write the value to an XDROutputStream
     * @param outputStream the XDROutputStream to write to
     * @throws RPCError if an error occurs
     */
   public void xdrEncode(XDROutputStream outputStream) throws RPCError
   {
      // Reserves a length slot that setLength fills once the body is written. The write order
      // below is the wire order and must match xdrDecode field for field.
      int lengthIndex = outputStream.prepareLength();
         int interfacesLength = (interfaces == null) ? 0 : interfaces.length;
         outputStream.putInt(interfacesLength);
         for(int ii = 0; ii < interfacesLength; ii++)
         {
            // Every array element must be non-null, or encoding fails partway through the frame.
            interfaces[ii].xdrEncode(outputStream);
         }
         enhancedEthernetFlowControlStatus.xdrEncode(outputStream);
         enhEthFeaturesState.xdrEncode(outputStream);
         localTLVs.xdrEncode(outputStream);
         operationalTLVs.xdrEncode(outputStream);
         remoteTLVs.xdrEncode(outputStream);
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
      // getInt runs first, so this is the absolute end of the body. Example: the stream is at 96,
      // the int reads 40, the position is now 100, so the end is 140.
      int length = inputStream.getInt() + inputStream.getPosition();
      if(inputStream.getPosition() < length)
      {
         int interfacesLength = inputStream.getInt();
         List<InterfaceRef> interfacesList = new ArrayList<InterfaceRef>();
         // Stops at the body end even if the count claims more. The resulting array can hold fewer
         // entries than the count said.
         for(int ii = 0; ii < interfacesLength && inputStream.getPosition() < length; ii++)
         {
            InterfaceRef element = new InterfaceRef();
            element.xdrDecode(inputStream);
            interfacesList.add(element);
         }
         interfaces = interfacesList.toArray(new InterfaceRef[interfacesList.size()]);
      }
      // Each field is read only while body bytes remain. Fields past a short body keep their
      // earlier values.
      if(inputStream.getPosition() < length)
      {
         enhancedEthernetFlowControlStatus.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         enhEthFeaturesState.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         localTLVs.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         operationalTLVs.xdrDecode(inputStream);
      }
      if(inputStream.getPosition() < length)
      {
         remoteTLVs.xdrDecode(inputStream);
      }
      // Skips any bytes after the last field read here, so the next item starts exactly at the
      // body end.
      pad = length - inputStream.getPosition();
      inputStream.skip(pad);
   }
}
