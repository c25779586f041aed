/*
 * Holds one physical drive's attributes and turns them into an OEM_Hash row keyed by serial number
 * and array WWN. Every field is a String, including flags and numeric values such as capacity,
 * speed and status. Callers therefore convert those values to text before assignment, and getHash
 * passes them on unchanged. The instance count methods forward the static ones.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_Drive_ implements OEM_DataStructure {
	/**
	 * Every field starts as an empty string, so a drive with unset attributes still yields entries
	 * holding empty text rather than null.
	 */
	public String m_SerialNumber = "";
	public String m_ProductID = "";
	public String m_iUsableCapacity = "";
	public String m_iBlockSize = "";
	public String m_iRawCapacity = "";
	public String m_Manufacturer = "";
	public String m_ManufacturerDate = "";
	public String m_SoftwareVersion = "";
	public String m_bFdeCapable = "";
	public String m_bFdeEnabled = "";
	public String m_bFdeLocked = "";
	public String m_bProtectionCapable = "";
	public String m_MediaType = "";
	public String m_bHostspare = "";
	public String m_bPfa = "";
	public String m_iDriveStatus = "";
	public String m_bDriveAvailable = "";
	public String m_iDriveInterfaceType = "";
	public String m_PhysicalLocation = "";
	public String m_iCurrentSpeed = "";
	public String m_iMaxspeed = "";
	public String ArrayWWN = "";
	public String ArrayName = "";
	public String DriveWWN = "";
	public String m_bUncertified = "";
	public String m_iPhysicalDriveType = "";
	public String m_iSpindlespeed = "";
	public String m_volumeGroup = "";

	public String getInvokedFunctionName() {
		return "getDrives";
	}

	public String getMetricName() {
		return "Drive Information";
	}

	/**
	 * Hash labels do not always follow field names: for example, m_bProtectionCapable goes in as
	 * T10_Capable and m_iCurrentSpeed as Speed.
	 */
	public OEM_Hash getHash() {
		OEM_Hash data = new OEM_Hash();
		data.addKeyValue("Serial_Number", false, m_SerialNumber);
		data.addKeyValue("ArrayWWN", false, ArrayWWN);
		data.addValue("ArrayName", false, ArrayName);
		data.addValue("Product_ID", false, m_ProductID);
		data.addValue("Usable_Capacity", false, m_iUsableCapacity);
		data.addValue("Block_Size", false, m_iBlockSize);
		data.addValue("Raw_Capacity", false, m_iRawCapacity);
		data.addValue("Manufacturer", false, m_Manufacturer);
		data.addValue("Date_of_Manufacture", false, m_ManufacturerDate);
		data.addValue("Software_Version", false, m_SoftwareVersion);
		data.addValue("T10_Capable", false, m_bProtectionCapable);
		data.addValue("FDE_Capable", false, m_bFdeCapable);
		data.addValue("FDE_Enabled", false, m_bFdeEnabled);
		data.addValue("FDE_Locked", false, m_bFdeLocked);
		data.addValue("MediaType", false, m_MediaType);
		data.addValue("Hostspare", false, m_bHostspare);
		data.addValue("Pfa", false, m_bPfa);
		data.addValue("Status", false, m_iDriveStatus);
		data.addValue("Drive_Interface_Type", false, m_iDriveInterfaceType);
		data.addValue("Physical_Location", false, m_PhysicalLocation);
		data.addValue("Speed", false, m_iCurrentSpeed);
		data.addValue("Uncertified", false, m_bUncertified);
		data.addValue("Drive_Type", false, m_iPhysicalDriveType);
		data.addValue("Spindle_Speed", false, m_iSpindlespeed);
		data.addValue("Available", false, m_bDriveAvailable);
		data.addValue("Volume_Group", false, m_volumeGroup);
		return data;
	}

	/**
	 * Counts the Serial_Number and ArrayWWN entries added through addKeyValue.
	 */
	public static int getKeyFieldCount_s() {
		return 2;
	}

	/**
	 * Equals the 26 entries getHash adds: 2 keys plus 24 values.
	 */
	public static int getFieldCount_s() {
		return 26;
	}

	public int getFieldCount() {
		return getFieldCount_s();
	}

	public int getKeyFieldCount() {
		return getKeyFieldCount_s();
	}
}
