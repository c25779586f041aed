/*
 * Carries one drive's performance counters for a controller and turns them into an OEM_Hash row
 * keyed by controller name and drive ID. Its fields have package access, so only classes in this
 * package can fill them before getHash is called. Every counter is a long that starts at zero, so
 * a counter that is never set is reported as 0.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_Drive_Performance_ implements OEM_DataStructure {

	String m_ControllerName;
	String m_DriveID;
	long AverageBlocks = 0;
	long PercentReadRequests = 0;
	long TotalBlocksRequested = 0;
	long TotalCacheReadCheckHits = 0;
	long TotalCacheReadChecks = 0;
	long TotalCacheWriteRequests = 0;
	long TotalLargeReadBlocksRequested = 0;
	long TotalLargeReads = 0;
	long TotalLargeWriteBlocksRequested = 0;
	long TotalLargeWrites = 0;
	long TotalReadBlocksRequested = 0;
	long TotalReadRequests = 0;
	long TotalRequestsServiced = 0;
	long TotalWriteBlocksRequested = 0;
	long TotalWriteRequests = 0;

	public String getInvokedFunctionName() {
		return "getDrivePerformance";
	}

	public String getMetricName() {
		return "Drive Performance";
	}

	/**
	 * Adds 2 key entries and then 15 counters, 17 in all, which is what getFieldCount_s returns.
	 * Every counter goes through the three-argument addValue, unlike the controller performance
	 * row.
	 */
	public OEM_Hash getHash() {
		OEM_Hash data = new OEM_Hash();
		data.addKeyValue("Controller_Name", false, m_ControllerName);
		data.addKeyValue("Drive_ID", false, m_DriveID);
		data.addValue("Average_Blocks", false, AverageBlocks);
		data.addValue("Percent_Read_Requests", false, PercentReadRequests);
		data.addValue("Total_Blocks_Requested", false, TotalBlocksRequested);
		data.addValue("Total_Cache_Read_Check_Hits", false, TotalCacheReadCheckHits);
		data.addValue("Total_Cache_Read_Checks", false, TotalCacheReadChecks);
		data.addValue("Total_Cache_Write_Requests", false, TotalCacheWriteRequests);
		data.addValue("Total_Large_Read_Blocks_Requested", false, TotalLargeReadBlocksRequested);
		data.addValue("Total_Large_Reads", false, TotalLargeReads);
		data.addValue("Total_Large_Write_Blocks_Requested", false, TotalLargeWriteBlocksRequested);
		data.addValue("Total_Large_Writes", false, TotalLargeWrites);
		data.addValue("Total_Read_Blocks_Requested", false, TotalReadBlocksRequested);
		data.addValue("Total_Read_Requests", false, TotalReadRequests);
		data.addValue("Total_Requests_Serviced", false, TotalRequestsServiced);
		data.addValue("Total_Write_Blocks_Requested", false, TotalWriteBlocksRequested);
		data.addValue("Total_Write_Requests", false, TotalWriteRequests);
		return data;
	}

	/**
	 * Counts Controller_Name and Drive_ID, the two entries added through addKeyValue.
	 */
	public static int getKeyFieldCount_s() {
		return 2;
	}

	/**
	 * Equals the 17 entries getHash adds: 2 keys and 15 counters.
	 */
	public static int getFieldCount_s() {
		return 17;
	}

	public int getFieldCount() {
		return getFieldCount_s();
	}

	public int getKeyFieldCount() {
		return getKeyFieldCount_s();
	}
}
