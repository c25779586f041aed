package com.soltevo.aa.oem;

import com.soltevo.aa.oem.data.OEM_Volume_;
import com.soltevo.aa.oem.data.OEM_Volume_Performance_;
import com.soltevo.aa.oem.data.util.OEM_Connection;
import com.soltevo.aa.oem.sdk.Utility;
import com.soltevo.aa.oem.util.ControllerConnection;
import com.soltevo.aa.oem.util.OEM_DataPopulator;
import com.soltevo.aa.oem.util.StorageConnection;

import zaltevo.versioned.symbol.CumulativeStatisticsBundle;
import zaltevo.versioned.symbol.ObjectReference;
import zaltevo.versioned.symbol.ObjectReferenceType;
import zaltevo.versioned.symbol.UnicodeTranslator;
import zaltevo.versioned.symbol.Volume;
import zaltevo.versioned.symbol.VolumeCounterGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * Collects volume and volume performance records for one array and turns each record into a row of
 * requested fields.
 */
public class OEM_Volume extends OEM_Connection
{
	/**
	 *
	 * Volume Constructor.
	 *
	 * @param	connection - StorageConnection object.
	 *
	 */
	public OEM_Volume( StorageConnection connection )
	{ super( connection  ); }

	/**
	 *
	 * Collect volume performance data by connecting to array whose
	 * identifier is 'arrayIdentifier'.
	 *
	 * @param	arrayIdentifier - a string denoting array identifier.
	 * @param	fields - a LinkedHashMap object, holding information about
	 * 				<code>OEM_Volume_Performance_</code> object attributes to fetch.
	 * @param	properties - a java.util.Properties object holding connection
	 *				parameters, like connect timeout, etc.
	 *
	 * @return	Collected utilization attributes data.
	 *
	 */
	public String[] [] collectVolumePerformance( String arrayIdentifier, LinkedHashMap fields, Properties properties )
	{
		// Stays null only until the try block replaces it; every path below sees a non-null array.
		OEM_Volume_Performance_ [] volPerformance = null;

		try
		{
			// A failed open returns the shared error result without building rows or calling
			// Close.
			if(!Open( arrayIdentifier, properties ))
			{		return m_ErrorResult;					}

			volPerformance = getVolumePerformanceData();

			if( volPerformance == null )
			{
				volPerformance = new OEM_Volume_Performance_[0];
			}
		}
		catch ( Exception e )
		{
				// Any failure while fetching is swallowed, so the caller gets zero rows rather
				// than an exception.
				volPerformance = new OEM_Volume_Performance_[0];
		}
		String str[] [] = new String[volPerformance.length][];

		for(int index=0; index < str.length; index++ )
		{
			str[index] = OEM_DataPopulator.populateData( arrayIdentifier,
													volPerformance[index].getHash(),
													fields,
													false);
		}

		// Close runs after the rows are built, also on the path where fetching failed after a
		// successful open.
		Close();

		return str;
	}

	/**
	 * Same flow as collectVolumePerformance: error result on a failed open, zero rows on a failed
	 * fetch, one row per volume otherwise.
	 */
	public String [] [] collectVolumes( String arrayIdentifier, LinkedHashMap fields, Properties properties )
	{
		OEM_Volume_ [] volumes = null;

		try
		{
			if(!Open( arrayIdentifier, properties ))
			{		return m_ErrorResult;					}

			volumes = getVolumes();

			if( volumes == null )
			{
				volumes = new OEM_Volume_[0];
			}
		}
		catch ( Exception e )
		{
			volumes = new OEM_Volume_[0];
		}

		String str[] [] = new String[volumes.length][];

		for( int index=0; index < str.length; index++)
		{
			str[index] = OEM_DataPopulator.populateData( arrayIdentifier,
													volumes[index].getHash(),
													fields,
													false);
		}

		Close();

		return str;
	}

	/**
	 * Builds one record per entry of the unique volume map, in the map's iteration order. Keys are
	 * "arrayId:volumeRef". A key without a colon throws here, and the collect methods turn that
	 * into an empty result.
	 */
	public OEM_Volume_ [] getVolumes()
	{
		HashMap uniqueVolumes = m_Array.getUniqueVolumes();

		OEM_Volume_ [] oemVolumes = new OEM_Volume_[ uniqueVolumes.size() ];
		Iterator itor = uniqueVolumes.entrySet().iterator();
		Map.Entry entry;
		String key;
		VolumeImpl impl;
		int nIdx = 0;

		while(itor.hasNext())
		{
			entry = (Map.Entry)itor.next();
			key = (String)entry.getKey();
			impl = (VolumeImpl)entry.getValue();

			OEM_Volume_ volume = new OEM_Volume_();
			oemVolumes[nIdx++] = volume;
			//
			//	The key holds the array identifier and the volume
			//	reference, separated by a colon.
			//
			String [] arrayIdWwn = key.split(":");
			// Only the first two colon-separated parts of the key are used.
			volume.ArrayWWN = Utility.formatArrayWWN(arrayIdWwn[0]);
			String refToken = arrayIdWwn[1];
			refToken = Utility.removePeriod(refToken);
			// Lowercased, as in getVolumePerformanceData, so both outputs carry the WWN in the
			// same case.
			volume.WWN = refToken.toLowerCase();
			volume.ArrayName = impl.getArrayName();
			volume.m_ControllerName = impl.getControllerName();
			volume.m_BlkSize = impl.getBlockSize();
			volume.status = impl.getStatus();
			volume.m_Capacity = impl.getCapacity();
			volume.m_Label = impl.getLabel();
			volume.m_RaidLevel = impl.getRaidLevel();
			volume.m_SectorOffset = impl.getSectorOffset();
			volume.m_SegmentSize = impl.getSegmentSize();
			volume.volType = impl.getType();
			volume.volumeGroup = impl.getVolumeGroup();
		}
		return oemVolumes;
	}

	/**
	 * The map values are updated in place and returned, so later calls rewrite the same objects.
	 * An array identifier that getArray cannot resolve throws here.
	 */
	public OEM_Volume_Performance_ [] getVolumePerformanceData()
	{
		HashMap uniqueVolumePerformance = m_Array.getUniqueVolumePerformances();

		OEM_Volume_Performance_ [] oemVolumePerformance = new OEM_Volume_Performance_[ uniqueVolumePerformance.size() ];
		Iterator itorPerformance = uniqueVolumePerformance.entrySet().iterator();
		Map.Entry entryPerformance;
		int nIdxPerformance = 0;
		String keyPerformance;
		OEM_Volume_Performance_ pInfoPerformance;

		while(itorPerformance.hasNext())
		{
			entryPerformance = (Map.Entry)itorPerformance.next();
			keyPerformance = (String)entryPerformance.getKey();
			pInfoPerformance = (OEM_Volume_Performance_)entryPerformance.getValue();

			String [] arrayId = keyPerformance.split(":");
			pInfoPerformance.ArrayWWN = Utility.formatArrayWWN(arrayId[0]);
			pInfoPerformance.WWN = Utility.removePeriod(arrayId[1]);
			pInfoPerformance.WWN = pInfoPerformance.WWN.toLowerCase();
			pInfoPerformance.ArrayName = m_Array.getArray(arrayId[0]).getName();

			oemVolumePerformance[nIdxPerformance++] = pInfoPerformance;
		}
		return oemVolumePerformance;
	}

	/**
	 * Reads the controller's cumulative statistics for the given volumes. Returns one record per
	 * bundle, leaving out bundles whose volume label matches the repository pattern. Throws
	 * IllegalStateException when no statistics come back.
	 */
	public static OEM_Volume_Performance_ [] getVolumePerformanceData( ControllerConnection controllerConnection, Volume [] volArray )
	{
		CumulativeStatisticsBundle [] bundleArray = null;
		ArrayList performanceStatisticsVector = new ArrayList();
		// Pattern.matches needs the whole label to match: "repos_0001" is skipped, but
		// "repos_00012" and "myrepos_0001" are kept.
		String expressionValue = "repos_[0-9]{4}";

		ObjectReference[] refArray;
        // One reference per volume, in the same order as volArray, each with reference type 0.
        refArray = new ObjectReference[volArray.length];
        for(int i=0; i<volArray.length; i++)
        {
            refArray[i] = new ObjectReference();
            refArray[i].setRefType(new ObjectReferenceType(0));
            refArray[i].setSymbolRef( volArray[i].getVolumeRef() );
        }

		try
		{
			bundleArray = controllerConnection.getParent().getPerfData( refArray, controllerConnection );
		}
		catch(Exception e)
		{
			// The failure is only printed. bundleArray stays null, so the finally block throws
			// instead.
			System.out.println("exception :" + e.getMessage() );
		}
		finally
		{
			// This also covers getPerfData returning null without throwing.
			if(bundleArray == null)
			{
				throw new IllegalStateException("Unable to get performance data.");
			}
		}

		for(int nIdx = 0; nIdx < bundleArray.length; ++nIdx)
		{
			OEM_Volume_Performance_ performance = new OEM_Volume_Performance_();
			Volume correspondingVolObj = null;

			// The search has no break, so if two volumes share a reference token, the later one
			// wins.
			for( int e=0; e< volArray.length; e++ )
			{
					/*
					 * Find the volume this bundle belongs to.
					 */
				if( Utility.rawCompare( bundleArray[nIdx].getObjectRef().getSymbolRef().getRefToken(),
										volArray[e].getVolumeRef().getRefToken()) )
				{
					correspondingVolObj = volArray[e];
				}
			}

				/*
				 * The bundle's volume may not be found.
				 */
			if( correspondingVolObj != null )
			{
				performance.WWN = Utility.bytesToString_WWN( correspondingVolObj.getWorldWideName() );
				performance.m_VolumeName = UnicodeTranslator.getString( correspondingVolObj.getLabel().getValue() );
				performance.m_ControllerName = controllerConnection.getControllerName(
														controllerConnection.getObjectBundle().getController(),
														correspondingVolObj.getCurrentManager() );

					/*
					 *  Skip volumes whose name matches the repository expression.
					 */
				if( Pattern.matches( expressionValue, performance.m_VolumeName ) )
				{		continue;		}
			}

			// All counter groups of a bundle add into the same record. Block counts are bytes
			// divided by the volume block size, or 0 when the block size is not positive. For
			// example, 8192 read bytes at 512-byte blocks adds 16 read blocks.
			for(int nCounterIdx = 0; nCounterIdx < bundleArray[nIdx].getCounterGroup().length; ++nCounterIdx)
			{
				VolumeCounterGroup volumeCounters = bundleArray[nIdx].getCounterGroup()[nCounterIdx].getVolCounterGroup();
				/** Array subsystem volume block size, 0 when the bundle's volume is not found */
				int blkSize = (correspondingVolObj != null) ? correspondingVolObj.getBlkSize() : 0;
					/*
					 * Total read and write requests serviced by the volume.
					 */
				long totalRequests = volumeCounters.getWriteOps() + volumeCounters.getReadOps();
				/** Total number of bytes transferred to OR from the device. */
				long totalBytesTransfered = volumeCounters.getReadBytes() + volumeCounters.getWriteBytes();
				/**	 Share of Read Requests among all Requests serviced by the Volume, as a percentage. */
				performance.PercentReadRequests += (totalRequests > 0) ?
									(volumeCounters.getReadOps() * 100 / (volumeCounters.getWriteOps() + volumeCounters.getReadOps())) : 0L;
				/** Total amount of Read CheckHits serviced by the Volume. */
				performance.TotalCacheReadCheckHits += volumeCounters.getReadHitOps();
				/** Total Blocks requested to be read so far. */
				performance.TotalReadBlocksRequested += ( blkSize > 0 ) ? volumeCounters.getReadBytes() / blkSize : 0L;
				/** Total Blocks requested to be written so far. */
				performance.TotalWriteBlocksRequested += ( blkSize > 0 ) ? volumeCounters.getWriteBytes() / blkSize : 0L;
				/** Total Blocks managed. */
				performance.TotalBlocksRequested += ( blkSize > 0 ) ? totalBytesTransfered / blkSize : 0L;
				/**	Total amount of Read Requests serviced by the Volume. */
				performance.TotalReadRequests += volumeCounters.getReadOps();
				/**	Total amount of Write Requests serviced by the Volume. */
				performance.TotalWriteRequests += volumeCounters.getWriteOps();
				/**	Total amount of Requests serviced by the Volume. */
				performance.TotalRequestsServiced += totalRequests;
				/**	Total amount of Time spent for Reading Blocks from volume. */
				performance.TotalReadTime += volumeCounters.getReadTimeTotal();
				/**	Total amount of Time spent for Writing Blocks into the volume. */
				performance.TotalWriteTime += volumeCounters.getWriteTimeTotal();
			}
				/*
				 * Average the read share over the counter groups.
				 */
			performance.PercentReadRequests = bundleArray[nIdx].getCounterGroup().length > 0 ?
							(performance.PercentReadRequests/bundleArray[nIdx].getCounterGroup().length) : performance.PercentReadRequests;
			// Records keep bundle order, not volArray order.
			performanceStatisticsVector.add(performance);
		}
		/* convert array list to array */
		OEM_Volume_Performance_[] performanceStatistics = new OEM_Volume_Performance_[performanceStatisticsVector.size()];
		performanceStatisticsVector.toArray(performanceStatistics);

		return performanceStatistics;
	}
}
