/*
 * Collects MEL entries in a Vector, orders them by sequence number, caps their number at 100 and
 * hands them out by cursor or by index. addMelEntries appends entries. Sort rewrites the Vector in
 * descending sequence order and Trim drops entries from its end, so calling Sort and then Trim
 * keeps the highest sequence numbers. getFirstMELEntry resets the shared cursor m_MelIndex, which
 * getNextMELEntry then advances.
 */
package com.soltevo.aa.oem.data.util;

import com.soltevo.aa.oem.data.OEM_MEL_Entry_;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

public class MEL_Info
{

	/**
	 * Stays -1 until setLatestMELSequence is called.
	 */
	public long m_LatestMELSequence = -1;
	private Vector m_Mels = new Vector();

	private int m_MelIndex = 0;
	
	public long getLatestMELSequence()
	{
		return m_LatestMELSequence;
	}
	public void setLatestMELSequence(long melSeq)
	{
		m_LatestMELSequence=melSeq ;
	}

	public boolean addMelEntries(OEM_MEL_Entry_[] entry_s)
	{
		for(int i=0; i < entry_s.length;i++)
            m_Mels.addElement(entry_s[i]);
		return true;
	}
	
	OEM_MEL_Entry_ getFirstMELEntry()
	{
		m_MelIndex=1; 
		
		if (m_Mels.size()>0)
		    return (OEM_MEL_Entry_) m_Mels.elementAt(0);
			else 
		    return null;
	}

	public boolean Sort()
	{
		System.out.println("********************start");

		try
		{
			Map treeMap = new TreeMap();
			
			for (int i=0; i < m_Mels.size(); i++)
			{
				OEM_MEL_Entry_ entry=(OEM_MEL_Entry_)m_Mels.elementAt(i);
				treeMap.put(new Long(entry.m_SequenceNumber), entry);
			}

	        Set set = treeMap.entrySet();

	        //Get an iterator
	        Iterator i = set.iterator();

	        // Store entries in descending sequence order, filling from the end
	        int k=m_Mels.size()-1;
	        // Ascending map order written from the last slot down yields descending order:
	        // sequences 5, 2, 9 become 9, 5, 2.
	        while(i.hasNext()) 
	        {
	            Map.Entry me =(Map.Entry) i.next();

                m_Mels.setElementAt(me.getValue(),k);
                k--;
            }
		}
		catch (Exception exception)
		{
			System.out.println("exception is " + exception);
			exception.printStackTrace();
		}

	    return true;
	}

	public boolean Trim()
	{
		int k=m_Mels.size()-1;
	    // Removes from the tail; with 130 entries, indices 129 down to 100 go, leaving 100.
	    while (m_Mels.size() > 100)
            m_Mels.remove(k--);
	    System.out.println("Number of Critical MEL entries after TRIM: " + m_Mels.size());
		return true;
	}

	/**
	 * Returns the entry at the cursor and advances it, or null once past the end; call
	 * getFirstMELEntry first to restart at index 1.
	 */
	OEM_MEL_Entry_ getNextMELEntry()
	{
		int index = m_MelIndex;
		if(m_Mels.size()> m_MelIndex)
			m_MelIndex++; 
		else return null;
		
		return (OEM_MEL_Entry_)m_Mels.elementAt(index);
		
	}
	protected OEM_MEL_Entry_ get( int n ) 
	{ 
		 if(m_Mels.size() > n && n >= 0)
		       return (OEM_MEL_Entry_)m_Mels.elementAt(n); 
		 else return null;
	}
	public OEM_MEL_Entry_ getMELEntry(int n)
	{
		try
		{
			return get(n);
		}
		catch(Exception exp)
		{
			return null;
		}
	}
	
	public int getSize()
	{
	    return m_Mels.size(); 
	}
}
