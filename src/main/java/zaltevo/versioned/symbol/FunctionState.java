package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Function state.
 */
public class FunctionState 
    implements XDRType, SYMbolAPIConstants
{
    private static final long serialVersionUID = 1L;
    public static final int FUNCTION_STATE_UNKNOWN = 0; 
    public static final int FUNCTION_STATE_INCONSISTENT = 1; 
    public static final int FUNCTION_STATE_ENABLED = 2; 
    public static final int FUNCTION_STATE_DISABLED = 3; 
    public static final int FUNCTION_STATE_UNAVAILABLE = 4;

    /**
     * Unchecked int; defaults to 0, FUNCTION_STATE_UNKNOWN. Decoding an unlisted value does not
     * fail.
     */
    private int value;

    public FunctionState() {
    }

    public FunctionState(FunctionState o) {
        value = o.value;
    }

    public FunctionState(int value) {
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
        // FunctionStateReturned calls this only when its return code is 1; otherwise the earlier
        // value stays.
        this.value = is.getInt();
    }
}
