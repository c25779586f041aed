package com.soltevo.aa.oem.data.iface;

import com.soltevo.aa.oem.util.OEM_Hash;

/**
 * Row schema for one metric: which function fetches it, what it is called, and its fields
 * flattened into an OEM_Hash.
 */
public interface OEM_DataStructure
{
	/*
	 * Will return the appropriate values hashed.
	 */
	public OEM_Hash getHash();
	
	/*
	 * Returns the number of fields in the data structure
	 */
	public int getFieldCount(); 
	
	/*
	 * Returns the number of key fields in the data structure
	 */
	public int getKeyFieldCount();
	
	/*
	 * Returns the Function that will be used to get the data
	 */	
	public String getInvokedFunctionName();
	
	/*
	 * Returns the Metric Description
	 */	
	public String getMetricName();
	
}
