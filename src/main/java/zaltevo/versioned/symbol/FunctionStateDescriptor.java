/*
 * Pairs a FunctionAction with a FunctionID and converts them to and from XDR inside a
 * length-prefixed body. The action is encoded first and the ID second. On decode, each field is
 * read only while bytes remain in the body. A shorter body leaves the missing fields at their
 * current values, and a longer one has its extra bytes skipped.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

/**
 * Function state descriptor.
 */
public class FunctionStateDescriptor 
    implements XDRType, SYMbolAPIConstants
{
    private static final long serialVersionUID = 1L;
    private FunctionAction functionAction = new FunctionAction();
    private FunctionID functionID = new FunctionID();

    public FunctionStateDescriptor() {
    }

    /**
     * Shallow copy: the new descriptor shares the same FunctionAction and FunctionID objects.
     */
    public FunctionStateDescriptor(FunctionStateDescriptor o) {
        functionAction = o.functionAction;
        functionID = o.functionID;
    }
    
    public FunctionAction getFunctionAction() {
        return this.functionAction;
    }

    public void setFunctionAction(FunctionAction functionAction) {
        this.functionAction = functionAction;
    }
    
    public FunctionID getFunctionID() {
        return this.functionID;
    }

    public void setFunctionID(FunctionID functionID) {
        this.functionID = functionID;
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
        functionAction.xdrEncode(os);
        functionID.xdrEncode(os);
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
        // End of this body, computed as the length prefix plus the position after the prefix was
        // read.
        int length_0 = is.getInt() + is.getPosition();
        // An empty body, prefix 0, reads neither field and keeps the defaults.
        if (is.getPosition() < length_0) {
            functionAction.xdrDecode(is);
        }
        if (is.getPosition() < length_0) {
            functionID.xdrDecode(is);
        }
        // Discards trailing fields this reader does not know about.
        is.skip(length_0 - is.getPosition());
    }
}
