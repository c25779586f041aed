/*
 * Reuses every MEL entry field, the hash and the counts, changing only the invoked function and
 * metric names.
 */
package com.soltevo.aa.oem.data;

public class OEM_CriticalMEL_Entry_ extends OEM_MEL_Entry_ {
	public String getInvokedFunctionName() {
		return "getCriticalMELs";
	}

	public String getMetricName() {
		return "Critical MELs";
	}
}
