/*
 * Holds one MEL entry as a numeric sequence number plus strings, and emits it as an OEM_Hash row
 * keyed by sequence number and array WWN. OEM_CriticalMEL_Entry_ extends this class and inherits
 * its fields, getHash and counts. Any change here therefore also changes the critical MEL rows.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_MEL_Entry_ implements OEM_DataStructure {
	/**
	 * Starts at 0, so an entry whose sequence number is never set is keyed as 0.
	 */
	public long m_SequenceNumber = 0;
	public String m_EventType = "";
	public String m_Description = "";
	public String m_TimeStamp = "";
	public String m_Category = "";
	public String m_ComponentType = "";
	public String m_ComponentLocation = "";
	public String m_Priority = "";
	public String m_SenseKey = "";
	public String m_AddlSenseCode = "";
	public String m_ASCQualifier = "";
	public String ArrayWWN = "";
	public String ArrayName = "";

	public String getInvokedFunctionName() {
		return "getMELs";
	}

	public String getMetricName() {
		return "MELs";
	}

	/**
	 * Adds 2 keys and 11 values, the 13 entries getFieldCount_s returns. The timestamp goes in
	 * under the label Time.
	 */
	public OEM_Hash getHash() {
		OEM_Hash data = new OEM_Hash();
		data.addKeyValue("Sequence_Number", false, m_SequenceNumber);
		data.addKeyValue("ArrayWWN", false, ArrayWWN);
		data.addValue("ArrayName", false, ArrayName);
		data.addValue("Event_Type", false, m_EventType);
		data.addValue("Description", false, m_Description);
		data.addValue("Time", false, m_TimeStamp);
		data.addValue("Event_Category", false, m_Category);
		data.addValue("Component_Type", false, m_ComponentType);
		data.addValue("Component_Location", false, m_ComponentLocation);
		data.addValue("Priority", false, m_Priority);
		data.addValue("Sense_Key", false, m_SenseKey);
		data.addValue("Additional_Sense_Code", false, m_AddlSenseCode);
		data.addValue("ASC_Qualifier", false, m_ASCQualifier);
		return data;
	}

	public static int getKeyFieldCount_s() {
		return 2;
	}

	public static int getFieldCount_s() {
		return 13;
	}

	public int getFieldCount() {
		return getFieldCount_s();
	}

	public int getKeyFieldCount() {
		return getKeyFieldCount_s();
	}

}
