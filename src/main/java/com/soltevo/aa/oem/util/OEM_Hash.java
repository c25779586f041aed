/*
 * Holds named OEM_Data entries in a LinkedHashMap, so they come back in the order first added.
 * Each add method builds one entry with a type tag, an alias flag and a value, and some also set a
 * key or disabled flag. Callers walk the entries with stateful cursors: getFirst starts a pass and
 * getNext continues it, while getFirstKey and getNextKey use separate fields to yield only
 * key-type entries and record each visited name in KeyName. Lookups by name return the entry or
 * its rendered value.
 */
package com.soltevo.aa.oem.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Insertion-ordered map of object data entries, keyed by name.
 */
public class OEM_Hash
{
    /**
     * Keys are the entries' m_Name strings, so re-adding a name replaces the old entry but keeps
     * its original position in iteration order.
     */
    LinkedHashMap table = new LinkedHashMap();
    /**
     * Cursor shared by getFirst and getNext. It stays null until getFirst runs, so calling getNext
     * first throws NullPointerException. Adding an entry during a pass can make getNext throw
     * ConcurrentModificationException.
     */
    Iterator iter = null;
    Set dataset = null;
    Iterator keyiter = null;
    Set keyset = null;
    /**
     * Updated for every entry getFirstKey or getNextKey visits, including skipped ones. After a
     * call that returns null, it holds the last name visited, not the name of a key entry.
     */
    public String KeyName = "";

    /**
     * Key entries set m_bKey, which getKeyCount() counts. The String, boolean and long overloads
     * differ only in the type tag and in which value field they fill.
     */
    public OEM_Data addKeyValue( String m_Name, boolean m_bAlias, String m_Value )
    {
        OEM_Data d = new OEM_Data();
        d.m_Name = m_Name;  //paylaods s/b unique
        d.m_bAlias = m_bAlias;
        d.m_bKey = true;
        d.m_iType = OEM_DataMap.TYPE_STRING;
        d.m_Value = m_Value;

        table.put( d.m_Name, d );
        return d;
    }

    public OEM_Data addKeyValue( String m_Name, boolean m_bAlias, boolean m_bValue )
    {
        OEM_Data d = new OEM_Data();
        d.m_Name = m_Name;  //paylaods s/b unique
        d.m_bAlias = m_bAlias;
        d.m_bKey = true;
        d.m_iType = OEM_DataMap.TYPE_BOOLEAN;
        d.m_bValue = m_bValue;
        table.put( d.m_Name, d );
        return d;
    }

    public OEM_Data addKeyValue( String m_Name, boolean m_bAlias, long m_iValue )
    {
        OEM_Data d = new OEM_Data();
        d.m_Name = m_Name;  //paylaods s/b unique
        d.m_bAlias = m_bAlias;
        d.m_bKey = true;
        d.m_iType = OEM_DataMap.TYPE_INTEGER;
        d.m_iValue = m_iValue;
        table.put( d.m_Name, d );
        return d;
    }

    /**
     * Value entries leave m_bKey as OEM_Data initialises it; the four-argument overloads also set
     * m_bDisabled.
     */
    public OEM_Data addValue( String m_Name, boolean m_bAlias, String m_Value )
    {
        OEM_Data d = new OEM_Data();
        d.m_Name = m_Name;  //paylaods s/b unique
        d.m_bAlias = m_bAlias;
        d.m_iType = OEM_DataMap.TYPE_STRING;
        d.m_Value = m_Value;

        table.put( d.m_Name, d );
        return d;
    }
    public OEM_Data addValue( String m_Name, boolean m_bAlias, String m_Value , boolean m_bDisabled)
    {
        OEM_Data d = new OEM_Data();
        d.m_Name = m_Name;  //paylaods s/b unique
        d.m_bAlias = m_bAlias;
        d.m_iType = OEM_DataMap.TYPE_STRING;
        d.m_Value = m_Value;
        d.m_bDisabled = m_bDisabled;

        table.put( d.m_Name, d );
        return d;
    }

    public OEM_Data addValue( String m_Name, boolean m_bAlias, boolean m_bValue )
    {
        OEM_Data d = new OEM_Data();
        d.m_Name = m_Name;  //paylaods s/b unique
        d.m_bAlias = m_bAlias;
        d.m_iType = OEM_DataMap.TYPE_BOOLEAN;
        d.m_bValue = m_bValue;
        table.put( d.m_Name, d );
        return d;
    }
    public OEM_Data addValue( String m_Name, boolean m_bAlias, boolean m_bValue , boolean m_bDisabled)
    {
        OEM_Data d = new OEM_Data();
        d.m_Name = m_Name;  //paylaods s/b unique
        d.m_bAlias = m_bAlias;
        d.m_iType = OEM_DataMap.TYPE_BOOLEAN;
        d.m_bValue = m_bValue;
        d.m_bDisabled = m_bDisabled;
        table.put( d.m_Name, d );
        return d;
    }

    public OEM_Data addValue( String m_Name, boolean m_bAlias, long m_iValue )
    {
        OEM_Data d = new OEM_Data();
        d.m_Name = m_Name;  //paylaods s/b unique
        d.m_bAlias = m_bAlias;
        d.m_iType = OEM_DataMap.TYPE_INTEGER;
        d.m_iValue = m_iValue;
        table.put( d.m_Name, d );
        return d;
    }
    public OEM_Data addValue( String m_Name, boolean m_bAlias, long m_iValue , boolean m_bDisabled)
    {
        OEM_Data d = new OEM_Data();
        d.m_Name = m_Name;  //paylaods s/b unique
        d.m_bAlias = m_bAlias;
        d.m_iType = OEM_DataMap.TYPE_INTEGER;
        d.m_iValue = m_iValue;
        d.m_bDisabled = m_bDisabled;
        table.put( d.m_Name, d );
        return d;
    }

    /**
     * Stores the number in m_iValue, as the integer variants do, but tags it TYPE_CAPACITY.
     */
    public OEM_Data addCapacityValue( String m_Name, boolean m_bAlias, long m_iValue )
    {
        OEM_Data d = new OEM_Data();
        d.m_Name = m_Name;  //paylaods s/b unique
        d.m_bAlias = m_bAlias;
        d.m_iType = OEM_DataMap.TYPE_CAPACITY;
        d.m_iValue = m_iValue;
        table.put( d.m_Name, d );
        return d;
    }

    public OEM_Data addCapacityValue( String m_Name, boolean m_bAlias, long m_iValue, boolean m_bDisabled)
    {
        OEM_Data d = new OEM_Data();
        d.m_Name = m_Name;  //paylaods s/b unique
        d.m_bAlias = m_bAlias;
        d.m_iType = OEM_DataMap.TYPE_CAPACITY;
        d.m_iValue = m_iValue;
        d.m_bDisabled = m_bDisabled;
        table.put( d.m_Name, d );
        return d;
    }
    public int getCount()
    {
        return table.size();
    }

    /**
     * Tests m_bKey, while the overload below tests isKeyType, so the two may count different sets
     * of entries.
     */
    public int getKeyCount()
    {
        int total = 0;
        OEM_Data od = null;
        Iterator iterator = table.keySet().iterator();
        while ( iterator.hasNext() )
        {
            Object key = iterator.next();
            od = ( OEM_Data ) table.get( key );
            if ( od.m_bKey == true )
                total++;
        }
        return total;
    }

    /**
     * Counts key-type entries (keys and mandatory values, which populateData always writes) whose
     * name has no mapping in validationNames. A name mapped to null also counts, because get
     * returns null for it.
     */
    public int getKeyCount( LinkedHashMap validationNames )
    {
        int total = 0;
        OEM_Data od = null;
        Iterator iterator = table.keySet().iterator();
        while ( iterator.hasNext() )
        {
            Object key = iterator.next();
            od = ( OEM_Data ) table.get( key );
            if ( od.isKeyType() )
            {
                Object n = validationNames.get( key );
                if ( n == null )
                    total++;
            }
        }
        return total;
    }

    /**
     * Returns null when the name is absent; any exception from the lookup or the cast is swallowed
     * and also yields null.
     */
    public OEM_Data get( Object key )
    {
        OEM_Data od = null;
        try
        {
            od = ( OEM_Data ) table.get( key );
        }
        catch ( Exception e )
        {

        }

        return od;
    }

    /**
     * Restarts the shared cursor from the oldest entry; returns null for an empty table.
     */
    public OEM_Data getFirst()
    {
        OEM_Data od = null;

        dataset = table.keySet();
        iter = dataset.iterator();
        if ( iter.hasNext() )
        {
            Object key = iter.next();
            od = ( OEM_Data ) table.get( key );
        }
        return od;
    }

    /**
     * Returns null once the pass is exhausted, and keeps returning null until getFirst restarts
     * it.
     */
    public OEM_Data getNext()
    {
        OEM_Data od = null;

        if ( iter.hasNext() )
        {
            Object key = iter.next();
            od = ( OEM_Data ) table.get( key );
        }
        return od;
    }

    /**
     * Scans from the start to the first entry whose isKeyType is true. od is reset to null on each
     * miss, so a table with no such entry returns null rather than its last entry.
     */
    public OEM_Data getFirstKey()
    {
        OEM_Data od = null;

        keyset = table.keySet();
        keyiter = keyset.iterator();
        while ( keyiter.hasNext() )
        {
            Object key = keyiter.next();
            KeyName = ( String ) key;
            od = ( OEM_Data ) table.get( key );
            if ( od.isKeyType() )
            {
                break;
            }
            else
                od = null;
        }
        return od;
    }

    /**
     * Resumes where getFirstKey or the previous call stopped. If getFirstKey has not run, keyiter
     * is null and this throws NullPointerException.
     */
    public OEM_Data getNextKey()
    {
        OEM_Data od = null;

        while ( keyiter.hasNext() )
        {
            Object key = keyiter.next();
            KeyName = ( String ) key;
            od = ( OEM_Data ) table.get( key );
            if ( od.isKeyType() )
            {
                break;
            }
            else
                od = null;
        }
        return od;
    }

    /**
     * Returns an empty string for a missing name, so callers cannot tell absence from an entry
     * whose rendered value is empty.
     */
    public String getValue( String name )
    {
        OEM_Data od = ( OEM_Data ) table.get( name );
        if ( od != null )
        {
            return od.getValue();
        }
        return "";
    }

    /**
     * Same lookup, but map and mtype are passed through to OEM_Data.getValue for rendering.
     */
    public String getValue( String name, HashMap map, int mtype )
    {
        OEM_Data od = ( OEM_Data ) table.get( name );
        if ( od != null )
            return od.getValue( map, mtype );
        return "";
    }
}
