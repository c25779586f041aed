/*
 * Flattens an OEM_Hash into one row of strings: the table name first if requested, then the key
 * items, then the remaining items. With a non-empty map, only items named in the map follow the
 * keys, in the map's insertion order, each rendered through its replacement map. Without a map,
 * every item that is neither key type nor alias follows in hash order, and leftover slots are set
 * to "".
 */
package com.soltevo.aa.oem.util;

import java.util.Iterator;
import java.util.LinkedHashMap;

/** Populates an array of columns with all the information from an OEM_Hash */
public class OEM_DataPopulator 
{
	
	public static String[] populateData(String sTablename, OEM_Hash hashTable, LinkedHashMap maps, boolean addTablename)
	{
		String[] sData = null;
		
		if ((maps == null) || (maps.size() == 0))
			return populateData(sTablename, hashTable, addTablename);

		int extra = (addTablename == true)?(1):(0);
		int count = maps.size() + extra;
		count += hashTable.getKeyCount(maps);
		
		sData = new String[count];
		
		int i = 0;
		if (addTablename)
		{
			sData[i] = sTablename;
			i++;
		}
		
		OEM_Data oData;
		
		oData = hashTable.getFirstKey();
		while (oData != null)
		{
			// The replacement map for each key item is looked up by hashTable.KeyName after each
			// getFirstKey or getNextKey step; key items with no map keep their plain value.
			OEM_DataMap m = (OEM_DataMap) maps.get(hashTable.KeyName);
			if (m == null)
				sData[i] = oData.getValue();
			else
				sData[i] = oData.getValue(m.ValueMap, m.m_Type);
			i++;
			
			oData = hashTable.getNextKey();
		}
		
		for (Iterator iterK = maps.keySet().iterator(); iterK.hasNext(); )
		{
			Object K = iterK.next();
			
			oData = hashTable.get(K);
			if (oData == null)
				continue;
			// Names missing from the hash and key-type items are skipped, so any slots this loop
			// does not reach stay null.
			if (oData.isKeyType())
				continue;
			
			OEM_DataMap m = (OEM_DataMap) maps.get(K);
			sData[i] = oData.getValue(m.ValueMap, m.m_Type);
			i++;			
		}
		
		return sData;
	}
	/**
	 * The array is sized from getCount, and the trailing loop fills any slots that skipped items
	 * leave unused.
	 */
	private static String[] populateData(String sTablename, OEM_Hash hashTable, boolean addTablename)
	{
		String[] sData = null;

		int extra = (addTablename == true)?(1):(0);
		int count = hashTable.getCount() + extra;
		
		sData = new String[count];
		
		int i = 0;
		if (addTablename)
		{
			sData[i] = sTablename;
			i++;
		}

		OEM_Data oData;
		
		oData = hashTable.getFirstKey();
		while (oData != null)
		{
			sData[i] = oData.getValue();
			i++;
			
			oData = hashTable.getNextKey();
		}
		
		oData = hashTable.getFirst();
		while (oData != null)
		{
			if (oData.isKeyType())
			{
				oData = hashTable.getNext();
				continue;
			}
			
			// Alias items are left out of the row.
			if (oData.m_bAlias)
			{
				oData = hashTable.getNext();
				continue;
			}
			
			sData[i] = oData.getValue();
			i++;
			
			oData = hashTable.getNext();
		}

		// Clear the remaining array indices
		for (; i < sData.length; i++)
		{
			sData[i] = "";
		}
		
		return sData;
	}
}
