/*
 * Holds one volume's mapping and capacity and emits an OEM_Hash row keyed by volume name and array
 * WWN. The capacity appears twice, as a number and as a string.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_VolumeMap_ implements OEM_DataStructure {
	public String m_Name = "";
	public String m_Map = "";
	public long m_Capacity = 0;
	public String m_StrCapacity = "";
	/**
	 * Starts at -1 rather than 0, so a map whose LUN is never set reports Lun as -1.
	 */
	public long m_Lun = -1;
	public long m_Ssid = 0;
	public String ArrayWWN = "";
	public String VolumeRef = "";
	public String ArrayName = "";

	public String getInvokedFunctionName() {
		return "getVolumeMaps";
	}

	public String getMetricName() {
		return "Volume Map Information";
	}

	public OEM_Hash getHash() {
		OEM_Hash data = new OEM_Hash();
		data.addKeyValue("Volume_Name", false, m_Name);
		data.addKeyValue("ArrayWWN", false, ArrayWWN);
		data.addValue("ArrayName", false, ArrayName);
		data.addValue("Map", false, m_Map);
		data.addCapacityValue("Capacity", false, m_Capacity);
		// The only call here that passes true as the second argument. Ssid below also uses the
		// four-argument form.
		data.addValue("StrCapacity", true, m_StrCapacity, true);
		data.addValue("Lun", false, m_Lun);
		data.addValue("Ssid", false, m_Ssid, true);
		return data;
	}

	public static int getKeyFieldCount_s() {
		return 1;
	}

	public static int getFieldCount_s() {
		return 6;
	}

	public int getFieldCount() {
		return getFieldCount_s();
	}

	public int getKeyFieldCount() {
		return getKeyFieldCount_s();
	}

}
