/*
 * Command-line entry point. It builds Properties from the arguments, runs JavaWrapper.Invoke,
 * prints the returned rows under the Prefix property, and can end the JVM with a stored exit code.
 * Prefix and the terminate settings are read only after Invoke returns, so changes that code makes
 * to the same Properties object are seen.
 */
package com.soltevo.aa.oem.oslinetoken;

import com.soltevo.aa.oem.javawrapper.JavaWrapper;
import com.soltevo.aa.oem.util.OEM_Input;

import java.util.Arrays;
import java.util.Properties;

public class OSLineToken {

	public static void main(String[] args) {

		// Read input and build properties
		Properties properties = OEM_Input.buildProperties(args);

		// invoke java wrapper
		String[][] arrayRet = JavaWrapper.Invoke(properties);

		// writing response
		String sPrefix = properties.getProperty("Prefix");
		// returns exit if need to exit
		String terminate = properties.getProperty("$_Terminate");
		// A missing or non-numeric $_TerminateCode fails to parse, the exception is ignored, and
		// the code stays 0.
		int terminateExitCode = 0;
		try {
			terminateExitCode = Integer.parseInt(properties
					.getProperty("$_TerminateCode"));
		} catch (Exception e) {
		}

		// The flag is true only when Function is exactly testConnection, getStatus or getOS,
		// compared case-sensitively.
		OEM_Input.printResult(sPrefix, arrayRet, Arrays.asList(new String[] {
				"testConnection", "getStatus", "getOS" }).contains(properties
				.get("Function")));

		// Only a case-insensitive "exit" ends the JVM; any other value lets main return normally.
		if (terminate != null && terminate.equalsIgnoreCase("exit"))
			System.exit(terminateExitCode);
	}
}
