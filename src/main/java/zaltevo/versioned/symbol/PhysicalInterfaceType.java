/*
 * Wraps a single int that names a physical interface kind, encoded on the XDR wire as a bare int
 * with no length framing.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class PhysicalInterfaceType implements XDRType, SYMbolAPIConstants {
  private static final long  serialVersionUID = 1;
  private int value = 0;
  
  /**
   * 0 is also the default value of the field, so a newly constructed object reads as
   * PHYSICAL_INTERFACE_UNKNOWN.
   */
  public final static int PHYSICAL_INTERFACE_UNKNOWN = 0;
  public final static int PHYSICAL_INTERFACE_ETHERNET = 1;
  public final static int PHYSICAL_INTERFACE_INFINIBAND = 2;
  
  public PhysicalInterfaceType() {
  }

  public PhysicalInterfaceType(PhysicalInterfaceType PhysicalInterfaceType) {
    value  = PhysicalInterfaceType.value;
  }

  public PhysicalInterfaceType(int integral) {
    value = integral;
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    this.value = value;
  }

  public  void xdrEncode(XDROutputStream xdrs) throws RPCError {
    xdrs.putInt(value);
  }

  /**
   * Any decoded int is kept as is; a value outside the three constants is simply matched by no
   * case in PhysicalInterfaceTypeData.
   */
  public  void xdrDecode(XDRInputStream xdrs) throws RPCError {
    value    = xdrs.getInt();
  }

}
