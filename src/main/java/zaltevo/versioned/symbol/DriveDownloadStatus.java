/*
 * Holds one int status code for a drive download and writes and reads it on an XDR stream as a
 * single int, with no length prefix and no skip of unknown trailing data, so encode and decode
 * must stay exactly symmetric.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

public class DriveDownloadStatus 
    implements XDRType, SYMbolAPIConstants
{
  private static final long serialVersionUID = 1l;  // @non-testable@
  
  
  /**
   * Known codes run from 1 to 10; setValue and the int constructor accept any int without checking
   * it against them.
   */
  public static final int DRIVE_DL_STAT_OKAY                     =  1;

  public static final int DRIVE_DL_STAT_INVALID_DRIVEREF         =  2;

  public static final int DRIVE_DL_STAT_DUPLICATE_DRIVE          =  3;

  public static final int DRIVE_DL_STAT_NOT_ATTEMPTED            =  4;

  public static final int DRIVE_DL_STAT_INVALID_STATE            =  5;

  public static final int DRIVE_DL_STAT_IN_PROGRESS              =  6;
  
  public static final int DRIVE_DL_STAT_PARTIAL_UPDATE           =  7;
  
  public static final int DRIVE_DL_STAT_FAILED_UPDATE            =  8;
  
  public static final int DRIVE_DL_STAT_IN_PROGRESS_RECON        =  9;
  
  public static final int DRIVE_DL_STAT_PENDING                  = 10;
  /**
   * Stays 0 after the default constructor, a value no constant uses.
   */
  private int value;

  /** Default constructor */
  public DriveDownloadStatus()
  {
  }

  /** Copy Constructor */
  public DriveDownloadStatus(DriveDownloadStatus other)
  {
    this.value = other.value;
  }

  public DriveDownloadStatus(int t)
  {
    value = t;
  }

  public int getValue()
  {
    return value;
  }

  public void setValue(int val)
  {
    value = val ;
  }

  @Override
  public void xdrEncode(XDROutputStream xdrOut) throws RPCError
  {
    // Writes exactly one int, which xdrDecode reads back from the same position.
    xdrOut.putInt(value);
  }

  @Override
  public void xdrDecode(XDRInputStream xdrIn) throws RPCError
  {
    value = xdrIn.getInt();
  }
}
