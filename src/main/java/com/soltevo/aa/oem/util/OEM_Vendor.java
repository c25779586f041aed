/*
 * Loads vendor.properties from the scripts directory into one shared Properties object, which
 * getProperties returns.
 */
package com.soltevo.aa.oem.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Support Vendor information that can be used in messages
 */
public class OEM_Vendor
{
	public static final String BRANDING = "branding";
	public static final String STORAGE = "storage";

	/**
	 * Fixed when the class first loads, so scriptsDir must be set by then; if scriptsDir is empty,
	 * the path is /vendor.properties.
	 */
	private static final String brandingFile =
	OEM_Input.scriptsDir + "/vendor.properties";

    private static final Properties properties = new Properties();
    private static FileInputStream fis;

       public static Properties getProperties()
       {
       	try{

			// Each call reloads the file into the same object, adding or overwriting keys but
			// never removing any. On failure the error is printed and the earlier contents are
			// returned.
			fis = new FileInputStream(brandingFile);
				properties.load(fis);

		}catch (IOException e){
			System.err.println(e.toString());
		}
		finally{
			try{
				if (fis != null)
					fis.close();
			}catch (IOException ex){}
       }
       return properties;

       }
}
