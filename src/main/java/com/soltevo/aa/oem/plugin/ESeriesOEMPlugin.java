package com.soltevo.aa.oem.plugin;

import com.soltevo.aa.oem.OEM_Array;
import com.soltevo.aa.oem.OEM_Controller;
import com.soltevo.aa.oem.OEM_CriticalMEL;
import com.soltevo.aa.oem.OEM_Drive;
import com.soltevo.aa.oem.OEM_Drive_Statistics;
import com.soltevo.aa.oem.OEM_MEL;
import com.soltevo.aa.oem.OEM_Statistics;
import com.soltevo.aa.oem.OEM_Tray;
import com.soltevo.aa.oem.OEM_Volume;
import com.soltevo.aa.oem.OEM_VolumeGroup;
import com.soltevo.aa.oem.OEM_VolumeMap;
import com.soltevo.aa.oem.util.OEM_Input;
import com.soltevo.aa.oem.util.StorageConnection;

import java.util.LinkedHashMap;
import java.util.Properties;

/**
 * Plug-in functions. Each takes the request properties and returns a table of strings, one row per
 * result and one column per value.
 */
public class ESeriesOEMPlugin {

	/**
	 * Returns "1" if a connection to the specified array can be made, "0"
	 * otherwise.
	 */
	public static String[][] getStatus(Properties userData) {
		// A missing ArrayWWN becomes an empty string, and surrounding blanks are trimmed before it
		// reaches the connection.
		String arrayDeviceID = userData.getProperty("ArrayWWN");
		if (arrayDeviceID == null)
			arrayDeviceID = "";
		arrayDeviceID = arrayDeviceID.trim();
		StorageConnection storageConnection = new StorageConnection(userData
				.getProperty("Server"), arrayDeviceID);
		String[][] retArr = new String[1][1];
		// A single cell holding "1" or "0".
		retArr[0][0] = storageConnection.isConnected ? "1" : "0";
		storageConnection.closeConnection();
		return retArr;
	}

	/**
	 * This function will get the version and return the values as array.
	 */
	public static String[][] getVersion(Properties userData) {
		// Fixed values in three columns: name, version and date. No array is contacted.
		String[][] retArr = new String[1][3];
		retArr[0][0] = "NetApp Storage Array Plug-in";
		retArr[0][1] = "4.36";
		retArr[0][2] = "Mar 10, 2011";
		return retArr;
	}

	public static String[][] testConnection(Properties userData) {
		String[][] retArr = new String[1][1];

		String arrayDeviceID = userData.getProperty("ArrayWWN");
		if (arrayDeviceID == null)
			arrayDeviceID = "";
		arrayDeviceID = arrayDeviceID.trim();

		// Built without server or WWN; testConnectivity supplies both below.
		StorageConnection storageConnection = new StorageConnection(null, null);
		storageConnection.testConnectivity(userData
				.getProperty("Server"), arrayDeviceID);

		// No in-band connection and fewer than two out-of-band ones means a single controller
		// address was given. The generic message replaces the status unless an error with a
		// non-empty message is already recorded.
		if (storageConnection.connectionStatus.m_iInbandConnections == 0
				&& storageConnection.connectionStatus.m_iOutbandConnections < 2) {
			if (storageConnection.connectionStatus.m_StrConnectionStatus
					.trim().length() == 0
					|| !storageConnection.connectionStatus.m_bError) {
				storageConnection.connectionStatus.m_StrConnectionStatus = "Please specify an IP address for each controller in the storage sub-system when using out-of-band connection. (i.e.  \"144.144.40.404; 144.144.40.405\").";
				storageConnection.connectionStatus.m_bError = true;
			}
		}

		// These keys are the ones OSLineToken reads after the call: they select the em_error
		// prefix and a process exit code of 1.
		if (storageConnection.connectionStatus.m_bError) {
			userData.setProperty("Prefix", "em_error");
			retArr[0][0] = storageConnection.connectionStatus.m_StrConnectionStatus;
			userData.setProperty("$_Terminate", "exit");
			userData.setProperty("$_TerminateCode", "1");
		} // Else construct a successful connection string.
		else {
			// The success text always names the Server property as given, even when it lists
			// several addresses.
			retArr[0][0] = "Successfully connected to the Host/Controller "
					+ userData.getProperty("Server") + ".";
		}
		storageConnection.closeConnection();

		return retArr;
	}

	/**
	 * This function will get the OS and return the OS name.
	 */
	public static String[][] getOS(Properties userData) {
		String[][] retArr = new String[1][1];
		// Any os.name not starting with Win, SunOS or AIX is reported as Linux.
		String osName = System.getProperty("os.name");
		if (osName.startsWith("Win"))
			retArr[0][0] = "Win";
		else if (osName.startsWith("SunOS"))
			retArr[0][0] = "SunOS";
		else if (osName.startsWith("AIX"))
			retArr[0][0] = "AIX";
		else
			retArr[0][0] = "Linux";
		return retArr;
	}

	/**
	 * Get support connections.
	 */
	public static String[][] getSupport(Properties userData) {
		String[][] retArr = new String[1][2];
		String url = null;
		url = "For issues with the DS4000 storage hardware or the Enterprise Manager Plug-in, choose the option to select Assistance with hardware .You will also need to enter the 4-digit machine type of the DS4000 product. ";
		// A missing Phone_NO leaves the first column null.
		retArr[0][0] = userData.getProperty("Phone_NO");
		retArr[0][1] = url;
		return retArr;
	}

	/**
	 * This function will get the Array statistics and return the response as
	 * array.
	 */
	public static String[][] getArrayStatistics(Properties userData) {
		// Every collector below follows the same pattern: keys parsed from the request, the Server
		// property as host, and the full properties passed through.
		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		String hostServerName = userData.getProperty("Server");

		// The collector is built with null; the host name is passed on each call instead.
		OEM_Controller objOEM_Controller = new OEM_Controller(null);

		return objOEM_Controller.collectArrayPerformanceData(hostServerName,
				keyslist, userData);
	}

	/**
	 * This function will get the drive Statistics and return the response as
	 * array.
	 */
	public static String[][] getDriveStatistics(Properties userData) {
		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		String hostServerName = userData.getProperty("Server");

		OEM_Drive_Statistics objOEM_DriveStatistics = new OEM_Drive_Statistics(
				null);
		return objOEM_DriveStatistics.collectDriveStatisticsInformation(
				hostServerName, keyslist, userData);
	}

	/**
	 * This function will get the controllers and return the response as array.
	 */
	public static String[][] getControllers(Properties userData) {
		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		String hostServerName = userData.getProperty("Server");

		OEM_Controller objOEM_Controller = new OEM_Controller(null);

		return objOEM_Controller.collectControllerInfo(hostServerName, keyslist,
				userData);

	}

	/**
	 * This function will get the arrays and return the response as array.
	 */
	public static String[][] getArrays(Properties userData) {
		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		String hostServerName = userData.getProperty("Server");
		OEM_Array objOEM_Array = new OEM_Array(null);
		return objOEM_Array.collectArrayInfo(hostServerName, keyslist, userData);
	}

	/**
	 * This function will get the Controller statistics and return the response
	 * as array.
	 */
	public static String[][] getControllerStatistics(Properties userData) {
		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		String hostServerName = userData.getProperty("Server");

		OEM_Controller objOEM_Controller = new OEM_Controller(null);

		return objOEM_Controller.collectControllerPerformanceData(
				hostServerName, keyslist, userData);
	}

	/**
	 * Gets volume groups and their attributes.
	 * 
	 * @param userData
	 *            is ready to parse keyslist.
	 */
	public static String[][] getVolumeGroups(Properties userData) {
		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		String hostServerName = userData.getProperty("Server");

		OEM_VolumeGroup objOEM_VolumeGroup = new OEM_VolumeGroup(null);

		return objOEM_VolumeGroup.collectVolumeGroups(hostServerName, keyslist,
				userData);
	}

	/**
	 * Gets volumes and their attributes.
	 * 
	 * @param userData
	 *            is ready to parse keyslist.
	 */
	public static String[][] getVolumes(Properties userData) {
		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		String hostServerName = userData.getProperty("Server");

		OEM_Volume objOEM_Volume = new OEM_Volume(null);

		return objOEM_Volume.collectVolumes(hostServerName, keyslist, userData);
	}

	/**
	 * Gets volume performance.
	 * 
	 * @param userData
	 *            is ready to parse keyslist.
	 */
	public static String[][] getVolumeStatistics(Properties userData) {
		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		String hostServerName = userData.getProperty("Server");

		OEM_Volume objOEM_Volume = new OEM_Volume(null);

		return objOEM_Volume.collectVolumePerformance(hostServerName, keyslist,
				userData);
	}

	/**
	 * Gets volume maps and their attributes.
	 * 
	 * @param userData
	 *            is ready to parse keyslist.
	 * @return String[][].
	 */
	public static String[][] getVolumeMaps(Properties userData) {
		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		String hostServerName = userData.getProperty("Server");

		OEM_VolumeMap objOEM_VolumeMap = new OEM_VolumeMap(null);

		return objOEM_VolumeMap.collectVolumeMaps(hostServerName, keyslist,
				userData);
	}

	/**
	 * Gets drives and their attributes.
	 * 
	 * @param userData
	 *            is ready to parse keyslist.
	 */
	public static String[][] getDrives(Properties userData) {
		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		String hostServerName = userData.getProperty("Server");

		OEM_Drive objOEM_Drive = new OEM_Drive(null);

		return objOEM_Drive.collectDrives(hostServerName, keyslist, userData);
	}

	/**
	 * Gets the Major Event Log.
	 * 
	 * @param userData
	 *            is ready to parse keyslist.
	 */
	public static String[][] getMELs(Properties userData) {
		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		OEM_MEL objOEM_MEL = new OEM_MEL(null);

		String hostServerName = userData.getProperty("Server");

		String lastMELSeqNumber = userData.getProperty("LastMEL");

		// A missing, non-numeric or out-of-range LastMEL starts collection from sequence 0.
		long l_lastMELSeqNumber = 0;
		try {
			l_lastMELSeqNumber = Long.parseLong(lastMELSeqNumber);
		} catch (Exception e) {

		}

		return objOEM_MEL.collectMELs(hostServerName, l_lastMELSeqNumber,
				keyslist, userData);
	}

	/**
	 * Gets the critical Major Event Log.
	 * 
	 * @param userData
	 *            is ready to parse keyslist.
	 */
	public static String[][] getCriticalMELs(Properties userData) {
		String lastMELSeqNumber = userData.getProperty("LastMEL");

		OEM_CriticalMEL objOEM_CriticalMEL = new OEM_CriticalMEL(null);

		LinkedHashMap keyslist = OEM_Input.parseInput(userData);

		// A missing, non-numeric or out-of-range LastMEL starts from sequence 0, as in getMELs.
		long l_lastMELSeqNumber = 0;
		try {
			l_lastMELSeqNumber = Long.parseLong(lastMELSeqNumber);
		} catch (Exception e) {

		}

		return objOEM_CriticalMEL.collectCriticalMELs(userData
				.getProperty("Server"), l_lastMELSeqNumber,
				keyslist, userData);

	}

	/**
	 * Gets Tray information and their attributes.
	 */
	public static String[][] getTrays(Properties userData) {
		OEM_Tray objOEM_Tray = new OEM_Tray(null);

		LinkedHashMap keyslist = OEM_Input.parseInput(userData);
		return objOEM_Tray.collectTrayInformation(userData
				.getProperty("Server"), keyslist, userData);

	}

	public static String[][] getStatistics(Properties userData) {
		OEM_Statistics objOEM_Statistics = new OEM_Statistics(null);

		LinkedHashMap keyslist = OEM_Input.parseInput(userData);

		return objOEM_Statistics.collectStatistics(userData
				.getProperty("Server"), keyslist, userData);

	}

}
