/*
 * Holds a port identifier TLV: a subtype tag followed by a variable-length port ID byte array.
 * Both are framed by a length word, and each is read only while bytes remain within that length.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class PortIDTLV implements XDRType, SYMbolAPIConstants {
  private static final long  serialVersionUID = 1;
  private EnhEthPortIDSubtype subtype = null;
  /**
   * Null until it is set or decoded.
   */
  private byte[] portID = null;

  public PortIDTLV() {
    subtype = new EnhEthPortIDSubtype();
  }

  public PortIDTLV(PortIDTLV PortIDTLV) {
    subtype  = PortIDTLV.subtype;
    portID  = PortIDTLV.portID;
  }

  public EnhEthPortIDSubtype getSubtype() {
    return subtype;
  }

  public void setSubtype(EnhEthPortIDSubtype subtype) {
    this.subtype = subtype;
  }

  public byte[] getPortID() {
    return portID;
  }

  public void setPortID(byte[] portID) {
    this.portID = portID;
  }

  public void xdrEncode(XDROutputStream xdrs) throws RPCError {
    int startOfLen = xdrs.prepareLength();
    subtype.xdrEncode(xdrs);
    // TLV_OCTETS from SYMbolAPIConstants is passed as the second argument on both encode and
    // decode, so the two sides must use the same constant.
    xdrs.putVariableOpaque(portID, TLV_OCTETS);
    xdrs.setLength(startOfLen);
  }

  public void xdrDecode(XDRInputStream xdrs) throws RPCError {
    int sizeOfUnion = xdrs.getInt();
    int startOfUnion = xdrs.getPosition();
    // If the record is empty, subtype keeps its constructed value and portID stays null.
    if (xdrs.getPosition() < startOfUnion + sizeOfUnion) {
      subtype.xdrDecode(xdrs);
    }
    if (xdrs.getPosition() < startOfUnion + sizeOfUnion) {
      portID = xdrs.getVariableOpaque(TLV_OCTETS);
    }
    // Skips any bytes after the port ID that fall within the recorded length.
    xdrs.skip(startOfUnion + sizeOfUnion - xdrs.getPosition());
  }

}
