/*
 * Wraps a StorageConnection that is either supplied by the caller or created here, tests
 * reachability in Open and closes only a connection it created. When the test fails, Open stores
 * the connection status text as the single error cell and sets the em_error prefix and the exit
 * properties.
 */
package com.soltevo.aa.oem.data.util;

import com.soltevo.aa.oem.util.StorageConnection;

import java.util.Properties;

public class OEM_Connection 
{
	public StorageConnection m_Array; 
	public String[][] m_ErrorResult = new String[1][1];
	boolean m_bGlobal; 
	public static final int DEBUG_LEVEL = 0;
	
	public OEM_Connection (StorageConnection array)
	{
		m_bGlobal = false; 
		if(array==null)	
		    m_Array = new StorageConnection();
		else
		{
			m_bGlobal = true; 
		    m_Array = array; 
		}
	}
	public StorageConnection getClient()
	{
		return m_Array;
	}
	
	public boolean Open(String url, Properties prop)
	{
		String wwn = prop.getProperty("ArrayWWN");
		wwn = (wwn==null) ? "" : wwn; 
		wwn = wwn.trim();
		boolean b = m_Array.testConnectivity(url, wwn);
		
		if(!b)
		 {
		    prop.setProperty("Prefix", "em_error");	
			
			m_ErrorResult[0][0] = m_Array.connectionStatus.m_StrConnectionStatus; 
			
		    prop.setProperty("$_Terminate", "exit");
		    prop.setProperty("$_TerminateCode", "1");
		 }
		return b; 
	}
	public void Close()
	{
        // A caller-supplied connection is left open for its owner.
        if(m_bGlobal)		
            return; 
		m_Array.closeConnection();
	}
	
}
