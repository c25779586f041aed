package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Pairs a controller reference with that controller's baselined statistics. Both travel inside one
 * length-prefixed body.
 */
public class EnhancedIbStatisticalData implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	private ControllerRef controller = new ControllerRef();
	private EnhancedIbBaselinedStatistics baselinedStats = new EnhancedIbBaselinedStatistics();
	/** Creates an instance of zaltevo.versioned.symbol.EnhancedIbStatisticalData */
	public EnhancedIbStatisticalData()
	{}
	/**
	 * Copy constructor.
	 * @param other 
	 */
	public EnhancedIbStatisticalData(EnhancedIbStatisticalData other)
	{
		// Shallow copy: the controller and statistics objects are shared with the source.
		this.controller = other.controller;
		this.baselinedStats = other.baselinedStats;
	}
	/**
	 * Returns the controller.
	 * @return the returned controller
	 */
	public ControllerRef getController()
	{
		return controller;
	}
	/**
	 * Sets the controller.
	 * @param controller the new controller
	 */
	public void setController(ControllerRef controller)
	{
		this.controller = controller;
	}
	/**
	 * Returns the baselinedStats.
	 * @return the returned baselinedStats
	 */
	public EnhancedIbBaselinedStatistics getBaselinedStats()
	{
		return baselinedStats;
	}
	/**
	 * Sets the baselinedStats.
	 * @param baselinedStats the new baselinedStats
	 */
	public void setBaselinedStats(EnhancedIbBaselinedStatistics baselinedStats)
	{
		this.baselinedStats = baselinedStats;
	}
   
   /**
     * Write the value to an XDROutputStream
     * @param outputStream the XDROutputStream to write to
     * @throws RPCError if an error occurs
     */
   public void xdrEncode(XDROutputStream outputStream) throws RPCError
   {
      // baselinedStats writes its own length frame nested inside this one. The outer length counts
      // the inner prefix too.
      int lengthIndex = outputStream.prepareLength();
         controller.xdrEncode(outputStream);
         baselinedStats.xdrEncode(outputStream);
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
      // End position of the body, taken after the length int has been read.
      int length = inputStream.getInt() + inputStream.getPosition();
      if(inputStream.getPosition() < length)
      {
         controller.xdrDecode(inputStream);
      }
      // If the body ends after the controller, baselinedStats keeps its previous contents.
      if(inputStream.getPosition() < length)
      {
         baselinedStats.xdrDecode(inputStream);
      }
      // Skips body bytes beyond the two known fields.
      pad = length - inputStream.getPosition();
      inputStream.skip(pad);
   }
}
