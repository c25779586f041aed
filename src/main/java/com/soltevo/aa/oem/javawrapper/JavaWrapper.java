/*
 * Uses reflection to run a method chosen by the Class and Function properties, passing the
 * Properties object as its only argument, and returns its String[][] rows. When Server or Arrays
 * is present, validateArguments first cleans the arguments. The method is then called once per
 * target from getArrays, with Server rewritten before each call and all rows concatenated. Any
 * failure sets the em_error prefix and the exit properties and returns one cell holding the error
 * text, which main prints under the resulting Prefix.
 */
package com.soltevo.aa.oem.javawrapper;

import com.soltevo.aa.oem.util.OEM_Input;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class JavaWrapper {
	private static interface Function {
		String[][] call(Properties props) throws Exception;
	}

	@SuppressWarnings("unchecked")
	public static String[][] Invoke(final Properties props)
	{

		String FunctionName = props.getProperty("Function");
		String ClassName = props.getProperty("Class");
		String[][] emptyResult = new String[0][0];
		try {
			// Load the  driver class
	        Class cls = ClassLoader.getSystemClassLoader().loadClass(ClassName);
			final Method mth = OEM_Input.getMethod(cls, FunctionName);
	        // If OEM_Input.getMethod does not find the method, the result is empty and no error
	        // properties are set.
	        if(mth==null)
		        return emptyResult;
	        final Object lArgs[] =new Object[1]; 
	        lArgs[0] = props;

	        Function func = new Function() {
				// The p argument is not used; lArgs holds the same props object, so the method
				// receives the Server value that iterateArrays sets.
				public String[][] call(Properties p) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
					return (String[][]) mth.invoke(cls, lArgs);
				}
			};
	        
	        if (null != props.getProperty("Server") || null != props.getProperty("Arrays")) {
		        validateArguments(props);
		        return iterateArrays(props, func);
	        } else {
		        return func.call(props);
	        }
		} catch (Exception e) {
			props.setProperty("Prefix", "em_error");			
			props.setProperty("$_Terminate", "exit");
			props.setProperty("$_TerminateCode", "1");
			// A failure inside the function arrives wrapped; its cause is the one reported.
			return new String[][] { { (e.getCause() != null) ? e.getCause().toString() : e.getMessage() } };
		}
    	
	}

	private static String[][] iterateArrays(Properties props, Function func) throws Exception {
		List<String[]> dataList = new ArrayList<String[]>();
		// After the loop, props keep the last target as Server.
		for (String target : getArrays(props)) {
	        props.setProperty("Server", target);
			dataList.addAll(Arrays.asList(func.call(props)));
		}
		return dataList.toArray(new String[dataList.size()][]);
	}

	private static List<String> getArrays(Properties props) {
		String server = props.getProperty("Server");
		String arrays = props.getProperty("Arrays");
		// Expects validateArguments to have run, which leaves Server and Arrays non-null; Arrays
		// splits on '|' into targets.
		List<String> list = new ArrayList<String>(Arrays.asList(arrays.isEmpty() ? new String[0] : arrays.split("\\|")));
		if (!(server.isEmpty() && list.isEmpty())) {
			if (!server.isEmpty()) {
				if (list.isEmpty()) {
					// Host name specified
					if (server.contains(",")) {
						throw new IllegalArgumentException("Only one Host address is allowed");
					} else {
						return Arrays.asList(new String[] { server });
					}
				} else {
					throw new IllegalArgumentException("Cannot specify both Host and Controller addresses");
				}
			} else {
				// No host name
				for (String array : list) {
					// Each entry must be two comma-separated parts, as in "ctlA, ctlB"; a single
					// address such as "ctlA" is rejected.
					if (! array.matches("[^,]+, *[^,]+")) {
						throw new IllegalArgumentException("Controller addresses must be specified in comma-separated pairs");
					}
				}
				props.setProperty("ArrayWWN", "");
				return list;
			}
		} else {
			throw new IllegalArgumentException("Must specify Host or Controller addresses");
		}
	}
	
	public static boolean validateArguments(Properties props) {
		for (String propertyName : new String[] { "ArrayWWN", "Server" }) {
			fixProperty(props, propertyName);
		}
		String arrays = props.getProperty("Arrays");
		// Entries wrapped in percent signs are dropped and the rest are rejoined with '|':
		// "%X%|a,b" becomes "a,b".
		List<String> arrayList = null != arrays ? new ArrayList<String>(Arrays.asList(arrays.split("\\|"))) : new ArrayList<String>();
		for (Iterator<String> it = arrayList.iterator(); it.hasNext();) {
			String array = it.next();
			if (array.matches("%[^%]+%")) {
				it.remove();
			}
		}
		StringBuffer sb = new StringBuffer();
		for (String array : arrayList) {
			if (0 < sb.length()) {
				sb.append("|");
			}
			sb.append(array);
		}
		props.setProperty("Arrays", sb.toString());
		return true;
	}

	private static void fixProperty(Properties props, String propertyName) {
		String propertyVal = props.getProperty(propertyName);
		// A missing value, or one wrapped in percent signs such as "%X%", becomes empty so that
		// getArrays can test it with isEmpty.
		if (null == propertyVal || propertyVal.matches("%[^%]+%")) {
			props.setProperty(propertyName, "");
		}
	}

	public static void main(String args[])
	{
		Properties props = OEM_Input.buildProperties(args);
		String[][] result = Invoke(props);
		
		OEM_Input.printResult(props.getProperty("Prefix"), result, false);
	}
}
