/*
 * Wraps one management path to an array controller: a client that connect creates, plus a cached
 * object graph read through that client. connect closes any earlier client, builds and connects a
 * new one, then loads the object graph. closeConnection drops the client but keeps the cached
 * graph. Controller lookups and the firmware, NVSRAM and vendor queries read the cached graph and
 * fetch it on first use. refreshAndGetObjectBundle forces a re-read. Before any connect, the fetch
 * fails inside its catch block and returns null.
 */
package com.soltevo.aa.oem.util;

import com.soltevo.aa.oem.sdk.ManagementPath;
import com.soltevo.aa.oem.sdk.SYMbolClient;
import com.soltevo.aa.oem.sdk.Utility;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.symbol.Controller;
import zaltevo.versioned.symbol.ControllerRef;
import zaltevo.versioned.symbol.ObjectBundle;
import zaltevo.versioned.symbol.ProcedureTimeout;
import zaltevo.versioned.symbol.SAIdentifier;

/** Represents a connection to an array controller. */
public class ControllerConnection
{
	private SYMbolClient m_Client = null;
	private ManagementPath m_path = null;
	/**
	 * True only after a successful connect; closeConnection sets it back to false.
	 */
	public boolean isConnected = false;
	/**
	 * Cached object graph. It stays null until a fetch succeeds, so a failed fetch is tried again
	 * on the next getObjectBundle call.
	 */
	ObjectBundle m_objectBundle = null;		
	ArrayConnection m_Parent = null;
	
	public ControllerConnection(ArrayConnection parent, ManagementPath path)
	{
		m_path = path;
		m_Parent = parent;   
	}
	
	public SYMbolClient getClient()
	{
		return m_Client;
	}

	public ArrayConnection getParent()
	{
		return m_Parent;
	}
	
	//Returns the array WWN together with the Controller's Ref token, which 
	//identifies the Cntlr.
	public String GetWWN()
	{
		// Returns "" without a path; otherwise the array WWN and the controller ref token joined
		// by a colon.
		if (m_path == null)
			return "";
		else
			return Utility.bytesToString(m_path.getControllerDescriptor().getSaId().getWorldWideName())+":"+Utility.bytesToString(GetControllerRef().getRefToken());
	}
	
	public SAIdentifier GetArrayWWN()
	{
		if (m_path == null)
			return null;
		else
			return m_path.getControllerDescriptor().getSaId();
	}
	
	public ControllerRef GetControllerRef()
	{
		return m_path.getControllerDescriptor().getControllerRef();
	}
	
	public Controller GetController()
	{
		return GetController(m_path.getControllerDescriptor().getControllerRef());
	}
	
	/**
	 * Matches controllers by the raw bytes of the ref token. Any failure, including a null graph,
	 * is swallowed, and the method then throws, so it never returns null.
	 */
	public Controller GetController(ControllerRef cRef)
	{
		try
	    {
			ObjectBundle objectBundle = getObjectBundle();
			
	        for (int i = 0; i < objectBundle.getController().length; i++) {
	        	Controller controller = objectBundle.getController()[i];
	        	
	    		if (Utility.rawCompare(controller.getControllerRef().getRefToken(), cRef.getRefToken()))
	    		{
	    			// We found the controller
	    			return controller;
	    		}
	        }
	    }
	    catch (Exception e)
	    {
	    }
		
		throw new RuntimeException("Failed to get the controller.");
	}
	
	public boolean connect()
	{
		// Every call builds a new client in place of the previous one, which is closed first.
		closeConnection();
		m_Client = new SYMbolClient(m_path);
        m_Client.setVerboseMode(true);
        if (!m_Client.connect()) 
        {
        	// After a failed connect, m_Client is null and isConnected is false, so getClient
        	// callers see no client.
        	closeConnection();
        	return false;
        }

        // Get the object graph so it is cached
        getObjectBundle();
		
        isConnected = true;
        return true;    	
	}
	
	
	public void closeConnection()
	{
		// The cached object bundle is kept, so graph-based getters still answer after closing.
		if (m_Client != null)
			m_Client.close();
		
		m_Client = null;
		isConnected = false;
	}
	
	/**
	 * Slot 1 maps to "Controller A", slot 2 to "Controller B", any other slot to "Controller N/A".
	 */
	public String getControllerName(Controller controller)
	{
	    String CntrName = "Controller N/A";	    
	    if(controller.getPhysicalLocation().getSlot() == 1){
	    	CntrName = "Controller A";
	    }else{
	    	if(controller.getPhysicalLocation().getSlot() == 2){
		    	CntrName = "Controller B";
	    	}	
	    }
		
		return CntrName;
	}
	
	/**
	 * Returns "" when no controller in the array carries the given ref token.
	 */
	public String getControllerName(Controller[] controllers, ControllerRef controllerRef)
	{	
		for (int i = 0; i < controllers.length; i++)
		{				
			if (Utility.rawCompare(controllers[i].getControllerRef().getRefToken(), controllerRef.getRefToken()))
			{
				return getControllerName(controllers[i]);
			}
		}
			
		return "";
	}
  	

	public ObjectBundle getObjectBundle()
	{
		if (m_objectBundle == null)
		{
			m_objectBundle = getObjectBundleInternal();
		}
		
		return m_objectBundle;
	}
	
	/**
	 * If the re-read fails, the cache stays null and null is returned.
	 */
	public ObjectBundle refreshAndGetObjectBundle()
	{
		m_objectBundle = null;
		return getObjectBundle();
	}
	
	private ObjectBundle getObjectBundleInternal()
	{
		ObjectBundle oBundle = null;
	    
	    try
	    {
	      // The timeout is set on the raw client before the object graph request is sent.
	      m_Client.getRawClient().setTimeout(new ProcedureTimeout().getProcTimeout(40));
	      oBundle = m_Client.getRawClient().getObjectGraph();
	      if (oBundle != null)
	      {

	      }
	      else
	      {
	        System.out.println("Object bundle is null - the program cannot continue.");
	      }

	    }
	    catch (RPCError e)
	    {
	      System.out.println("Attempting to retrieve the object graph caused RPC Error "+e);
	      e.printStackTrace();
	    }
	    catch (Exception e)
	    {
	      System.out.println("Exception occurred while trying to retrieve the object graph.");
	      e.printStackTrace();
	    }		
		
		return oBundle;

	}
	
	/**
	 * Returns "" on failure; getPerfData parses this string, and a non-matching "" keeps the newer
	 * request style.
	 */
	public String getFW_Version(){		
		String fwStr = "";
		try {
		    ObjectBundle objectBundle = getObjectBundle();	
		    fwStr = Utility.bytesToIntString(objectBundle.getSa().getSaData().getFwVersion());
		}catch(Exception e){
			System.out.println("exception is :"+e);
		}		
		return fwStr;
	}

	public String getNVSRAM(){		
		String nvsStr = "";
		try{				
		    ObjectBundle objectBundle = getObjectBundle();		    
		    nvsStr = objectBundle.getSa().getSaData().getNvsramVersion();
		}catch(Exception e){
			System.out.println("exception is :"+e);
		        
		}		
		return nvsStr;
	}
	
	public String getVendor(){		
		String vendorStr = "NA";
		ObjectBundle objectBundle = null;
		try{						
			objectBundle = getObjectBundle();
			if (objectBundle != null)
			{
				// Uses the first controller in the graph, trimmed; stays "NA" if the graph is null
				// or the lookup throws.
				vendorStr = objectBundle.getController()[0].getManufacturer().trim(); 
			}
		}catch(Exception e){
			System.out.println("exception is :"+e);
		}		
		return vendorStr;
	}
	
	public int getInbandStatus(){
			return m_path.getInband();
	}
}
