/*
 * Groups up to two controller connections for one storage array, with the array's identifier and
 * display name, and sends management queries through one of them. Controllers fill the slots in
 * the order setController is called. The event-log, extent and drive-channel queries go through
 * getFirstAvailableController, which picks the controller with the lowest physical location
 * position. When there is no controller or client, those queries return zero, an empty object or
 * null, and most of them do the same when the call fails. getPerfData takes its controller
 * explicitly, reconnects it, and picks a statistics request style from the firmware version
 * string. closeConnection releases every added controller.
 */
package com.soltevo.aa.oem.util;

import com.soltevo.aa.oem.sdk.Utility;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.symbol.CounterGroupType;
import zaltevo.versioned.symbol.CumulativeStatisticsBundle;
import zaltevo.versioned.symbol.CumulativeStatisticsDescriptor;
import zaltevo.versioned.symbol.CumulativeStatisticsListDescriptor;
import zaltevo.versioned.symbol.DriveChannelList;
import zaltevo.versioned.symbol.MelEntryList;
import zaltevo.versioned.symbol.MelExtent;
import zaltevo.versioned.symbol.ObjectReference;
import zaltevo.versioned.symbol.ProcedureTimeout;
import zaltevo.versioned.symbol.SAIdentifier;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Represents a connection to an array.  A valid array connection will have at least one contoller connection, but up to two controller connections. */
public class ArrayConnection 
{
	/**
	 * Fixed capacity of two; only indexes below m_iControllerCount hold controllers, the rest stay
	 * null.
	 */
	private ControllerConnection[] Controllers = new ControllerConnection[2];
	/**
	 * Number of filled slots: setController raises it by one and closeConnection resets it to
	 * zero.
	 */
	int m_iControllerCount = 0;
	private SAIdentifier ArrayWWN = null;
	private String Name = "";
		
	public int GetControllerSize()
	{
		return m_iControllerCount;
	}

	/**
	 * Returns null when no controller was added. Otherwise it returns the controller with the
	 * smallest location position, and on a tie the earlier one stays, because the comparison is
	 * strict. For example, positions 2 and 1 return the second controller. GetController can throw
	 * a RuntimeException if the object graph lookup fails.
	 */
	public ControllerConnection getFirstAvailableController()
	{
		ControllerConnection x = null;
        if (m_iControllerCount > 0) {
        	x = Controllers[0];
        	for (int i = 0; i < m_iControllerCount; i++) {
        		if (Controllers[i].GetController().getPhysicalLocation().getLocationPosition() < 
        				x.GetController().getPhysicalLocation().getLocationPosition()) {
        			x = Controllers[i];
        		}
        	}
        }
		
		return x;
	}

	public String getName()
	{
		return Name;
	}

	public void setName(String name)
	{
		Name = name;
	}
	
	public ControllerConnection GetController(int iIndex)
	{
		ControllerConnection x = null;
		// Any index outside 0 to count minus one gives null rather than an exception.
		if ((iIndex >= 0) && (m_iControllerCount > 0) && (iIndex < m_iControllerCount))
			x = Controllers[iIndex];
		return x;
	}

	public SAIdentifier GetWWN()
	{
		return ArrayWWN;
	}
	
	public String GetWWNString()
	{
		// Requires setArrayID to have been called with a non-null identifier first.
		return Utility.bytesToString(ArrayWWN.getWorldWideName());
	}
	
	public void setArrayID(SAIdentifier saID)
	{
		ArrayWWN = saID;
	}
	
	public void setController(ControllerConnection controller)
	{
		// Once both slots are filled, further controllers are dropped without notice.
		if (m_iControllerCount < Controllers.length)
		{
			Controllers[m_iControllerCount] = controller;
			m_iControllerCount++;
		}
	}
	
	/**
	 * Returns 0 when there is no usable controller or client, or when reading the extent fails.
	 */
	public long getLatestMELSequence() {
		ControllerConnection controller = getFirstAvailableController();
		long latestSeqNumber = 0;
		
		if (controller == null || controller.getClient() == null) {
			return latestSeqNumber;
		}
		
		try {
			latestSeqNumber = controller.getClient().getRawClient().getMelExtent().getEndingSeqNum();
		} catch (Exception e) {
			// ignore
		}
		
		return latestSeqNumber;
	}

	public long getLatestMELStartSequence() {
		ControllerConnection controller = getFirstAvailableController();
		long startSeqNumber = 0;
		
		if (controller == null || controller.getClient() == null) {
			return startSeqNumber;
		}
		
		try {
			startSeqNumber = controller.getClient().getRawClient().getMelExtent().getStartingSeqNum();
		} catch (Exception e) {
			// ignore
		}
		
		return startSeqNumber;
	}

		
	/**
	 * Returns null when the controller or its client is missing or the reconnect fails; other
	 * request failures are rethrown.
	 */
	public CumulativeStatisticsBundle[] getPerfData(ObjectReference[] ref,ControllerConnection controller) throws RPCError{
		CumulativeStatisticsBundle[] cSBundle = null;
		boolean newVersion = true;
		
		if (controller == null || controller.getClient() == null) {
			return null;
		}
		
		// connect closes and rebuilds the controller's client, so each call here starts a fresh
		// session.
		boolean connected = controller.getClient().connect();
		if (!connected) {
			System.out.println("Error connecting to storage array - performance data could not be obtained.");
			return null;
		}

		Pattern p = Pattern.compile("^[0-9]7\\.([0-9]{2})\\..*");
		Matcher m = p.matcher(controller.getFW_Version());
		if (m.matches()) {
			if (m.groupCount() >= 1) {
				if (Integer.parseInt(m.group(1)) < 83) {
					newVersion = false;
				}
			}
		}
		
		if (connected) {
			try {
				if (newVersion == true) {
					/* This method is only available from firmware 7.83 on
					 */
					CumulativeStatisticsListDescriptor descriptor = new CumulativeStatisticsListDescriptor();

					descriptor.setGroupType(new CounterGroupType(3));
					descriptor.setObjectRef(ref);
					
					// Perf Call
					cSBundle = controller.getClient().getRawClient().getCumulativeStatisticsBundles(descriptor).getStatBundle();
					
				} else {
					
					// Perf Call
					CumulativeStatisticsDescriptor descriptor = new CumulativeStatisticsDescriptor();

					descriptor.setGroupType(new CounterGroupType(3));
					// One bundle per reference, in the same order, each fetched with its own
					// request.
					cSBundle = new CumulativeStatisticsBundle[ref.length];
					for(int ndx = 0; ndx < ref.length; ndx++){
						descriptor.setObjectRef(ref[ndx]);
						cSBundle[ndx] = controller.getClient().getRawClient().getCumulativeStatisticsBundle(descriptor).getStatBundle();
					}
				}
			} catch (Exception iOEx) {
				System.out.println(iOEx.toString());
				System.out.println("IOException occurred while trying to get performance data.");
				iOEx.printStackTrace();
				// Any failure in either request style is wrapped and rethrown unchecked.
				throw new RuntimeException(iOEx);
			}
		} else {
			System.out.println("Error occurred while trying to connect to the alternate controller - statistics may not be valid.");
		}
		return cSBundle;
	}
	
	
	/**
	 * Closes each controller and clears its slot, so setController can fill the slots again from
	 * index 0.
	 */
	public void closeConnection()
	{
		for (int i = 0; i < m_iControllerCount; i++)
		{
			Controllers[i].closeConnection();
			Controllers[i] = null;
		}
		
		m_iControllerCount = 0;
	}
	
	/**
	 * Gives an empty extent, never null, when no controller is usable or the call fails.
	 */
	public MelExtent getMELExtent() {
		ControllerConnection controller = getFirstAvailableController();
		MelExtent melExtent = new MelExtent();
		
		if (controller == null || controller.getClient() == null) {
			return melExtent;
		}
		
		try {
			melExtent = controller.getClient().getRawClient().getMelExtent();
		} catch (Exception e) {
			// ignore
		}
		
		return melExtent;
	}
	
	public MelEntryList getMELs(long startNum, long endNum) {
		MelEntryList entryReturned = null;
		MelExtent reqRange = new MelExtent();

		reqRange.setStartingSeqNum(startNum);
		reqRange.setEndingSeqNum(endNum);

		ControllerConnection controller = getFirstAvailableController();
		if (controller == null || controller.getClient() == null) {
			// Callers always get a list: an empty one here and after any failure.
			return new MelEntryList();
		}

        try {
			// The raw client's timeout is set from the procedure timeout table before the entries
			// are requested.
			controller.getClient().getRawClient().setTimeout(new ProcedureTimeout().getProcTimeout(52));
			entryReturned = controller.getClient().getRawClient().getMelEntries(reqRange);
		} catch (Exception e) {
			System.out.println("Exception in getMELS" + e.toString());
			entryReturned = new MelEntryList();
		}

		return entryReturned;
	}

	/**
	 * Same contract as getMELs but for critical entries, and failures are not printed.
	 */
	public MelEntryList getCriticalMELs(long startNum, long endNum) {
		MelEntryList entryReturned = null;
		MelExtent reqRange = new MelExtent();

		reqRange.setStartingSeqNum(startNum);
		reqRange.setEndingSeqNum(endNum);

		ControllerConnection controller = getFirstAvailableController();
		if (controller == null || controller.getClient() == null) {
			return new MelEntryList();
		}

        try {
			controller.getClient().getRawClient().setTimeout(new ProcedureTimeout().getProcTimeout(53));
			entryReturned = controller.getClient().getRawClient().getCriticalMelEntries(reqRange);
        }
        catch (RuntimeException ee) {
			entryReturned = new MelEntryList();
        }
        catch (Exception e) {
			entryReturned = new MelEntryList();
		}
		
		return entryReturned;
	}

	/**
	 * Unlike the event-log methods, returns null when no controller is usable or the request
	 * fails.
	 */
	public DriveChannelList getDriveChannelStatisticsList() {
		DriveChannelList driveChannelStatisticsList = null;
		ControllerConnection controller = getFirstAvailableController();
		
		if (controller == null || controller.getClient() == null) {
			return driveChannelStatisticsList;
		}
		
		try {
			driveChannelStatisticsList = controller.getClient().getRawClient().getDriveChannelStatistics();
		} catch (Exception e) {
			// ignore
		}
		
		return driveChannelStatisticsList;
	}
	
}
