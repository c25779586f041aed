/*
 * Holds one storage volume's attributes in public fields and turns them into an OEM_Hash for
 * reporting. A caller fills the fields, then each getHash call builds a new hash in which WWN and
 * ArrayWWN go in through addKeyValue and the other sixteen attributes through addValue, in a fixed
 * order. getInvokedFunctionName and getMetricName return fixed labels, and the instance count
 * methods return the constants of their static counterparts.
 */
package com.soltevo.aa.oem.data;

import com.soltevo.aa.oem.data.iface.OEM_DataStructure;
import com.soltevo.aa.oem.util.OEM_Hash;

public class OEM_Volume_ implements OEM_DataStructure
{
    public String m_Label;
    public boolean m_bExtremeProtection = false;
    public String m_RaidLevel;
    /**
     * Offset and size attributes are held as strings that start as "0", so unset ones reach the
     * hash as "0" rather than null.
     */
    public String m_SectorOffset = "0"; 
    public String m_BlkSize = "0";
    public String m_Capacity = "0";
    public String m_SegmentSize = "0";
    public int m_ReconPriority = 0;   
    public long m_DSSMaxSegmentSize = 0;
    public String m_ControllerName;
    public boolean m_bDSSPreAllocEnabled = false ;
	public String ArrayWWN;
	public String ArrayName = "";
	public String WWN;
	public String volType;
	public String status;
	public String volumeGroup;

	public String getInvokedFunctionName() 
	{
		return "getVolumes";
	}
	

	public OEM_Hash getHash()
	{
		OEM_Hash hash = new OEM_Hash();
		
		hash.addKeyValue("WWN", false, WWN);
		hash.addKeyValue("ArrayWWN", false, ArrayWWN);
		hash.addValue("ArrayName", false, ArrayName);
		hash.addValue("Label", false, m_Label);
		hash.addValue("Controller_Name", false, m_ControllerName);
		hash.addValue("Status", false, status);
		hash.addValue("Extreme_Protection", false, m_bExtremeProtection, true);
		// the m_RaidLevel is already a string
		hash.addValue("Raid_Level", false, m_RaidLevel);
		hash.addValue("Sector_Offset", false, m_SectorOffset);
		hash.addValue("Block_Size", false, m_BlkSize);

		hash.addValue("Capacity", false, m_Capacity);
		hash.addValue("Segment_Size", false, m_SegmentSize);
		hash.addValue("Volume_Type", false, volType);
		hash.addValue("Modification_Priority", false, m_ReconPriority, true);
		hash.addValue("DSS_Max_Segment_Size", false, m_DSSMaxSegmentSize);
		hash.addValue("DSS_PreAllocation", false, m_bDSSPreAllocEnabled, true);
		hash.addValue("Volume_Group", false, volumeGroup, true);
		
		return hash;
	}
	/**
	 * The static forms give the counts without an instance; getFieldCount and getKeyFieldCount
	 * below return these same values.
	 */
	public static int getKeyFieldCount_s()
	{
		return 1;
	}
		
	public static int getFieldCount_s()
	{
		return 14;
	}
	
	public int getFieldCount()
	{
		return OEM_Volume_.getFieldCount_s();
	}
	
	public int getKeyFieldCount()
	{
		return OEM_Volume_.getKeyFieldCount_s();
	}

	public String getMetricName()
	{
		return "Volume Information";
	}

}
