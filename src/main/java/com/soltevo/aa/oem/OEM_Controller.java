package com.soltevo.aa.oem;

import com.soltevo.aa.oem.data.OEM_Array_Performance_;
import com.soltevo.aa.oem.data.OEM_Controller_;
import com.soltevo.aa.oem.data.OEM_Controller_Performance_;
import com.soltevo.aa.oem.data.util.OEM_Connection;
import com.soltevo.aa.oem.sdk.Utility;
import com.soltevo.aa.oem.util.ArrayConnection;
import com.soltevo.aa.oem.util.ControllerConnection;
import com.soltevo.aa.oem.util.OEM_DataPopulator;
import com.soltevo.aa.oem.util.OEM_Input;
import com.soltevo.aa.oem.util.ObjectInfo;
import com.soltevo.aa.oem.util.StorageConnection;

import zaltevo.versioned.symbol.CacheBackupDevice;
import zaltevo.versioned.symbol.Controller;
import zaltevo.versioned.symbol.ControllerRef;
import zaltevo.versioned.symbol.CumulativeStatisticsBundle;
import zaltevo.versioned.symbol.IOInterfaceTypeData;
import zaltevo.versioned.symbol.ObjectBundle;
import zaltevo.versioned.symbol.ObjectReference;
import zaltevo.versioned.symbol.ObjectReferenceType;
import zaltevo.versioned.symbol.Volume;
import zaltevo.versioned.symbol.VolumeCounterGroup;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 *     Connects to storage and gets Controller information.
 * 
 *     Sub-Class of 
 * 	{@link com.soltevo.aa.oem.data.util.OEM_Connection}
 */

public class OEM_Controller extends OEM_Connection
{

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
	
	public OEM_Controller( StorageConnection con ) {
		super( con );
	}

	// =========================================================================
	/**
	 * Collect Performance data from the Controller connected to.
	 * 
	 * 
	 * 
	 * @param controllerRef
	 *            Controller ref for the controller
	 * 
	 * @param controllerCon
	 *            Controller connection
	 * 
	 * 
	 * @return Value of type OEM_Controller_Performance_
	 */
	
	public static OEM_Controller_Performance_ getControllerPerformanceData( 
		ControllerRef controllerRef,
		ControllerConnection controllerCon )
	{
		// Requests statistics for every volume in the connection's bundle. Only counter groups
		// reported for the connection's own controller (GetControllerRef()) are totalled.
		CumulativeStatisticsBundle statsBundle [] = null;
		ObjectReference ref [] = null;

		Volume[] volumes = controllerCon.getObjectBundle().getVolume();

		// ===============================================================
		// Get the Controller's performance
		// ===============================================================
		OEM_Controller_Performance_ perfState = new OEM_Controller_Performance_();

		ref = new ObjectReference[volumes.length];
		for ( int i = 0; i < volumes.length; i++ )
		{

			ref[i] = new ObjectReference();
			ref[i].setRefType( new ObjectReferenceType( 0 ) );
			ref[i].setSymbolRef( volumes[i].getVolumeRef() );
		}

		// A failed or null fetch is printed, then replaced by an IllegalStateException from the
		// finally block, so callers never see the original exception.
		try {


			statsBundle = controllerCon.getParent()
				.getPerfData( ref, controllerCon );

		} catch (Exception e) {

			System.out.println("exception :" + e );

		} finally {

			if (statsBundle == null) {

				//
				// Error
				//
				throw new IllegalStateException("Invalid performance data");
			}
		}
		
		int numOfVolumes = 0;
		for ( int i = 0; i < statsBundle.length; i++ )
		{
			// Set on every bundle with the same value. With zero bundles the name keeps its
			// default.
			perfState.m_ControllerName = controllerCon.getControllerName(
					controllerCon.GetController() );
			// Reset per bundle. If no volume ref matches the bundle's object ref, volume stays
			// null, getBlkSize() throws inside the try below, and that counter group adds nothing
			// to the totals. numOfVolumes has already been incremented by then.
			Volume volume = null;
			for ( int pos = 0; pos < statsBundle[i].getCounterGroup().length; pos++ )
			{
				
				VolumeCounterGroup vStats = 
					statsBundle[i].getCounterGroup()[pos].getVolCounterGroup();

				if (Utility.rawCompare(vStats.getControllerRef().getRefToken(), 
						controllerCon.GetControllerRef().getRefToken())) {
					// Counts matching counter groups, not distinct volumes.
					numOfVolumes++;

					// The scan does not stop at a match, so the last matching volume is used.
					for (int cntr = 0; cntr < volumes.length; cntr++) {

						if (Utility.rawCompare(volumes[cntr].getVolumeRef().getRefToken(), 
								statsBundle[i].getObjectRef().getSymbolRef().getRefToken())) {
							volume = volumes[cntr];
						}
						
					}
					
					try
					{
						int blockSize = volume.getBlkSize();
						// Divisions below are guarded, so zero operations or a block size of 0 or
						// less add 0.
						long totalOps = vStats.getWriteOps() + vStats.getReadOps();
						long totalBytes = vStats.getReadBytes() + vStats.getWriteBytes();
						// Adds the read share of operations as a percentage.
						perfState.PercentReadRequests += 
							((totalOps > 0) ? vStats.getReadOps() * 100
							/ ((vStats.getWriteOps() + vStats.getReadOps())) : 0);
						perfState.TotalCacheReadCheckHits += vStats
							.getReadHitOps();
						// Converts bytes to blocks with the volume's own block size. Example:
						// 1,048,576 read bytes at 512 bytes per block add 2048 blocks.
						perfState.TotalReadBlocksRequested += (blockSize > 0 ? (vStats
							.getReadBytes() / blockSize)
							: 0);
						perfState.TotalWriteBlocksRequested += (blockSize > 0 ? (vStats
							.getWriteBytes() / blockSize)
							: 0);
						perfState.TotalBlocksRequested += (blockSize > 0 ? (totalBytes / blockSize)
							: 0);
						perfState.TotalReadRequests += vStats.getReadOps();
						perfState.TotalWriteRequests += vStats.getWriteOps();
						perfState.TotalRequestsServiced += totalOps;
					} catch( Exception ex ) 
					{
						System.out.println( "exception is  : " + ex);
					}

				}
			}
		}

		// The summed read shares are averaged once, over all matching counter groups.
		if ( numOfVolumes > 0 )
		{
			perfState.PercentReadRequests /= numOfVolumes;
		}

		return perfState;
	}

	// =========================================================================
	/**
	 * Collect Controller specific information and return the in structure
	 * provided.
	 * 
	 * 
	 * 
	 * @param controllerRef
	 *            Controller Ref of the controller
	 * 
	 * @param controllerTarget
	 *            Information String of the controller
	 * 
	 * @param currentController
	 *            Controller connection
	 * 
	 * @param saBundle
	 *            Object bundle of the storage array
	 * 
	 * 
	 * @return Value of type OEM_Controller_
	 */

	OEM_Controller_ getControllerInformation( ControllerRef controllerRef, String controllerTarget, 
			ControllerConnection currentController, ObjectBundle saBundle )
	{
		// controllerTarget is "arrayWWN:controllerRef:arrayName" as built in
		// getControllerInformation(). The connection may be attached to a different controller of
		// the same array than controllerRef.
		OEM_Controller_ controller = new OEM_Controller_();
		String[] tokens = controllerTarget.split(":");

		controller.ArrayWWN = Utility.formatArrayWWN(tokens[0]);
		controller.ControllerRef = Utility.removePeriod(tokens[1]);
		
		// Details come from the controller named by controllerRef, not from the one the connection
		// is attached to.
		Controller srcController = currentController.GetController(controllerRef);
		controller.ArrayName = tokens[2];
		controller.m_NVSRM = currentController.getNVSRAM();
		controller.m_FirmwareVersion = currentController.getFW_Version();
		controller.m_ControllerName = currentController.getControllerName(srcController);
		controller.m_SerialNumber = srcController.getSerialNumber();
		controller.m_Manufacturer = srcController.getManufacturer();
		
		controller.m_BoardId = srcController.getBoardID();
		controller.m_CacheMemorySize = srcController.getCacheMemorySize();

		// Boot time comes from the array data only for the controller this connection is attached
		// to. Every other controller reports "UNKNOWN".
		if (Arrays.equals(currentController.GetController().getControllerRef().getRefToken(), 
				controllerRef.getRefToken())) {

			// Converts seconds to milliseconds, and 1000L keeps the product in long arithmetic.
			// Example: 1,000,000,000 s becomes 1,000,000,000,000 ms. toString() uses the JVM's
			// default time zone.
			long bootTimeStamp = saBundle.getSa().getSaData().getBootTime() * 1000L;
			Date bootTime = new Date(bootTimeStamp);
			controller.m_LastBootTime = bootTime.toString();
		
			
		} else {
			controller.m_LastBootTime = "UNKNOWN";
		}
		controller.m_ProductID = srcController.getProductID();
		
		// TODO check versions for availibility of APIs
		try
		{
			// These getters are looked up by name, so symbol classes that lack them still work. A
			// null lookup leaves the field at its default. An exception at any step skips every
			// later lookup in this block, but fields already set keep their values.
			Method getPartNumber = null;
			
			getPartNumber = OEM_Input.getMethod(srcController.getClass(), "getOemPartNumber");
			if (getPartNumber != null) {
				// A null argument array makes invoke call the getter with no arguments.
				controller.m_OemPartNumber = (String)getPartNumber.invoke(srcController, null);
			}
		
			getPartNumber = OEM_Input.getMethod(srcController.getClass(), "getPartNumber");
			if (getPartNumber != null) {
				controller.m_PartNumber = (String)getPartNumber.invoke(srcController, null);
			}

			Method method = null;
			method = OEM_Input.getMethod(srcController.getClass(), "getHostInterfaces");
			if (method != null) {
				StringBuffer strTypes = new StringBuffer();
				IOInterfaceTypeData[] ifaceData = (IOInterfaceTypeData[])method.invoke(srcController, null);
				// Drops repeated interface names but keeps the order they were first seen.
				// Example: FC, FC, iSCSI gives "FC, iSCSI".
				Set<String> ifaceTypes = new LinkedHashSet<String>();
				for (IOInterfaceTypeData ifaceType : ifaceData) {
					ifaceTypes.add(getInterfaceTypeName(ifaceType.getInterfaceType().getValue()));
				}

				for (String iface : ifaceTypes) {
					if (0 != strTypes.length() )
						strTypes.append(", ");
					strTypes.append(iface);
				}
			
				controller.m_InterfaceType = strTypes.toString();
			}
			
			method = OEM_Input.getMethod(srcController.getClass(), "getPhysicalCacheMemorySize");
			if (method != null) {
				controller.m_PhysicalCacheMemorySize = (Integer)method.invoke(srcController, null);
			}
			
		}
		catch (RuntimeException e) {
			// method not available or not accessible; carry on
		}
		catch (Exception e) {
			/* ignore exceptions due to missing methods and carry on */
		}
		
		// Capacity is summed over all cache backup devices whose parent is controllerRef, and
		// status keeps the highest code seen. Example: devices with codes 1 and 2 report "FAILED".
		// With no devices, capacity is 0 and status is "UNKNOWN".
		int batteryStatus = 0;
		int batteryCapacity = 0;
		CacheBackupDevice[] cacheBackupDevices = saBundle.getComponentBundle().getCacheBackupDevice();
		for (CacheBackupDevice cbd : cacheBackupDevices) {
			if (Arrays.equals(controllerRef.getRefToken(), cbd.getParentController().getRefToken())) {
				batteryCapacity += cbd.getBackupDeviceCapacity();
				batteryStatus = summarizeCacheBackupStatus(batteryStatus, cbd.getBackupDeviceStatus().getValue());
			}
		}
		
		controller.m_TotalDataCacheBackupSize = batteryCapacity;
		controller.m_DataCacheBackupStatus = getCacheBackupStatus(batteryStatus);
		
		// Uses only the first network interface, so an empty interface array throws here.
		int controllerIP = srcController.getNetInterfaces()[0].getEthernet().getIp();

		controller.m_ControllerAddress = String.valueOf((controllerIP>>24) & 0xFF) + "." +
				String.valueOf((controllerIP>>16) & 0xFF) + "." +
				String.valueOf((controllerIP>>8) & 0xFF) + "." + 
				String.valueOf(controllerIP & 0xFF);
		
		// ===============================================================
		// Save the Controller information
		// ===============================================================
		return controller;
	}

	/**
	 * The higher code always wins, so cache backup status codes are ranked by numeric value alone.
	 */
	private static int summarizeCacheBackupStatus(int a, int b) {
		return Math.max(a, b);
	}
	
	/**
	 * Codes outside 0 to 5 also map to "UNKNOWN".
	 */
	private static String getCacheBackupStatus(int status) {
		switch (status) {
			case 0: return "UNKNOWN";
			case 1: return "OPTIMAL";
			case 2: return "FAILED";
			case 3: return "REMOVED";
			case 4: return "WRITE-PROTECTED";
			case 5: return "INCOMPATIBLE";
		}
		return "UNKNOWN";
	}
	
	/**
	 * Unlisted codes map to "Unknown", capitalised differently from the cache backup "UNKNOWN".
	 */
	private static String getInterfaceTypeName(int ifaceNumber) {
		switch( ifaceNumber )
		{
			case 5:
				return "iSCSI";
			case 6:
				return "IB";
			case 2:
				return "FC";
			case 4:
				return "SAS";
			case 3:
				return "SATA";
			case 1:
				return "SCSI";
			default:
				return "Unknown";
		}
	}
	
	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * Collect Controller Info from storage connected to.
	 * 
	 * 
	 * 
	 * @return OEM_Controller_[]
	 */

	OEM_Controller_[] getControllerInformation()
	{

		// Same keying as OEM_Array.getArrayInformation(): one entry per
		// "arrayWWN:controllerRef:arrayName", preferring a connection attached to that controller.
		HashMap uniqueControllers = m_Array.getUniqueContollers();
		Map<String, ControllerConnection> controllerConnections = new HashMap<String, ControllerConnection>();
		Map<String, ControllerRef> controllerRefs = new HashMap<String, ControllerRef>();

		for (Map.Entry<String, ObjectInfo> entry: ((Set<Map.Entry<String, ObjectInfo>>) uniqueControllers
				.entrySet())) {

			String controllerTarget = entry.getKey();

			ControllerConnection currentController = (ControllerConnection) entry
					.getValue().m_UserObject;

			String[] tokens = controllerTarget.split(":");
			
			for (Controller controllerSa: Arrays.asList(currentController.getObjectBundle().getController())) {
				String controllerWWN = Utility.bytesToString(controllerSa.getControllerRef().getRefToken());
				String key = tokens[0] + ":" + controllerWWN + ":" + tokens[2];
				if (!controllerConnections.containsKey(key) || Arrays.equals(currentController.GetController().getControllerRef().getRefToken(), 
						controllerSa.getControllerRef().getRefToken())) {
					controllerConnections.put(key, currentController);
					controllerRefs.put(key, controllerSa.getControllerRef());
				}
			}
		}
			

		// Both maps are filled together with the same keys, so this array is filled exactly and
		// every ref lookup below finds an entry.
		OEM_Controller_[] controller = new OEM_Controller_[controllerConnections
				.size()];

		int count = 0;

		for (Map.Entry<String, ControllerConnection> entry: controllerConnections
				.entrySet()) {

			controller[count] = getControllerInformation(
					controllerRefs.get(entry.getKey()), 
					entry.getKey(), entry.getValue(), 
					entry.getValue().getObjectBundle());

			count++;
		}

		return controller;
	}

	// =========================================================================
	/**
	 * Collect performance info from each mapped Controller that is valid and
	 * relevant
	 * 
	 * 
	 * @return OEM_Controller_Performance_[]
	 */

	OEM_Controller_Performance_ [] getControllerPerformanceData()
	{

		// Keys are split on ':', with field 0 as the array WWN and field 1 as the controller ref.
		// The snapshot objects held in the map are updated in place and returned.
		HashMap uniqueControllers = m_Array.getUniqueContollerPerformance();

		OEM_Controller_Performance_[] controllerPerfStats = new OEM_Controller_Performance_[uniqueControllers
			.size()];
		int count = 0;

		for (Map.Entry<String, OEM_Controller_Performance_> entry: ((Set<Map.Entry<String, OEM_Controller_Performance_>>) uniqueControllers
			.entrySet())) {

			String perfKey = entry.getKey();
			OEM_Controller_Performance_ perfSnap = entry
				.getValue();

			String[] tokens = perfKey.split(":");

			perfSnap.ArrayWWN = Utility.formatArrayWWN(tokens[0]);
			perfSnap.RefKey = Utility.removePeriod(tokens[1]);
			// m_Array.getArray(tokens[0]) must return an array for every key in the map.
			perfSnap.ArrayName = m_Array.getArray(tokens[0]).getName();
			controllerPerfStats[count] = perfSnap;
			count++;
		}

		return controllerPerfStats;
	}

	// =========================================================================
	/**
	 * Combine each Controller with Array to Create OEM_Array_Performance_
	 * 
	 * 
	 * 
	 * @param controllerDataArray
	 *            controllerDataArray
	 * 
	 * 
	 * @return OEM_Array_Performance_
	 */

	OEM_Array_Performance_ MergeDatas(
		OEM_Controller_Performance_[] controllerDataArray )
	{

		// Requires an array with no null elements. Element 0, if any, supplies the WWN and name;
		// an empty array gives an empty performance object.
		OEM_Array_Performance_ perfData = new OEM_Array_Performance_();
		if ( controllerDataArray.length > 0 )
		{
			perfData.ArrayWWN = Utility.formatArrayWWN(
					controllerDataArray[0].ArrayWWN );
			perfData.ArrayName = controllerDataArray[0].ArrayName;
		}

		for ( int i = 0; i < controllerDataArray.length; i++ )
		{
			// PercentReadRequests is summed here and averaged below, while every other counter is
			// a plain total. Example: TotalReadRequests of 100 and 50 give 150.
			perfData.PercentReadRequests += controllerDataArray[i].PercentReadRequests;
			perfData.TotalBlocksRequested += controllerDataArray[i].TotalBlocksRequested;
			perfData.TotalCacheReadCheckHits += controllerDataArray[i].TotalCacheReadCheckHits;
			perfData.TotalReadBlocksRequested += controllerDataArray[i].TotalReadBlocksRequested;
			perfData.TotalReadRequests += controllerDataArray[i].TotalReadRequests;
			perfData.TotalRequestsServiced += controllerDataArray[i].TotalRequestsServiced;
			perfData.TotalWriteBlocksRequested += controllerDataArray[i].TotalWriteBlocksRequested;
			perfData.TotalWriteRequests += controllerDataArray[i].TotalWriteRequests;
		}

		if ( controllerDataArray.length > 0 )
		{
			perfData.PercentReadRequests /= controllerDataArray.length;
		}

		return perfData;
	}

	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * @param target
	 *            Target IP address of the storage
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
	 *         <strong>NOTE: </strong> The keys map should contain
	 *         the same set of attributes as that of the list of attributes
	 *         defined in the input file data source definition.
	 * 
	 * @see com.soltevo.aa.oem.util.OEM_DataPopulator#populateData
	 */
	
	public String[][] collectArrayPerformanceData( String target, LinkedHashMap keys,
		final Properties props )
	{
		OEM_Array_Performance_[] retArray = null;

		try
		{

			// ===============================================================
			// Make a connection to the target storage.
			if ( Open( target, props ) == false ) return m_ErrorResult;
			
			// ===============================================================
			// The array object will contain unique storage array names in the first
			// level, and unique controller connections in the second level.

			int arraySize = m_Array.getStorageArraySize();

			retArray = new OEM_Array_Performance_[arraySize];
			int found = 0;

			for(int i = 0; i < arraySize; i++) {
				// A null array connection, or an array without a controller, gives no element.
				ArrayConnection currentArrayConnection = m_Array.getArray(i);

				if (currentArrayConnection != null) {
					int cSz = currentArrayConnection.GetControllerSize();

					OEM_Controller_Performance_[] perfDataArray = new OEM_Controller_Performance_[cSz];

					int cntr = 0;

					ControllerConnection c_ptr;
					// Stops at the first null controller; only the controllers read are merged.
					while (cntr < cSz) {
						c_ptr = currentArrayConnection.GetController(cntr);

						if (c_ptr == null) {
							break;
						}

						// Throws IllegalStateException when no statistics come back. That aborts
						// every array and gives the empty result handled below.
						perfDataArray[cntr] = getControllerPerformanceData(c_ptr.GetControllerRef(), c_ptr);

						perfDataArray[cntr].ArrayWWN = Utility
							.formatArrayWWN(Utility
									.bytesToString(currentArrayConnection.GetWWN()
											.getWorldWideName()));
						perfDataArray[cntr].ArrayName = currentArrayConnection.getName();

						cntr++;
					}

					if (cntr > 0) {
						retArray[found++] = MergeDatas(Arrays.copyOf(perfDataArray, cntr));
					}
				}
			}
			retArray = Arrays.copyOf(retArray, found);
		}
		catch ( Exception e1 )
		{

			// ===============================================================
			// Set the array empty in case of exception.
			retArray = new OEM_Array_Performance_[0];
		}

		// =====================================================================
		// Parse the OEM_Array_Performance_ objects and prepare HashMap object
		// to call the OEM_DataPopulator
		// for parsing and putting data in the expected data structure
		// format for return.
		//

		int sCount = retArray.length;

		// With no results sCount is 1, and that row is the target with "N/A".
		if ( retArray.length > 0 )
		{
			sCount = retArray.length;
		} else
		{
			sCount = 1;
		}

		String[][] retVal = new String[sCount][];

		// =====================================================================
		// Need to populate the attribute values in the order the
		// attributes are specified in the keys map.
		//
		for ( int i = 0; i < (sCount < retArray.length ? sCount : retArray.length); i++ )
		{
			retVal[i] = OEM_DataPopulator.populateData( target, retArray[i]
				.getHash(), keys, false );
		}
		if ( retArray.length == 0 )
		{
			retVal[0] = new String[] { target, "N/A" };
		}

		// =====================================================================
		// Close connection to the target storage.
		Close();

		// =====================================================================
		// Collect the parsed data and return.
		return retVal;
	}

	// ///////////////////////////////////////////////////////////////////////////

	

	// ///////////////////////////////////////////////////////////////////////////

	/**
	 * @param target
	 *            target IP address of the storage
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
	 *         <b>NOTE:</b> The keys map should contain the same set of
	 *         attributes as that of the list of attributes defined in the input
	 *         file data source definition.
	 * 
	 * @see com.soltevo.aa.oem.util.OEM_DataPopulator#populateData
	 */

	public String [][] collectControllerPerformanceData( String target, LinkedHashMap keys,
		Properties props )
	{
		OEM_Controller_Performance_[] retArray = null;

		try
		{

			// ===============================================================
			// Make a connection to the target storage.
			if ( Open( target, props ) == false ) return m_ErrorResult;

			retArray = getControllerPerformanceData();

			if ( retArray == null ) retArray = new OEM_Controller_Performance_[0];

		} catch ( Exception e1 )
		{

			// ===============================================================
			// Set the array empty in case of exception.
			retArray = new OEM_Controller_Performance_[0];
		}

		// =====================================================================
		// Parse the OEM_Controller_Performance_ objects and prepare HashMap
		// object to call the OEM_DataPopulator
		// for parsing and putting data in the expected data structure
		// format for return.
		//

		int sCount = retArray.length;

		String[][] retVal = new String[sCount][];

		// An empty result, including one caused by an exception, becomes the single row {target,
		// "N/A"} instead of an empty array.
		if ( sCount > 0 )
		{

			// =================================================================
			// Need to populate the attribute values in the order the
			// attributes are specified in the keys map.
			//
			for ( int i = 0; i < sCount; i++ )
			{
				retVal[i] = OEM_DataPopulator.populateData( target, retArray[i]
					.getHash(), keys, false );
			}
		} else
		{

			// =================================================================
			// No data: return the target with "N/A".
			//
			retVal = new String[1][2];
			retVal[0][0] = target;
			retVal[0][1] = "N/A";

		}

		// =====================================================================
		// Close connection to the target storage.
		Close();

		// =====================================================================
		// Collect the parsed data and return.
		return retVal;
	}

	// ///////////////////////////////////////////////////////////////////////////

	// =========================================================================
	/**
	 * Callback to collect the Controller Info data.
	 * 
	 * @param target
	 *            target IP address of the storage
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
	 *         <b>NOTE:</b> The keys map should contain the same set of
	 *         attributes as that of the list of attributes defined in the input
	 *         file data source definition.
	 */
	@SuppressWarnings("unchecked")
	public String[][] collectControllerInfo( String target,
		LinkedHashMap keys, Properties props )
	{
		// Returns m_ErrorResult without calling Close() if Open() fails. Any exception while
		// gathering gives zero rows.
		OEM_Controller_[] retArray = null;

		try
		{

			// ===============================================================
			// Make a connection to the target storage.
			if ( Open( target, props ) == false ) return m_ErrorResult;

			// One element per controller key, covering controllers seen only through another
			// controller's connection.
			retArray = getControllerInformation();

			if ( retArray == null )
			{
				retArray = new OEM_Controller_[0];
			}

		} catch ( Exception e1 )
		{

			// ===============================================================
			// Set the array empty in case of exception.
			retArray = new OEM_Controller_[0];
		}

		// =====================================================================
		// Parse the OEM_Controller_ objects and prepare HashMap object to
		// call the OEM_DataPopulator
		// for parsing and putting data in the expected data structure
		// format for return.
		//

		int sCount = retArray.length;

		String[][] retVal = new String[sCount][];

		// =====================================================================
		// Need to populate the attribute values in the order the
		// attributes are specified in the keys map.
		//
		for ( int i = 0; i < sCount; i++ )
		{
			retVal[i] = OEM_DataPopulator.populateData( target, retArray[i]
				.getHash(), keys, false );
		}

		Close();

		// =====================================================================
		// Collect the parsed data and return.
		return retVal;
	}

	// ///////////////////////////////////////////////////////////////////////////
}
