package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Function action.
 */
public class FunctionAction 
    implements XDRType, SYMbolAPIConstants
{
    private static final long serialVersionUID = 1L;
    public static final int FUNCTION_ACTION_UNKNOWN = 0;
    public static final int FUNCTION_ACTION_GET_VALUE = 1; 
    public static final int FUNCTION_ACTION_ENABLE_FUNCTION = 2;
    public static final int FUNCTION_ACTION_DISABLE_FUNCTION = 3;
    public static final int FUNCTION_ACTION_SET_DEFAULT = 4;

    /**
     * Any int is accepted, including values outside the FUNCTION_ACTION constants; the default of
     * 0 is FUNCTION_ACTION_UNKNOWN.
     */
    private int value;

    public FunctionAction() {
    }

    public FunctionAction(FunctionAction o) {
        value = o.value;
    }

    public FunctionAction(int value) {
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
        // A single XDR int with no length word, so FunctionStateDescriptor writes it inline.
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
