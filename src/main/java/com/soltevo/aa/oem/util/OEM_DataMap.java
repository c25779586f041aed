/*
 * Builds the replacement map for one data item from a name and "old=new" pairs, and
 * OEM_Data.getValue reads that map. The constructors keep the text before the first '=' as the
 * name and set the type from a code or a type word. Each setValuePair call stores one pair under
 * the key form that OEM_Data looks up: "TRUE"/"FALSE" for booleans, normalized decimal text for
 * integers, "0" for a format template, and the raw old text otherwise.
 */
package com.soltevo.aa.oem.util;

import java.util.TreeMap;

/** A map of replacement values for one named data item */
public class OEM_DataMap 
{
	public final static int TYPE_STRING = 0;
	public final static int TYPE_BOOLEAN = 1;
	public final static int TYPE_INTEGER = 2;
	public final static int TYPE_CAPACITY = 3;
	public final static int TYPE_FORMAT = 4;
	
	public int m_Type = TYPE_STRING; 
	public String m_Name;
	/**
	 * TreeMap keeps the keys sorted as strings; values are the replacement text.
	 */
	public TreeMap ValueMap = new TreeMap();

	public OEM_DataMap(String s, int type)
	{
		m_Name = this.split(s)[0];
		m_Type = type;
	}
	
	public OEM_DataMap(String s, String sType)
	{
		m_Name = this.split(s)[0];
		m_Type = getDataType(sType);
	}
	
	/**
	 * Matches type words case-insensitively; any unrecognized word becomes TYPE_STRING.
	 */
	public static int getDataType(String sType)
	{
		if (sType.compareToIgnoreCase("BOOL") == 0)
			return TYPE_BOOLEAN;
		if (sType.compareToIgnoreCase("BOOLEAN") == 0)
			return TYPE_BOOLEAN;
		if (sType.compareToIgnoreCase("B") == 0)
			return TYPE_BOOLEAN;
		if (sType.compareToIgnoreCase("NUMBER") == 0)
			return TYPE_INTEGER;
		if (sType.compareToIgnoreCase("NUM") == 0)
			return TYPE_INTEGER;
		if (sType.compareToIgnoreCase("INT") == 0)
			return TYPE_INTEGER;
		if (sType.compareToIgnoreCase("LONG") == 0)
			return TYPE_INTEGER;
		if (sType.compareToIgnoreCase("CAPACITY") == 0)
			return TYPE_CAPACITY;
		if (sType.compareToIgnoreCase("CAP") == 0)
			return TYPE_CAPACITY;
		if (sType.compareToIgnoreCase("SIZE") == 0)
			return TYPE_CAPACITY;
		if (sType.compareToIgnoreCase("FORMAT") == 0)
			return TYPE_FORMAT;
		if (sType.compareToIgnoreCase("FMT") == 0)
			return TYPE_FORMAT;				
		
		return TYPE_STRING;
	}
	
	public boolean setValuePair(String s)
	{
		String[] x = this.split(s);
		// Pairs without a value are rejected: String.split drops trailing empty parts, so "A="
		// yields one element. In "a=b=c" only "a" and "b" are used.
		if (x.length < 2)
			return false;
		
		boolean b = false;
		// Capacity maps take the default case and store raw pairs, which is how OEM_Data finds its
		// "Convert" entry.
		switch (m_Type)
		{
		case TYPE_BOOLEAN: b = setBoolean(x[0], x[1]); break;
		case TYPE_INTEGER: b = setInteger(x[0], x[1]); break;
		// The left side is ignored and the template is stored under "0", where OEM_Data reads it.
		case TYPE_FORMAT: b = setInteger("0", x[1]); break;
		default:
		case TYPE_STRING: b = setValue(x[0], x[1]); break;
		}
		
		return b;
	}
	
	private boolean setBoolean(String old, String newValue)
	{
		// Any left side other than "true", in any case, is stored under FALSE.
		if (old.compareToIgnoreCase("True") == 0)
			ValueMap.put("TRUE", newValue);
		else
			ValueMap.put("FALSE", newValue);
		
		return true;
	}
	
	private boolean setInteger(String old, String newValue)
	{
		try {
			// Parsing normalizes the key, so "007=x" is stored under "7", matching OEM_Data's
			// decimal lookup; non-numeric text returns false.
			int i = Integer.parseInt(old);
			ValueMap.put(""+i, newValue);
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		return true;
	}
	
	private boolean setValue(String old, String newValue)
	{
		ValueMap.put(old, newValue);
		return true;
	}


	private String[] split(String sInput)
	{
		return sInput.split("=");
	}

}
