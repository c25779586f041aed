/*
 * Holds one volume group's attributes and emits an OEM_Hash row keyed by sequence number and array
 * WWN. Its values are the label, capacities, RAID level, tray loss protection and state. Its
 * interface methods carry @Override, so a signature change in OEM_DataStructure shows up here as a
 * compile error.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_VolumeGroup_ implements OEM_DataStructure {
	public int m_SequenceNumber = 0;
	public String m_OfflineStatus;
	public String m_RaidLevel;
	public boolean m_TrayLossProtection = false;
	public String m_UserLabel;
	public String m_State;
	public boolean m_SpindleSpeedMatch = false;
	public boolean m_IsInaccessible = false;
	public long m_Capacity = 0;
	public long m_FreeCapacity = 0;
	/**
	 * Unlike ArrayName, this field has no initializer, so it stays null until set and getHash
	 * passes that null as a key value.
	 */
	public String ArrayWWN;
	public String WWN;
	public String ArrayName = "";

	@Override
	public String getInvokedFunctionName() {
		return "getVolumeGroups";
	}

	@Override
	public String getMetricName() {
		return "Volume Group Information";
	}

	@Override
	public OEM_Hash getHash() {
		OEM_Hash data = new OEM_Hash();
		data.addKeyValue("Sequence_Number", false, m_SequenceNumber);
		data.addKeyValue("ArrayWWN", false, ArrayWWN);
		data.addValue("ArrayName", false, ArrayName);
		data.addValue("User_Label", false, m_UserLabel);
		// Both capacities go through addCapacityValue, not addValue.
		data.addCapacityValue("Capacity", false, m_Capacity);
		data.addCapacityValue("Free_Capacity", false, m_FreeCapacity);
		data.addValue("RaidLevel", false, m_RaidLevel);
		data.addValue("Tray_Loss_Protection", false, m_TrayLossProtection);
		data.addValue("Status", false, m_State);
		return data;
	}

	public static int getKeyFieldCount_s() {
		return 3;
	}

	public static int getFieldCount_s() {
		return 11;
	}

	public int getFieldCount() {
		return getFieldCount_s();
	}

	public int getKeyFieldCount() {
		return getKeyFieldCount_s();
	}
}
