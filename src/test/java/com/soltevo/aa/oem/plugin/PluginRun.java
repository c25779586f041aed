/*
 * Runs one plug-in function the way the host's command line would: it puts the plug-in class and
 * scripts directory first, appends Function=, builds Properties with OEM_Input.buildProperties and
 * passes them to JavaWrapper.Invoke. It keeps both the Properties, which the call may write
 * failure markers into, and the returned rows. The symbol.arrays system property points every run
 * at the JSON file of arrays; a static block sets it once, and runOn swaps it only for a single
 * run. The cell, row and column accessors fail with the whole result in their message.
 */
package com.soltevo.aa.oem.plugin;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltevo.aa.oem.javawrapper.JavaWrapper;
import com.soltevo.aa.oem.util.OEM_Input;

/**
 * Runs a plug-in function as the monitoring host does: arguments to properties, then
 * JavaWrapper.Invoke, on the stand-in arrays of stubs/arrays.json.
 */
class PluginRun {

	/** The controller pairs of array one and array two, and the agent that answers for both. */
	static final String PAIR_ONE = "Arrays=127.0.0.1,127.0.0.2";

	static final String BOTH_PAIRS = "Arrays=127.0.0.1,127.0.0.2|127.0.0.3,127.0.0.4";

	static final String AGENT = "Server=127.0.0.5";

	/**
	 * The WWNs in the uppercase form without dots that the plug-in reports.
	 */
	static final String WWN_ONE = "600A0980006C1A2B";

	static final String WWN_TWO = "600A0980006C3D4E";

	static {
		// Set in the static initializer so it is in place before the first run; every test reaches
		// run or these constants through this class.
		System.setProperty("symbol.arrays", "stubs/arrays.json");
	}

	/**
	 * Read after the call as well, since failure markers end up here.
	 */
	final Properties props;

	/**
	 * One array per result row; rows need not share a length.
	 */
	final String[][] rows;

	private PluginRun(String[] args) {
		// The fixed arguments come first and the caller's after them.
		List<String> all = new ArrayList<String>(Arrays.asList(
				"Class=com.soltevo.aa.oem.plugin.ESeriesOEMPlugin", "ScriptsDir=scripts"));
		all.addAll(Arrays.asList(args));
		props = OEM_Input.buildProperties(all.toArray(new String[0]));
		rows = JavaWrapper.Invoke(props);
	}

	static PluginRun run(String function, String... args) {
		// The Function argument always goes last.
		String[] all = Arrays.copyOf(args, args.length + 1);
		all[args.length] = "Function=" + function;
		return new PluginRun(all);
	}

	/** The stand-in arrays of stubs/arrays.json, to change for one run. */
	static JsonObject standInArrays() throws IOException {
		// A relative path, so tests must run with the project directory as the working directory.
		Reader reader = new FileReader("stubs/arrays.json");
		try {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} finally {
			reader.close();
		}
	}

	/** The array at this index of the stand-in arrays. */
	static JsonObject array(JsonObject arrays, int index) {
		return arrays.getAsJsonArray("arrays").get(index).getAsJsonObject();
	}

	/** Runs a function on changed stand-in arrays, through a temporary copy of the file. */
	static PluginRun runOn(JsonObject arrays, String function, String... args) throws IOException {
		// A fresh file for each call, removed when the JVM exits.
		File file = File.createTempFile("arrays", ".json");
		file.deleteOnExit();
		Writer writer = new FileWriter(file);
		try {
			writer.write(arrays.toString());
		} finally {
			writer.close();
		}
		// Restored in finally, so a failing run does not leave later tests reading the changed
		// data.
		System.setProperty("symbol.arrays", file.getPath());
		try {
			return run(function, args);
		} finally {
			System.setProperty("symbol.arrays", "stubs/arrays.json");
		}
	}

	/** Whether the run failed as OSLineToken reports it: em_error and exit code 1. */
	boolean failed() {
		// All three markers must be present; an error prefix alone does not count as a failure.
		return "em_error".equals(props.getProperty("Prefix")) && "exit".equals(props.getProperty("$_Terminate"))
				&& "1".equals(props.getProperty("$_TerminateCode"));
	}

	/** The only cell of a one-cell result. */
	String cell() {
		// Zero rows is rejected as well as a wider row, so an empty result cannot pass.
		if (rows.length != 1 || rows[0].length != 1) {
			throw new AssertionError("not a single cell: " + Arrays.deepToString(rows));
		}
		return rows[0][0];
	}

	/** The first row whose column index holds value. */
	String[] row(int index, String value) {
		for (String[] row : rows) {
			// value.equals means a null cell simply does not match; a row shorter than index
			// throws ArrayIndexOutOfBoundsException.
			if (value.equals(row[index])) {
				return row;
			}
		}
		throw new AssertionError("no row with " + value + ": " + Arrays.deepToString(rows));
	}

	/** The values of one column, row by row. */
	List<String> column(int index) {
		// Returns a new mutable list, which StatisticsTest.sorted relies on when it sorts in
		// place.
		List<String> values = new ArrayList<String>();
		for (String[] row : rows) {
			values.add(row[index]);
		}
		return values;
	}
}
