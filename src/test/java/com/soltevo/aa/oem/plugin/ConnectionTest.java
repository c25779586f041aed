/*
 * Checks the plug-in's connection-level functions end to end through PluginRun.run, which turns
 * arguments into properties, calls JavaWrapper and keeps both the returned rows and the
 * properties. It covers functions that answer without any array, getStatus and testConnection on a
 * controller pair and on the agent, the order of rows when two pairs are given, and WWN selection
 * behind the agent. It also checks the error texts raised by the plug-in and by JavaWrapper. One
 * test drives OSLineToken.main instead and reads its printed lines, so it swaps System.out and
 * must put it back.
 */
package com.soltevo.aa.oem.plugin;

import static com.soltevo.aa.oem.plugin.PluginRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

import com.soltevo.aa.oem.oslinetoken.OSLineToken;
import com.soltevo.aa.oem.sdk.ManagementPath;

public class ConnectionTest {

	/**
	 * Array one's two controller addresses, comma-joined exactly as the success text of
	 * testConnection repeats them.
	 */
	private static final String PAIR_ONE_ADDRESSES = "127.0.0.1,127.0.0.2";

	private static final String PAIR_TWO_ADDRESSES = "127.0.0.3,127.0.0.4";

	@Test
	public void functionsWithoutArrayContact() {
		// The version row is compared whole, so any change to the reported name, version or date
		// text breaks this.
		assertArrayEquals(new String[] {"NetApp Storage Array Plug-in", "4.36", "Mar 10, 2011"}, run("getVersion").rows[0]);
		assertEquals(1, run("getOS").rows.length);
		// The Phone_NO property comes back unchanged as the first cell of the support row.
		PluginRun support = run("getSupport", "Phone_NO=+1 555 0100");
		assertEquals("+1 555 0100", support.rows[0][0]);
		assertTrue(support.rows[0][1].contains("Assistance with hardware"));
	}

	@Test
	public void statusIsOneForAControllerPairAndTheAgentAndZeroWhereNothingAnswers() {
		assertEquals("1", run("getStatus", PAIR_ONE).cell());
		assertEquals("1", run("getStatus", AGENT).cell());
		// An address nothing answers on still gives a one-cell result of "0" rather than a
		// failure; cell() would throw if the result had another shape.
		assertEquals("0", run("getStatus", "Server=127.0.0.9").cell());
	}

	@Test
	public void testConnectionSucceedsOutOfBandAndThroughTheAgent() {
		PluginRun pair = run("testConnection", PAIR_ONE);
		// The success text quotes the Arrays value as given, comma included.
		assertEquals("Successfully connected to the Host/Controller " + PAIR_ONE_ADDRESSES + ".", pair.cell());
		assertFalse(pair.failed());
		assertEquals("Successfully connected to the Host/Controller 127.0.0.5.",
				run("testConnection", AGENT).cell());
	}

	@Test
	public void twoControllerPairsGiveBothArraysRowsInOrder() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Autoflush on, so everything main prints is in the buffer before it is read.
		System.setOut(new PrintStream(out, true));
		try {
			OSLineToken.main(new String[] {"Class=com.soltevo.aa.oem.plugin.ESeriesOEMPlugin", "Function=getArrays",
					"ScriptsDir=scripts", "Arrays=" + PAIR_TWO_ADDRESSES + "|" + PAIR_ONE_ADDRESSES});
		} finally {
			// Restored in finally so a throwing main cannot leave later tests writing into this
			// buffer.
			System.setOut(stdout);
		}
		List<String> rows = new ArrayList<String>();
		// \R matches any line break, so the split works whatever line separator the platform uses.
		for (String line : out.toString().split("\\R")) {
			if (line.startsWith("Token=")) {
				// Only the first pipe-separated field, the Token=<WWN> part, is kept; the rest of
				// each row is ignored.
				rows.add(line.split("\\|")[0]);
			}
		}
		// Pair two was given first, so its WWN leads: rows follow the order of the Arrays groups.
		assertEquals(Arrays.asList("Token=" + WWN_TWO, "Token=" + WWN_ONE), rows);
	}

	@Test
	public void unknownFunctionGivesNoRows() {
		PluginRun unknown = run("getNothing", AGENT);
		// An unknown function name yields zero rows and does not set the failure properties.
		assertEquals(0, unknown.rows.length);
		assertFalse(unknown.failed());
	}

	@Test
	public void testConnectionErrorTexts() {
		// Only the first 60 characters are compared because assertFailure checks a prefix; a lone
		// Server address and a pair that names the same controller twice both give this text.
		assertFailure(ManagementPath.MPATH_OUTBAND_ONLY_ONE_IP.substring(0, 60), run("testConnection", "Server=127.0.0.1"));
		assertFailure(ManagementPath.MPATH_OUTBAND_ONLY_ONE_IP.substring(0, 60), run("testConnection", "Arrays=127.0.0.1,127.0.0.1"));
		// The two addresses belong to different arrays.
		assertFailure(ManagementPath.MPATH_ARRAY_MISMATCH, run("testConnection", "Arrays=127.0.0.1,127.0.0.3"));
		// A 33-character value fails on length; a label that matches no array gives the
		// invalid-WWN text with the label appended in parentheses after two spaces.
		assertFailure(ManagementPath.MPATH_LENGTH_WWN,
				run("testConnection", AGENT, "ArrayWWN=ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456"));
		assertFailure(ManagementPath.MPATH_INVALID_WWN + "  (Payroll_Array)",
				run("testConnection", AGENT, "ArrayWWN=Payroll_Array"));
		// The connect error names the first address of the pair, followed by a full stop.
		assertFailure(ManagementPath.MPATH_CONNECT_ERROR + " 127.0.0.9.",
				run("testConnection", "Arrays=127.0.0.9,127.0.0.8"));

		// JavaWrapper takes one Server only, so more than two addresses reach the plug-in directly.
		Properties props = new Properties();
		// Called directly, the plug-in writes the failure markers into the same Properties it was
		// given, as the next two lines read back.
		props.setProperty("Server", "127.0.0.1,127.0.0.2,127.0.0.3");
		assertEquals(ManagementPath.MPATH_MORETHAN_2_IP, ESeriesOEMPlugin.testConnection(props)[0][0]);
		// Only Prefix and the terminate code are checked here, not $_Terminate as failed() would.
		assertEquals("em_error", props.getProperty("Prefix"));
		assertEquals("1", props.getProperty("$_TerminateCode"));
	}

	@Test
	public void arrayWwnSelectsTheArrayBehindTheAgent() {
		// A lowercase hex WWN still matches, and the WWN reported is uppercase.
		assertEquals(Arrays.asList(WWN_TWO), run("getArrays", AGENT, "ArrayWWN=" + WWN_TWO.toLowerCase()).column(0));
		// The dotted form is accepted in mixed case.
		assertEquals(Arrays.asList(WWN_ONE), run("getArrays", AGENT, "ArrayWWN=60.0a.09.80.00.6C.1A.2B").column(0));
		// Label matching ignores case: the array's label is Backup_Array.
		assertEquals(Arrays.asList(WWN_TWO), run("getArrays", AGENT, "ArrayWWN=backup_array").column(0));
		// An unsubstituted %ArrayWWN% placeholder acts as no filter, so both arrays come back in
		// order.
		assertEquals(Arrays.asList(WWN_ONE, WWN_TWO), run("getArrays", AGENT, "ArrayWWN=%ArrayWWN%").column(0));
	}

	@Test
	public void javaWrapperRefusals() {
		// Each refusal is matched by prefix and must also mark the run as failed.
		assertFailure("Only one Host address is allowed", run("getStatus", "Server=" + PAIR_ONE_ADDRESSES));
		assertFailure("Cannot specify both Host and Controller addresses", run("getStatus", AGENT, PAIR_ONE));
		// Unresolved placeholders in both properties count as neither being given.
		assertFailure("Must specify Host or Controller addresses", run("getStatus", "Server=%Server%", "Arrays=%Arrays%"));
		// A group after the pipe that holds a single address is refused.
		assertFailure("Controller addresses must be specified in comma-separated pairs",
				run("getStatus", PAIR_ONE + "|127.0.0.3"));
		// The placeholder group is dropped and the real pair after the pipe remains, so status
		// runs for array one alone.
		assertEquals("1", run("getStatus", "Server=%Server%", "Arrays=%Arrays%|" + PAIR_ONE_ADDRESSES).cell());
		// with neither, the function runs once, and its own failure is reported with its cause
		assertFailure("java.lang.NullPointerException", run("testConnection"));
	}

	/**
	 * The cell is the assertion message, so a wrong text shows what came back; cell() also fails
	 * unless the result is exactly one cell.
	 */
	private static void assertFailure(String text, PluginRun run) {
		assertTrue(run.cell(), run.cell().startsWith(text));
		assertTrue(run.failed());
	}
}
