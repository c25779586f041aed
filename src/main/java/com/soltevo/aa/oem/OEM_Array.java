package com.soltevo.aa.oem;

import com.soltevo.aa.oem.data.OEM_Array_;
import com.soltevo.aa.oem.data.util.OEM_Connection;
import com.soltevo.aa.oem.sdk.Utility;
import com.soltevo.aa.oem.util.ControllerConnection;
import com.soltevo.aa.oem.util.OEM_DataPopulator;
import com.soltevo.aa.oem.util.ObjectInfo;
import com.soltevo.aa.oem.util.StorageConnection;

import zaltevo.versioned.symbol.Controller;
import zaltevo.versioned.symbol.ControllerRef;
import zaltevo.versioned.symbol.Drive;
import zaltevo.versioned.symbol.ObjectBundle;
import zaltevo.versioned.symbol.RAIDLevel;
import zaltevo.versioned.symbol.UnicodeTranslator;
import zaltevo.versioned.symbol.Volume;
import zaltevo.versioned.symbol.VolumeGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 *     Connects to storage and gets Array information.
 * 
 *     Sub-Class of 
 * 	{@link com.soltevo.aa.oem.data.util.OEM_Connection}
 */

public class OEM_Array extends OEM_Connection {

	/**
	 * Filled by getVGCount. RAID level 7 groups go to DiskPoolCount, level -2 groups to neither,
	 * and every other level to VolumeGroupCount.
	 */
	private static class VolumeGroupDistribution {
		int DiskPoolCount = 0;
		int VolumeGroupCount = 0;
	}

	// =========================================================================
	/**
	 * Constructor
	 * 
	 * Simply call parent constructor.
	 * 
	 * 
	 * 
	 * Sub-Class of 
	 *     {@link com.soltevo.aa.oem.data.util.OEM_Connection}
	 * 
	 * 
	 * @param con
	 *            Connection pointer
	 */
	public OEM_Array(StorageConnection con) {
		super(con);
	}

	/**
	 * Builds one OEM_Array_ per distinct array WWN. Keys in connections are
	 * "arrayWWN:controllerWWN:arrayName", and all controllers of one array share the WWN. Only the
	 * first key met in HashMap iteration supplies the bundle, NVSRAM and firmware for that row.
	 */
	List<OEM_Array_> getArrayInformation(
			HashMap<String, ControllerRef> controllerRefs,
			HashMap<String, ControllerConnection> connections) {

		List<OEM_Array_> arrays = new ArrayList<OEM_Array_>();
		List<String> wwns = new ArrayList<String>();
		
		for(Iterator<Map.Entry<String, ControllerConnection>> it = connections.entrySet().iterator(); it.hasNext(); ) {
			OEM_Array_ array = new OEM_Array_();
			// Stays OPTIMAL unless the array's SA data reports that it needs attention.
			array.m_ArrayStatus = "OPTIMAL";
		
			Map.Entry<String, ControllerConnection> entry = it.next();
			ControllerConnection currentController = entry.getValue();
			String[] tokens = entry.getKey().split(":");

			array.ArrayWWN = Utility.formatArrayWWN(tokens[0]);
			String wwn = array.ArrayWWN;
			// Deduplicates on the formatted WWN, so keys that differ only in the controller field
			// give one row.
			if (wwns.contains(wwn)) {
				continue;
			}
			wwns.add(wwn);
			array.ArrayName = tokens[2];
			
			ObjectBundle bundle = currentController.getObjectBundle();
			array.m_NVSRM = currentController.getNVSRAM();
			array.m_FirmwareVersion = currentController.getFW_Version();
			
			// Counts disk pool volumes as well as thin volumes, so this count overlaps the disk
			// pool count below.
			array.m_VgVolCount = String.valueOf(getVolumeCount(bundle));
			// Thin volumes are added here too, so each thin volume appears in both counts.
			array.m_DdpVolCount = String.valueOf(getDiskPoolVolumeCount(bundle));
			
			VolumeGroupDistribution volGroupDist = getVGCount(bundle);
			array.m_VgCount = String.valueOf(volGroupDist.VolumeGroupCount);
			array.m_DdpCount = String.valueOf(volGroupDist.DiskPoolCount);
			
			array.m_TrayCount = String.valueOf(getTrayCount(bundle));
			array.m_DriveCount = String.valueOf(getDriveCount(bundle));
			
			if (bundle.getSa().getSaData().getNeedsAttention()) {
				array.m_ArrayStatus = "NEEDS ATTENTION";
			}
			
			arrays.add(array);
		}
		
		return arrays;
	}

	/**
	 * Counts standard volumes, then adds every thin volume. Repository volumes, volumes whose
	 * group is not in the bundle and volumes in level -2 groups are left out. Example: 3 volumes
	 * in a RAID 5 group, 2 in a disk pool, 1 repository and 4 thin volumes give 3 + 2 + 4 = 9.
	 */
	private int getVolumeCount(ObjectBundle bundle) {
		VolumeGroup[] volumeGroups = bundle.getVolumeGroup();
		// Groups are keyed by the string form of their ref token, so the volume lookup below must
		// use the same conversion.
		Map<String, RAIDLevel> vgRaidMap = new HashMap<String, RAIDLevel>();
		for(VolumeGroup vg: volumeGroups) {
			String vgRef = UnicodeTranslator.getString(vg.getVolumeGroupRef().getRefToken());
			vgRaidMap.put(vgRef, vg.getRaidLevel());
		}
		
		int volumeCount = 0;
		Volume[] volumes = bundle.getVolume();
		for(Volume volume: volumes) {
			if (Utility.isRepositoryVolume(UnicodeTranslator.getString(volume.getLabel().getValue()))) {
				continue;
			}
			
			String volumeGR = UnicodeTranslator.getString(volume.getVolumeGroupRef().getRefToken());
			// A volume whose group ref is not among the bundle's groups is not counted.
			if (!vgRaidMap.containsKey(volumeGR)) {
				continue;
			}
			
			RAIDLevel raidLevel = vgRaidMap.get(volumeGR);
			// -2: unknown RAID level, 7: disk pool
			switch (raidLevel.getValue()) {
				// This continue moves on to the next volume, so volumes in level -2 groups are not
				// counted.
				case -2:
					continue;
				case 7:
					volumeCount++;
					break;
				default:
					volumeCount++;
			}
		}
		
		// Thin volumes are added without the repository and group checks applied above.
		volumeCount += bundle.getHighLevelVolBundle().getThinVolume().length;
		
		return volumeCount;
	}
	
	/**
	 * Counts non-repository standard volumes in level 7 groups, plus every thin volume. Example: 2
	 * disk pool volumes and 4 thin volumes give 6.
	 */
	private int getDiskPoolVolumeCount(ObjectBundle bundle) {
		VolumeGroup[] volumeGroups = bundle.getVolumeGroup();
		Map<String, RAIDLevel> vgRaidMap = new HashMap<String, RAIDLevel>();
		for(VolumeGroup vg: volumeGroups) {
			String vgRef = UnicodeTranslator.getString(vg.getVolumeGroupRef().getRefToken());
			vgRaidMap.put(vgRef, vg.getRaidLevel());
		}
		
		int volumeCount = 0;
		Volume[] volumes = bundle.getVolume();
		for(Volume volume: volumes) {
			if (Utility.isRepositoryVolume(UnicodeTranslator.getString(volume.getLabel().getValue()))) {
				continue;
			}
			
			String volumeGR = UnicodeTranslator.getString(volume.getVolumeGroupRef().getRefToken());
			if (!vgRaidMap.containsKey(volumeGR)) {
				continue;
			}
			
			RAIDLevel raidLevel = vgRaidMap.get(volumeGR);
			if (raidLevel.getValue() == 7) {
				volumeCount++;
			}
		}
		
		volumeCount += bundle.getHighLevelVolBundle().getThinVolume().length;
		
		return volumeCount;
	}

	private VolumeGroupDistribution getVGCount(ObjectBundle bundle) {
		VolumeGroup[] volumeGroups = bundle.getVolumeGroup();
		VolumeGroupDistribution dist = new VolumeGroupDistribution();
		for(VolumeGroup vg: volumeGroups) {
			RAIDLevel raidLevel = vg.getRaidLevel();
			switch(raidLevel.getValue()) {
				case -2:
					break;
				case 7:
					dist.DiskPoolCount++;
					break;
				default:
					dist.VolumeGroupCount++;
			}
		}
		return dist;
	}
	
	private int getTrayCount(ObjectBundle bundle) {
		return bundle.getTray().length;
	}
	
	/**
	 * Counts distinct drive serial numbers. Blank serials are skipped and a repeated serial counts
	 * once. Serial numbers must be non-null for trim().
	 */
	private int getDriveCount(ObjectBundle bundle) {
		Set<String> drives = new HashSet<String>();
		
		Drive[] driveBundle = bundle.getDrive();
		for(Drive drive: driveBundle) {
			String sn = drive.getSerialNumber();
			if (sn.trim().length() == 0) {
				continue;
			}
			// The untrimmed serial is stored, so serials differing only in surrounding spaces
			// count separately.
			drives.add(drive.getSerialNumber());
		}
		
		return drives.size();
	}
	
	
	// =========================================================================
	/**
	 * Collect Array specific information from storage connected to.
	 * 
	 * 
	 * @return Value of type OEM_Array_[]
	 */
	OEM_Array_[] getArrayInformation() {
		// Rekeys each unique connection by every controller its bundle lists, so every controller
		// of an array gets a key even if only one was connected. Fields 0 and 2 of the connection
		// key are kept, and field 1 becomes the controller's own ref.
		HashMap uniqueControllers = m_Array.getUniqueContollers();
		HashMap<String, ControllerConnection> controllerConnections = new HashMap<String, ControllerConnection>();
		HashMap<String, ControllerRef> controllerRefs = new HashMap<String, ControllerRef>();
		
		for (Map.Entry<String, ObjectInfo> entry: ((Set<Map.Entry<String, ObjectInfo>>) uniqueControllers
				.entrySet())) {

			String controllerTarget = entry.getKey();

			ControllerConnection currentController = (ControllerConnection) entry
					.getValue().m_UserObject;
			
			String[] tokens = controllerTarget.split(":");
			
			// A connection's bundle lists all controllers of its array, not only the one it is
			// attached to.
			for (Controller controllerSa: Arrays.asList(currentController.getObjectBundle().getController())) {
				String controllerWWN = Utility.bytesToString(controllerSa.getControllerRef().getRefToken());
				String key = tokens[0] + ":" + controllerWWN + ":" + tokens[2];
				// A key is taken the first time it is seen. It is overwritten when the connection
				// is attached to that same controller, so a controller's own connection wins over
				// one that only reports it.
				if (!controllerConnections.containsKey(key) || Arrays.equals(currentController.GetController().getControllerRef().getRefToken(), 
						controllerSa.getControllerRef().getRefToken())) {
					controllerConnections.put(key, currentController);
					controllerRefs.put(key, controllerSa.getControllerRef());
				}
			}
		}

		List<OEM_Array_> oemArrays = getArrayInformation(controllerRefs, controllerConnections);
		return oemArrays.toArray( new OEM_Array_[oemArrays.size()] );
	}

	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * Collect Array Info from storage connected to.
	 * 
	 * @param target
	 *            target IP address of the storage.
	 * 
	 * 
	 * @param keys
	 *            Map of attribute names configured in the input file data
	 *            source definition.
	 * 
	 * @param props
	 *            Properties defined in the run parameter definition of the data
	 *            source definition in the input file.
	 * 
	 * 
	 * @return String[][]
	 * 
	 *         <ul>
	 *         <li><strong>String[0][0] == </strong>Target IP Address
	 *         <li><strong>String[0][1] == </strong>First attribute value
	 *         populated in the order of attributes defined in keys
	 *         <li><strong>String[0][2] == </strong>Second attribute value
	 *         populated in the order of attributes defined in keys
	 *         <li><strong>... == </strong>...
	 *         <li><strong>String[0][n] == </strong>n<sup>th</sup> attribute
	 *         value populated in the order of attributes defined in keys
	 *         <li><strong>String[1][0] == </strong>Target IP Address
	 *         <li><strong>String[1][1] == </strong>First attribute value
	 *         populated in the order of attributes defined in keys
	 *         <li><strong>... == </strong>...
	 *         <li><strong>String[1][n] == </strong>n<sup>th</sup> attribute
	 *         value populated in the order of attributes defined in keys.
	 *         </ul>
	 * 
	 *         <p>
	 *         <strong>NOTE: </strong>The keys map should contain the same
	 *         set of attributes as that of the list of attributes defined in the
	 *         input file data source definition.
	 * 
	 * @see com.soltevo.aa.oem.util.OEM_DataPopulator#populateData
	 */

	public String[][] collectArrayInfo(final String target, LinkedHashMap keys,
			final Properties props) {
		OEM_Array_[] retArray = null;

		try {

			// ===============================================================
			// Make a connection to the target storage.
			if (Open(target, props) == false) {
				// Returns before Close() is reached. Only Open() and getArrayInformation() are
				// inside the try.
				return m_ErrorResult;
			}

			// ===============================================================
			// Get OEM_Array_ array
			retArray = getArrayInformation();

			if (retArray == null) {
				retArray = new OEM_Array_[0];
			}

		} catch (Exception e1) {

			// ===============================================================
			// Set the array empty in case of exception.
			retArray = new OEM_Array_[0];
		}

		// =====================================================================
		// Parse the OEM_Array_ objects and prepare HashMap object to
		// call the OEM_DataPopulator
		// for parsing and putting data in the expected data structure
		// format for return.
		//
		int sCount = retArray.length;

		// With no arrays the caller gets an empty outer array, not an "N/A" row.
		String[][] retVal = new String[sCount][];

		// =====================================================================
		// Need to populate the attribute values in the order the
		// attributes are specified in the keys map.
		//
		for (int i = 0; i < sCount; i++) {
			retVal[i] = OEM_DataPopulator.populateData(target,
					retArray[i].getHash(), keys, false);
		}

		// =====================================================================
		// Close connection to the target storage.
		Close();

		// =====================================================================
		// Collect the parsed data and return.
		return retVal;
	}

	// ///////////////////////////////////////////////////////////////////////////

}
