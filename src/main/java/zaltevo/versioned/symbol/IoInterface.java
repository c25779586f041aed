/*
 * Groups four nested XDR records into one length-prefixed record: an interface reference, a
 * channel type, interface type data and a controller reference. Each nested object is created at
 * construction, and decoding fills those existing objects in place rather than replacing them. The
 * field order in xdrEncode and xdrDecode must match, because the reader knows fields only by their
 * position in the stream.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class IoInterface implements XDRType, SYMbolAPIConstants {

    private static final long serialVersionUID = 1L;

    private InterfaceRef interfaceRef = new InterfaceRef();
    private ChannelType channelType = new ChannelType();
    private IOInterfaceTypeData ioInterfaceTypeData = new IOInterfaceTypeData();
    private ControllerRef controllerRef = new ControllerRef();

    public IoInterface() {
    }

    /**
     * Copies references, not contents: the new object and the original share the same four nested
     * objects, so a change made through one is seen by the other.
     */
    public IoInterface(IoInterface original)  {
        this.interfaceRef = original.interfaceRef;
        this.channelType = original.channelType;
        this.ioInterfaceTypeData = original.ioInterfaceTypeData;
        this.controllerRef = original.controllerRef;
    }

    public InterfaceRef getInterfaceRef() {
        return interfaceRef;
    }
    public void setInterfaceRef(InterfaceRef interfaceRef) {
        this.interfaceRef = interfaceRef;
    }

    public ChannelType getChannelType() {
        return channelType;
    }
    public void setChannelType(ChannelType channelType) {
        this.channelType = channelType;
    }

    public IOInterfaceTypeData getIoInterfaceTypeData() {
        return ioInterfaceTypeData;
    }
    public void setIoInterfaceTypeData(IOInterfaceTypeData ioInterfaceTypeData) {
        this.ioInterfaceTypeData = ioInterfaceTypeData;
    }

    public ControllerRef getControllerRef() {
        return controllerRef;
    }
    public void setControllerRef(ControllerRef controllerRef) {
        this.controllerRef = controllerRef;
    }

    /**
     * The four nested records are written between prepareLength and setLength, so the length
     * stored for this record covers all of them.
     */
    public void xdrEncode(XDROutputStream os) throws RPCError {
        int sizePosition = os.prepareLength();

        this.interfaceRef.xdrEncode(os);
        this.channelType.xdrEncode(os);
        this.ioInterfaceTypeData.xdrEncode(os);
        this.controllerRef.xdrEncode(os);

        os.setLength(sizePosition);
    }

    /**
     * Reads the record length, then decodes each field only while the position is still before the
     * end marker. Fields beyond a shorter record keep their current values, and bytes left over
     * from a longer record are skipped at the end.
     */
    public void xdrDecode(XDRInputStream is) throws RPCError {

        int length = is.getInt();
        int lengthMarker =  is.getPosition() + length;

        // Field: interfaceRef
        if (is.getPosition() < lengthMarker) {
            interfaceRef.xdrDecode(is);
        }
        // Field: channelType
        if (is.getPosition() < lengthMarker) {
            channelType.xdrDecode(is);
        }
        // Field: ioInterfaceTypeData
        if (is.getPosition() < lengthMarker) {
            ioInterfaceTypeData.xdrDecode(is);
        }
        // Field: controllerRef
        if (is.getPosition() < lengthMarker) {
            controllerRef.xdrDecode(is);
        }

        is.skip(lengthMarker - is.getPosition());
    }

}
