/*
 * Holds one array's performance counters as long fields starting at zero, together with the
 * array's WWN and name as strings, and exposes them through the OEM_DataStructure methods. getHash
 * converts them into an OEM_Hash keyed by ArrayWWN, and getInvokedFunctionName reports
 * getArrayStatistics as the function this record goes with.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

/**
 * Data structure used for the Array Performance monitors
 */

public class OEM_Array_Performance_ implements OEM_DataStructure
{
  public OEM_Array_Performance_()
  {
  }

  public long PercentReadRequests = 0;

  public long TotalBlocksRequested = 0;

  public long TotalCacheReadCheckHits = 0;

  public long TotalReadBlocksRequested = 0;

  public long TotalReadRequests = 0;

  public long TotalRequestsServiced = 0;

  public long TotalWriteBlocksRequested = 0;

  public long TotalWriteRequests = 0;

  public String ArrayWWN = "";

  public String ArrayName = "";

  public String RefKey = "";

  public static int getKeyFieldCount_s()
  {
    return (1);
  }

  public static int getFieldCount_s()
  {
    return (15);
  }

  public int getFieldCount()
  {
    return (getFieldCount_s());
  }

  public int getKeyFieldCount()
  {
    return (getKeyFieldCount_s());
  }

  public String getInvokedFunctionName()
  {
    return("getArrayStatistics");
  }

  public OEM_Hash getHash()
  {
    OEM_Hash hash = new OEM_Hash();
    hash.addKeyValue("ArrayWWN", false, ArrayWWN);
    hash.addValue("ArrayName", false, ArrayName);
    // Hash names spell the counters with underscores, so TotalBlocksRequested becomes
    // Total_Blocks_Requested. Seven counters go through the four-argument addValue with true,
    // while Total_Read_Requests and Total_Write_Requests use the three-argument form; RefKey is
    // not put in the hash.
    hash.addValue("Percent_Read_Requests", false, PercentReadRequests, true);
    hash.addValue("Total_Blocks_Requested", false, TotalBlocksRequested, true);
    hash.addValue("Total_Cache_Read_Check_Hits", false, TotalCacheReadCheckHits, true);
    hash.addValue("Total_Read_Blocks_Requested", false, TotalReadBlocksRequested, true);
    hash.addValue("Total_Read_Requests", false, TotalReadRequests);
    hash.addValue("Total_Requests_Serviced", false, TotalRequestsServiced, true);
    hash.addValue("Total_Write_Blocks_Requested", false, TotalWriteBlocksRequested, true);
    hash.addValue("Total_Write_Requests", false, TotalWriteRequests);
    return(hash);
  }

  public String getMetricName()
  {
      return ("Performance Monitor");
  }
}
