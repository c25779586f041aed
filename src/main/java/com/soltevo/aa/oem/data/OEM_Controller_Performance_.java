/*
 * Reports one controller's performance counters by reusing the array performance fields it
 * inherits. It adds only the controller name as an extra key beside the inherited array WWN.
 * getHash reads the inherited counters directly, and the fixed element size and key count sit
 * beside the interface methods.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_Controller_Performance_ extends OEM_Array_Performance_ implements OEM_DataStructure {
	public String m_ControllerName;

	/**
	 * Fixed at 16. getSize forwards it, so instance and static callers get the same size.
	 */
	public static int getElementSize() {
		return 16;
	}

	public int getSize() {
		return getElementSize();
	}

	public static int getKeyFieldCount_s() {
		return 2;
	}

	public int getKeyFieldCount() {
		return getKeyFieldCount_s();
	}

	public String getInvokedFunctionName() {
		return "getControllerStatistics";
	}

	public String getMetricName() {
		return "Controller Performance";
	}

	public OEM_Hash getHash() {
		OEM_Hash data = new OEM_Hash();
		data.addKeyValue("Controller_Name", false, m_ControllerName);

		data.addKeyValue("ArrayWWN", false, ArrayWWN);
		data.addValue("ArrayName", false, ArrayName);

		// Most counters use the four-argument addValue with true. Total_Read_Requests and
		// Total_Write_Requests below use the three-argument form instead.
		data.addValue("Percent_Read_Requests", false, PercentReadRequests, true);
		data.addValue("Total_Blocks_Requested", false, TotalBlocksRequested, true);
		data.addValue("Total_Cache_Read_CheckHits", false, TotalCacheReadCheckHits, true);
		data.addValue("Total_Read_Blocks_Requested", false, TotalReadBlocksRequested, true);
		data.addValue("Total_Read_Requests", false, TotalReadRequests);
		data.addValue("Total_Requests_Serviced", false, TotalRequestsServiced, true);
		data.addValue("Total_Write_Blocks_Requested", false, TotalWriteBlocksRequested, true);
		data.addValue("Total_Write_Requests", false, TotalWriteRequests);

		return data;
	}
}
