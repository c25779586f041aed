/*
 * Holds public counts of in-band and out-band connections and devices, a status text and an error
 * flag, all reset to zero, empty or false.
 */
package com.soltevo.aa.oem.sdk;

public class StorageConnectionStatus {
	
	public int 				m_iInbandConnections;
	public int 				m_iOutbandConnections;
	public String 			m_StrConnectionStatus;
	public int				m_iNumDevices;
	public int 				m_iNumDevicesConnected;
	public boolean 			m_bError;
	
	public StorageConnectionStatus() {
		super();
		m_iInbandConnections = 0;
		m_iOutbandConnections = 0;
		m_StrConnectionStatus = "";
		m_iNumDevices = 0;
		m_iNumDevicesConnected = 0;		
		m_bError = false;
	}
}
