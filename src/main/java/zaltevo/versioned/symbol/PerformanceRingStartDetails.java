/*
 * Describes a request to start reading a performance ring: which ring type, two time counts and
 * whether to return only unread data. Both encode and decode wrap the four fields in a length
 * word. On decode, each field is read only while bytes remain within that length, so a shorter
 * record leaves the later fields at their current values.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class PerformanceRingStartDetails implements XDRType, SYMbolAPIConstants {
  private static final long  serialVersionUID = 1;
  private PerformanceRingType perfRingType = null;
  private int numberOfSeconds = 0;
  private int numberOfMinutes = 0;
  private boolean onlyUnreadData = false;

  /**
   * The ring type is created here because xdrDecode decodes into it in place.
   */
  public PerformanceRingStartDetails() {
    perfRingType = new PerformanceRingType();
  }

  /**
   * Shallow copy: perfRingType is shared with the source, while the int and boolean fields are
   * copied by value.
   */
  public PerformanceRingStartDetails(PerformanceRingStartDetails PerformanceRingStartDetails) {
    perfRingType  = PerformanceRingStartDetails.perfRingType;
    numberOfSeconds  = PerformanceRingStartDetails.numberOfSeconds;
    numberOfMinutes  = PerformanceRingStartDetails.numberOfMinutes;
    onlyUnreadData  = PerformanceRingStartDetails.onlyUnreadData;
  }

  public PerformanceRingType getPerfRingType() {
    return perfRingType;
  }

  public void setPerfRingType(PerformanceRingType perfRingType) {
    this.perfRingType = perfRingType;
  }

  public int getNumberOfSeconds() {
    return numberOfSeconds;
  }

  public void setNumberOfSeconds(int numberOfSeconds) {
    this.numberOfSeconds = numberOfSeconds;
  }

  public int getNumberOfMinutes() {
    return numberOfMinutes;
  }

  public void setNumberOfMinutes(int numberOfMinutes) {
    this.numberOfMinutes = numberOfMinutes;
  }

  public boolean getOnlyUnreadData() {
    return onlyUnreadData;
  }

  public void setOnlyUnreadData(boolean onlyUnreadData) {
    this.onlyUnreadData = onlyUnreadData;
  }

  public void xdrEncode(XDROutputStream xdrs) throws RPCError {
    int startOfLen = xdrs.prepareLength();
    perfRingType.xdrEncode(xdrs);
    xdrs.putInt(numberOfSeconds);
    xdrs.putInt(numberOfMinutes);
    xdrs.putBoolean(onlyUnreadData);
    xdrs.setLength(startOfLen);
  }

  public void xdrDecode(XDRInputStream xdrs) throws RPCError {
    int sizeOfUnion = xdrs.getInt();
    int startOfUnion = xdrs.getPosition();
    // Each guard checks the position against the end of the recorded union before reading a field.
    // For example, a record holding only the type and numberOfSeconds stops after the second read,
    // leaving numberOfMinutes and onlyUnreadData unchanged.
    if (xdrs.getPosition() < startOfUnion + sizeOfUnion) {
      perfRingType.xdrDecode(xdrs);
    }
    if (xdrs.getPosition() < startOfUnion + sizeOfUnion) {
      numberOfSeconds  = xdrs.getInt();
    }
    if (xdrs.getPosition() < startOfUnion + sizeOfUnion) {
      numberOfMinutes  = xdrs.getInt();
    }
    if (xdrs.getPosition() < startOfUnion + sizeOfUnion) {
      onlyUnreadData = xdrs.getBoolean();
    }
    // Steps over any bytes left after the last field known here, so trailing fields from a longer
    // record do not misalign the stream.
    xdrs.skip(startOfUnion + sizeOfUnion - xdrs.getPosition());
  }

}
