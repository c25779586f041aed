/*
 * Wraps one storage array's object bundle as a StorageArray, caching at construction the bundle's
 * configuration generation, firmware version, management class name and its controller, volume,
 * drive and component arrays. Lookup methods scan those cached arrays linearly and match items by
 * comparing reference tokens byte for byte through Utility.rawCompare, returning null when nothing
 * matches. isVersionCompatible decides firmware compatibility from two CompatibleFirmware lists,
 * using doVersionsMatch to compare version bytes with wildcard support. Nothing is refreshed after
 * construction, so a newer bundle needs a new instance.
 */
package com.soltevo.aa.oem.sdk;

import zaltevo.versioned.symbol.Battery;
import zaltevo.versioned.symbol.CompatibleFirmware;
import zaltevo.versioned.symbol.ComponentBundle;
import zaltevo.versioned.symbol.ComponentRef;
import zaltevo.versioned.symbol.ComponentType;
import zaltevo.versioned.symbol.Controller;
import zaltevo.versioned.symbol.Drive;
import zaltevo.versioned.symbol.DriveRef;
import zaltevo.versioned.symbol.Esm;
import zaltevo.versioned.symbol.Fan;
import zaltevo.versioned.symbol.Gbic;
import zaltevo.versioned.symbol.Minihub;
import zaltevo.versioned.symbol.ObjectBundle;
import zaltevo.versioned.symbol.PowerSupply;
import zaltevo.versioned.symbol.SAData;
import zaltevo.versioned.symbol.SYMbolAPIConstants;
import zaltevo.versioned.symbol.Sfp;
import zaltevo.versioned.symbol.StorageArray;
import zaltevo.versioned.symbol.ThermalSensor;
import zaltevo.versioned.symbol.Ups;
import zaltevo.versioned.symbol.Volume;
import zaltevo.versioned.symbol.VolumeRef;

public class StorageArrayLink extends StorageArray
{
	static final long serialVersionUID = 305419896L;
	private long m_ConfigGenerationNumber ;
	private ObjectBundle m_Bundle ;
	private Volume [] m_Volumes ;
	private Controller [] m_Controllers ;
	private Drive [] m_Drives ;
	private ComponentBundle m_Components ;
	/**
	 * Firmware version of this array, read from its SAData; isVersionCompatible matches the
	 * caller's list against it.
	 */
	private byte [] m_CurrentFirmwareVersion ;
	private String m_ManagementClassName ;
	
	public StorageArrayLink(ObjectBundle p_bundle)
	{
		// The superclass is built from the bundle's StorageArray, so getSaData below reads that
		// same array's data.
		super(p_bundle.getSa());
		m_ConfigGenerationNumber = 0 ;
		SAData sa = this.getSaData();
		m_ConfigGenerationNumber = p_bundle.getConfigGeneration();
		m_Bundle = p_bundle ;
		m_CurrentFirmwareVersion = sa.getFwVersion();
		this.m_ManagementClassName = sa.getManagementClassName();
		// The getters return these references as stored, so changes made to the arrays through
		// them are seen by every caller of this instance.
		m_Controllers = p_bundle.getController();
		m_Volumes = p_bundle.getVolume();
		m_Drives = p_bundle.getDrive();
		this.m_Components = p_bundle.getComponentBundle();
	}
	
	public long getConfigGenerationNumber()
	{
		return m_ConfigGenerationNumber ;
	}
	
	public ObjectBundle getBundle() { return m_Bundle ; }
	
	public Controller [] getControllers() { return m_Controllers ; }
	public Volume [] getVolumes() { return m_Volumes ; }
	public Drive [] getDrives() { return m_Drives ; }
	public ComponentBundle getComponentBundle() { return this.m_Components ; }
	
	public String getManagementClassName() { return m_ManagementClassName ; }
	
	/**
	 * Returns the first drive whose reference token equals the given one byte for byte, or null if
	 * none does; m_Drives and the ref must be non-null because their lengths and tokens are read
	 * directly.
	 */
	public Drive getDriveFromRef(DriveRef p_drive_ref)
	{
		Drive drive = null ;
		
		for ( int i = 0; i < m_Drives.length; i++ )
		{
			if (Utility.rawCompare( m_Drives[i].getDriveRef().getRefToken(), p_drive_ref.getRefToken() ) ) 
			{
				drive = m_Drives[i] ;
				break ;
			}
						
		}
		return drive ;
	}

	/**
	 * Same linear token match as getDriveFromRef, over the cached volumes.
	 */
	public Volume getVolumeByRef(VolumeRef p_ref)
	{
		Volume vol = null ;
		
		for ( int i = 0; i < m_Volumes.length; i++ )
		{
			if (Utility.rawCompare( m_Volumes[i].getVolumeRef().getRefToken(), p_ref.getRefToken() ) ) 
			{
				vol = m_Volumes[i] ;
				break ;
			}						
		}
		return vol ;
	}

	/**
	 * Picks the component array by the numeric value of p_type, then returns the first element
	 * whose own reference token equals p_ref's. The result is an Object that the caller casts to
	 * the type chosen, e.g. value 3 yields a PowerSupply. A value outside 1 to 9, or no match,
	 * gives null.
	 */
	public Object getComponentByTypeAndRef(ComponentType p_type,ComponentRef p_ref)
	{
		Object component = null ;
    	
		switch (p_type.getValue())
		{
		case 1: // fan
		{
			Fan [] fans = this.m_Components.getFan() ;
			
			for ( int i = 0; i < fans.length; i++ )
			{
				if ( Utility.rawCompare(fans[i].getFanRef().getRefToken(),p_ref.getRefToken()))
				{
					component = fans[i] ;
					break ;
				}
			}
			break ;
		}
		case 2: // battery
		{
			Battery [] batteries = this.m_Components.getBattery();
			for ( int i = 0; i < batteries.length; i++ )
			{
				if (Utility.rawCompare(batteries[i].getBatteryRef().getRefToken(),p_ref.getRefToken()))
				{
					component = batteries[i] ;
					break ;
				}
			}
			break ;
		}
		case 3: // power supply
		{
			PowerSupply [] psus = this.m_Components.getPowerSupply() ;
			
			for ( int i = 0; i < psus.length; i++ )
			{
				if ( Utility.rawCompare(psus[i].getPowerSupplyRef().getRefToken(),p_ref.getRefToken()))
				{
					component = psus[i] ;
					break ;
				}
			}
			break ;
		}
		case 4: // thermal sensor
		{
			ThermalSensor [] tss = this.m_Components.getThermalSensor() ;
			
			for ( int i = 0; i < tss.length; i++ )
			{
				if ( Utility.rawCompare(tss[i].getThermalSensorRef().getRefToken(),p_ref.getRefToken()))
				{
					component = tss[i] ;
					break ;
				}
			}
			break ;
		}
		case 5: // ESM
		{
			Esm [] esms = this.m_Components.getEsm() ;
			
			for ( int i = 0; i < esms.length; i++ )
			{
				if ( Utility.rawCompare(esms[i].getEsmRef().getRefToken(),p_ref.getRefToken()))
				{
					component = esms[i] ;
					break ;
				}
			}
			break ;
		}
		case 6: // UPS
		{
			Ups [] ups_array = this.m_Components.getUps() ;
			
			for ( int i = 0; i < ups_array.length; i++ )
			{
				if ( Utility.rawCompare(ups_array[i].getUpsRef().getRefToken(),p_ref.getRefToken()))
				{
					component = ups_array[i] ;
					break ;
				}
			}
			break ;
		}
		case 7: // minihub
		{
			Minihub [] mhs = this.m_Components.getMinihub() ;
			
			for ( int i = 0; i < mhs.length; i++ )
			{
				if ( Utility.rawCompare(mhs[i].getMinihubRef().getRefToken(),p_ref.getRefToken()))
				{
					component = mhs[i] ;
					break ;
				}
			}
			break ;
		}
		case 8: // GBIC
		{
			Gbic [] gbics = this.m_Components.getGbic() ;
			
			for ( int i = 0; i < gbics.length; i++ )
			{
				if ( Utility.rawCompare(gbics[i].getGbicRef().getRefToken(),p_ref.getRefToken()))
				{
					component = gbics[i] ;
					break ;
				}
			}
			break ;
		}
		case 9: // SFP
		{
			Sfp [] sfps = this.m_Components.getSfp() ;
			
			for ( int i = 0; i < sfps.length; i++ )
			{
				if ( Utility.rawCompare(sfps[i].getSfpRef().getRefToken(),p_ref.getRefToken()))
				{
					component = sfps[i] ;
					break ;
				}
			}
			break ;
		}
		default:
			break ;
		}
		return component ;
	}
	
	/**
	 * Looks first in p_cf_array for an entry whose version matches this array's current firmware.
	 * Only if none is found does it look in this array's own compatibility list for an entry
	 * matching p_fw_version. No loop breaks, so the last matching entry in a list wins. The chosen
	 * entry's compatible flag is returned, or false when neither list yields a match or the needed
	 * inputs are null.
	 */
	public boolean isVersionCompatible(CompatibleFirmware [] p_cf_array, byte [] p_fw_version)
	{
		CompatibleFirmware current_version_cf = null ;
		boolean isCompatible = false ;
	    CompatibleFirmware [] loc_cfa = this.getCompatibility() ;
	    
    	if ( null != p_cf_array && null != this.m_CurrentFirmwareVersion )
    	{
    		for ( CompatibleFirmware cf : p_cf_array )
    		{
    	    	if ( doVersionsMatch(this.m_CurrentFirmwareVersion, cf.getFwVersion()))
    			{
    	    		current_version_cf = cf ;
    			}
    		}
    	}
    	
    	// The fallback runs only when the first search found nothing, so a match in p_cf_array
    	// decides the answer even if its flag is false.
    	if ( null == current_version_cf )
    	{
      	   	if ( null != loc_cfa && null != p_fw_version )
        	{
        		for ( CompatibleFirmware cf : loc_cfa )
        		{
        	    	if ( doVersionsMatch(p_fw_version, cf.getFwVersion()))
        			{
        	    		current_version_cf = cf ;
        			}
        		}
        	}
    	}
		
		if ( null != current_version_cf ) isCompatible = current_version_cf.getCompatible() ;
		
		return isCompatible ;
	}
	
	// A byte of 0xFF on either side acts as a wildcard.
	private boolean doVersionsMatch(byte [] p_fwVersion, byte [] p_compatibleVersion)
	{
		// Both arrays must be non-null and equal in length, or the result is false. For example
		// {7, 0xFF} matches {7, 3}, while {7, 2} against {7, 3} fails at index 1.
		boolean rc = true ;
		
		if ( null != p_fwVersion && null != p_compatibleVersion )
		{
			if ( p_fwVersion.length == p_compatibleVersion.length )
			{
				for ( int i = 0, n =  p_fwVersion.length; i < n; i++ )
				{
					if ( p_fwVersion[i] != p_compatibleVersion[i] )
					{
						// A difference only ends the match when neither byte is the wildcard.
						if ( p_fwVersion[i] != (byte) SYMbolAPIConstants.FW_VERSION_WILDCARD && p_compatibleVersion[i] != (byte) SYMbolAPIConstants.FW_VERSION_WILDCARD ) 
						{
							rc = false ;
							break ;
						}
					}
				}
				
			}
			else
				{ rc = false ; }
		}
		else { rc = false ; }
		return rc ;
	}
}
