/*
 * Holds a set of I/O statistics counters and emits them as an OEM_Hash row. The block and I/O
 * counters are added first, and each returned OEM_Data is flagged before the next entry is added.
 * The request, rate and maximum values then go in as plain entries.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Data;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_Performance_Statistics_ implements OEM_DataStructure {
	public long m_IOs = 0;
	public long m_ReadBlocks = 0;
	public long m_WriteBlocks = 0;
	public long m_CacheHits = 0;
	public long m_ReadRequest = 0;
	public long m_WriteRequest = 0;
	public long m_IOPerSec = 0;
	public long m_MBPerSec = 0;
	public long m_MaxIOPerSec = 0;
	public long m_MaxMBPerSec = 0;

	public OEM_Hash getHash() {
		OEM_Hash data = new OEM_Hash();
		// Raw counters are kept in the hash but not rendered
		OEM_Data readBlocks = data.addValue("Read_Blocks", false, m_ReadBlocks);
		readBlocks.setRenderable(false);
		// Also marked mandatory, as is each of the three hidden counters, through the OEM_Data
		// handle that addValue returns.
		readBlocks.setMandatory(true);
		OEM_Data writeBlocks = data.addValue("Write_Blocks", false, m_WriteBlocks);
		writeBlocks.setRenderable(false);
		writeBlocks.setMandatory(true);
		OEM_Data curIos = data.addValue("CurIOS", false, m_IOs);
		curIos.setRenderable(false);
		curIos.setMandatory(true);
		// From here on the returned OEM_Data is ignored, so these entries keep whatever flags
		// addValue gives them.
		data.addValue("Cache_Hits", false, m_CacheHits);
		data.addValue("ReadRequest", false, m_ReadRequest);
		data.addValue("WriteRequest", false, m_WriteRequest);
		data.addValue("IOPerSec", false, m_IOPerSec);
		data.addValue("MBPerSec", false, m_MBPerSec);
		data.addValue("Max_IOPerSec", false, m_MaxIOPerSec);
		data.addValue("MaxMBPerSec", false, m_MaxMBPerSec);
		return data;
	}

	public static int getKeyFieldCount_s() {
		return 4;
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

	public String getInvokedFunctionName() {
		return "getStatistics";
	}

	public String getMetricName() {
		return "Statistics";
	}
}
