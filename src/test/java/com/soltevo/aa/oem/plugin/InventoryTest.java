/*
 * Checks the inventory functions for arrays, controllers, trays, drives, volume groups, volumes
 * and volume maps by running each through PluginRun on stubs/arrays.json and finding rows by a key
 * column. Every expected value comes from that file, so editing it means editing these numbers.
 * Two tests change a copy of the JSON and run on it through runOn. Another passes
 * FIELD_COUNT/FIELD_n lists to check how columns are chosen, ordered and mapped, and the last
 * calls the Utility formatting helpers directly.
 */
package com.soltevo.aa.oem.plugin;

import static com.soltevo.aa.oem.plugin.PluginRun.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import com.google.gson.JsonObject;
import com.soltevo.aa.oem.sdk.Utility;

/**
 * Inventory functions on the stand-in arrays of stubs/arrays.json: array one (Finance_Array) at
 * 127.0.0.1 and 127.0.0.2, array two (Backup_Array) at 127.0.0.3 and 127.0.0.4, both behind the
 * agent at 127.0.0.5.
 */
public class InventoryTest {

	@Test
	public void arraysWithTheirCounts() {
		// Rows follow the order of the pairs given, array one first.
		PluginRun arrays = run("getArrays", BOTH_PAIRS);
		// standard volumes: 4 outside repositories + 1 thin; disk pool volumes: 1 + the thin one
		assertArrayEquals(new String[] {WWN_ONE, "Finance_Array", "08.20.00.00", "N2800-820834-D03", "OPTIMAL",
				"5", "2", "1", "2", "2", "13"}, arrays.rows[0]);
		// Array two's status text keeps its space, NEEDS ATTENTION.
		assertArrayEquals(new String[] {WWN_TWO, "Backup_Array", "07.80.00.00", "N2600-780834-D01", "NEEDS ATTENTION",
				"2", "0", "0", "1", "1", "4"}, arrays.rows[1]);
	}

	@Test
	public void controllersWithInterfacesCacheBackupAndAddress() {
		// Through the agent both arrays report, two controllers each.
		PluginRun controllers = run("getControllers", AGENT);
		assertEquals(4, controllers.rows.length);
		// Column 7 is the key used to pick each controller.
		String[] b = controllers.row(7, "SX41305678");
		assertEquals("Controller B", b[0]);
		assertEquals(WWN_ONE, b[1]);
		// Interface types are joined by a comma and a space.
		assertEquals("FC, iSCSI", b[9]);
		assertEquals("111-01402+B0", b[10]);
		// two backup devices of 8192, the worse status of the two
		assertEquals("16384", b[13]);
		assertEquals("FAILED", b[14]);
		// Column 15 is the controller's own address, so array one's controller B answers on the
		// second address of its pair.
		assertEquals("127.0.0.2", b[15]);
		String[] a = controllers.row(7, "SX22101111");
		assertEquals("Controller A", a[0]);
		// A controller without backup devices reports 0 for their size and UNKNOWN for their
		// status.
		assertEquals("0", a[13]);
		assertEquals("UNKNOWN", a[14]);
		assertEquals("127.0.0.3", a[15]);
	}

	@Test
	public void traysMarkTheControllerTray() {
		PluginRun trays = run("getTrays", BOTH_PAIRS);
		// Three trays across both arrays.
		assertEquals(3, trays.rows.length);
		// Tray 99's type carries the /C suffix that marks the controller tray, while tray 1 has
		// /E.
		assertEquals("DE1600/C", trays.row(0, "99")[7]);
		assertEquals("DE6600/E", trays.row(0, "1")[7]);
		assertEquals(WWN_TWO, trays.row(0, "85")[1]);
	}

	@Test
	public void drivesWithGroupStatusAndLocation() {
		PluginRun drives = run("getDrives", AGENT);
		assertEquals(17, drives.rows.length);
		String[] inDrawer = drives.row(0, "S1DP003");
		// Column 19 is tray/drawer/slot; a drive in a tray without drawers has a dash in the
		// middle, as the next drive shows.
		assertEquals("1/2/3", inDrawer[19]);
		// Column 25 names the volume group or disk pool that holds the drive.
		assertEquals("Pool_1", inDrawer[25]);
		assertEquals("SSD", inDrawer[14]);
		String[] inTray = drives.row(0, "S0R1A005");
		assertEquals("99/-/5", inTray[19]);
		assertEquals("VG_R10", inTray[25]);
		assertEquals("OPTIMAL", inTray[17]);
		String[] spare = drives.row(0, "S0HS0008");
		// A hot spare is flagged TRUE and belongs to no group, shown as Unassigned.
		assertEquals("TRUE", spare[15]);
		assertEquals("Unassigned", spare[25]);
		assertEquals("TRUE", drives.row(0, "S0UN0009")[24]);
		// A drive of array two, in tray 85.
		assertEquals("85/-/4", drives.row(0, "B0R6004")[19]);
	}

	@Test
	public void volumeGroupsWithRaidLevelAndCapacities() {
		PluginRun groups = run("getVolumeGroups", BOTH_PAIRS);
		// Four groups across both arrays.
		assertEquals(4, groups.rows.length);
		// Capacities are gigabytes with one decimal; 0.0 free means the group is fully used.
		assertArrayEquals(new String[] {"2", WWN_ONE, "Finance_Array", "VG_R10", "500.0", "0.0", "RAID 10", "TRUE", "Optimal"},
				groups.row(3, "VG_R10"));
		// pool_vol_01 300, the thin volume's repository 50, free 450
		assertArrayEquals(new String[] {"3", WWN_ONE, "Finance_Array", "Pool_1", "800.0", "450.0", "Disk Pool", "FALSE", "Optimal"},
				groups.row(3, "Pool_1"));
		// The RAID level is shown as "RAID " followed by the level.
		assertEquals("RAID 5", groups.row(3, "VG_R5")[6]);
		assertEquals("RAID 6", groups.row(3, "VG_R6")[6]);
	}

	@Test
	public void volumesOfEveryKindWithoutRepositories() {
		PluginRun volumes = run("getVolumes", AGENT);
		// Compared as sets because row order is not asserted; repository volumes are absent, and a
		// volume copy is listed under a name built from its source and target.
		assertEquals(new HashSet<String>(Arrays.asList("finance_db", "finance_logs", "mirror_data", "pool_vol_01",
				"finance_db_snap", "thin_scratch", "Source: finance_logs  Target: mirror_data", "backup_01", "backup_02")),
				new HashSet<String>(volumes.column(3)));
		// A snapshot reports the RAID level of its base volume's group.
		assertEquals("Snapshot", volumes.row(3, "finance_db_snap")[12]);
		assertEquals("RAID 5", volumes.row(3, "finance_db_snap")[7]);
		String[] thin = volumes.row(3, "thin_scratch");
		assertEquals("Thin", thin[12]);
		assertEquals("Pool_1", thin[16]);
		// The thin volume's column 10 is 1024.0, while its pool Pool_1 holds 800.0 in all.
		assertEquals("1024.0", thin[10]);
		assertEquals("Volume Copy", volumes.row(3, "Source: finance_logs  Target: mirror_data")[12]);
		String[] degraded = volumes.row(3, "backup_02");
		assertEquals("Controller A/B", degraded[4]);
		assertEquals("Degraded", degraded[5]);
		// Column 0 is the volume's id in lowercase hex.
		assertEquals("610a098000201a2b0000000000000003", volumes.row(3, "mirror_data")[0]);
	}

	/**
	 * A volume whose group is not in the bundle is left out, and the snapshot of it has an
	 * unknown group.
	 */
	@Test
	public void snapshotWhoseBaseVolumeGroupIsMissing() throws IOException {
		JsonObject arrays = standInArrays();
		// Array one's first volume gets a group reference that no group has; no group is added or
		// removed, so array one still reports its own three groups.
		array(arrays, 0).getAsJsonObject("bundle").getAsJsonArray("volume").get(0).getAsJsonObject()
				.addProperty("volumeGroupRef", "0401000000000000000000000000000000000009");
		PluginRun volumes = runOn(arrays, "getVolumes", PAIR_ONE);
		assertEquals("unknown", volumes.row(3, "finance_db_snap")[16]);
		assertFalse(volumes.column(3).contains("finance_db"));
		assertEquals(3, runOn(arrays, "getVolumeGroups", PAIR_ONE).rows.length);
	}

	@Test
	public void volumeMapsToHostClusterAndDefaultGroup() {
		PluginRun maps = run("getVolumeMaps", BOTH_PAIRS);
		// One map row for each of four mapped volumes.
		assertEquals(4, maps.rows.length);
		// The last column is an empty string, not null.
		assertArrayEquals(new String[] {"finance_db", WWN_ONE, "Finance_Array", "dbhost01", "200.0", "0", "1", ""},
				maps.row(0, "finance_db"));
		assertEquals("dbcluster", maps.row(0, "mirror_data")[3]);
		assertEquals("Default Group", maps.row(0, "pool_vol_01")[3]);
		assertEquals("7", maps.row(0, "pool_vol_01")[5]);
		assertEquals("backuphost", maps.row(0, "backup_01")[3]);
	}

	@Test
	public void fieldListsChooseOrderAndMapColumns() throws IOException {
		// ArrayName is a key column, so it moves to the front next to the WWN; Bogus is no column
		// name; OPTIMAL maps to OK while NEEDS ATTENTION, which has no mapping, stays as it is.
		PluginRun arrays = run("getArrays", AGENT, "FIELD_COUNT=1",
				"FIELD_0=ArrayName,Bogus,m_TrayCount,ArrayStatus#STRING$OPTIMAL=OK");
		// key columns first; a name the function lacks leaves an empty slot at the end
		assertArrayEquals(new String[] {WWN_ONE, "Finance_Array", "2", "OK", null}, arrays.rows[0]);
		assertArrayEquals(new String[] {WWN_TWO, "Backup_Array", "1", "NEEDS ATTENTION", null}, arrays.rows[1]);

		// FIELD_0 and FIELD_1 are read in order; the group keys Sequence_Number (1 mapped to
		// "first") and the WWN go first, then free capacity in raw bytes, tray loss protection
		// False mapped to No, capacity converted, and the level through its format.
		PluginRun groups = run("getVolumeGroups", "Arrays=127.0.0.3,127.0.0.4", "FIELD_COUNT=2",
				"FIELD_0=Free_Capacity#CAPACITY$Convert=FALSE,Tray_Loss_Protection#BOOL$True=Yes:False=No",
				"FIELD_1=Capacity,RaidLevel#FMT$x=level %s,Sequence_Number#INT$1=first");
		// 200L << 30 is 200 × 1073741824 = 214748364800 bytes, the unconverted free capacity.
		assertArrayEquals(new String[] {"first", WWN_TWO, String.valueOf(200L << 30), "No", "2000.0", "level RAID 6"},
				groups.rows[0]);
		assertFalse(groups.failed());

		// a format takes the value as it is, dollar sign and all
		JsonObject relabelled = standInArrays();
		// The label gets a dollar sign, the character that separates a field's type from its
		// mapping in the field syntax.
		array(relabelled, 1).getAsJsonObject("bundle").getAsJsonObject("sa").getAsJsonObject("saData")
				.addProperty("storageArrayLabel", "Backup$2");
		PluginRun named = runOn(relabelled, "getArrays", "Arrays=127.0.0.3,127.0.0.4", "FIELD_COUNT=1",
				"FIELD_0=ArrayName#FMT$x=name %s");
		assertArrayEquals(new String[] {WWN_TWO, "name Backup$2"}, named.rows[0]);
	}

	@Test
	public void wwnAndCapacityFormatting() {
		// Each byte becomes two uppercase hex digits, and the bytes are joined by dots.
		assertEquals("60.0A.FF", Utility.bytesToString(new byte[] {0x60, 0x0A, (byte) 0xFF}));
		// Dots are dropped and the hex is uppercased.
		assertEquals(WWN_ONE, Utility.formatArrayWWN("60.0a.09.80.00.6c.1a.2b"));
		// removePeriod only drops the dots and keeps the letters' case.
		assertEquals("600a0980", Utility.removePeriod("60.0a.09.80"));
		// 3L << 29 is 1610612736 bytes, 1.5 × 2^30, so a gigabyte here is 2^30 bytes.
		assertEquals("1.5", Utility.capacityBytesToGigabyteString(3L << 29));
		// 1L << 20 bytes is 0.0009765625 GB, shown as 0.001, so the value is rounded rather than
		// truncated.
		assertEquals("0.001", Utility.capacityBytesToGigabyteString(1L << 20));
		// Each byte is written in decimal with at least two digits, so 8 becomes 08, and the
		// values are joined by dots.
		assertEquals("08.20.00.00", Utility.bytesToIntString(new byte[] {8, 20, 0, 0}));
	}
}
