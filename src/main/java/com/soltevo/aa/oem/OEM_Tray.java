/*
 * Builds one data row per unique tray across the connected storage arrays. collectTrayInformation
 * opens the connection, and getTrayInformation walks the tray map of m_Array, copying each Tray's
 * identity, manufacture date, type and mismatch flags into an OEM_Tray_. Each record is then
 * turned into a row through OEM_DataPopulator and dataMap before the connection is closed.
 * getTrayType maps the numeric tray type to a model name, which gets a /C or /E suffix depending
 * on whether the tray has a controller.
 */
package com.soltevo.aa.oem;

import com.soltevo.aa.oem.data.OEM_Tray_;
import com.soltevo.aa.oem.data.util.OEM_Connection;
import com.soltevo.aa.oem.sdk.Utility;
import com.soltevo.aa.oem.util.OEM_DataPopulator;
import com.soltevo.aa.oem.util.OEM_Input;
import com.soltevo.aa.oem.util.ObjectInfo;
import com.soltevo.aa.oem.util.StorageConnection;

import zaltevo.versioned.symbol.Tray;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class OEM_Tray extends OEM_Connection {

	public OEM_Tray(StorageConnection connection) {
		super(connection);
	}

	/**
	 * 
	 * This method retrieves information regarding all of the attached trays.
	 */
	public String[][] collectTrayInformation(String taskName, LinkedHashMap dataMap, Properties prop) {
		String[][] result;
		OEM_Tray_[] trayInfo = null;
		try {
			// A failed Open returns the error result at once, without reaching Close below.
			if (!Open(taskName, prop)) {
				return m_ErrorResult;
			}

			// Any exception while reading trays leaves trayInfo null, so the caller gets an empty
			// result rather than a partial one.
			trayInfo = getTrayInformation();
		} catch (Exception e) {
		}
		if (trayInfo == null) {
			trayInfo = new OEM_Tray_[0];
		}
		// There is one row per tray, in the order getTrayInformation returned them; with no trays
		// the result has zero length.
		result = new String[trayInfo.length][];

		for (int cnt = 0; cnt < trayInfo.length; cnt++) {
			result[cnt] = OEM_DataPopulator.populateData(taskName, trayInfo[cnt].getHash(), dataMap, false);
		}

		Close();
		return result;
	}

	/**
	 * 
	 * This method retrieves information regarding all of the attached trays.
	 */
	@SuppressWarnings("unchecked")
	public OEM_Tray_[] getTrayInformation() {

		HashMap trayMap = m_Array.getUniqueTrays();
		OEM_Tray_[] arrayTray = new OEM_Tray_[trayMap.size()];
		int index = 0;
		Iterator keys = trayMap.entrySet().iterator();

		while (keys.hasNext()) {
			Map.Entry entry = (Map.Entry) keys.next();
			String key = (String) entry.getKey();
			ObjectInfo objInfo = (ObjectInfo) entry.getValue();
			StorageConnection.TrayController trayController = (StorageConnection.TrayController) objInfo.m_UserObject;
			Tray t = trayController.tray;
			OEM_Tray_ trayData = new OEM_Tray_();
			// Each map entry fills the next slot in iteration order, so every unique tray gets
			// exactly one element.
			arrayTray[index] = trayData;
			index++;

			// Splitting the key on ':' gives the array WWN in arr[0], which is also used to look
			// up the array name, and the tray reference in arr[1].
			String[] arr = key.split(":");

			trayData.ArrayWWN = Utility.formatArrayWWN(arr[0]);
			trayData.TrayRef = Utility.removePeriod(arr[1]);
			trayData.ArrayName = m_Array.getArray(arr[0]).getName();
			trayData.TrayId = t.getTrayId();
			trayData.PartNumber = t.getPartNumber();
			trayData.SerialNumber = t.getSerialNumber();
			trayData.VendorName = t.getVendorName();
			// The date is counted in seconds, and multiplying by 1000L makes the product a long;
			// for example 1,000,000,000 seconds would overflow an int. A value of 0 or less is
			// shown as Not Available.
			if (t.getManufacturerDate() > 0) {

				trayData.ManufacturerDate = Utility.ConvertDateToPDT(new Date(t.getManufacturerDate() * 1000L));
			} else {
				trayData.ManufacturerDate = "Not Available";
			}

			// The suffix is /C when the tray has a controller and /E when it has none.
			trayData.TrayType = getTrayType(t.getType().getValue())
					+ ((null != trayController.controller) ? "/C" : "/E");
			trayData.DriveSlots = t.getNumDriveSlots();
			trayData.TrayIdMismatch = t.getTrayIDMismatch();
			trayData.TrayIdConflict = t.getTrayIDConflict();

			trayData.EsmVersionMismatch = t.getEsmVersionMismatch();
			trayData.EsmMiswire = t.getEsmMiswire();
			trayData.DriveMHSpeedMismatch = t.getDrvMHSpeedMismatch();
			trayData.WorkingChannel = t.getWorkingChannel();

			// Compartment getters are looked up by reflection since not every Tray version has them
			try {
				Method method = null;
				// If a getter is missing, its field is left unset, and any failure during lookup
				// or invoke is swallowed so that one tray cannot stop the loop.
				method = OEM_Input.getMethod(t.getClass(), "getNumDriveCompartments");
				if (null != method) {
					trayData.NumDriveCompartments = (Integer) method.invoke(t, new Object[]{});
				}
				method = OEM_Input.getMethod(t.getClass(), "getNumDriveSlotsPerCompartment");
				if (null != method) {
					trayData.DriveslotsPerCompartment = (Integer) method.invoke(t, new Object[]{});
				}
			} // End try block
			catch (RuntimeException re) {
			} catch (Exception e) {
			}

		}

		return arrayTray;
	}

	/**
	 * Values that are not listed, such as 0, 14, 21 and 22, all give Unknown.
	 */
	private String getTrayType(int trayType) {
		String rc = "Unknown";
		switch (trayType) {
		case 5:
			rc = "Generic";
			break;
		case 8:
			rc = "SYM2882";
			break;
		case 17:
			rc = "MD1200";
			break;
		case 18:
			rc = "MD1220";
			break;
		case 19:
			rc = "DE1600";
			break;
		case 20:
			rc = "DE5600";
			break;

		case 23:
			rc = "DE6600";
			break;

		case 6:
			rc = "SYM2200";
			break;
		case 7:
			rc = "SYM1200";
			break;
		case 9:
			rc = "SYM1500";
			break;
		case 10:
			rc = "FC4600";
			break;
		case 11:
			rc = "SS3600";
			break;
		case 12:
			rc = "MD1000";
			break;
		case 13:
			rc = "MD3000";
			break;
		case 15:
			rc = "XBB2";
			break;
		case 16:
			rc = "FC6900";
			break;

		case 2:
			rc = "SYM2000";
			break;
		case 3:
			rc = "SYM2772";
			break;
		case 4:
			rc = "PCIRAID";
			break;
		case 1:
			rc = "SYM1000";
			break;
		}
		return rc;
	}
}
