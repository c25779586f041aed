package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Fru diagnostic status.
 */
public class FruDiagStatus 
    implements XDRType, SYMbolAPIConstants
{
    private static final long serialVersionUID = 1L;
    public static final int FRU_DIAG_STAT_NONE = 0; // None
    public static final int FRU_DIAG_STAT_IN_PROGRESS = 1; // In progress
    public static final int FRU_DIAG_STAT_SUCCESSFUL = 2; // Successful
    public static final int FRU_DIAG_STAT_FAILED = 3; // Failed
    public static final int FRU_DIAG_STAT_STOP_BY_INITIATOR = 4; // Stopped by initiator
    public static final int FRU_DIAG_STAT_STOP_BY_RESET = 5; // Stopped by reset
    public static final int FRU_DIAG_STAT_NOT_SUPPORTED = 6; // Not supported
    public static final int FRU_DIAG_STAT_SKIPPED = 7; // Skipped
    /**
     * Holds any int; neither the setter nor xdrDecode checks it against the FRU_DIAG_STAT
     * constants. The default constructor leaves it 0, which is FRU_DIAG_STAT_NONE.
     */
    private int value;

    public FruDiagStatus() {
    }

    public FruDiagStatus(FruDiagStatus o) {
        value = o.value;
    }

    public FruDiagStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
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
        // Written as a single XDR int with no length word.
        os.putInt(value);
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
        this.value = is.getInt();
    }
}
