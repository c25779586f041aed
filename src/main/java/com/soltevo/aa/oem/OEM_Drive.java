package com.soltevo.aa.oem;

import com.soltevo.aa.oem.data.OEM_Drive_;
import com.soltevo.aa.oem.data.util.OEM_Connection;
import com.soltevo.aa.oem.sdk.Utility;
import com.soltevo.aa.oem.util.OEM_DataPopulator;
import com.soltevo.aa.oem.util.ObjectInfo;
import com.soltevo.aa.oem.util.StorageConnection;

import zaltevo.versioned.symbol.Drawer;
import zaltevo.versioned.symbol.Drive;
import zaltevo.versioned.symbol.ObjectBundle;
import zaltevo.versioned.symbol.Tray;
import zaltevo.versioned.symbol.UnicodeTranslator;
import zaltevo.versioned.symbol.VolumeGroup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class OEM_Drive extends OEM_Connection
{
    // pfa reasons 
    private static final String[] pfaReasons = {"Unknown","None", "Drive reported", "Synthesized"};
   
    public OEM_Drive(StorageConnection objStorageConnection) 
    {
        super(objStorageConnection);
    }
    
    /**
     * This gets invoked from the OEM Drive collection Policy. Retrieves
     * the details of all Drive from all Arrays. Opens the 
     * connection to the array managers, collects the individual drive 
     * information from the Array manager(s) and returns the data to the SDK.
     *  
     * @param managementID - is the object identifier of the array manager
     * @return Returns the populated drive data
     * 
     */
    public String[][] collectDrives(String managementID, LinkedHashMap userParams,
            Properties prop)  
    {   
        String[][] result = null;
        OEM_Drive_[] Drives=null;
	
        try {
            // Drive's from all the managers on the array will be retreived
            // and ArrayWWN and array name will be tagged
            // for each of the drive.
	    
            if (Open(managementID, prop) == false)
		return m_ErrorResult;
       
            Drives = getDrives();
        }catch(Exception e){System.out.println("----------in the exception  :---------------------"+e); Close(); throw e;}
        try {	
            if(Drives == null)
                Drives = new OEM_Drive_[0];
            result = new String[Drives.length][];
            for(int i=0; i<Drives.length; i++) {
                result[i] = OEM_DataPopulator.populateData(managementID,
                                                           Drives[i].getHash(),
                                                           userParams,
                                                           false);
            }
        }catch(Exception e){System.out.println("exception after get drives :"+e);}
        Close();
        return result;
    }

    /**
     * This function checks allow valid drive, a drive must have a serial number.
     */    
    private boolean isValidDrive(Drive objDrive)
    {
        try {
            // An empty serial number, or any exception such as a null serial, makes the drive
            // invalid.
            if(objDrive.getSerialNumber().length() != 0)
                return true;
        }
        catch(Exception e) {
        }
        return false;
    }
 
    /**
     * This function returns true if drive state is "Removed"
     */
    private boolean isRemoved(Drive objDrive) 
    {
       // Status value 6 is the same code convertDriveStatus maps to "REMOVED".
       if(objDrive.getStatus().getValue() == 6) 
       {
          return true;
       }
       return false;
    }
    
    /**
     * Returns the tray id from a tray object.
     * @param o
     *            ObjectBundle
     * @param d
     *            Drive
     * @return int
     */
    private int getTray(ObjectBundle o, Drive d)
    {
        Tray[] trays = o.getTray(); 
    
        // Trays are matched on their raw reference token. If none matches, tray 0 is reported.
        for(int i=0; i<trays.length; i++) {
    
            // Find matching tray reference
            if(Utility.rawCompare(trays[i].getTrayRef().getRefToken(),
                    d.getPhysicalLocation().getTrayRef().getRefToken())) {
    
                    return trays[i].getTrayId();
            }
        }
    
        return 0;
    }
    
    private String getHexString(byte[] bytes) 
    {
        final String hexFormat = "X";
        /**
         * Add an extra size to the format so we get leading zeros for hex
         * representation. Otherwise the String is not a good key to use as a
         * HashKey.
         */
        final String format = "%0" + (bytes.length << 1) + hexFormat;
    
        return String.format(format, new BigInteger(1, bytes));
    }
    
    /**
     * Returns the drawer id +slot from a drive
     * 
     * @param bundle
     *            ObjectBundle
     * @param d
     *            Drive
     * @return DrawerSlot
     */
    private DrawerSlot getDrawer(ObjectBundle bundle, Drive d)
    {
        // Check if the drive is in a drawer
        if (d.getPhysicalLocation().getLocationParent().getTypedReference()
                .getComponentType().getValue() != 30)
        {
            return null;
        }
    
        String trayHex = getHexString(d.getPhysicalLocation().getTrayRef()
                .getRefToken());
        String driveDrawerHex = getHexString(d.getPhysicalLocation()
                .getLocationParent().getTypedReference().getSymbolRef()
                .getRefToken());
        Drawer[] drawers = bundle.getComponentBundle().getDrawer();
        for (Drawer drawer : drawers)
        {
            String drawerTrayHex = getHexString(drawer.getPhysicalLocation()
                    .getTrayRef().getRefToken());
            // A drawer must match on both the tray token and the drawer token before its slot is
            // used.
            if (drawerTrayHex.equals(trayHex))
            {
                String testDrawerHex = getHexString(drawer.getDrawerRef()
                        .getRefToken());
                if (driveDrawerHex.equals(testDrawerHex))
                {
                    int drawerId = drawer.getPhysicalLocation().getSlot();
                    int drawerSlot = d.getPhysicalLocation()
                            .getLocationPosition();
                    // A drawer slot of 0 is treated as no drawer, so the drive is shown with its
                    // tray slot.
                    if (0 == drawerId)
                    {
                        return null;
                    }
                    
                    return new DrawerSlot(drawerId, drawerSlot);
                }
            }
        }
    
        return null;
    }
    
    /**
     * This function conversts drive status to a user friendly string
     * 
     * @param drive status
     * @return string
     */
    public String convertDriveStatus(int status)
    {
	// Values outside 1 to 7 give an empty string.
	String driveStatus ="";
	
	switch (status) 
        {
            case 1:
                driveStatus ="OPTIMAL";
                break;
            case 2:
                driveStatus ="FAILED";
                break;
            case 3:  
                driveStatus ="REPLACED";
                break;
            case 4: 
                driveStatus ="BYPASSED";
                break;
            case 5:
                driveStatus ="UNRESPONSIVE";
                break;
            case 6:
                driveStatus ="REMOVED";
                break;
            case 7:
                driveStatus ="INCOMPATIBLE";
                break;
        }    
        return driveStatus;
    }
    
    /**
     * This function conversts drive interface speed to a user friendly string
     * 
     * @param drive current speed/drive max speed
     * @return string
     */ 
    public String convertDriveInterfaceSpeed(int currentSpeed)
    {
	// Values outside 1 to 16 give "N/A", which is distinct from value 1, "Unknown".
	String speed ="N/A";
        	
	switch (currentSpeed) 
        {
            case 1:
                speed = "Unknown";
                break;
            case 2:
                speed = "1Gb/s";
                break;
            case 3:
                speed = "2Gb/s";
                break;
            case 4:  
                speed = "4Gb/s";
                break;
            case 5: 
                speed = "10Gb/s";
                break;
            case 6:
                speed = "1.5Gb/s";
                break;
            case 7:
                speed = "3Gb/s";
                break;
            case 8:
                speed = "10Mb/s";
                break;
            case 9:
                speed = "100Mb/s";
                break;
            case 10:
                speed = "2.5Gb/s";
                break;
            case 11:
                speed = "5Gb/s";
                break;
            case 12:
                speed = "20Gb/s";
                break;
            case 13:
                speed = "30Gb/s";
                break;
            case 14:
                speed = "60Gb/s";
                break;
            case 15:
                speed = "8Gb/s";
                break;
            case 16:
                speed = "6Gb/s";
                break;
        }
        return speed;
    }
    
    /**
     * This function translates the drive's current volume group to a volume group name.
     * 
     * @param d - the drive
     * @param vgroups -  map of the unique volume groups
     *            
     * @return string volume group name
     */    
    private String lookupVolumeGroup(Drive d, HashMap<String,ObjectInfo> vgroups) 
    {
        // Kept when no volume group's reference token matches the drive's current group.
        String vgroupName = "Unassigned";
        
        byte[] vgroupRef = d.getCurrentVolumeGroupRef().getRefToken();
        for (Map.Entry<String, ObjectInfo> entry : vgroups.entrySet())
        {
            VolumeGroup vgroup = (VolumeGroup) entry.getValue().m_UserObject;
            if (Arrays.equals(vgroupRef,
                              vgroup.getVolumeGroupRef().getRefToken()))
            {
                vgroupName = UnicodeTranslator.getString(vgroup.getLabel()
                        .getValue());
                break;
            }
        }

        return vgroupName;
    } 
    
    /** 
     * This function finds all of the Drive object information on the Array
     * and sets the appropriate fields on the Drive document structure.
     *  
     * @return Returns the list of OEM_Drive_.
     */
    public OEM_Drive_[] getDrives() 
    {
    	ArrayList dList = new ArrayList();
        
        try {
            HashMap<String,ObjectInfo> uniqueDrives = m_Array.getUniqueDrives();
            HashMap<String,ObjectInfo> nameMaps = m_Array.getUniqueVolumeGroups();
            Iterator<Map.Entry<String,ObjectInfo>> iterObj = uniqueDrives.entrySet().iterator();

            Map.Entry<String,ObjectInfo> entry = null;
            while(iterObj.hasNext()) {
                entry = iterObj.next();
                String wDriveWWN = entry.getKey();
                ObjectInfo objectInfo = entry.getValue();
                Drive objDrive = (Drive) objectInfo.m_UserObject;
                // Looked up before the validity check, so this runs even for drives that are then
                // skipped.
                String lVgroupName = lookupVolumeGroup(objDrive, nameMaps);

                // If this is an invalid drive do not process it
                if(isValidDrive(objDrive) == false)
                    continue;

                OEM_Drive_ oemDrive = new OEM_Drive_();
			
                // get the drive availability
                if((objDrive.getStatus().getValue() == 1) && (true == objDrive.getPfa())) {
                    oemDrive.m_iDriveStatus = "IMPENDING FAILURE";
                } else if((objDrive.getOffline() == true)) {
                    oemDrive.m_iDriveStatus = "OFFLINE";
                } else if (isRemoved(objDrive) == true)  {
                    continue;
                } else {
                    oemDrive.m_iDriveStatus = convertDriveStatus(objDrive.getStatus().getValue());
                }

                if(objDrive.getAvailable() == true)
                    oemDrive.m_bDriveAvailable = "TRUE";
                else
                    oemDrive.m_bDriveAvailable = "FALSE";
        
                // Keys have the form "arrayWWN:driveWWN". A key without ':' throws here, the catch
                // below ends the loop, and only drives added before it are returned.
                String [] tokens = wDriveWWN.split(":");
                oemDrive.ArrayWWN = Utility.formatArrayWWN(tokens[0]); 
                oemDrive.DriveWWN = Utility.removePeriod(tokens[1]);
        
                oemDrive.ArrayName = m_Array.getArray(tokens[0]).getName();
                oemDrive.m_bHostspare = ((objDrive.getHotSpare()==true)?"TRUE":"FALSE");

                // Add the FDE-releated attributes
                oemDrive.m_bFdeCapable = ((objDrive.getFdeCapable()==true)?"TRUE":"FALSE");
                // Enabled and locked only apply to FDE-capable drives; other drives report "N/A".
                if(objDrive.getFdeCapable() == true) {
                    oemDrive.m_bFdeEnabled = ((objDrive.getFdeEnabled()==true)?"TRUE":"FALSE");
                    oemDrive.m_bFdeLocked = ((objDrive.getFdeLocked()==true)?"TRUE":"FALSE");                   
                } else {
                    oemDrive.m_bFdeEnabled = "N/A";
                    oemDrive.m_bFdeLocked = "N/A";
                }
			
                // Add the T10-related flag
                oemDrive.m_bProtectionCapable = 
                ((objDrive.getProtectionInformationCapabilities().
                        getProtectionInformationCapable()==true)?"TRUE":"FALSE");

                // Add the media type
		oemDrive.m_MediaType = convertMediaType(objDrive.getDriveMediaType().getValue());
					
                oemDrive.m_bPfa = pfaReasons[objDrive.getPfaReason().getValue()];
                oemDrive.m_bUncertified = ((objDrive.getUncertified()==true)?"TRUE":"FALSE");
                oemDrive.m_iBlockSize = Integer.toString(objDrive.getBlkSize());
			
                oemDrive.m_iCurrentSpeed = convertDriveInterfaceSpeed(objDrive.getCurrentSpeed().getValue());
                oemDrive.m_iMaxspeed = convertDriveInterfaceSpeed(objDrive.getMaxSpeed().getValue());
			
                // Get the drive technology type by converting the int to human-readable format
                oemDrive.m_iPhysicalDriveType = convertDriveType(objDrive.getPhyDriveType().getValue());
              
                // get the drive raw capacity
                oemDrive.m_iRawCapacity = Utility.capacityBytesToGigabyteString(objDrive.getRawCapacity());
			
                // get the spindle speed
                if (objDrive.getSpindleSpeed() > 0)
                    oemDrive.m_iSpindlespeed = Long.toString(objDrive.getSpindleSpeed());
                else
                    oemDrive.m_iSpindlespeed = "N/A";

                // get the drive usable capacity
                oemDrive.m_iUsableCapacity = Utility.capacityBytesToGigabyteString(objDrive.getUsableCapacity());
			
                oemDrive.m_Manufacturer = objDrive.getManufacturer();
                // The stored date is in seconds. Multiplying by 1000L converts it to milliseconds
                // for Date in long arithmetic, so 1000000000 becomes 1000000000000.
                if (objDrive.getManufacturerDate() > 0)
                    oemDrive.m_ManufacturerDate = Utility.ConvertDateToPDT(new Date(objDrive.getManufacturerDate()*1000L));
                else oemDrive.m_ManufacturerDate = "Not Available";
			
                oemDrive.m_PhysicalLocation = getDriveLocation(objectInfo, objDrive);
                        
                oemDrive.m_ProductID = objDrive.getProductID();
                oemDrive.m_SerialNumber = objDrive.getSerialNumber();
                oemDrive.m_SoftwareVersion =objDrive.getSoftwareVersion();
                oemDrive.m_volumeGroup = lVgroupName;
                
                dList.add(oemDrive);
            }
        }
        catch(Exception e) {
            // An exception ends the whole loop and goes to the caller.
            System.out.println("in the NetApp OEM DRIVE GET DRIVE  exception :"+e);
            throw e;
        }
        
        return (OEM_Drive_[]) dList.toArray(new OEM_Drive_[dList.size()]);
    }

    /**
     * Builds "tray/-/slot" for tray drives and "tray/drawer/position" for drawer drives. For
     * example, tray 1 slot 5 gives "1/-/5", and tray 1 drawer 2 position 7 gives "1/2/7".
     */
    private String getDriveLocation(ObjectInfo objectInfo, Drive objDrive)
    {
        DrawerSlot drawerSlot = getDrawer((ObjectBundle) objectInfo.m_pBundle,
                                          objDrive);

        StringBuffer physicalLocation = new StringBuffer();
        // Drawer drives show the drawer-slot based location instead
        // of the tray slot based.

        physicalLocation.append(getTray((ObjectBundle) objectInfo.m_pBundle,
                                        objDrive));
        physicalLocation.append("/");

        if (null == drawerSlot)
        {

            physicalLocation.append("-");
            physicalLocation.append("/");
            // Otherwise we have a tray based slot.
            physicalLocation.append(objDrive.getPhysicalLocation().getSlot());
        }
        else
        {
            // getDrawer only returns a valid object if this is a drawer based
            // drive
            // so add in the slot of that drawer and the position
            // of the drive inside the drawer

            physicalLocation.append(drawerSlot.drawer);
            physicalLocation.append("/");
            physicalLocation.append(drawerSlot.drawerSlot);
        }
        return physicalLocation.toString();
    }

     /**
     * This function converts drive media type to user-friendly string.
     *   
     * @param nDataMediaType
     * 
     * @return  Drive media type string
     */
     
    private String convertMediaType(int nDataMediaType) 
    {
        // Values outside 0 to 3 give "Unknown".
        String driveMediaType="Unknown";

        switch(nDataMediaType) {
            case 0:
                driveMediaType = "ALL";
            break;
            case 1: 
                driveMediaType = "UNKNOWN";
            break;
            case 2: 
                driveMediaType = "HDD";
            break;
            case 3: 
                driveMediaType = "SSD";
            break;
        }

        return driveMediaType;
    }

         
    /**
     * This function convert the drive interface type to a friendly string
     *
     * @param pDriveType - Drive interface type
     * @return    Drive technology type string
     */
    private String convertDriveType(int pDriveType)
    {
        // Values outside 0 to 7 give an empty string.
        String driveType="";
        
        switch(pDriveType)
        {
            case 0: 
                driveType ="ALL";
            break;
            case 1:
                driveType = "SCSI";
            break;
            case 2:
                driveType = "FIBRE";
            break;
            case 3: 
                driveType ="SATA";
            break;
            case 4: 
                driveType ="PATA";
            break;
            case 5: 
                driveType ="FIBRE20B";
            break;
            case 6: 
                driveType ="SAS";
            break;
            case 7: 
                driveType ="UNKNOWN";
            break;
        }
        return driveType;
    }

    private static class DrawerSlot
    {
        public int drawer    = -1;
        public int drawerSlot = -1;

        public DrawerSlot(int drawerId, int drawerSlotId)
        {
            drawer = drawerId;
            drawerSlot = drawerSlotId;
        }
    }
}
