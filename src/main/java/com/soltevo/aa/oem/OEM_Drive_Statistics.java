package com.soltevo.aa.oem;

import com.soltevo.aa.oem.data.OEM_Drive_Statistics_;
import com.soltevo.aa.oem.data.util.OEM_Connection;
import com.soltevo.aa.oem.sdk.Utility;
import com.soltevo.aa.oem.util.ArrayConnection;
import com.soltevo.aa.oem.util.ControllerConnection;
import com.soltevo.aa.oem.util.OEM_Data;
import com.soltevo.aa.oem.util.OEM_DataPopulator;
import com.soltevo.aa.oem.util.ObjectInfo;
import com.soltevo.aa.oem.util.StorageConnection;

import zaltevo.versioned.symbol.DriveChannel;
import zaltevo.versioned.symbol.DriveChannelList;
import zaltevo.versioned.symbol.ObjectBundle;
import zaltevo.versioned.symbol.SAIdentifier;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * This class is responsible for passing the fields on the Drive Statistics
 * object to the OEM SDK.
 */
public class OEM_Drive_Statistics extends OEM_Connection
{
    /**
     * Constructor
     *   
     * @param objStorageConnection - the OEM Connection been passed.
     */
    public OEM_Drive_Statistics(StorageConnection objStorageConnection) 
    {
        super(objStorageConnection);
    }

    /**
     * This gets invoked from the OEM Drive Statistics collection Policy. Retrieves
     * the details of all drive statistics on all Arrays. Opens the connection to
     * the array managers, collects the individual drive statistic info from the array manager
     * and returns the data to the SDK.
     * 
     * @param managementID - ArrayWWN is the object identifier of the array managers
     * @return Returns the array of Drive Statistic data 
     */
    public String[][] collectDriveStatisticsInformation(String managementID, 
            LinkedHashMap userParams, Properties prop)  
    {	
        OEM_Drive_Statistics_[] D_stats=null;
        try {
            // Make connection to array managers
            if (Open(managementID, prop) == false)
                return m_ErrorResult;

            D_stats = getDriveStatistics();
        }catch(Exception e){ Close(); throw e; }
        if(D_stats == null)
            D_stats = new OEM_Drive_Statistics_[0];	
        
        int length = D_stats.length;
        String result[][] = new String[length][];
        for(int i=0; i<length; i++) {
            result[i] = OEM_DataPopulator.populateData(managementID,
                                                       D_stats[i].getHash(), 
                                                       userParams,
                                                       false);
        }
        
        Close();
        
        return result;
    }
    
    /**
     * Adds one entry per drive channel, keyed "arrayWWN:degradingController:channel". A later put
     * with the same key replaces the earlier entry. A missing WWN or statistics list adds nothing.
     */
    public static void 
    getDriveStatisticsForTheController(ControllerConnection conn,
                                       HashMap<String, ObjectInfo> collector) 
    {
        SAIdentifier arrayWWN = conn.GetArrayWWN();
        if(arrayWWN == null)
            return;
        
        ObjectBundle Objectbundle = conn.getObjectBundle();
        
        DriveChannelList DriveChannelStats =
            conn.getParent().getDriveChannelStatisticsList();
        
        if (DriveChannelStats == null)
            return;
        
        DriveChannel driveStatistic[] = DriveChannelStats.getDriveChannels();
        for(int i=0; i<driveStatistic.length; i++) {
            String arrayWWNStr = Utility.bytesToString(
                    arrayWWN.getWorldWideName());
            String degradingController = Utility.bytesToString(
                    driveStatistic[i].getDegradingController().getRefToken());
            collector.put(arrayWWNStr + ":" + degradingController + ":" +
                          driveStatistic[i].getChannel(), 
                          new ObjectInfo(Objectbundle, driveStatistic[i]));
        }
    }
    
     /**
     * Drive channel statistics are collected for each array connected to the manager.
     * For every drive channel one record per controller (A or B) is created,
     * represented as an instance of the OEM_Drive_Statistics_ class.
     *   
     * @return  an array of OEM_Drive_Statistics_ with the drive channel statistics
     */
    public OEM_Drive_Statistics_[] getDriveStatistics()
    {
        // Exceptions here propagate to collectDriveStatisticsInformation, which passes them on to
        // its caller.
        HashMap<String, ObjectInfo> collector =  
            m_Array.getUniqueDriveChannelStatistics();
        
        Map.Entry<String, ObjectInfo> entry = null;
        String arrayAndDegradingControllerStr = null;	        
        
        Vector driveStatsData = new Vector();
        
        Iterator<Map.Entry<String, ObjectInfo>> iterObj = collector.entrySet().iterator();
        while(iterObj.hasNext()) {
            entry = iterObj.next();
            arrayAndDegradingControllerStr = entry.getKey();
            DriveChannel driveChannelStats = 
                (DriveChannel) entry.getValue().m_UserObject;
            // Only the array WWN part of the key is used. Controller and channel are read from the
            // stored DriveChannel.
            String tokens[] = arrayAndDegradingControllerStr.split(":");
            ArrayConnection arrayConnection = m_Array.getArray(tokens[0]);
            // Each controller connection named exactly "Controller A" or "Controller B" yields one
            // record from the matching side's counters of this channel. Any other name yields
            // nothing.
            for(int j=0; j<arrayConnection.GetControllerSize(); j++) {
                ControllerConnection controller = arrayConnection.GetController(j);
                if (controller == null)
                    continue;
                String strControllerName = controller.getControllerName(
                        controller.GetController());
                if (strControllerName.compareTo("Controller A") == 0) {                
                    OEM_Drive_Statistics_ polledData = new OEM_Drive_Statistics_();
                    polledData.ArrayWWN = Utility.formatArrayWWN(tokens[0]);
                    polledData.ArrayName = arrayConnection.getName();
                    polledData.m_ControllerName = "A";
                    polledData.m_iChannel = driveChannelStats.getChannel();
                    polledData.m_iPerformanceData = OEM_Data.intToLong(
                            driveChannelStats.getStatsControllerA().getTotalIoCount());		
                    driveStatsData.addElement(polledData);
                } else if (strControllerName.compareTo("Controller B") == 0) {
                    OEM_Drive_Statistics_ polledData = new OEM_Drive_Statistics_();
                    polledData.ArrayWWN = Utility.formatArrayWWN(tokens[0]);
                    polledData.ArrayName = arrayConnection.getName();
                    polledData.m_ControllerName = "B";
                    polledData.m_iChannel = driveChannelStats.getChannel();
                    polledData.m_iPerformanceData = OEM_Data.intToLong(
                            driveChannelStats.getStatsControllerB().getTotalIoCount());		
                    driveStatsData.addElement(polledData);
                }
            }        
        }

        // Copied in Vector order, which follows the collector's iteration order.
        OEM_Drive_Statistics_ stats[] = new OEM_Drive_Statistics_[driveStatsData.size()];

        for (int i = 0; i < driveStatsData.size(); i++)        
            stats[i] = (OEM_Drive_Statistics_) driveStatsData.elementAt(i);
        
        return stats;
    }



    
}
