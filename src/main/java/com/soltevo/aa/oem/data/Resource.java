/*
 * Looks up text by key in the EventStrings resource bundle under this package's path, loaded once
 * when the class initializes; instances cannot be created.
 */
package com.soltevo.aa.oem.data;

import java.util.ResourceBundle;

public class Resource {
    private static final String BUNDLE_NAME =
        Resource.class.getPackage().getName().replace('.', '/') + "/EventStrings";

    private static ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

    private Resource(){}

    public static String getString(String key)
    {
            return bundle.getString(key);
    }
}
