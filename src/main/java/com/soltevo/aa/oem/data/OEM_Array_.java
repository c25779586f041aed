/*
 * Holds one storage array's summary as string fields, each starting empty, and exposes it as an
 * OEM_DataStructure. getHash turns the fields into an OEM_Hash keyed by ArrayWWN, while the count,
 * function-name and metric-name methods return constants describing that record.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

/**
* Data structure containing the information for a particular Array in the Monitor.
*/

public class OEM_Array_ implements OEM_DataStructure
{
  public OEM_Array_()
  {
  }

  public String ArrayWWN = "";

  public String ArrayName = "";

  public String m_FirmwareVersion = "";

  public String m_ArrayStatus = "";

  public String m_NVSRM = "";

  public String m_DdpCount = "";

  public String m_DdpVolCount = "";

  public String m_VgCount = "";

  public String m_VgVolCount = "";

  public String m_TrayCount = "";

  public String m_DriveCount = "";

  public static int getKeyFieldCount_s()
  {
    return (1);
  }

  public static int getFieldCount_s()
  {
    return (10);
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
    return("getArrays");
  }

  /**
   * Builds one key entry from ArrayWWN and ten value entries from the other fields. Several hash
   * names differ from the field names, such as m_NVSRM stored as NVSRMVersion and m_VgVolCount as
   * m_StdVolumeCount, so renaming a field leaves its hash name as it is.
   */
  public OEM_Hash getHash()
  {
    OEM_Hash hash = new OEM_Hash();
    hash.addKeyValue("ArrayWWN", false, ArrayWWN);
    hash.addValue("ArrayName", false, ArrayName);
    hash.addValue("m_FirmwareVersion", false, m_FirmwareVersion);
    hash.addValue("NVSRMVersion", false, m_NVSRM);
    hash.addValue("ArrayStatus", false, m_ArrayStatus);
    hash.addValue("m_StdVolumeCount", false, m_VgVolCount);
    hash.addValue("m_DiskPoolVolumeCount", false, m_DdpVolCount);
    hash.addValue("m_DiskPoolCount", false, m_DdpCount);
    hash.addValue("m_VolumeGroupCount", false, m_VgCount);
    hash.addValue("m_TrayCount", false, m_TrayCount);
    hash.addValue("m_DriveCount", false, m_DriveCount);
    return(hash);
  }

  public String getMetricName()
  {
      return ("Array Information");
  }
}
