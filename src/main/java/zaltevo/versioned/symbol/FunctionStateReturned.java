/*
 * Holds the reply to a function state query: a return code and, on success, a FunctionState,
 * converted to and from XDR in a length-prefixed body. The return code is always encoded first.
 * Only value 1 is followed by the state. Decoding uses the prefix to find the body end and skips
 * anything left unread.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Function state returned.
 */
public class FunctionStateReturned 
    implements XDRType, SYMbolAPIConstants
{
    private static final long serialVersionUID = 1L;
    private ReturnCode returnCode = new ReturnCode();
    /**
     * Starts as a default FunctionState, so it is never null unless set to null.
     */
    private FunctionState functionState = new FunctionState();

    public FunctionStateReturned() {
    }

    public FunctionStateReturned(FunctionStateReturned o) {
        returnCode = o.returnCode;
        functionState = o.functionState;
    }
    
    public ReturnCode getReturnCode() {
        return this.returnCode;
    }

    public void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }
    
    public FunctionState getFunctionState() {
        return this.functionState;
    }

    public void setFunctionState(FunctionState functionState) {
        this.functionState = functionState;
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
        int offset_0 = os.prepareLength();
        returnCode.xdrEncode(os);
        // Any code other than 1 writes no state, so the body holds only the return code.
        switch (returnCode.getValue()) {
            case 1: {
                functionState.xdrEncode(os);
                break;
            }
            default: {
                // nothing
                break;
            }
        }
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
        // Absolute end of the body: the length prefix plus the stream position just after reading
        // it.
        int length_0 = is.getInt() + is.getPosition();
        returnCode.xdrDecode(is);
        // For codes other than 1, functionState is not read and keeps whatever value it held
        // before.
        switch (returnCode.getValue()) {
            case 1: {
                functionState.xdrDecode(is);
                break;
            }
            default: {
                // nothing
                break;
            }
        }
        // Moves past unread trailing bytes, which also lets a newer body with extra fields decode
        // here.
        is.skip(length_0 - is.getPosition());
    }
}
