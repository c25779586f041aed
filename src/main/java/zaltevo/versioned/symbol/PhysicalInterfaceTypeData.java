/*
 * Tagged union of interface details: type is the tag, and it selects whether the Ethernet data,
 * the InfiniBand data, or nothing follows it on the wire. Encoding writes a length word, the tag
 * and the chosen body. Decoding reads the length, the tag and the matching body, then skips to the
 * end of the length so that unknown tags or extra bytes are stepped over.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class PhysicalInterfaceTypeData implements XDRType, SYMbolAPIConstants {
  private static final long  serialVersionUID = 1;
  private PhysicalInterfaceType type = null;
  private EthernetInterfaceData ethernetData = null;
  private InfinibandInterfaceData infinibandData = null;

  /**
   * Both bodies are created up front so that decoding can fill whichever one the tag selects.
   */
  public PhysicalInterfaceTypeData() {
    type = new PhysicalInterfaceType();
    ethernetData = new EthernetInterfaceData();
    infinibandData = new InfinibandInterfaceData();
  }

  /**
   * Shallow copy: all three member objects are shared with the source.
   */
  public PhysicalInterfaceTypeData(PhysicalInterfaceTypeData PhysicalInterfaceTypeData) {
    type  = PhysicalInterfaceTypeData.type;
    ethernetData  = PhysicalInterfaceTypeData.ethernetData;
    infinibandData = PhysicalInterfaceTypeData.infinibandData;
  }

  public PhysicalInterfaceType getType() {
    return type;
  }

  public void setType(PhysicalInterfaceType type) {
    this.type = type;
  }

  public EthernetInterfaceData getEthernetData() {
    return ethernetData;
  }

  public void setEthernetData(EthernetInterfaceData ethernetData) {
    this.ethernetData = ethernetData;
  }

  public InfinibandInterfaceData getInfinibandData() {
    return infinibandData;
  }

  public void setInfinibandData(InfinibandInterfaceData infinibandData) {
    this.infinibandData = infinibandData;
  }

  public  void xdrEncode(XDROutputStream xdrs) throws RPCError {
    int startOfLen = xdrs.prepareLength(); 
    type.xdrEncode(xdrs);
    // Only the body for the current tag is written; the other body's contents never reach the
    // wire.
    switch (type.getValue()) {
      case(PhysicalInterfaceType.PHYSICAL_INTERFACE_ETHERNET) : {
        ethernetData.xdrEncode(xdrs);
        break;
       }
      case(PhysicalInterfaceType.PHYSICAL_INTERFACE_INFINIBAND) : {
        infinibandData.xdrEncode(xdrs);
        break;
       }
        // Unknown tags, including PHYSICAL_INTERFACE_UNKNOWN, are sent with no body.
        default : {
        break;
      }
    }
    xdrs.setLength(startOfLen);
  }

  public  void xdrDecode(XDRInputStream xdrs) throws RPCError {
    int sizeOfUnion = xdrs.getInt();
    int startOfUnion = xdrs.getPosition();
    type.xdrDecode(xdrs);
    // The body not selected by the tag keeps its previous contents after decoding.
    switch (type.getValue()) {
      case(PhysicalInterfaceType.PHYSICAL_INTERFACE_ETHERNET) : {
        ethernetData.xdrDecode(xdrs);
        break;
       }
      case(PhysicalInterfaceType.PHYSICAL_INTERFACE_INFINIBAND) : {
        infinibandData.xdrDecode(xdrs);
        break;
       }
        default : {
        break;
      }
    }
    // Skips whatever remains within the recorded length, which covers the body of a tag this code
    // does not recognise.
    xdrs.skip(startOfUnion + sizeOfUnion - xdrs.getPosition());
  }

}
