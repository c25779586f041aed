/*
 * Wraps a single int that names a performance ring type, written and read on the XDR wire as a
 * bare int with no length word.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class PerformanceRingType implements XDRType, SYMbolAPIConstants {
  private static final long  serialVersionUID = 1;
  private int value = 0;
  
  /**
   * Known values for value; none of them is 0, which is the default that the no-argument
   * constructor leaves in place.
   */
  public final static int PERFORMANCE_SUMMARY = 1;
  public final static int PERFORMANCE_CHANNEL = 2;
  public final static int PERFORMANCE_LATENCY = 3;
  public final static int PERFORMANCE_DRIVE = 4;
  public final static int PERFORMANCE_ALL = 5;
  
  public PerformanceRingType() {
  }

  public PerformanceRingType(PerformanceRingType PerformanceRingType) {
    value  = PerformanceRingType.value;
  }

  /**
   * Takes any int without checking it against the constants above.
   */
  public PerformanceRingType(int integral) {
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

  public  void xdrDecode(XDRInputStream xdrs) throws RPCError {
    // Whatever int is on the wire is stored, including values outside the listed constants.
    value    = xdrs.getInt();
  }

}
