// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Kind of the component that an event is about. The constants name the kinds.
 */
public class EventComponentType {

	private int value;

	public static final int EVENT_COMP_TYPE_CONTROLLER_FIRMWARE = 0;
	public static final int EVENT_COMP_TYPE_DRIVE = 1;
	public static final int EVENT_COMP_TYPE_POWER_SUPPLY = 2;
	public static final int EVENT_COMP_TYPE_FAN = 3;
	public static final int EVENT_COMP_TYPE_MINIHUB = 4;
	public static final int EVENT_COMP_TYPE_TEMP_SENSOR = 5;
	public static final int EVENT_COMP_TYPE_CHANNEL = 6;
	public static final int EVENT_COMP_TYPE_ESM = 7;
	public static final int EVENT_COMP_TYPE_CONTROLLER = 8;
	public static final int EVENT_COMP_TYPE_BATTERY = 9;
	public static final int EVENT_COMP_TYPE_ENCLOSURE = 10;
	public static final int EVENT_COMP_TYPE_UPS = 11;
	public static final int EVENT_COMP_TYPE_CHIP = 12;
	public static final int EVENT_COMP_TYPE_VOLUME = 13;
	public static final int EVENT_COMP_TYPE_VOLUME_GROUP = 14;
	public static final int EVENT_COMP_TYPE_PORT_CRU = 15;
	public static final int EVENT_COMP_TYPE_INTERCONNECT_CRU = 16;
	public static final int EVENT_COMP_TYPE_SUPPORT_CRU = 17;
	public static final int EVENT_COMP_TYPE_ALARM = 18;
	public static final int EVENT_COMP_TYPE_CHANNEL_PORT = 19;
	public static final int EVENT_COMP_TYPE_SFP = 20;
	public static final int EVENT_COMP_TYPE_HOST_BOARD = 21;
	public static final int EVENT_COMP_TYPE_CONTROLLER_SFP = 23;
	public static final int EVENT_COMP_TYPE_CONTROLLER_SOC = 24;
	public static final int EVENT_COMP_TYPE_ISCSI_INITIATOR = 25;
	public static final int EVENT_COMP_TYPE_ISCSI_TARGET = 26;
	public static final int EVENT_COMP_TYPE_ISNS_SERVER = 27;
	public static final int EVENT_COMP_TYPE_HOST_IO_CARD = 28;
	public static final int EVENT_COMP_TYPE_CACHE_BACKUP_DEVICE = 29;
	public static final int EVENT_COMP_TYPE_CACHE_MEMORY_DIMM = 30;
	public static final int EVENT_COMP_TYPE_HOST = 31;
	public static final int EVENT_COMP_TYPE_HOST_PORT = 32;
	public static final int EVENT_COMP_TYPE_DRAWER = 33;
	public static final int EVENT_COMP_TYPE_RELATIVE = 34;
	public static final int EVENT_COMP_TYPE_SCHEDULE = 35;
	public static final int EVENT_COMP_TYPE_ASYNC_MIRROR_GROUP = 36;
	public static final int EVENT_COMP_TYPE_DISK_POOL = 37;
	public static final int EVENT_COMP_TYPE_PIT = 38;
	public static final int EVENT_COMP_TYPE_CONSISTENCY_GROUP = 39;
	public static final int EVENT_COMP_TYPE_CONSISTENCY_GROUP_PIT = 40;
	public static final int EVENT_COMP_TYPE_CONSISTENCY_GROUP_VIEW = 41;
	public static final int EVENT_COMP_TYPE_FLASH_CACHE = 42;

	public int getValue() {
		return value;
	}
}
