package com.soltevo.aa.oem;

import com.soltevo.aa.oem.data.OEMEventUtil;
import com.soltevo.aa.oem.data.OEM_MEL_Entry_;
import com.soltevo.aa.oem.data.Resource;
import com.soltevo.aa.oem.data.util.MEL_Info;
import com.soltevo.aa.oem.data.util.OEM_Connection;
import com.soltevo.aa.oem.sdk.Utility;
import com.soltevo.aa.oem.util.ArrayConnection;
import com.soltevo.aa.oem.util.OEM_DataPopulator;
import com.soltevo.aa.oem.util.StorageConnection;

import zaltevo.versioned.symbol.EventComponentType;
import zaltevo.versioned.symbol.MelEntry;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

/**
 * Converts the array's major event log (MEL) entries into data rows, one row per event across all
 * connected arrays.
 */
public class OEM_MEL extends OEM_Connection {

	public OEM_MEL(StorageConnection connection) {
		super(connection);

	}

	/**
	 * 
	 * This method collects MELs for all connected storage arrays, starting at the given sequence
	 * number. The entries of each array are sorted and converted to populated data rows.
	 */
	public String[][] collectMELs(String taskName, long latestMELSequenceNumber, LinkedHashMap dataMap, Properties prop) {
		String[][] result = null;
		try {
			if (!Open(taskName, prop)) {
				return m_ErrorResult;
			}
			// One slot per storage array, indexed the same as m_Array.getArray(cnt).
			MEL_Info[] mellist = new MEL_Info[m_Array.getStorageArraySize()];
			for (int cnt = 0; cnt < m_Array.getStorageArraySize(); ++cnt) {
				ArrayConnection arrayConnection = m_Array.getArray(cnt);
				if (arrayConnection != null) {
					mellist[cnt] = getMELs(arrayConnection, latestMELSequenceNumber);
					mellist[cnt].Sort();
				}
			}

			// Any exception while collecting or converting yields an empty 0x0 result instead of a
			// partial one.
			result = ProcessMelCollection(taskName, dataMap, mellist);
		} catch (Exception e) {
			result = new String[0][0];
		}

		// Runs on both the normal and the exception path; the early return after a failed Open
		// skips it.
		Close();

		return result;
	}

	public String[][] ProcessMelCollection(String taskName, LinkedHashMap dataMap, MEL_Info[] melinfo) {
		String[][] melData = null;

		try {
			int melCount = 0;
			// Sizes the output so that every entry of every array gets exactly one row. A null slot,
			// for an array without a connection, has no entries.
			for (int cnt = 0; cnt < melinfo.length; ++cnt) {
				melCount += (melinfo[cnt] != null) ? melinfo[cnt].getSize() : 0;
			}
			melData = new String[melCount][];
			// Rows are filled from the end backward, and each array is read from its last entry
			// back. Each array keeps its sorted order, but the first array ends up at the tail.
			// With sizes 2 and 3, array 0 fills rows 3-4 and array 1 fills rows 0-2.
			int melIdx = melCount - 1;
			for (int cnt = 0; cnt < melinfo.length; ++cnt) {
				if (melinfo[cnt] == null) {
					continue;
				}
				int mIdx = melinfo[cnt].getSize() - 1;

				OEM_MEL_Entry_ melEntry = melinfo[cnt].getMELEntry(mIdx);
				// The walk for one array stops when getMELEntry returns null, normally after index
				// 0.
				while (null != melEntry) {
					melData[melIdx] = OEM_DataPopulator.populateData(taskName, melEntry.getHash(), dataMap, false);
					mIdx--;
					melIdx--;

					melEntry = melinfo[cnt].getMELEntry(mIdx);
				}
			}
		} catch (Exception e) {
			melData = new String[0][0];
		}

		return melData;

	}

	private final static List<String> acronyms = Arrays.asList(new String[] { "CRU", "UPS", "ESM", "SFP", "IO", "ISNS" });

	private String getCategory(int categoryValue) {
		String category = "";
		// Only values 1 to 7 have a name; any other value gets the unknown-category text.
		switch (categoryValue) {
		case 1:
			category = "Error";
			break;
		case 2:
			category = "Failure";
			break;
		case 3:
			category = "Command";
			break;
		case 4:
			category = "Internal";
			break;
		case 5:
			category = "Change";
			break;
		case 6:
			category = "Host entry";
			break;
		case 7:
			category = "General";
			break;
		default:
			category = "Error - unknown EventCategory";
		}
		return category;
	}

	public OEM_MEL_Entry_ getComponentInfo(OEM_MEL_Entry_ mel, MelEntry entry) {
		EventComponentType ect = entry.getComponentType();
		int comp = 0;

		// For a relative location the component type comes from the entry's relative location instead of the
		// entry itself.
		if (ect.getValue() == EventComponentType.EVENT_COMP_TYPE_RELATIVE) {
			comp = entry.getComponentLocation().getComponentRelativeLocation().getComponentType().getValue();
		} else {
			comp = ect.getValue();
		}

		mel.m_ComponentType = getComponentTypeName(comp);

		// This is the default location. The cases below either keep it, prefix it with a label, or
		// replace it with "N/A".
		mel.m_ComponentLocation = OEMEventUtil.getComponentLocation(entry);
		switch (comp) {

		case 0:
			mel.m_ComponentLocation = "N/A";
			break;
		case 1:
			break;
		case 2:
			break;
		case 3:
			break;
		case 4:
			mel.m_ComponentLocation = "Mini Hub Controller Slot" + OEMEventUtil.getComponentLocation(entry);
			break;
		case 5:
			mel.m_ComponentLocation = "Temperature Sensor Tray " + OEMEventUtil.getComponentLocation(entry);
			break;
		case 6:
			break;
		case 7:
			break;
		case 8:
			break;
		case 9:
			break;
		case 10:
			break;
		case 11:
			mel.m_ComponentLocation = "N/A";
			break;
		case 12:
			break;
		case 13:
			mel.m_ComponentLocation = "Volume user assigned label " + OEMEventUtil.getComponentLocation(entry);
			break;
		case 14:
			break;
		case 15:
			mel.m_ComponentLocation = "N/A";
			break;
		case 18:
			break;
		case 20:
			mel.m_ComponentLocation = "SFP Port Tray Location " + OEMEventUtil.getComponentLocation(entry);
			break;
		case 21:
			mel.m_ComponentLocation = "N/A";
			break;
		case 22:
			break;
		case 23:
			mel.m_ComponentLocation = "N/A";
			break;
		case 24:
			mel.m_ComponentLocation = "N/A";
			break;
		case 25:
			mel.m_ComponentLocation = "N/A";
			break;
		case 27:
			mel.m_ComponentLocation = "ISNS Server Listening Port " + OEMEventUtil.getComponentLocation(entry);
			break;
		case 28:
			break;
		case 29:
			mel.m_ComponentLocation = "N/A";
			break;
		case 30:
			mel.m_ComponentLocation = "N/A";
			break;
		case 31:
			break;

		default:
			break;
		}

		return mel;
	}

	public static String getComponentTypeName(int cti) {
		String key;

		// Only these values have fixed names; all others are named by reflection and may come back
		// null.
		switch (cti) {
		case 0:
		case 32:
			key = "Controller Firmware";
			break;
		case 4:
			key = "Mini Hub";
			break;
		case 40:
			key = "Consistency Group Pit";
			break;
		case 41:
			key = "Consistency Group View";
			break;
		case 2:
			key = "Power supply";
			break;
		case 5:
			key = "Temperature Sensor";
			break;
		case 23:
			key = "Controller SFP";
			break;
		case 24:
			key = "Controller SOC";
			break;
		case 30:
			key = "Cache Memory DIMM";
			break;
		case 25:
			key = "iSCSI Initiator";
			break;
		case 26:
			key = "iSCSI Target";
			break;

		case 14:
			key = "Volume Group";
			break;

		default:
			return getGeneralComponentTypeName(cti);
		}

		return key;

	}

	/**
	 * Looks up the name of the EventComponentType constant with the given value and turns it
	 * into a readable name.
	 */
	public static String getGeneralComponentTypeName(int cti) {
		// The first static int constant equal to cti wins. Fields that are not static ints throw
		// (an instance field throws NullPointerException) and are skipped. The result is null when
		// nothing matches.
		Field[] fieldList = EventComponentType.class.getDeclaredFields();

		for (Field f : fieldList) {
			try {
				if (f.getInt(null) == cti) {
					return translateComponentTypeName(f.getName());
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (NullPointerException e) {
			}
		}
		return null;
	}

	private static String translateComponentTypeName(String key) {
		// Drops the prefix and keeps known acronyms uppercase. A name such as
		// EVENT_COMP_TYPE_ESM_CANISTER becomes "ESM Canister".
		String rc = key.replaceFirst("EVENT_COMP_TYPE_", "");
		StringBuffer sb = new StringBuffer();
		for (String word : rc.split("_")) {
			if (sb.length() != 0) {
				sb.append(' ');
			}
			if (acronyms.contains(word)) {
				sb.append(word);
			} else {
				sb.append(properCase(word));
			}
		}
		return sb.toString();
	}

	/**
	 * Expects a non-empty word; an empty word makes charAt(0) throw
	 * StringIndexOutOfBoundsException.
	 */
	private static String properCase(String s) {
		StringBuffer sb = new StringBuffer();
		sb.append(s.toUpperCase().charAt(0));
		sb.append(s.toLowerCase().substring(1));
		return sb.toString();
	}

	/**
	 * Get event description from the resources.
	 * 
	 * @param type
	 *            - integer for type of event
	 * @return event description
	 */
	String getEventDescription(int type) {
		// The hex is unpadded and uppercase, so type 0x1010 looks up EV_DESCRIPTION_1010 and type
		// 10 looks up EV_DESCRIPTION_A.
		return Resource.getString("EV_DESCRIPTION_" + Integer.toHexString(type).toUpperCase());
	}

	public OEM_MEL_Entry_ processMEL(MelEntry melEntry) {
		OEM_MEL_Entry_ mel = new OEM_MEL_Entry_();
		mel.m_SequenceNumber = melEntry.getSequenceNumber();

		// The event type shown to users is padded to 4 hex digits, unlike the resource key.
		mel.m_EventType = Utility.toHex(melEntry.getEventType(), 4);

		mel.m_Description = getEventDescription(melEntry.getEventType());

		// The stored time is in seconds. The cast makes the multiply by 1000 run in long. The text
		// uses the JVM default time zone.
		mel.m_TimeStamp = new Date((long) melEntry.getTimeStamp() * 1000).toString();

		mel.m_Category = getCategory(melEntry.getCategory().getValue());

		mel = getComponentInfo(mel, melEntry);

		// Priority values other than 0 and 1 leave m_Priority unset.
		if (melEntry.getPriority().getValue() == 0) {
			mel.m_Priority = "Critical";
		} else if (melEntry.getPriority().getValue() == 1) {
			mel.m_Priority = "Info";
		}

		// Lowercase unpadded hex, so sense key 5 becomes "5".
		mel.m_SenseKey = Integer.toHexString(melEntry.getSenseKey());
		mel.m_AddlSenseCode = Integer.toHexString(melEntry.getASC());
		mel.m_ASCQualifier = Integer.toHexString(melEntry.getASCQ());

		return mel;
	}

	/**
	 * This method obtains the MELs of an array connection from a start sequence number up to the
	 * latest sequence number of the array.
	 * 
	 * @param connection
	 *            - An ArrayConnection object that runs Array connectivity
	 * @param refNumber
	 *            - Sequence no to start from. If a sequence no of -1 is passed in, then the
	 *            method starts 100 entries before the latest MEL sequence (or at 0).
	 * @return A MEL_Info object containing the retrieved MELs
	 */
	public MEL_Info getMELs(ArrayConnection connection, long refNumber) {
		MEL_Info melinfo = new MEL_Info();

		long startSequenceNumber = refNumber;
		long currentSequenceNumber = connection.getLatestMELSequence();

		if (startSequenceNumber == -1) {
			// With -1, fetch the last 100 entries: latest 250 starts at 150, latest 40 is clamped
			// to 0.
			startSequenceNumber = currentSequenceNumber - 100;
			if (startSequenceNumber < 0) {
				startSequenceNumber = 0;
			}
		}

		// This value is kept if an exception skips the update after the loop, so a failed read
		// reports the requested start, which can be -1.
		melinfo.m_LatestMELSequence = refNumber;

		try {
			long curSeqNo = startSequenceNumber;
			// Stepping back one lets the request below start exactly at startSequenceNumber. A
			// start of 0 is requested as 0.
			if (curSeqNo > 0) {
				--curSeqNo;
			}
			// Each pass asks from one past the highest sequence seen so far up to the latest.
			// Start 50 and latest 200 first asks 50-200; if that returns up to 120, the next pass
			// asks 121-200.
			while (curSeqNo < currentSequenceNumber) {
				MelEntry[] events = connection
						.getMELs((curSeqNo > 0) ? (curSeqNo + 1) : curSeqNo, currentSequenceNumber).getEvents();

				// An empty batch ends the loop even if the latest sequence was not reached.
				if (events.length == 0) {
					break;
				}
				OEM_MEL_Entry_[] entries = new OEM_MEL_Entry_[events.length];
				for (int e = 0; e < events.length; e++) {
					MelEntry entry = events[e];

					entries[e] = processMEL(entry);

					entries[e].ArrayWWN = Utility.formatArrayWWN(connection.GetWWNString());
					entries[e].ArrayName = connection.getName();

					if (entry.getSequenceNumber() > curSeqNo) {
						curSeqNo = entry.getSequenceNumber();
					}
				}

				melinfo.addMelEntries(entries);
			}
			melinfo.m_LatestMELSequence = curSeqNo;
		} // end try block,we'll return any MEL's that we can retrieve
		catch (Exception e) {
			// Entries added by earlier batches are kept, so the caller gets whatever was read
			// before the failure.
			melinfo.addMelEntries(new OEM_MEL_Entry_[0]);

		}
		return melinfo;
	}
}
