package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Function ID.
 */
public class FunctionID  
    implements XDRType, SYMbolAPIConstants
{
    private static final long serialVersionUID = 1L;
    public static final int FUNCTION_UNKNOWN = 0; 
    public static final int FUNCTION_VAAI = 1; 
    public static final int FUNCTION_ODX = 2;

    /**
     * Unchecked int; 0 by default, which is FUNCTION_UNKNOWN. Values outside the constants pass
     * through encode and decode unchanged.
     */
    private int value;

    public FunctionID() {
    }

    public FunctionID(FunctionID o) {
        value = o.value;
    }

    public FunctionID(int value) {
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
        // Reads exactly one int, keeping the caller's stream aligned.
        this.value = is.getInt();
    }
}
