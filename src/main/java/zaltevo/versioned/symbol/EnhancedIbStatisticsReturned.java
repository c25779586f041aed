/*
 * Carries the result of an enhanced InfiniBand statistics request as a return code plus an array
 * of per-item statistics, and converts it to and from XDR. The body is written inside a length
 * prefix, so a reader can skip bytes it does not understand. The return code is written first and
 * then picks the body layout: only value 1 is followed by the array. Any other value adds nothing
 * after the code.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Enhanced InfiniBand statistics returned.
 */
public class EnhancedIbStatisticsReturned 
    implements XDRType, SYMbolAPIConstants
{
    private static final long serialVersionUID = 1L;
    private ReturnCode returnCode = new ReturnCode();
    /**
     * Stays null until set or decoded with return code 1. Decoding with any other code leaves the
     * previous array in place.
     */
    private EnhancedIbStatisticalData[] ibStatistics;

    public EnhancedIbStatisticsReturned() {
    }

    /**
     * Copies references only, so the copy shares its ReturnCode and its array with the source.
     */
    public EnhancedIbStatisticsReturned(EnhancedIbStatisticsReturned o) {
        returnCode = o.returnCode;
        ibStatistics = o.ibStatistics;
    }
    
    public ReturnCode getReturnCode() {
        return this.returnCode;
    }

    public void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }
    
    public EnhancedIbStatisticalData[] getIbStatistics() {
        return this.ibStatistics;
    }

    public void setIbStatistics(EnhancedIbStatisticalData[] ibStatistics) {
        this.ibStatistics = ibStatistics;
    }

    /**
     * Encode this object.
     *
     * @param os the output stream
     * @throws RPCError if encoding fails
     */
    public void xdrEncode(XDROutputStream os)
        throws RPCError
    {
        // Reserves a length slot before the body. setLength fills it once the body size is known.
        int offset_0 = os.prepareLength();
        returnCode.xdrEncode(os);
        switch (returnCode.getValue()) {
            case 1: {
                // A null array is written as count 0, so it decodes back as an empty array, not
                // null.
                int array_0_length = ((ibStatistics == null) ? 0 : ibStatistics.length);
                os.putInt(array_0_length);
                for (int i_0 = 0; i_0 < array_0_length; ++i_0) {
                    ibStatistics[i_0].xdrEncode(os);
                }
                break;
            }
            default: {
                // nothing
                break;
            }
        }
        // Writes the byte count of everything encoded since prepareLength into the reserved slot.
        os.setLength(offset_0);
    }

    /**
     * Decode this object.
     *
     * @param is the input stream
     * @throws RPCError if decoding fails
     */
    public void xdrDecode(XDRInputStream is)
        throws RPCError
    {
        // Turns the relative length prefix into an absolute end position. For example, prefix 40
        // read with the stream then at 104 gives an end of 144.
        int length_0 = is.getInt() + is.getPosition();
        returnCode.xdrDecode(is);
        switch (returnCode.getValue()) {
            case 1: {
                int array_0_length = is.getInt();
                // Rejects negative counts, and counts larger than the bytes left in this body,
                // before allocating. This keeps a corrupt count from creating a huge array.
                if (array_0_length < 0 || array_0_length > length_0 - is.getPosition()) {
                    throw new IllegalArgumentException("array length out of range: " + array_0_length);
                }
                this.ibStatistics = new EnhancedIbStatisticalData[array_0_length];
                for (int i_0 = 0; i_0 < array_0_length; ++i_0) {
                    this.ibStatistics[i_0] = new EnhancedIbStatisticalData();
                    this.ibStatistics[i_0].xdrDecode(is);
                }
                break;
            }
            default: {
                // nothing
                break;
            }
        }
        // Skips any trailing bytes this reader did not consume, so the next value starts at the
        // right place.
        is.skip(length_0 - is.getPosition());
    }
}
