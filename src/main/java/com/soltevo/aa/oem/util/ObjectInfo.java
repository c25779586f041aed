/*
 * Pairs a bundle object with a user object so both travel together as one value.
 */
package com.soltevo.aa.oem.util;

/**
 * Object information
 */
public class ObjectInfo
{
    public Object m_pBundle = null;
    public Object m_UserObject = null;

    public ObjectInfo( Object pBundle, Object UserObject )
    {
        m_pBundle = pBundle;
        m_UserObject = UserObject;
    }
}
