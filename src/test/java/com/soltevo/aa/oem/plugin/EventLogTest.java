/*
 * Checks getMELs and getCriticalMELs against the events of stubs/arrays.json, picking rows and
 * columns through PluginRun. Column 0 is the sequence number, column 7 the component type name,
 * column 8 the location text and column 9 the severity. OEM_MEL.getComponentTypeName and
 * OEMEventUtil.getRawDataCommaDelimit are also called directly. One test rewrites an event through
 * runOn to reach a location shape the file does not have.
 */
package com.soltevo.aa.oem.plugin;

import static com.soltevo.aa.oem.plugin.PluginRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soltevo.aa.oem.OEM_MEL;
import com.soltevo.aa.oem.data.OEMEventUtil;

import zaltevo.versioned.symbol.MelEntry;

/**
 * Event-log functions on the stand-in arrays: array one logs events 1 to 12, array two 101 to
 * 103 (see stubs/arrays.json).
 */
public class EventLogTest {

	@Test
	public void melsOfEveryArrayNewestFirst() {
		PluginRun mels = run("getMELs", AGENT);
		// Array two's events come before array one's, and each array's are newest first.
		assertEquals(Arrays.asList("103", "102", "101", "12", "11", "10", "9", "8", "7", "6", "5", "4", "3", "2", "1"),
				mels.column(0));
		// The date cell is built from epoch seconds with Date.toString, so the expected text
		// follows the JVM's default time zone.
		assertArrayEquals(new String[] {"5", WWN_ONE, "Finance_Array", "1001", "Drive failed",
				new Date(1765500900L * 1000).toString(), "Failure", "Drive", " Tray 99, Slot 4", "Critical", "4", "3e", "2"},
				mels.row(0, "5"));
		assertEquals("Backup_Array", mels.row(0, "103")[2]);
	}

	@Test
	public void criticalMelsOnly() {
		PluginRun critical = run("getCriticalMELs", PAIR_ONE);
		// Only six of array one's twelve events are critical, and column 9 confirms each one.
		assertEquals(Arrays.asList("11", "10", "9", "8", "7", "5"), critical.column(0));
		assertEquals(Arrays.asList("Critical", "Critical", "Critical", "Critical", "Critical", "Critical"), critical.column(9));
	}

	@Test
	public void lastMelSetsWhereTheLogIsReadFrom() {
		// The bound is inclusive: LastMEL=10 returns events 10, 11 and 12, newest first.
		assertEquals(Arrays.asList("12", "11", "10"), run("getMELs", PAIR_ONE, "LastMEL=10").column(0));
		// One past the last sequence number gives no rows.
		assertEquals(0, run("getMELs", PAIR_ONE, "LastMEL=13").rows.length);
		// A negative value reads the whole log, all twelve events.
		assertEquals(12, run("getMELs", PAIR_ONE, "LastMEL=-1").rows.length);
	}

	@Test
	public void componentTypeNamesFromTheSwitchAndFromTheConstants() {
		PluginRun mels = run("getMELs", PAIR_ONE);
		// in OEM_MEL's switch
		assertEquals("Power supply", mels.row(0, "7")[7]);
		assertEquals("Volume Group", mels.row(0, "6")[7]);
		assertEquals("Controller Firmware", mels.row(0, "2")[7]);
		// from EventComponentType's constants; the relative location names the battery
		assertEquals("Controller", mels.row(0, "3")[7]);
		assertEquals("Volume", mels.row(0, "1")[7]);
		assertEquals("Battery", mels.row(0, "9")[7]);
		assertEquals("Interconnect CRU", OEM_MEL.getComponentTypeName(16));
		assertEquals("Host IO Card", OEM_MEL.getComponentTypeName(28));
		// A type number with no name gives null, not a placeholder text.
		assertNull(OEM_MEL.getComponentTypeName(22));
	}

	@Test
	public void componentLocations() throws IOException {
		PluginRun mels = run("getMELs", PAIR_ONE);
		// The drive location keeps its leading space; the next line trims because that entry is
		// padded.
		assertEquals(" Tray 99, Slot 4", mels.row(0, "4")[8]);
		assertEquals("Tray 99, Slot 1", mels.row(0, "7")[8].trim());
		// Controller locations have two spaces before the letter.
		assertEquals("Controller  B", mels.row(0, "3")[8]);
		assertEquals("Controller  A", mels.row(0, "11")[8]);
		assertEquals("Volume user assigned label Volume finance_db", mels.row(0, "1")[8]);
		assertEquals("Volume user assigned label Volume mirror_data", mels.row(0, "10")[8]);
		assertEquals("Tray 99,  Slot 2", mels.row(0, "9")[8]);
		// An event without a location reports N/A.
		assertEquals("N/A", mels.row(0, "12")[8]);

		// a channel index of two digits
		JsonObject arrays = standInArrays();
		// Array one's fourth event (sequence 4) becomes a channel component whose index, 12, has
		// two digits; the expected text lists Channel 1 and Channel 2, one per digit.
		JsonObject event = array(arrays, 0).getAsJsonArray("events").get(3).getAsJsonObject();
		event.addProperty("componentType", 6);
		event.add("componentLocation", new Gson().fromJson(
				"{\"eventComponentType\": 6, \"channelLoc\": {\"index\": 12, \"channelType\": 1}}", JsonObject.class));
		assertEquals("Drive Side  Channel 1 Channel 2", runOn(arrays, "getMELs", PAIR_ONE).row(0, "4")[8]);
	}

	@Test
	public void rawDataFromAnIndex() {
		MelEntry entry = new Gson().fromJson("{\"rawData\": [1, 2, 3, 4, 5, 6, 7, 8]}", MelEntry.class);
		// Starting at index 2 skips the first two bytes; each byte is written as two hex digits
		// followed by a space, trailing space included.
		assertEquals("03 04 05 06 07 08 ", OEMEventUtil.getRawDataCommaDelimit(entry, 2));
		assertEquals("01 02 03 04 05 06 07 08 ", OEMEventUtil.getRawDataCommaDelimit(entry, 0));
	}
}
