package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Supported Enhanced Ethernet Type-Length-Value tuples.
 */
public class EnhEthTLVType implements XDRType, SYMbolAPIConstants
{
	private static final long serialVersionUID = 1L;
	/** Unknown type */
	public static final int ENH_ETH_TLV_UNKNOWN = 0;
	/** Chassis ID */
	public static final int ENH_ETH_TLV_CHASSISID = 1;
	/** Port ID */
	public static final int ENH_ETH_TLV_PORTID = 2;
	/** Time To Live */
	public static final int ENH_ETH_TLV_TIMETOLIVE = 3;
	/**
	 * Any int is kept as given. Neither the setter nor xdrDecode checks it against the
	 * ENH_ETH_TLV_* constants, so values with no constant pass through unchanged.
	 */
	private int value;
	/** Creates an instance of zaltevo.versioned.symbol.EnhEthTLVType */
	public EnhEthTLVType()
	{}
	/**
	 * Copy constructor.
	 * @param other 
	 */
	public EnhEthTLVType(EnhEthTLVType other)
	{
		this.value = other.value;
	}
	/**
	 * Creates an instance of zaltevo.versioned.symbol.EnhEthTLVType with the given values.
	 * @param value 
	 */
	public EnhEthTLVType(int value)
	{
		this.value = value;
	}
   
	/**
	 * Returns the value.
	 * @return the returned value
	 */
	public int getValue()
	{
		return value;
	}
	/**
	 * Sets the value.
	 * @param value the new value
	 */
	public void setValue(int value)
	{
		this.value = value;
	}
   
   /**
     * Write the value to an XDROutputStream
     * @param outputStream the XDROutputStream to write to
     * @throws RPCError if an error occurs
     */
   public void xdrEncode(XDROutputStream outputStream) throws RPCError
   {
	   // A bare four-byte int with no length prefix, unlike the structure types in this package.
	   // Readers must take exactly one int here.
	   outputStream.putInt(value);
   }
   
   /**
     * Read the value from an XDRInputStream
     * @param inputStream the XDRInputStream to read from
     * @throws RPCError if an error occurs
     */
   public void xdrDecode(XDRInputStream inputStream) throws RPCError
   {
      // Reads exactly one int with no bounds check, mirroring xdrEncode.
      value = inputStream.getInt();
   }
}
