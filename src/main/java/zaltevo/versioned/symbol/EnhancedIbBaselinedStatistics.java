package zaltevo.versioned.symbol;

import java.util.ArrayList;
import java.util.List;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Containing structure to hold raw and relative full interface statistics.
 */
public class EnhancedIbBaselinedStatistics implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	private StatisticalTimeData timeData = new StatisticalTimeData();
	/**
	 * Raw and relative arrays each carry their own count on the wire. Null is written as count 0.
	 */
	private EnhancedIbInterfaceStatistics[] ibInterfaceStatisticsRaw;
	private EnhancedIbInterfaceStatistics[] ibInterfaceStatisticsRel;
	/** Creates an instance of zaltevo.versioned.symbol.EnhancedIbBaselinedStatistics */
	public EnhancedIbBaselinedStatistics()
	{}
	/**
	 * Copy constructor.
	 * @param other 
	 */
	public EnhancedIbBaselinedStatistics(EnhancedIbBaselinedStatistics other)
	{
		// Shallow copy: timeData and both arrays are shared with the source object.
		this.timeData = other.timeData;
		this.ibInterfaceStatisticsRaw = other.ibInterfaceStatisticsRaw;
		this.ibInterfaceStatisticsRel = other.ibInterfaceStatisticsRel;
	}
	/**
	 * Returns the timeData.
	 * @return the returned timeData
	 */
	public StatisticalTimeData getTimeData()
	{
		return timeData;
	}
	/**
	 * Sets the timeData.
	 * @param timeData the new timeData
	 */
	public void setTimeData(StatisticalTimeData timeData)
	{
		this.timeData = timeData;
	}
	/**
	 * Returns the ibInterfaceStatisticsRaw.
	 * @return the returned ibInterfaceStatisticsRaw
	 */
	public EnhancedIbInterfaceStatistics[] getIbInterfaceStatisticsRaw()
	{
		return ibInterfaceStatisticsRaw;
	}
	/**
	 * Sets the ibInterfaceStatisticsRaw.
	 * @param ibInterfaceStatisticsRaw the new ibInterfaceStatisticsRaw
	 */
	public void setIbInterfaceStatisticsRaw(EnhancedIbInterfaceStatistics[] ibInterfaceStatisticsRaw)
	{
		this.ibInterfaceStatisticsRaw = ibInterfaceStatisticsRaw;
	}
	/**
	 * Returns the ibInterfaceStatisticsRel.
	 * @return the returned ibInterfaceStatisticsRel
	 */
	public EnhancedIbInterfaceStatistics[] getIbInterfaceStatisticsRel()
	{
		return ibInterfaceStatisticsRel;
	}
	/**
	 * Sets the ibInterfaceStatisticsRel.
	 * @param ibInterfaceStatisticsRel the new ibInterfaceStatisticsRel
	 */
	public void setIbInterfaceStatisticsRel(EnhancedIbInterfaceStatistics[] ibInterfaceStatisticsRel)
	{
		this.ibInterfaceStatisticsRel = ibInterfaceStatisticsRel;
	}
   
   /**
     * Write the value to an XDROutputStream
     * @param outputStream the XDROutputStream to write to
     * @throws RPCError if an error occurs
     */
   public void xdrEncode(XDROutputStream outputStream) throws RPCError
   {
      // The length slot is filled by setLength after the body. The order is timeData, raw array,
      // relative array, and must match xdrDecode.
      int lengthIndex = outputStream.prepareLength();
         timeData.xdrEncode(outputStream);
         int ibInterfaceStatisticsRawLength = (ibInterfaceStatisticsRaw == null) ? 0 : ibInterfaceStatisticsRaw.length;
         outputStream.putInt(ibInterfaceStatisticsRawLength);
         for(int ii = 0; ii < ibInterfaceStatisticsRawLength; ii++)
         {
            ibInterfaceStatisticsRaw[ii].xdrEncode(outputStream);
         }
         int ibInterfaceStatisticsRelLength = (ibInterfaceStatisticsRel == null) ? 0 : ibInterfaceStatisticsRel.length;
         outputStream.putInt(ibInterfaceStatisticsRelLength);
         for(int ii = 0; ii < ibInterfaceStatisticsRelLength; ii++)
         {
            ibInterfaceStatisticsRel[ii].xdrEncode(outputStream);
         }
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
      // Absolute end of the body, because getInt is evaluated before getPosition. Example: the
      // position is 200 after the int and the int reads 64, so the end is 264.
      int length = inputStream.getInt() + inputStream.getPosition();
      if(inputStream.getPosition() < length)
      {
         timeData.xdrDecode(inputStream);
      }
      // If the body ends before this array, ibInterfaceStatisticsRaw keeps its prior value, which
      // is null on a fresh object, not an empty array.
      if(inputStream.getPosition() < length)
      {
         int ibInterfaceStatisticsRawLength = inputStream.getInt();
         List<EnhancedIbInterfaceStatistics> rawList = new ArrayList<EnhancedIbInterfaceStatistics>();
         // Bounded by both the declared count and the body end, so a short body yields a shorter
         // array.
         for(int ii = 0; ii < ibInterfaceStatisticsRawLength && inputStream.getPosition() < length; ii++)
         {
            EnhancedIbInterfaceStatistics element = new EnhancedIbInterfaceStatistics();
            element.xdrDecode(inputStream);
            rawList.add(element);
         }
         ibInterfaceStatisticsRaw = rawList.toArray(new EnhancedIbInterfaceStatistics[rawList.size()]);
      }
      if(inputStream.getPosition() < length)
      {
         int ibInterfaceStatisticsRelLength = inputStream.getInt();
         List<EnhancedIbInterfaceStatistics> relList = new ArrayList<EnhancedIbInterfaceStatistics>();
         for(int ii = 0; ii < ibInterfaceStatisticsRelLength && inputStream.getPosition() < length; ii++)
         {
            EnhancedIbInterfaceStatistics element = new EnhancedIbInterfaceStatistics();
            element.xdrDecode(inputStream);
            relList.add(element);
         }
         ibInterfaceStatisticsRel = relList.toArray(new EnhancedIbInterfaceStatistics[relList.size()]);
      }
      // Skips bytes remaining in the body past the fields read here, keeping the stream aligned
      // for the next item.
      pad = length - inputStream.getPosition();
      inputStream.skip(pad);
   }
}
