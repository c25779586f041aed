/*
 * Gathers array performance counters into a single data row. collectStatistics opens the storage
 * connection, then getPerfData asks an OEM_Controller for per-controller performance data, merges
 * it into one array-wide record and closes the connection. The counters are copied into an
 * OEM_Performance_Statistics_ and passed through OEM_DataPopulator with dataMap to build the row.
 * The order matters: getPerfData relies on the connection being open and closes it itself.
 */
package com.soltevo.aa.oem;

import com.soltevo.aa.oem.data.OEM_Array_Performance_;
import com.soltevo.aa.oem.data.OEM_Controller_Performance_;
import com.soltevo.aa.oem.data.OEM_Performance_Statistics_;
import com.soltevo.aa.oem.data.util.OEM_Connection;
import com.soltevo.aa.oem.util.OEM_DataPopulator;
import com.soltevo.aa.oem.util.StorageConnection;

import java.util.LinkedHashMap;
import java.util.Properties;

public class OEM_Statistics extends OEM_Connection {

	public OEM_Statistics(StorageConnection connection) {
		super(connection);
	}

	public String[][] collectStatistics(String taskName, LinkedHashMap dataMap, Properties prop) {

		if (!Open(taskName, prop)) {
			return m_ErrorResult;
		}

		// A single row is enough because the counters are merged over all controllers into one
		// record.
		String[][] result = new String[1][1];
		// getPerfData uses the connection opened above, then closes it.
		OEM_Array_Performance_ data = getPerfData(taskName, prop);

		OEM_Performance_Statistics_ stats = new OEM_Performance_Statistics_();

		long iotot = data.TotalReadRequests + data.TotalWriteRequests;

		stats.m_IOs = iotot;

		// Both request counts are kept only when their sum is positive; otherwise both are
		// reported as 0.
		if (iotot <= 0) {
			stats.m_ReadRequest = 0;
			stats.m_WriteRequest = 0;
		} else {
			stats.m_ReadRequest = data.TotalReadRequests;
			stats.m_WriteRequest = data.TotalWriteRequests;
		}

		stats.m_IOPerSec = 0;

		if (stats.m_IOPerSec > stats.m_MaxIOPerSec) {
			stats.m_MaxIOPerSec = stats.m_IOPerSec;
		}

		stats.m_ReadBlocks = data.TotalReadBlocksRequested;
		stats.m_WriteBlocks = data.TotalWriteBlocksRequested;
		stats.m_MBPerSec = 0;

		if (stats.m_MBPerSec > stats.m_MaxMBPerSec) {
			stats.m_MaxMBPerSec = stats.m_MBPerSec;
		}

		stats.m_CacheHits = data.TotalCacheReadCheckHits;
		// All rates and their maxima are reset to 0 here, so the row carries 0 for them whatever
		// the comparisons above did.
		stats.m_MaxMBPerSec = 0;
		stats.m_MBPerSec = 0;
		stats.m_MaxIOPerSec = 0;
		stats.m_IOPerSec = 0;
		result[0] = OEM_DataPopulator.populateData(taskName, stats.getHash(), dataMap, true);
		return result;

	}

	public OEM_Array_Performance_ getPerfData(String taskName, Properties prop) {
		OEM_Controller_Performance_[] performanceData = null;
		OEM_Array_Performance_ arrayPerf = null;
		OEM_Controller controller = null;
		try {
			// Opens only when not yet connected: collectStatistics has opened already, and a second
			// Open on the same connection fails through a host agent. A failed Open or any
			// exception leaves controller or performanceData null; the steps below replace them
			// with empty results.
			if (!getClient().isConnected && !Open(taskName, prop)) {
			} else {
				controller = new OEM_Controller(getClient());

				performanceData = controller.getControllerPerformanceData();
			}
		} catch (Exception e) {
		}

		// With a controller, even an empty array goes through MergeDatas, so the caller always
		// gets a record and never null.
		if (performanceData == null) {
			performanceData = new OEM_Controller_Performance_[0];
		}
		if (controller != null) {
			arrayPerf = controller.MergeDatas(performanceData);
		} else {
			arrayPerf = new OEM_Array_Performance_();
		}

		// Close runs on every path, even after a failed Open, which is why collectStatistics never
		// closes the connection itself.
		Close();
		return arrayPerf;
	}
}
