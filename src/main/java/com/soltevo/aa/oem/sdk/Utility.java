/*
 * Static helpers: one installs a password-based auth generator on a SYMbol client, others format
 * byte arrays as dotted or plain hex or decimal strings, and the rest convert dates, capacities
 * and names or find trays and controllers in an ObjectBundle by reference token. Byte formatting
 * goes through toHex and toInt, which pad or trim each value to a fixed width. The finder methods
 * compare tokens with rawCompare or Arrays.equals. The class keeps no state, so calls need no
 * particular order.
 */
package com.soltevo.aa.oem.sdk;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.symbol.ChangeQueryDescriptor;
import zaltevo.versioned.symbol.ChangeState;
import zaltevo.versioned.symbol.Controller;
import zaltevo.versioned.symbol.ControllerRef;
import zaltevo.versioned.symbol.ObjectBundle;
import zaltevo.versioned.symbol.ProcedureTimeout;
import zaltevo.versioned.symbol.SYMbolAPIClientV1;
import zaltevo.versioned.symbol.SYMbolAuthGenerator;
import zaltevo.versioned.symbol.Tray;
import zaltevo.versioned.symbol.TrayRef;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class Utility
{
	/**
	 * Needs a live client: it reads the client's local address and array id to build the auth
	 * generator, then asks the array for its current change state so the generator carries the
	 * config generation it reports. The generator is installed only after the generation and
	 * password are set, so later calls on the client use both. RPC or I/O failures propagate
	 * before setAuthGenerator runs, leaving the client's earlier generator in place.
	 */
	public static void setClientPassword(String p_password, SYMbolAPIClientV1 p_client) throws RPCError, IOException
	{
		ChangeQueryDescriptor cq = new ChangeQueryDescriptor() ;
		
		cq.getLastKnown().setConfigGeneration(-1L);
		cq.getLastKnown().setLastCriticalMelSeqNumber(-1L);
		cq.setMaxWait(0);
		
		// The timeout is set again before getChangeState, each time from its own procedure id in
		// ProcedureTimeout.
		p_client.setTimeout(new ProcedureTimeout().getProcTimeout(43));
		
		SYMbolAuthGenerator auth_gen = new SYMbolAuthGenerator(p_client.getLocalAddress(), p_client.getSAData().getSaId());
		
		p_client.setTimeout(new ProcedureTimeout().getProcTimeout(48));
		ChangeState cs = null ;
		cs = p_client.getChangeState(cq);
		
		auth_gen.setConfigGeneration(cs.getConfigGeneration());
		auth_gen.setPassword(p_password);
    	
		p_client.setAuthGenerator(auth_gen);
		
	}
	
	/**
	 * True only when both arrays have the same length and equal bytes at every index, so two empty
	 * arrays match. Neither argument may be null, since length is read directly.
	 */
	public static boolean rawCompare(byte [] lhs, byte [] rhs)
	{
		boolean rc = false ;
		
		if ( lhs.length == rhs.length )
		{
			rc = true ;
			for ( int i = 0; i < lhs.length; i++ )
			{
				if ( lhs[i] != rhs[i] )
				{
					rc = false ;
					break ;
				}
			}
		}
		return rc ;
	}
	
    /**
     * Copies every character except '.', so "60.0a.b8" becomes "600ab8".
     */
    public static String removePeriod( String p_str )
    {
        StringBuffer stripped_str = new StringBuffer() ;
        char period = 0x2e ;
        
        for ( int i = 0; i < p_str.length(); i++ )
        {
            if ( p_str.charAt(i) == period )
            { 
            	//Don't copy the period.
            }else{
	            stripped_str.append(p_str.charAt(i)) ;
            }
        }
        
        return stripped_str.toString() ;
    }
	/**
	 * Each byte becomes two upper-case hex digits joined by dots, e.g. {0x60, -1} gives "60.FF";
	 * an empty array gives an empty string.
	 */
	public static String 
	bytesToString( byte [] p_raw_bytes )
	{
		 StringBuffer formatted_string = new StringBuffer() ;

	        for ( int i = 0; i < p_raw_bytes.length; i++ )
	        {
	           if ( i > 0 ) {
	               formatted_string.append( '.' ) ;
	           }
	           formatted_string.append( toHex(p_raw_bytes[i], 2) ) ;
	        }

	        return formatted_string.toString() ;	
	}
	
	/**
	 * Same digits as bytesToString without separators, e.g. {0x60, -1} gives "60FF".
	 */
	public static String 
	bytesToStringNoPeriod( byte [] p_raw_bytes )
	{
		 StringBuffer formatted_string = new StringBuffer() ;

	        for ( int i = 0; i < p_raw_bytes.length; i++ )
	        {
	           formatted_string.append( toHex(p_raw_bytes[i], 2) ) ;
	        }

	        return formatted_string.toString() ;	
	}
	
	
	/**
	 * Each byte is written in signed decimal, padded to two digits and dot-joined: {10, 0, 5}
	 * gives "10.00.05", while a byte of 0xC8 gives "-56" because bytes are sign-extended.
	 */
	public static String 
	bytesToIntString( byte [] p_raw_bytes )
	{
		 StringBuffer formatted_string = new StringBuffer() ;

	        for ( int i = 0; i < p_raw_bytes.length; i++ )
	        {
	           if ( i > 0 ) {
	               formatted_string.append( '.' ) ;
	           }
	           formatted_string.append(toInt( p_raw_bytes[i], 2) );
	        }

	        return formatted_string.toString() ;	
	}
	
	/**
	 * Produces the same output as bytesToStringNoPeriod, e.g. {0x20, 0x0a} gives "200A".
	 */
	public static String 
	bytesToString_WWN( byte [] p_raw_bytes )
	{
		 StringBuffer formatted_string = new StringBuffer() ;

	        for ( int i = 0; i < p_raw_bytes.length; i++ )
	        {
	           formatted_string.append( toHex(p_raw_bytes[i], 2) ) ;
	        }

	        return formatted_string.toString() ;	
	}
	/**
	 * Pads with leading zeros to p_places hex digits, or keeps only the last p_places digits when
	 * the value is longer. A byte passed in is sign-extended, so -1 gives "ffffffff", n becomes 6
	 * and the result is "FF"; 5 gives "05".
	 */
	public static String 
	toHex( int p_value, int p_places )
	{
	    int     n = 0 ;
	    StringBuffer  s = new StringBuffer() ;
	    String  x = Integer.toHexString(p_value) ;

	    while ( s.length() + x.length() < p_places )
	    {
	        s.append( '0' ) ;
	    }
	    
	    if ( x.length() > p_places )
	    { 
	    	n = x.length() - p_places ;
	    }
	    
	    while ( s.length() < p_places )
	    {
	        s.append( x.charAt(n++) ) ;
	    }
	   
	    return s.toString().toUpperCase() ;
	}

	/**
	 * Formats as full month name, two-digit day and four-digit year. The zone is looked up by the
	 * first three characters of the default zone's display name, and TimeZone.getTimeZone returns
	 * GMT for an ID it does not recognize.
	 */
	public static String ConvertDateToPDT(Date date)
	{
      Calendar cal = Calendar.getInstance();
      TimeZone tz = cal.getTimeZone();
      String timeZone = tz.getDisplayName().substring(0, 3);
		      
      /* date formatter in local timezone */
      SimpleDateFormat sdf = new SimpleDateFormat("MMMMM dd, yyyy");
      sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
      String localTime = sdf.format(date);
      
      return localTime;
  	}
	
	/**
	 * Uses SimpleDateFormat's default pattern for the default locale, always in the
	 * America/Los_Angeles zone.
	 */
	public static String ConvertTime(Date date)
	{	
      /* date formatter in Pacific time */
      SimpleDateFormat sdf = new SimpleDateFormat();
      sdf.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
      String localTime = sdf.format(date);
      
      return localTime;
  	}

	/**
	 * Strips dots and upper-cases, e.g. "60.0a.b8" gives "600AB8".
	 */
	public static String formatArrayWWN(String arrayWWN) {
		return removePeriod(arrayWWN).toUpperCase();
	}
	
	/**
	 * Decimal counterpart of toHex: it left-pads with zeros to p_places but never trims, and a
	 * minus sign counts toward the width, so -5 gives "-5" and 5 gives "05".
	 */
	private static String
	toInt( int p_value, int p_places )
	{
	    StringBuilder  s = new StringBuilder() ;
	    String  x = Integer.toString(p_value) ;
	    
	    for ( int i = x.length(); i < p_places; i++ ) 
    	{
	    	s.append( "0" ) ;
    	}
	    
	    s.append(x) ;
	   
	    return s.toString() ;
	}

	/**
	 * Returns the first tray in the bundle whose reference token equals p_trayRef's, byte for
	 * byte.
	 */
	public static Tray findTray(ObjectBundle p_bundle, TrayRef p_trayRef) {
		int index;
		Tray[] trays;
		byte [] tray_token = p_trayRef.getRefToken() ;
		// Find my tray in the tray array.
		trays = p_bundle.getTray();
		for (index = 0; index < trays.length; index++) {
			if (Utility.rawCompare(trays[index].getTrayRef().getRefToken(), tray_token)) 
			{
				return trays[index];
			}
		}
		// not found.
		return null;
	}

	/**
	 * Same search over controllers, but Arrays.equals also accepts null tokens and treats two
	 * nulls as equal.
	 */
	public static Controller findController(ObjectBundle bundle,
			ControllerRef controllerRef) {
		// Find my controller in the controller array.
		for (Controller controller : bundle.getController()) {
			if (Arrays.equals(controller.getControllerRef().getRefToken(), controllerRef.getRefToken())) {
				return controller;
			}
		}
		// not found.
		return null;
	}
	
	/**
	 * Divides by 1024 three times and prints one to three decimals: 1610612736 bytes gives "1.5"
	 * and 1073741824 gives "1.0".
	 */
	public static String capacityBytesToGigabyteString(long capacityInBytes)
	{
		
		DecimalFormat df = new DecimalFormat ("0.0##");
		double capInGig = (double) capacityInBytes / 1024.0 / 1024.0 /1024.0;

		String capString = df.format(capInGig);

		return capString;
	}
	
	/**
	 * matches() requires the whole name to fit, so "repos_0001" is true but "repos_01" or
	 * "repos_00012" is false; the pattern is compiled on each call.
	 */
	public static boolean isRepositoryVolume(String name)
	{
		boolean result = false;

		Pattern pat = Pattern.compile("repos_[0-9]{4}");
				
		if (pat.matcher(name).matches() == true) result = true;

		return result;
	}
}
