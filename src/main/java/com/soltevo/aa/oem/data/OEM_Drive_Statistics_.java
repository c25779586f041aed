/*
 * Holds one drive channel's performance figure for a controller in an array. It emits that figure
 * as an OEM_Hash row with three key entries: channel, controller name and array WWN. The count
 * methods give 3 keys and 5 entries, which is exactly what getHash adds.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_Drive_Statistics_ implements OEM_DataStructure {
	public int m_iChannel;
	public String m_ControllerName;
	public String ArrayWWN = "";

	public String ArrayName = "";
	public long m_iPerformanceData;

	public static int getKeyFieldCount_s() {
		return 3;
	}

	public static int getFieldCount_s() {
		return 5;
	}

	/**
	 * m_iChannel is an int and m_iPerformanceData a long, so keys and values of different types go
	 * through the overloaded add methods.
	 */
	public OEM_Hash getHash() {
		OEM_Hash data = new OEM_Hash();
		data.addKeyValue("Drive_Channel", false, m_iChannel);
		data.addKeyValue("Controller_Name", false, m_ControllerName);
		data.addKeyValue("ArrayWWN", false, ArrayWWN);
		data.addValue("ArrayName", false, ArrayName);
		data.addValue("Channel_Performance", false, m_iPerformanceData);
		return data;
	}

	public int getFieldCount() {
		return getFieldCount_s();
	}

	public int getKeyFieldCount() {
		return getKeyFieldCount_s();
	}

	public String getInvokedFunctionName() {
		return "getDriveStatistics";
	}

	public String getMetricName() {
		return "DriveStatistics";
	}
}
