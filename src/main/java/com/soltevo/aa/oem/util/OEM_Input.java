/*
 * Static helpers turn key=value input strings into program data. buildProperties parses the
 * strings into Properties and records the scripts directory. parseInput then reads FIELD_COUNT and
 * the FIELD_n entries into an ordered map of OEM_DataMap field definitions. Other helpers look up
 * a type by name, find and call methods reflectively, and print string tables.
 */
package com.soltevo.aa.oem.util;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * OEM_Input object that retrives imput information from objects
 */
public class OEM_Input
{
    public static final String SCRIPTS_DIR = "ScriptsDir";
    /**
     * Set only as a side effect of buildProperties. OEM_Vendor reads it once when that class
     * loads, so it must be set before then.
     */
    public static String scriptsDir = "";

    public static int getType( String typename )
    {
        return OEM_DataMap.getDataType( typename );
    }

    /**
     * Calls method with guiclass as the receiver and no arguments. Any failure, including a wrong
     * receiver or an exception thrown by the method, is swallowed and returns null.
     */
    public static Object Invoke( Class guiclass, Method method, Class params )
    {
        Object o = null;
        try {
        	o = method.invoke( guiclass, null );
        } 
        catch ( Exception e ) { }
        return o;
    }

    /**
     * Prints each row as token=cell|cell. With bDebug, only the first row gets the prefix and no
     * newlines are written. For example, token X with rows {"a","b"} and {"c"} prints X=a|b and
     * X=c on separate lines, or X=a|b c in debug mode. Null cells are replaced with "" in the
     * caller's array.
     */
    public static void printResult( String token, String[][] array, boolean bDebug )
    {
        try
        {

            if ( token == null || token.length() == 0 )
                token = "Token";
            StringBuffer sb = null;
            for ( int r = 0; r < array.length; r++ )
            {
                String[] row = array[ r ];
                sb = new StringBuffer();
                if ( bDebug == false || 0 == r )
                {
                    sb.append( token + "=" );
                }
                else
                    sb.append( " " );
                for ( int c = 0; c < row.length; c++ )
                {
                    if ( c > 0 )
                        sb.append( "|" );
                    if ( row[ c ] == null || row[ c ].length() == 0 )
                        row[ c ] = "";
                    sb.append( row[ c ].trim() );
                }
                System.out.print( sb );
                if ( bDebug == false )
                    System.out.println();
            }


        } catch ( Exception e )
        {
            System.out.println( "exception is  -----------------  ::" + e );
        }
    }

    /**
     * Searches only the class's own declared methods for an exact, case-sensitive name. With
     * overloads, the first in getDeclaredMethods order wins; null means there is no match.
     */
    public static Method getMethod( Class clazz, String method )
    {
        int i;
        Method mthd = null;
        try
        {
            Method[] methods = clazz.getDeclaredMethods();
            for ( i = 0; i < methods.length; i++ )
            {
                if ( methods[ i ].getName().compareTo( method ) == 0 )
                {
                    mthd = methods[ i ];
                    break;
                }
            }
        }
        catch ( Exception e )
        {
            System.out.println( "caught exception is" + e );
        }
        return mthd;
    }

    public static void DumpDebug( String input )
    {
    }

    public static Properties buildProperties( String[] propertyArray )
    {
        Properties properties = new Properties();
        for ( int i = 0; i < propertyArray.length; i++ )
        {
            if ( propertyArray[ i ] == null || propertyArray[ i ].length() == 0 )
                propertyArray[ i ] = "";
            String p = propertyArray[ i ].trim();
            int j = p.indexOf( '=' );
            // Rejects entries with no '=' or an empty key. Splitting at the first '=' keeps any
            // later '=' in the value. Only the whole entry is trimmed, so "a = b" gives key "a "
            // and value " b". A repeated key keeps the last value.
            if ( j >= 1 )
            {
                String key = p.substring( 0, j );
                String value = p.substring( j + 1 );
                if ( key.equalsIgnoreCase( SCRIPTS_DIR ) )
                    scriptsDir = value;
                properties.put( key, value );
            }
        }
        return properties;
    }

    public static LinkedHashMap<String, OEM_DataMap> parseInput( Properties properties )
    {
		LinkedHashMap<String, OEM_DataMap> table = new LinkedHashMap<String, OEM_DataMap>();

		// A missing, empty or non-numeric count leaves cnt at 0. Gaps in the FIELD_n numbering are
		// skipped rather than ending the loop.
		String count = properties.getProperty( "FIELD_COUNT" );
		if ( count == null || count.length() == 0 )
			count = "0";
		int cnt = 0;
		try
		{
			cnt = Integer.parseInt( count );
		}
		catch ( Exception e )
		{
		}

		for ( int ii = 0; ii < cnt; ii++ )
		{
			String fieldkey = "FIELD_" + ii;
			String fields = properties.getProperty( fieldkey );
			if ( fields == null || fields.length() == 0 )
			{
				continue;
			}
			{
				// split out the comma-separated fields

				StringTokenizer st = new StringTokenizer( fields, ",", false );

				while ( st.hasMoreTokens() )
				{
					String field = st.nextToken();

					// field is name[#[type$]pair:pair:...]
					int j = field.indexOf( '#' );
					// Splits at the first '#' and then the first '$'. For example, Mode#bool$x:y
					// gives name Mode, type getType("bool"), and pairs x and y. Empty tokens are
					// dropped, so "a,,b" yields two fields.
					if ( j == -1 )
					{
						OEM_DataMap dm = new OEM_DataMap( field, OEM_DataMap.TYPE_STRING );
						table.put( dm.m_Name, dm );
					}
					else
					{
						String key = field.substring( 0, j );
						String value = field.substring( j + 1 );
						int i = value.indexOf( '$' );
						int type = OEM_DataMap.TYPE_STRING;
						if ( i >= 0 )
						{
							String s = value.substring( 0, i );
							type = getType( s );
							value = value.substring( i + 1 );
						}

						OEM_DataMap dm = new OEM_DataMap( key, type );

						StringTokenizer st2 = new StringTokenizer( value, ":", false );

						while ( st2.hasMoreTokens() )
						{
							String pair = st2.nextToken();
							dm.setValuePair( pair );
						}

						// A repeated name replaces the earlier definition but keeps its first
						// position.
						table.put( dm.m_Name, dm );
					}

				} // field
			}

		}

		return table;

	} //end parseInput()

}
