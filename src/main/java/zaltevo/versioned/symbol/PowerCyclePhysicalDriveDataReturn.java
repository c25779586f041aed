/*
 * Reply record for a physical drive power cycle, carrying a return code and a drive reference.
 * Both are framed by a length word, and on decode each is read only while bytes remain within that
 * length.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class PowerCyclePhysicalDriveDataReturn implements XDRType, SYMbolAPIConstants {
  private static final long  serialVersionUID = 1;
  private ReturnCode retCode = null;
  private DriveRef driveRef = null;

  /**
   * Both members are created so that xdrDecode can decode into them in place.
   */
  public PowerCyclePhysicalDriveDataReturn() {
    retCode = new ReturnCode();
    driveRef = new DriveRef();
  }

  /**
   * Shallow copy: retCode and driveRef are shared with the source.
   */
  public PowerCyclePhysicalDriveDataReturn(PowerCyclePhysicalDriveDataReturn PowerCyclePhysicalDriveDataReturn) {
    retCode  = PowerCyclePhysicalDriveDataReturn.retCode;
    driveRef  = PowerCyclePhysicalDriveDataReturn.driveRef;
  }

  public ReturnCode getRetCode() {
    return retCode;
  }

  public void setRetCode(ReturnCode retCode) {
    this.retCode = retCode;
  }

  public DriveRef getDriveRef() {
    return driveRef;
  }

  public void setDriveRef(DriveRef driveRef) {
    this.driveRef = driveRef;
  }

  public void xdrEncode(XDROutputStream xdrs) throws RPCError {
    int startOfLen = xdrs.prepareLength();
    retCode.xdrEncode(xdrs);
    driveRef.xdrEncode(xdrs);
    xdrs.setLength(startOfLen);
  }

  public void xdrDecode(XDRInputStream xdrs) throws RPCError {
    int sizeOfUnion = xdrs.getInt();
    int startOfUnion = xdrs.getPosition();
    // A reply that ends after the return code leaves driveRef at its previous contents, which are
    // the default-constructed reference on a new object.
    if (xdrs.getPosition() < startOfUnion + sizeOfUnion) {
      retCode.xdrDecode(xdrs);
    }
    if (xdrs.getPosition() < startOfUnion + sizeOfUnion) {
      driveRef.xdrDecode(xdrs);
    }
    // Skips trailing bytes within the recorded length, such as fields this code does not read.
    xdrs.skip(startOfUnion + sizeOfUnion - xdrs.getPosition());
  }

}
