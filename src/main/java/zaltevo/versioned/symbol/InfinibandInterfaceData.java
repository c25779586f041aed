/*
 * Holds one boolean flag and moves it to and from an XDR stream inside a length-prefixed record.
 * Encoding writes the flag between a length reservation and its fill-in. Decoding reads the length
 * first, so a record too short to hold the flag leaves it unchanged (false on a new object), and
 * any extra trailing bytes are skipped.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class InfinibandInterfaceData implements XDRType, SYMbolAPIConstants {

    private static final long serialVersionUID = 1L;

    private boolean isIser;

    public InfinibandInterfaceData() {
    }

    public InfinibandInterfaceData(InfinibandInterfaceData original)  {
        this.isIser = original.isIser;
    }

    public boolean getIsIser() {
        return isIser;
    }
    public void setIsIser(boolean isIser) {
        this.isIser = isIser;
    }

    public void xdrEncode(XDROutputStream os) throws RPCError {
        int sizePosition = os.prepareLength();

        os.putBoolean(isIser);

        os.setLength(sizePosition);
    }

    public void xdrDecode(XDRInputStream is) throws RPCError {

        int length = is.getInt();
        int lengthMarker =  is.getPosition() + length;

        // Field: isIser
        if (is.getPosition() < lengthMarker) {
            isIser = is.getBoolean();
        }

        is.skip(lengthMarker - is.getPosition());
    }

}
