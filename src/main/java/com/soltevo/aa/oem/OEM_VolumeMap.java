package com.soltevo.aa.oem;

import com.soltevo.aa.oem.data.OEM_VolumeMap_;
import com.soltevo.aa.oem.data.util.OEM_Connection;
import com.soltevo.aa.oem.sdk.Utility;
import com.soltevo.aa.oem.util.OEM_DataPopulator;
import com.soltevo.aa.oem.util.ObjectInfo;
import com.soltevo.aa.oem.util.StorageConnection;

import zaltevo.versioned.symbol.AbstractVolRef;
import zaltevo.versioned.symbol.Cluster;
import zaltevo.versioned.symbol.Host;
import zaltevo.versioned.symbol.LUNMapping;
import zaltevo.versioned.symbol.LUNMappingType;
import zaltevo.versioned.symbol.ObjectBundle;
import zaltevo.versioned.symbol.StoragePoolBundle;
import zaltevo.versioned.symbol.UnicodeTranslator;
import zaltevo.versioned.symbol.Volume;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Collects host and cluster mappings of volumes for one array and formats each mapping as a row of
 * requested fields.
 */
public class OEM_VolumeMap extends OEM_Connection
{

	/**
	 *
	 * Volume Map Constructor.
	 *
	 * @param	connection - StorageConnection object.
	 *
	 */
	public OEM_VolumeMap( StorageConnection connection )
	{ super( connection  ); }

	/**
	 * Returns the first volume in the bundle with a matching reference token, or null.
	 */
	Volume getVolume( ObjectBundle ob, AbstractVolRef objectRef )
	{
		Volume [] volArray = ob.getVolume();
		for( int index = 0; index < volArray.length; index++ )
		{
			if( Utility.rawCompare(	volArray[index].getVolumeRef().getRefToken(),
									objectRef.getRefToken() ) )
			{
				return volArray[index];
			}
		}
		return null;

	}
	/**
	 * A cluster mapping stores the cluster's reference in its map reference, so the two tokens are
	 * compared directly.
	 */
	Cluster getCluster( Cluster[] clusterArray, LUNMapping lunMapping)
	{
		for( int index = 0; index < clusterArray.length; index++ )
		{
			if( Utility.rawCompare(	clusterArray[index].getClusterRef().getRefToken(),
			lunMapping.getMapRef().getRefToken() ) )
			{
				return clusterArray[index];
			}
		}
		return null;
	}

	Host getHost( Host [] hostArray ,LUNMapping lunMapping)
	{
		for( int index = 0; index < hostArray.length; index++ )
		{
			if( Utility.rawCompare(	hostArray[index].getHostRef().getRefToken(),
			lunMapping.getMapRef().getRefToken() ) )
			{
				return hostArray[index];
			}
		}
		return null;

	}
	/**
	 * Type 8 gives "Default Group", 3 gives the host label and 4 gives the cluster label. Other
	 * types, or a host or cluster that cannot be found, give "Unknown".
	 */
	String getMapInformation( ObjectBundle ob, LUNMapping lunMapping )
	{
			String mapInfo = "Unknown";

			LUNMappingType mappingType =  lunMapping.getType();
			StoragePoolBundle storagePoolBundle = ob.getStoragePoolBundle();

			switch ( mappingType.getValue() )
			{
				case 8:
						mapInfo =  "Default Group";
						break;
				case 3:
						Host host = getHost( storagePoolBundle.getHost() ,lunMapping );
						if ( host != null )
							mapInfo =  UnicodeTranslator.getString( host.getLabel().getValue() );
						break;

				case 4:
						Cluster cluster = getCluster( storagePoolBundle.getCluster() ,lunMapping );
						if ( cluster != null )
							mapInfo =  UnicodeTranslator.getString( cluster.getLabel().getValue() );
						break;
			}
			return mapInfo;
	}

	/**
	 *
	 * Collect volume maps
	 *
	 * @param	arrayIdentifier - a string denoting array identifier.
	 * @param	fields - a LinkedHashMap object, holding information about
	 * 				<code>OEM_VolumeMap_</code> object attributes to fetch.
	 * @param	properties - a java.util.Properties object holding connection
	 *				parameters, like connect timeout, etc.
	 *
	 * @return	Array of collected utilization attributes data.
	 *
	 */
	public String [] [] collectVolumeMaps( String arrayIdentifier, LinkedHashMap fields, Properties properties )
	{
		OEM_VolumeMap_ [] oemVolumeMaps = null;

		try
		{
			if(!Open( arrayIdentifier, properties ))
			{		return m_ErrorResult;					}

			oemVolumeMaps = getVolumeMaps();

			if( oemVolumeMaps == null )
			{
				oemVolumeMaps = new OEM_VolumeMap_[0];
			}
		}
		catch ( Exception e )
		{
			oemVolumeMaps = new OEM_VolumeMap_[0];
			// The failure is printed and the result is empty.
			System.out.println("Exception is ::::::::::" + e);
		}

		String str[] [] = new String[oemVolumeMaps.length][];		/*
																	 * Array Length equals to total volume maps collected.
																	 */
		try
		{
   		 	/*
   		 	 * Once successfully retrieved the volume maps, prepare the array.
   		 	 */
			for(int e=0; e < str.length; e++ )
			{
				str [e] = OEM_DataPopulator.populateData(
														arrayIdentifier,
														oemVolumeMaps [e].getHash(),
														fields,
														false );
			}
		}
		finally
		{
			// Also reached when building a row throws; that exception then goes to the caller.
			Close();
		}

		return str;
	}

	/**
	 * Mappings whose volume is not in their bundle are left out. An exception stops the loop, but
	 * the maps gathered so far are still returned.
	 */
	OEM_VolumeMap_ [] getVolumeMaps()
	{
		List volumeMapsVector = new ArrayList ();
		try {

        HashMap uniqueOemVolMaps;
        int nIdx = 0;

		uniqueOemVolMaps = m_Array.getUniqueVolumeMaps();
		Iterator itor = uniqueOemVolMaps.entrySet().iterator();
        Map.Entry entry;
        String key;
		ObjectInfo info;

		while(itor.hasNext()) {
            entry = (Map.Entry)itor.next();
            key = (String)entry.getKey();
            info = (ObjectInfo)entry.getValue();

            LUNMapping impl = (LUNMapping)info.m_UserObject;
			ObjectBundle ob = (ObjectBundle)info.m_pBundle;
			Volume volume = getVolume( ob, impl.getVolumeRef() );
			if(volume==null)
				continue;

           	OEM_VolumeMap_ volMap = new OEM_VolumeMap_();
            //
            //	The key holds the array identifier and the volume
            //	reference, separated by a colon.
            //

			//Store Array WWN
			String [] arrayIdVolume = key.split(":");
			volMap.ArrayWWN = Utility.formatArrayWWN(arrayIdVolume[0]);
			volMap.VolumeRef = Utility.removePeriod(arrayIdVolume[1]);
			volMap.ArrayName = m_Array.getArray( arrayIdVolume[0] ).getName();
			volMap.m_Name = UnicodeTranslator.getString( volume.getLabel().getValue() );
			if( volMap.m_Name == null || volMap.m_Name.length() == 0 )
			{
				// nIdx counts only the mappings that were kept, so the third kept mapping without
				// a label becomes "default_2".
				volMap.m_Name = "default_"  + nIdx;
			}
			volMap.m_Map = getMapInformation ( ob , impl );
			DecimalFormat df = new DecimalFormat ("#.0##");
			volMap.m_Capacity =  volume.getCapacity();
			int nUnitIndx = 0;
			double doubCapacity = volMap.m_Capacity ;
			String [] byteUnits = {"Bytes", "KB", "MB", "GB", "TB" };
			// Divides by 1024 until the value is below 1024. For example, 5368709120 bytes gives
			// "5.0 GB", 1536 gives "1.5 KB", and 0 gives ".0 Bytes". A capacity of 1024 TB or more
			// stays in TB, the last unit of the list.
			while(doubCapacity >= 1024d && nUnitIndx < byteUnits.length - 1){
				doubCapacity /= 1024d;
				nUnitIndx++;
			}

			volMap.m_StrCapacity = ""
								+ df.format(doubCapacity)
								+ " " + byteUnits[nUnitIndx];
			volMap.m_Lun = impl.getLun();
			volMap.m_Ssid = impl.getSsid();
			volumeMapsVector.add(volMap);
			nIdx++;
		}
		}
		catch ( Exception e )
		{
			System.out.println( "Exception :" +  e);
		}
		return (OEM_VolumeMap_ [])volumeMapsVector.toArray(new OEM_VolumeMap_[volumeMapsVector.size()]);
	}
}
