/*
 * Checks the statistics functions against counts built into stubs/arrays.json, described below, so
 * each expected number can be traced by hand. Array, controller and volume statistics rows are
 * found by WWN, block count or volume name, and getStatistics gives one summary row per target
 * address. Two tests change array one's firmware version through runOn to steer the plug-in
 * between the list call and the per-volume call. They also show that an array whose statistics
 * fail still leaves the other array's rows.
 */
package com.soltevo.aa.oem.plugin;

import static com.soltevo.aa.oem.plugin.PluginRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

import com.google.gson.JsonObject;

/**
 * Statistics functions on the stand-in arrays. In stubs/arrays.json, volume k of array one has
 * 1000k reads of 4096 bytes, 500k writes of 8192 bytes and 300k read hits on controller A, and a
 * tenth of that on controller B, for k = 1 to 4; volume k of array two has 400k reads of 1024
 * bytes, 600k writes of 2048 bytes and 100k read hits on controller A, a tenth on B, for k = 1, 2.
 * Every volume has 512-byte blocks. Reads are 66 percent of array one's requests, 40 of array two's.
 */
public class StatisticsTest {

	@Test
	public void arrayStatisticsSumTheirControllers() {
		PluginRun arrays = run("getArrayStatistics", AGENT);
		// percent read, blocks, cache hits, read blocks, reads, requests, write blocks, writes
		assertArrayEquals(new String[] {WWN_ONE, "Finance_Array", "66", "176000", "3300", "88000", "11000", "16500", "88000", "5500"},
				arrays.row(0, WWN_ONE));
		// Array two: reads 400×3 + 120 = 1320 at 2 blocks each = 2640; writes 1980 at 4 blocks
		// each = 7920; hits 330; 1320/3300 = 40.
		assertArrayEquals(new String[] {WWN_TWO, "Backup_Array", "40", "10560", "330", "2640", "1320", "3300", "7920", "1980"},
				arrays.row(0, WWN_TWO));
	}

	@Test
	public void controllerStatisticsCountEachControllersOwnGroups() {
		// percent read: the average over each controller's groups, one group a volume
		PluginRun controllers = run("getControllerStatistics", BOTH_PAIRS);
		// Controllers A and B of each array.
		assertEquals(4, controllers.rows.length);
		// Rows are found by the blocks column because controller names repeat across arrays; A of
		// array one has 10000 reads, 5000 writes and 3000 hits.
		assertArrayEquals(new String[] {"Controller A", WWN_ONE, "Finance_Array", "66", "160000", "3000", "80000", "10000", "15000", "80000", "5000"},
				controllers.row(4, "160000"));
		assertArrayEquals(new String[] {"Controller B", WWN_ONE, "Finance_Array", "66", "16000", "300", "8000", "1000", "1500", "8000", "500"},
				controllers.row(4, "16000"));
		// B of array two: 120 reads, 180 writes and 30 hits, a tenth of A's.
		assertArrayEquals(new String[] {"Controller B", WWN_TWO, "Backup_Array", "40", "960", "30", "240", "120", "300", "720", "180"},
				controllers.row(4, "960"));
	}

	@Test
	public void volumeStatisticsForEachStandardVolumeWithStatistics() {
		PluginRun volumes = run("getVolumeStatistics", AGENT);
		// Sorted because row order is not asserted; repository and non-standard volumes do not
		// appear.
		assertEquals(Arrays.asList("backup_01", "backup_02", "finance_db", "finance_logs", "mirror_data", "pool_vol_01"),
				sorted(volumes.column(4)));
		// both controllers' groups: 1100 reads, 550 writes, read time 2000 + 200, write time 3000 + 300
		assertArrayEquals(new String[] {"610a098000201a2b0000000000000001", WWN_ONE, "Finance_Array", "Controller A", "finance_db",
				"66", "17600", "330", "8800", "1100", "1650", "8800", "550", "2200", "3300"}, volumes.row(4, "finance_db"));
		// Column 3 is the owning controller.
		assertEquals("Controller B", volumes.row(4, "pool_vol_01")[3]);
		assertEquals("22", volumes.row(4, "backup_02")[13]);
	}

	@Test
	public void statisticsGiveOneRowForTheTargetThroughTheAgent() {
		PluginRun statistics = run("getStatistics", AGENT);
		// The agent's single row sums both arrays: 88000 + 2640 = 90640 read blocks, 88000 + 7920
		// = 95920 write blocks, 16500 + 3300 = 19800 requests, 11000 + 1320 = 12320 reads; the
		// last four columns are zero.
		assertFalse(statistics.failed());
		// read blocks, write blocks, reads + writes, cache hits, reads, writes of both arrays
		assertArrayEquals(new String[] {"127.0.0.5", "90640", "95920", "19800", "3630", "12320", "7480", "0", "0", "0", "0"},
				statistics.rows[0]);
		// With both pairs there is a row for each pair, keyed by its addresses, holding only that
		// array's counts.
		assertArrayEquals(new String[] {"127.0.0.3,127.0.0.4", "2640", "7920", "3300", "330", "1320", "1980", "0", "0", "0", "0"},
				run("getStatistics", BOTH_PAIRS).row(0, "127.0.0.3,127.0.0.4"));
	}

	@Test
	public void statisticsFieldListWithoutTheMandatoryColumnsStillHasThem() {
		// The list asks for two columns, yet the row has six: the address, read blocks, write
		// blocks and requests come first even though they are not listed.
		PluginRun statistics = run("getStatistics", AGENT, "FIELD_COUNT=1", "FIELD_0=Cache_Hits,ReadRequest");
		assertFalse(statistics.failed());
		assertArrayEquals(new String[] {"127.0.0.5", "90640", "95920", "19800", "3630", "12320"}, statistics.rows[0]);
	}

	@Test
	public void driveStatisticsPerChannelAndController() {
		PluginRun channels = run("getDriveStatistics", BOTH_PAIRS);
		// One row for each channel and controller.
		assertEquals(6, channels.rows.length);
		// 3000000000 is above the int range, so this count is carried as a long.
		String[] channelTwoA = channels.row(4, "3000000000");
		assertArrayEquals(new String[] {"2", "A", WWN_ONE, "Finance_Array", "3000000000"}, channelTwoA);
		assertArrayEquals(new String[] {"1", "B", WWN_TWO, "Backup_Array", "4000"}, channels.row(4, "4000"));
	}

	/**
	 * Array one's repository volumes have no statistics: the list call, from firmware 07.83 on,
	 * leaves them out, while the per-volume call of older firmware fails on them.
	 */
	@Test
	public void firmwareBelow0783TakesThePerVolumeCall() throws IOException {
		// Only the firmware value differs between the two runs: the first gives controller rows,
		// the second the two-cell N/A row keyed by the pair's addresses.
		PluginRun listCall = runWithArrayOneFirmware("07530000", "getControllerStatistics", PAIR_ONE);
		assertEquals("160000", listCall.row(0, "Controller A")[4]);
		PluginRun perVolumeCall = runWithArrayOneFirmware("07520000", "getControllerStatistics", PAIR_ONE);
		assertArrayEquals(new String[] {"127.0.0.1,127.0.0.2", "N/A"}, perVolumeCall.rows[0]);
	}

	/**
	 * When array one's statistics fail, the per-volume call failing on its repository volumes, it
	 * gives the N/A row of array statistics and zeros in getStatistics; array two keeps its rows.
	 */
	@Test
	public void anArrayWithoutStatisticsLeavesTheOtherArraysRows() throws IOException {
		PluginRun arrays = runWithArrayOneFirmware("07520000", "getArrayStatistics", BOTH_PAIRS);
		// The failing array gives a two-cell row, its addresses and N/A, and array two's full row
		// still follows.
		assertArrayEquals(new String[] {"127.0.0.1,127.0.0.2", "N/A"}, arrays.rows[0]);
		assertEquals("Backup_Array", arrays.rows[1][1]);
		PluginRun statistics = runWithArrayOneFirmware("07520000", "getStatistics", BOTH_PAIRS);
		assertFalse(statistics.failed());
		// The failing array's row holds ten zeros instead of missing, and array two keeps its own
		// counts.
		assertArrayEquals(new String[] {"127.0.0.1,127.0.0.2", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
				statistics.rows[0]);
		assertEquals("2640", statistics.row(0, "127.0.0.3,127.0.0.4")[1]);
	}

	private static PluginRun runWithArrayOneFirmware(String firmware, String function, String... args) throws IOException {
		JsonObject arrays = standInArrays();
		// Only fwVersion in array one's saData changes.
		array(arrays, 0).getAsJsonObject("bundle").getAsJsonObject("sa").getAsJsonObject("saData")
				.addProperty("fwVersion", firmware);
		return runOn(arrays, function, args);
	}

	private static java.util.List<String> sorted(java.util.List<String> values) {
		// Sorts in place; the lists passed in come fresh from column().
		java.util.Collections.sort(values);
		return values;
	}
}
