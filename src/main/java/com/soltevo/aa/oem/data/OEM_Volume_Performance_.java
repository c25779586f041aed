/*
 * Holds one volume's request counters and timings, plus the identifiers of the volume and its
 * array, and turns them into an OEM_Hash. Each getHash call builds a new hash with WWN and
 * ArrayWWN as key entries, followed by the names and counters as values. Total_Read_Requests,
 * Total_Write_Requests and the two time values are added without the trailing true argument that
 * the other counters pass. The count methods return fixed numbers through static helpers, and the
 * function and metric names are constants.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_Volume_Performance_ implements OEM_DataStructure
{
	public String m_ControllerName;
	public String m_VolumeName = "";
	/**
	 * Counters start at zero, so any left unfilled are hashed as 0.
	 */
	public long PercentReadRequests  = 0;
	public long TotalBlocksRequested  = 0;
	public long TotalCacheReadCheckHits  = 0;
	public long TotalReadBlocksRequested  = 0;
	public long TotalReadRequests  = 0;
	public long TotalRequestsServiced  = 0;
	public long TotalWriteBlocksRequested  = 0;
	public long TotalWriteRequests  = 0;
	public long TotalReadTime  = 0;
	public long TotalWriteTime  = 0;
	/**
	 * Identifiers default to empty strings, while m_ControllerName stays null until assigned.
	 */
	public String ArrayWWN = "";
	public String ArrayName = "";
	public String WWN = "";


	public String getInvokedFunctionName() 
	{
		return "getVolumeStatistics";
	}

	public OEM_Hash getHash()
    {
		OEM_Hash hash = new OEM_Hash();
		hash.addKeyValue("WWN", false, WWN);
		hash.addKeyValue("ArrayWWN", false, ArrayWWN);
		hash.addValue("ArrayName", false, ArrayName);
		hash.addValue("Controller_Name", false, m_ControllerName);
		hash.addValue("Volume_Name", false, m_VolumeName);
		hash.addValue("Percent_Read_Requests", false, PercentReadRequests, true);
		hash.addValue("Total_Blocks_Requested", false, TotalBlocksRequested, true);
		hash.addValue("Total_Cache_Read_Check_Hits", false, TotalCacheReadCheckHits, true);
		hash.addValue("Total_Read_Blocks_Requested", false, TotalReadBlocksRequested, true);
		hash.addValue("Total_Read_Requests", false, TotalReadRequests);
		hash.addValue("Total_Requests_Serviced", false, TotalRequestsServiced, true);
		hash.addValue("Total_Write_Blocks_Requested", false, TotalWriteBlocksRequested, true);
		hash.addValue("Total_Write_Requests", false, TotalWriteRequests);
		hash.addValue("Total_Read_Time", false, TotalReadTime);
		hash.addValue("Total_Write_Time", false, TotalWriteTime);
		return hash;
    }

	public static int getKeyFieldCount_s()
	{
		return 4;
	}
	
	public static int getFieldCount_s()
	{
		return 17;
	}
	
	public int getFieldCount()
	{
		return OEM_Volume_Performance_.getFieldCount_s();
	}
	
	public int getKeyFieldCount()
	{
		return OEM_Volume_Performance_.getKeyFieldCount_s();
	}

	public String getMetricName()
	{
		return "Volume Performance";
	}

}
