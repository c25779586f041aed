/*
 * Holds one chunk of performance ring log data as a variable-length byte array, framed on the XDR
 * wire by a length word so that readers can step over content they do not read.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class PerformanceRingChunkDetails implements XDRType, SYMbolAPIConstants {
  private static final long  serialVersionUID = 1;
  private byte[] performanceRingLogData = null;

  public PerformanceRingChunkDetails() {
  }

  public PerformanceRingChunkDetails(PerformanceRingChunkDetails PerformanceRingChunkDetails) {
    performanceRingLogData  = PerformanceRingChunkDetails.performanceRingLogData;
  }

  public byte[] getPerformanceRingLogData() {
    return performanceRingLogData;
  }

  public void setPerformanceRingLogData(byte[] performanceRingLogData) {
    this.performanceRingLogData = performanceRingLogData;
  }

  public void xdrEncode(XDROutputStream xdrs) throws RPCError {
    int startOfLen = xdrs.prepareLength();
    // The array is written as variable-length opaque data, so a reader gets back exactly as many
    // bytes as were set here.
    xdrs.putVariableOpaque(performanceRingLogData);
    xdrs.setLength(startOfLen);
  }

  public void xdrDecode(XDRInputStream xdrs) throws RPCError {
    int sizeOfUnion = xdrs.getInt();
    int startOfUnion = xdrs.getPosition();
    // If the recorded size is zero, nothing is read and performanceRingLogData keeps its previous
    // value, which is null on a fresh object.
    if (xdrs.getPosition() < startOfUnion + sizeOfUnion) {
      performanceRingLogData = xdrs.getVariableOpaque();
    }
    // Skips any bytes left inside the recorded size, so trailing content added after the data
    // array is ignored.
    xdrs.skip(startOfUnion + sizeOfUnion - xdrs.getPosition());
  }

}
