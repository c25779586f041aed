/*
 * Holds one storage controller's descriptive attributes as public fields filled in by callers, and
 * turns them into an OEM_Hash row keyed by controller name and array WWN, with the other
 * attributes as plain values. The static count methods return fixed numbers. The instance methods
 * forward them, so code holding only the interface gets the same values as code calling the class
 * statically.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_Controller_ implements OEM_DataStructure {
	public String m_ControllerName;
	public String m_Manufacturer;
	public String m_ProductID;
	public String m_SerialNumber;
	public String m_BoardId;
	public int m_CacheMemorySize = 0;
	public String m_InterfaceType;
	public int m_PhysicalCacheMemorySize = 0;
	public String m_OemPartNumber;
	public String m_PartNumber;
	public String m_LastBootTime = "";

	public String ArrayWWN = "";
	public String ArrayName = "";
	public String ControllerRef = "";
	public String m_NVSRM = "";
	public String m_FirmwareVersion = "";
	public int m_DataCacheSize = 0;
	public int m_TotalDataCacheBackupSize = 0;
	public String m_DataCacheBackupStatus = "";
	public String m_ArrayStatus = "";
	public String m_ControllerAddress = "";

	/**
	 * Returns a constant. The two entries that getHash adds through addKeyValue are
	 * Controller_Name and ArrayWWN.
	 */
	public static int getKeyFieldCount_s() {
		return 2;
	}

	/**
	 * Fixed at 19. Nothing here derives it from the entries getHash adds, so changing getHash
	 * leaves this number as it is.
	 */
	public static int getFieldCount_s() {
		return 19;
	}

	public int getFieldCount() {
		return getFieldCount_s();
	}

	public int getKeyFieldCount() {
		return getKeyFieldCount_s();
	}

	public String getInvokedFunctionName() {
		return "getControllers";
	}

	public String getMetricName() {
		return "Controller Information";
	}

	/**
	 * Builds a new hash on each call, so later field changes need another call. The int cache
	 * sizes and the String values share the addValue name, and Java picks the overload from the
	 * argument type.
	 */
	public OEM_Hash getHash() {
		OEM_Hash data = new OEM_Hash();
		data.addKeyValue("Controller_Name", false, m_ControllerName);
		data.addKeyValue("ArrayWWN", false, ArrayWWN);
		data.addValue("ArrayName", false, ArrayName);
		data.addValue("NVSRM", false, m_NVSRM);
		data.addValue("Manufacturer", false, m_Manufacturer);
		data.addValue("m_FirmwareVersion", false, m_FirmwareVersion);
		data.addValue("Product_ID", false, m_ProductID);
		data.addValue("Serial_Number", false, m_SerialNumber);
		data.addValue("Board_ID", false, m_BoardId);
		data.addValue("Interface_Type", false, m_InterfaceType);
		data.addValue("Part_Number", false, m_PartNumber);
		data.addValue("Last_Boot_Time", false, m_LastBootTime);
		data.addValue("Controller_Data_Cache", false, m_CacheMemorySize);
		data.addValue("Total_Cache_Backup", false, m_TotalDataCacheBackupSize);
		data.addValue("Cache_Backup_Status", false, m_DataCacheBackupStatus);
		data.addValue("Controller_Address", false, m_ControllerAddress);
		return data;
	}
}
