// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

/**
 * Location of the component that an event is about; which member applies depends on the component type.
 */
public class ComponentLocation {

	private EventComponentType eventComponentType;
	private ComponentRelativeLocation componentRelativeLocation;
	private UserAssignedLabel label;
	private TraySlot driveLoc;
	private int tempSensorTray;
	private ChannelLocation channelLoc;
	private MinihubLocation minihubLoc;
	private int batteryTray;
	private int groupNumber;
	private int enclosureTray;
	private TraySlot controllerLoc;
	private TraySlot chipLoc;
	private int portCruTray;
	private TraySlot interconnectCruLocation;
	private TraySlot supportCruLocation;
	private TraySlot alarmLocation;
	private int channelPort;
	private TraySlot sfpLocation;
	private CtlrSfpLocation ctlrSfpLocation;
	private SocLocation socLocation;
	private IsnsServerLocation isnsServerLocation;
	private ControllerSlotLocation hostIoCardLocation;
	private CacheBackupDeviceLocation cacheBackupDeviceLocation;
	private ControllerSlotLocation cacheMemoryDimmLocation;
	private UserAssignedLabel hostLocation;
	private Object hostPortLocation;
	private TraySlot drawerLocation;
	private UserAssignedLabel schedule;
	private UserAssignedLabel asyncMirrorGroup;
	private int diskPool;
	private UserAssignedLabel pitLabel;
	private UserAssignedLabel cgLabel;
	private UserAssignedLabel cgPitLabel;
	private UserAssignedLabel cgViewLabel;
	private UserAssignedLabel flashCacheLabel;

	public EventComponentType getEventComponentType() {
		return eventComponentType;
	}

	public ComponentRelativeLocation getComponentRelativeLocation() {
		return componentRelativeLocation;
	}

	public UserAssignedLabel getLabel() {
		return label;
	}

	public TraySlot getDriveLoc() {
		return driveLoc;
	}

	public int getTempSensorTray() {
		return tempSensorTray;
	}

	public ChannelLocation getChannelLoc() {
		return channelLoc;
	}

	public MinihubLocation getMinihubLoc() {
		return minihubLoc;
	}

	public int getBatteryTray() {
		return batteryTray;
	}

	public int getGroupNumber() {
		return groupNumber;
	}

	public int getEnclosureTray() {
		return enclosureTray;
	}

	public TraySlot getControllerLoc() {
		return controllerLoc;
	}

	public TraySlot getChipLoc() {
		return chipLoc;
	}

	public int getPortCruTray() {
		return portCruTray;
	}

	public TraySlot getInterconnectCruLocation() {
		return interconnectCruLocation;
	}

	public TraySlot getSupportCruLocation() {
		return supportCruLocation;
	}

	public TraySlot getAlarmLocation() {
		return alarmLocation;
	}

	public int getChannelPort() {
		return channelPort;
	}

	public TraySlot getSfpLocation() {
		return sfpLocation;
	}

	public CtlrSfpLocation getCtlrSfpLocation() {
		return ctlrSfpLocation;
	}

	public SocLocation getSocLocation() {
		return socLocation;
	}

	public IsnsServerLocation getIsnsServerLocation() {
		return isnsServerLocation;
	}

	public ControllerSlotLocation getHostIoCardLocation() {
		return hostIoCardLocation;
	}

	public CacheBackupDeviceLocation getCacheBackupDeviceLocation() {
		return cacheBackupDeviceLocation;
	}

	public ControllerSlotLocation getCacheMemoryDimmLocation() {
		return cacheMemoryDimmLocation;
	}

	public UserAssignedLabel getHostLocation() {
		return hostLocation;
	}

	public Object getHostPortLocation() {
		return hostPortLocation;
	}

	public TraySlot getDrawerLocation() {
		return drawerLocation;
	}

	public UserAssignedLabel getSchedule() {
		return schedule;
	}

	public UserAssignedLabel getAsyncMirrorGroup() {
		return asyncMirrorGroup;
	}

	public int getDiskPool() {
		return diskPool;
	}

	public UserAssignedLabel getPitLabel() {
		return pitLabel;
	}

	public UserAssignedLabel getCgLabel() {
		return cgLabel;
	}

	public UserAssignedLabel getCgPitLabel() {
		return cgPitLabel;
	}

	public UserAssignedLabel getCgViewLabel() {
		return cgViewLabel;
	}

	public UserAssignedLabel getFlashCacheLabel() {
		return flashCacheLabel;
	}
}
