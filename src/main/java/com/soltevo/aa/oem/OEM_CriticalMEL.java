package com.soltevo.aa.oem;

import com.soltevo.aa.oem.data.OEM_MEL_Entry_;
import com.soltevo.aa.oem.data.util.MEL_Info;
import com.soltevo.aa.oem.sdk.Utility;
import com.soltevo.aa.oem.util.ArrayConnection;
import com.soltevo.aa.oem.util.StorageConnection;

import zaltevo.versioned.symbol.MelEntry;

import java.util.LinkedHashMap;
import java.util.Properties;

/**
 * This class is responsible for passing the fields on the critical MEL Array object to the OEM SDK
 */
public class OEM_CriticalMEL extends OEM_MEL
{

	/**
	 * Constructor
	 * 
	 * @param objStorageConnection -
	 *            the OEM Connection been passed.
	 */
	public OEM_CriticalMEL(StorageConnection objStorageConnection)
	{
		// The connection passed in is used by Open, Close and the per-array lookups below.
		super(objStorageConnection);
	}
	
	/**
	 * This gets invoked from the OEM Critical MEL collection Policy. Retrieves
	 * the details of all critical MEL on all Arrays. Opens the connection to
     * the array managers, collects the individual critical MEL information, processes
     * the results and closes the connection to the array managers.
	 * 
	 * @param managementID -
	 *            is the object identifier of the arrays
	 * @param timeStamp -
	 *            is the time interval of collection.
	 * @return Returns the array of Critical MEL's
	 * 
	 */
	public String[][] collectCriticalMELs(String managementID, long timeStamp,
            LinkedHashMap userParams, Properties prop) 
    {

		String[][] result = null;
        try {
            // Critical MEL's from all the managers on the array will be
            // retreived
            // and ArrayWWN and array name will be tagged
            // for each of the critical MEL.
            if (Open(managementID, prop) == false)
                return m_ErrorResult;

            // Sized to every array slot, so a slot whose connection is null stays null when passed
            // to ProcessMelCollection, which skips it.
            MEL_Info[] melInfos = new MEL_Info[m_Array.getStorageArraySize()];
            for(int i=0; i<m_Array.getStorageArraySize(); i++) {
                ArrayConnection arrayConnection = m_Array.getArray(i);
                if(arrayConnection != null) {
                    // A start sequence of 0 asks for every critical MEL from the beginning of each
                    // array's log, not just the last 100.
                    melInfos[i] = getCriticalMELs(arrayConnection, 0);
                    melInfos[i].Sort();
                    melInfos[i].Trim();
                }
            }
            
            result = ProcessMelCollection(managementID, 
                                          userParams, 
                                          melInfos);
        } catch(Exception e) {
            // A failure during collection goes to the caller, which reports it as an error.
            Close();
            throw e;
        }
        
		// Runs after a successful collection, but not after the early return on a failed Open.
		Close();
		
		return result;
	}

    /**
     * This method gets the list of critical MELs from the controller 
     * 
     * @param array - the array to query
     * @param startSequence - the sequence number to start from, -1 for the last 100 MELs
     * @return the collected critical MELs
     */
    public MEL_Info getCriticalMELs(ArrayConnection array,
                                    long startSequence)
    {
        MEL_Info melInfo = new MEL_Info();
        long currentMELSequence = startSequence;       
        long latestMel = array.getLatestMELSequence();
        if (currentMELSequence == -1)
        {
            // For example, a latest sequence of 250 starts at 150, and a latest sequence of 60 is
            // clamped to 0.
            currentMELSequence = latestMel - 100; // Get last 100 MELs from the latest MEL
            if (currentMELSequence < 0)
                currentMELSequence = 0;
        }

        // Holds the requested start until the loop completes. If a query throws, the failure goes
        // to the caller.
        melInfo.m_LatestMELSequence = startSequence;
        
        try
        {
            // Highest sequence number handled so far; each query starts right after it.
            long lastSequence = currentMELSequence;
            // With a start of 50, lastSequence becomes 49 and the first query asks from 50. A
            // start of 0 or 1 leaves lastSequence at 0, and the query then asks from 0.
            if (lastSequence > 0)
                lastSequence = lastSequence - 1;

            // Get MEL's in chunks until the latest MEL is reached.
            while (lastSequence < latestMel)
            {
                MelEntry[] critcalMELs = array.getCriticalMELs(
                        lastSequence > 0 ? lastSequence + 1 : lastSequence,
                        latestMel).getEvents();

                // An empty chunk ends the loop even if latestMel has not been reached.
                if (critcalMELs.length == 0)
                    break;

                OEM_MEL_Entry_[] melEntries = new OEM_MEL_Entry_[critcalMELs.length];

                for (int y = 0; y < critcalMELs.length; y++)
                {
                    MelEntry mel = critcalMELs[y];
                    melEntries[y] = processMEL(mel);
                    // Every entry carries its array's WWN and name because entries from all arrays
                    // are merged into one result.
                    melEntries[y].ArrayWWN = Utility.formatArrayWWN(array.GetWWNString());
                    melEntries[y].ArrayName = array.getName();

                    // The highest sequence seen moves the next query's start forward; the loop
                    // stops once it reaches latestMel.
                    if (mel.getSequenceNumber() > lastSequence)
                        lastSequence = mel.getSequenceNumber();
                }

                // Add to the result set
                melInfo.addMelEntries(melEntries);
            }
            // Update latest mel
            melInfo.m_LatestMELSequence = lastSequence;
        }
        catch (Exception e)
        {
            throw e;
        }
        System.out.println("Number of Critical MEL entries: " + melInfo.getSize());
        return melInfo;
    }
}
