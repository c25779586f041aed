/*
 * Builds one OEM_VolumeGroup_ record for each volume group held by m_Array and turns the records
 * into string rows. collectVolumeGroups opens the array connection, calls getVolumeGroups, passes
 * each record's hash to OEM_DataPopulator, and closes the connection after the rows are built or
 * when loading throws. For each group, the state comes from the group plus one matching volume,
 * the RAID text comes from the raid level and a drive count, and the capacity comes from the free
 * extents and volumes in the group's object bundle. The static helpers map enum values to display
 * strings.
 */
package com.soltevo.aa.oem;

import com.soltevo.aa.oem.data.OEM_VolumeGroup_;
import com.soltevo.aa.oem.data.util.OEM_Connection;
import com.soltevo.aa.oem.sdk.Utility;
import com.soltevo.aa.oem.util.OEM_DataPopulator;
import com.soltevo.aa.oem.util.ObjectInfo;
import com.soltevo.aa.oem.util.StorageConnection;

import zaltevo.versioned.symbol.Drive;
import zaltevo.versioned.symbol.FreeExtent;
import zaltevo.versioned.symbol.ObjectBundle;
import zaltevo.versioned.symbol.UnicodeTranslator;
import zaltevo.versioned.symbol.UserAssignedLabel;
import zaltevo.versioned.symbol.Volume;
import zaltevo.versioned.symbol.VolumeGroup;
import zaltevo.versioned.symbol.VolumeGroupState;
import zaltevo.versioned.symbol.VolumeStatus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 *
 * This class collects the Volume Group details from the given array
 *
 */

public class OEM_VolumeGroup extends OEM_Connection
{
	/**
	 *
	 * Volume Group Constructor.
	 *
	 * @param	connection - StorageConnection object.
	 *
	 */
	public OEM_VolumeGroup( StorageConnection connection )
	{ super( connection  ); }

	/**
	 * Returns an empty string when the label or its value is null, and the translated text
	 * otherwise.
	 */
	static String getLabel( UserAssignedLabel label )
	{
		String str = "";
		if ( label != null && label.getValue() != null )
			str = UnicodeTranslator.getString( label.getValue() );

		return str;
	}

	public OEM_VolumeGroup_ [] getVolumeGroups( )
	{
	 	HashMap uniqueVolumes = m_Array.getUniqueVolumes();

		HashMap uniqueVolumeGroups = m_Array.getUniqueVolumeGroups();
        OEM_VolumeGroup_ [] oemVolumeGroups = new OEM_VolumeGroup_[ uniqueVolumeGroups.size() ];
		Iterator itor = uniqueVolumeGroups.entrySet().iterator();
        Map.Entry entry;
        String key;
		ObjectInfo info;
        int nIdx = 0;

        while(itor.hasNext()) {
            entry = (Map.Entry)itor.next();
            key = (String)entry.getKey();
            info = (ObjectInfo)entry.getValue();

            // The ObjectInfo carries the group in m_UserObject and its array's object bundle in
            // m_pBundle; getCapacity later reads that bundle's volumes and free extents.
            VolumeGroup impl = (VolumeGroup)info.m_UserObject;
			ObjectBundle bundle = (ObjectBundle)info.m_pBundle;

           	OEM_VolumeGroup_ volgrp = new OEM_VolumeGroup_();
            oemVolumeGroups[nIdx++] = volgrp;
            //
            //	The key holds the array identifier and the volume group
            //	reference, separated by a colon.
            //
			String [] arrayIdNaaValues = key.split(":");
            volgrp.ArrayWWN = Utility.formatArrayWWN(arrayIdNaaValues[0]);
            volgrp.WWN = Utility.removePeriod(arrayIdNaaValues[1]);
			volgrp.ArrayName = m_Array.getArray( arrayIdNaaValues[0] ).getName();
			volgrp.m_OfflineStatus = impl.getOffline() ? "Offline" : "Online";
			volgrp.m_RaidLevel = "" + getRaidLevel ( impl, m_Array.getUniqueDrives() );
			volgrp.m_SequenceNumber = impl.getSequenceNum();
			volgrp.m_TrayLossProtection = impl.getTrayLossProtection();
			volgrp.m_UserLabel = getLabel( impl.getLabel() );
			// Takes the first volume, in map iteration order, that has a non-null status and the
			// same group reference token as this group. When no volume matches, volImpl stays null
			// and the state comes from the group alone.
			VolumeImpl volImpl = null;
			Iterator volitor = ( uniqueVolumes.values() ).iterator();
			while(volitor.hasNext()) {
				VolumeImpl v = (VolumeImpl)volitor.next();
				if ((null != v.getVolumeGroupRef()) &&	(null != v.getVolumeStatus()) &&
 				Arrays.equals(v.getVolumeGroupRef().getRefToken(),
								impl.getVolumeGroupRef().getRefToken() ))
				{
					volImpl = v;
					break;
				}
			}
			volgrp.m_State = getHighLevelVolumeGroupState( impl, impl.getState(), volImpl );
			// Runs on a freshly created record, because getFreeExtent adds into m_FreeCapacity and
			// m_Capacity is then built on top of it.
			getCapacity( bundle, impl, volgrp);
		}
    	return oemVolumeGroups;

	}

	/**
	 * For an offline group, values 1 to 3 keep their own names (Contingent, Exported, Forced) and
	 * every other value gives "Offline". For an online group with a matched volume whose status
	 * string is non-null, a null VolumeStatus gives "Unknown", value 2 gives "Degraded" and value
	 * 3 gives "Failed". All other cases return the group's own state name.
	 */
	public static String getHighLevelVolumeGroupState( VolumeGroup volumeGroup, VolumeGroupState volumeGroupState , VolumeImpl correspondingVolImpl )
	{
		String state = getVolumeGroupState ( volumeGroupState );
		if (volumeGroup.getOffline()  )
		{
			switch(volumeGroupState.getValue())
			{
				case 1:
				case 2:
				case 3:
					return state;
				default:
					return "Offline";
			}
		}

		else if ( null != correspondingVolImpl )
		{
			if ( correspondingVolImpl.getStatus() != null )
			{

				VolumeStatus volumeStatus =  correspondingVolImpl.getVolumeStatus() ;
				if ( volumeStatus == null )
					return "Unknown";

				switch ( volumeStatus.getValue() )
				{
					case 2:
						return "Degraded";
					case 3:
						return "Failed" ;
				}
			}
		}
		return state;
	}

	/**
	 * Maps values 1 to 7 to their names. Any other value returns null, and that null can reach
	 * m_State through getHighLevelVolumeGroupState.
	 */
	public static String getVolumeGroupState( VolumeGroupState volumeGroupState  )
	{
		switch(volumeGroupState.getValue())
		{
		case 1 :
			return "Contingent";
		case 2 :
			return "Exported" ;
		case 3 :
			return "Forced";
		case 4 :
			return "Optimal" ;
		case 5 :
			return "Partial";
		case 6 :
			return "Incomplete";
		case 7 :
			return "Missing";
		default:
			break;
		}
		return null;
	}

	/**
	 * Level 1 becomes "RAID 10" when four or more drives name this group as their current group.
	 * For example, level 1 with 2 such drives gives "RAID 1" and with 4 gives "RAID 10". Value 7
	 * gives "Disk Pool", and unlisted values give "Unknown".
	 */
	public static String getRaidLevel( VolumeGroup volumeGroup, HashMap<String, ObjectInfo> uniqueDrives )
	{
		int raidLevel = volumeGroup.getRaidLevel().getValue() ;
		if ( raidLevel == 1  && getDriveCount (volumeGroup.getVolumeGroupRef().getRefToken() , uniqueDrives )>= 4 )
		{
			return "RAID 10";
		}

		switch( raidLevel )
		{
		case  0:
			return "RAID 0";
		case  1:
			return "RAID 1";
		case  3:
			return "RAID 3";
		case  5:
			return "RAID 5";
		case  6:
			return "RAID 6";
		case  7:
			return "Disk Pool";
		default:
			return "Unknown";
		}
	}

	/**
	 * Counts the drives whose current volume group reference token equals volumeGroupRefToken. Returns 0
	 * when none match or the map is empty.
	 */
	public static int getDriveCount( byte[] volumeGroupRefToken, HashMap<String, ObjectInfo> uniqueDrives)
	{
		// Scans every drive in the map, so each value's m_UserObject must be a Drive with a
		// current group reference.
		Iterator itor  = uniqueDrives.entrySet().iterator();
		Map.Entry entry;
		int diskCount = 0;
		while(itor.hasNext()) {
			entry = (Map.Entry)itor.next();
            ObjectInfo info = (ObjectInfo)entry.getValue();
            Drive diskImpl = (Drive)info.m_UserObject;
            byte[] refToken = diskImpl.getCurrentVolumeGroupRef().getRefToken();
            if( Utility.rawCompare( refToken, volumeGroupRefToken  ) )
            {
            	diskCount++;
            }
		}
		return diskCount;
	}

	/**
	 * Total capacity is the group's free extent space plus every bundle volume in the group. For
	 * example, a free extent of 100 and volumes of 300 and 600 give m_FreeCapacity 100 and
	 * m_Capacity 1000.
	 */
	public void getCapacity( ObjectBundle bundle, VolumeGroup volgrpImp, OEM_VolumeGroup_ volgrp )
	{
		Volume [] volArray = bundle.getVolume();
		FreeExtent [] freeExtentArray = bundle.getFreeExtent();
		getFreeExtent( freeExtentArray , volgrpImp, volgrp );
		// Seeding the total with free space, before volumes are added, makes unallocated space
		// part of m_Capacity.
		volgrp.m_Capacity = volgrp.m_FreeCapacity ;
		for (int m = 0; m < volArray.length; m++)
        {
        	Volume volImp = volArray[m];

            if (Utility.rawCompare(volgrpImp.getVolumeGroupRef().getRefToken(),volImp.getVolumeGroupRef().getRefToken()))
            {
	            volgrp.m_Capacity += volImp.getCapacity();
            }
        }
	}

	public void getFreeExtent( FreeExtent [] freeExtentArray, VolumeGroup volgrpImp, OEM_VolumeGroup_ volgrp )
	{
		for (int m = 0; m < freeExtentArray.length; m++)
        {
        	FreeExtent freeImpl = freeExtentArray[m];

            if (Utility.rawCompare(volgrpImp.getVolumeGroupRef().getRefToken(), freeImpl.getVolumeGroupRef().getRefToken()))
            {
	            volgrp.m_FreeCapacity += freeImpl.getRawCapacity();
            }
        }
	}

	/**
	 *
	 * Collect Volume Group by connecting to array whose
	 * identifier is 'arrayIdentifier'.
	 *
	 * @param	arrayIdentifier - a string denoting array identifier.
	 * @param	fields - a LinkedHashMap object, holding information about
	 * 				<code>OEM_VolumeGroup_</code> object attributes to fetch.
	 * @param	properties - a java.util.Properties object holding connection
	 *				parameters, like connect timeout, etc.
	 *
	 * @return	Collected utilization attributes data.
	 *
	 */
	public String [] [] collectVolumeGroups( String arrayIdentifier, LinkedHashMap fields, Properties properties )
	{
		OEM_VolumeGroup_ [] oemVolumeGroups = null;

		try
		{
			// When Open fails, the error result is returned at once and no rows are built.
			if(!Open( arrayIdentifier, properties ))
			{		return m_ErrorResult;					}

			oemVolumeGroups = getVolumeGroups();

		}
		catch ( Exception e )
		{
			// The failure goes to the caller, which reports it as an error.
			Close();
			throw e;
		}

		// Covers a null return, so rows are always built from a non-null array.
		if( oemVolumeGroups == null )
		{		oemVolumeGroups = new OEM_VolumeGroup_[0];		}

		String str[] [] = new String[oemVolumeGroups.length][];

		for( int index=0; index < str.length; index++)
		{
			// Each row is built from one record's attribute hash, limited to the requested fields.
			str[index] = OEM_DataPopulator.populateData( arrayIdentifier,
													oemVolumeGroups[index].getHash(),
													fields, false);
		}

		Close();

		return str;
	}

}
