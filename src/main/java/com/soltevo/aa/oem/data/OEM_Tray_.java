/*
 * Holds one drive tray's attributes and emits an OEM_Hash row keyed by tray ID and array WWN. The
 * row carries identity values such as part and serial number, vendor, manufacture date, type and
 * slot count. Of the boolean flags, getHash adds only EsmVersionMismatch. The instance count
 * methods forward the static ones.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_Tray_ implements OEM_DataStructure {
	/**
	 * Has no initializer, so it is 0 until set, and that 0 becomes the Tray_ID key.
	 */
	public int TrayId;
	public String PartNumber = "";
	public String SerialNumber = "";
	public String VendorName = "";
	public String ManufacturerDate = "";
	public String TrayType = "";
	public int DriveSlots = 0;
	public boolean TrayIdMismatch = false;
	public boolean TrayIdConflict = false;
	public boolean EsmVersionMismatch = false;
	public boolean EsmMiswire = false;
	public boolean DriveMHSpeedMismatch = false;
	public int WorkingChannel;
	public int NumDriveCompartments;
	public int DriveslotsPerCompartment = 0;
	public String ArrayWWN = "";
	public String ArrayName = "";
	public String TrayRef = "";

	public static int getKeyFieldCount_s() {
		return 3;
	}

	public static int getFieldCount_s() {
		return 20;
	}

	public int getFieldCount() {
		return getFieldCount_s();
	}

	public int getKeyFieldCount() {
		return getKeyFieldCount_s();
	}

	/**
	 * TrayId and DriveSlots are ints and EsmVersionMismatch is a boolean. All three pass straight
	 * to the overloaded add methods without conversion to text.
	 */
	public OEM_Hash getHash() {
		OEM_Hash data = new OEM_Hash();
		data.addKeyValue("Tray_ID", false, TrayId);
		data.addKeyValue("ArrayWWN", false, ArrayWWN);
		data.addValue("ArrayName", false, ArrayName);
		data.addValue("Part_Number", false, PartNumber);
		data.addValue("Serial_Number", false, SerialNumber);
		data.addValue("Vendor", false, VendorName);
		data.addValue("Date_of_Manufacture", false, ManufacturerDate);
		data.addValue("Tray_Type", false, TrayType);
		data.addValue("Drive_Slots", false, DriveSlots);
		data.addValue("ESM_Version_Mismatch", false, EsmVersionMismatch);
		return data;
	}

	public String getInvokedFunctionName() {
		return "getTrays";
	}

	public String getMetricName() {
		return "Tray Information";
	}

}
