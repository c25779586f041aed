/*
 * Gathers values shared by the data classes: byte lengths of fixed fields, count and size limits,
 * default network ports, range bounds and negative sentinel codes. Classes that implement the
 * interface get these names in scope without qualification. Every field is implicitly public,
 * static and final, and the int fields are compile-time constants copied into the code that uses
 * them. Changing one therefore means rebuilding every class that reads it.
 */
package zaltevo.versioned.symbol;

public interface SYMbolAPIConstants
{
    public static final int AUTH_SYMBOL                         = 0xAABBCC01;
    /**
     * CHANNEL_PORT_UNKNOWN, SPINDLE_SPEED_UNKNOWN, TRAY_POSITION_UNKNOWN, HOST_TYPE_INDEX_INVALID
     * and TIME_TO_COMPLETION_UNKNOWN all share the marker -1, so a check for any of them is a
     * comparison with -1.
     */
    public static final int CHANNEL_PORT_UNKNOWN                = -1;
    public static final int CONTROLLER_REF_BYTES                = 12;
    public static final int DDC_NULL_TAG                        = 0;
    public static final int DIAG_ALL_CHANNELS                   = -1;
    public static final int DIAG_PATTERN_SIZE                   = 64;
    /**
     * 255 is the largest unsigned byte value; ISCSI_ALIAS_BYTES and TLV_OCTETS below use the same
     * bound.
     */
    public static final int FW_VERSION_WILDCARD                 = 255;
    public static final int HOST_PORT_NAME_BYTES                = 8;
    public static final int IPV4_ADDRESS_BYTES                  = 4;
    public static final int IPV6_ADDRESS_BYTES                  = 16;
    public static final int ISCSI_ALIAS_BYTES                   = 255;
    /**
     * 3260 and 3205 are the standard iSCSI and iSNS TCP ports, and SYSLOG_DEFAULT_UDP_PORT further
     * down is the standard syslog port 514.
     */
    public static final int ISCSI_DEFAULT_TCP_LISTEN_PORT       = 3260;
    public static final int ISCSI_ISID_BYTES                    = 6;
    public static final int ISCSI_NAME_BYTES                    = 223;
    public static final int ISNS_SERVER_DEFAULT_TCP_LISTEN_PORT = 3205;
    public static final int MAC_ADDRESS_BYTES                   = 6;
    public static final int PIT_AUTO_DELETE_DISABLED            = 0;
    public static final String MANAGEMENT_CLASS                 = "zaltevo.v1120api12.Manager";
    public static final int MAX_ALLOWED_CTRL_TRAY_ID_NUMBER     = 99;
    public static final int MAX_CHANNELS                        = 6;
    public static final int MAX_CONFIGURABLE_TRAY_ID            = 99;
    /**
     * 128 * 1024 is 131072 bytes; MAX_FW_CHUNK below is 32 * 1024, or 32768.
     */
    public static final int MAX_DDC_CHUNK                       = 128 * 1024;
    /**
     * 5767168 is 5.5 × 1024 × 1024.
     */
    public static final int MAX_DEBUG_INFO_CHUNK_SIZE           = 5767168;
    public static final int MAX_ETHERNET_JUMBO_PAYLOAD_SIZE     = 9000; // In bytes
    public static final int MAX_ETHERNET_STANDARD_PAYLOAD_SIZE  = 1500; // In bytes
    public static final int MAX_FIBRE_INTERFACES                = 2;
    public static final int MAX_FW_CHUNK                        = 32 * 1024;
    public static final int MAX_FW_PREFIX_LENGTH                = 15;
    /**
     * Together with MIN_ISCSI_SELECTABLE_TCP_PORT this bounds a selectable port to 49152 through
     * 65535, the dynamic port range; 65535 is also the largest 16-bit port number.
     */
    public static final int MAX_ISCSI_SELECTABLE_TCP_PORT       = 65535;
    /**
     * With MIN_OUTBOUND_PACKET_PRIORITY the allowed range is 1 to 7, which leaves out level 0 of
     * the eight 802.1p levels.
     */
    public static final int MAX_OUTBOUND_PACKET_PRIORITY        = 7; // 802.1p user priority
    public static final int MAX_PARENT_DEPTH                    = 5;
    public static final int MAX_SA_TRAYS                        = 64;
    public static final int MAX_SNAPSHOT_COLLECTION_SIZE        = 64; // Groups or volumes
    public static final int MAX_TEST_ID                         = 3;
    public static final int MAX_TEST_RESULTS                    = 18;
    /**
     * With MIN_VLAN_ID this gives 1 to 4094, so the reserved IDs 0 and 4095 fall outside the
     * range.
     */
    public static final int MAX_VLAN_ID                         = 4094; // 802.1q VLAN Identifier
    public static final int MCR_MAX_RECORD_NUM                  = 1023;
    public static final int MCR_MAX_XFER_COUNT                  = 128;
    public static final int MCR_TOTAL_GROUP_COUNT               = 6;
    public static final int MEL_MAX_COMP_LOCATION_SIZE         = 60;
    public static final int MEL_MAX_XFER_COUNT                  = 64;
    public static final int MIN_ALLOWED_CTRL_TRAY_ID_NUMBER     = 0;
    public static final int MIN_CONFIGURABLE_TRAY_ID            = 0;
    public static final int MIN_ISCSI_SELECTABLE_TCP_PORT       = 49152;
    public static final int MIN_OUTBOUND_PACKET_PRIORITY        = 1;
    public static final int MIN_VLAN_ID                         = 1; // 802.1q VLAN Identifier
    public static final int MIN_VOLUME_SIZE                     = 0; // sectors
    public static final int NUMBER_OF_ALGORITHMS                = 6;
    public static final int NUMBER_OUI_BYTES                    = 3;
    public static final int NVSRAM_VERSION_LENGTH               = 17;
    /**
     * The parity-check results take the distinct values -1 through -5, and SUCCESSFUL is -1. A
     * simple sign or zero test would treat success as a failure, so compare with these constants.
     */
    public static final int PARITY_CHK_INTERRUPTED              = -5;
    public static final int PARITY_CHK_IOERROR                  = -3;
    public static final int PARITY_CHK_MISMATCH                 = -2;
    public static final int PARITY_CHK_NOTRUNNING               = -4;
    public static final int PARITY_CHK_SUCCESSFUL               = -1;
    /**
     * PASSWD_MAX_BYTES is twice PASSWD_MAX_CHARS, 60 against 30, which allows two bytes per
     * character; the UAL pair below uses the same 60 and 30.
     */
    public static final int PASSWD_MAX_BYTES                    = 60;
    public static final int PASSWD_MAX_CHARS                    = 30;
    public static final int PORT                                = 2463;
    public static final int REF_BYTES                           = 20;
    public static final int RVM_MAX_SAMPLE_TIMES                = 256;
    public static final int SAS_ADDRESS_BYTES                   = 8;
    public static final int SPINDLE_SPEED_UNKNOWN               = -1;
    public static final int SYSLOG_DEFAULT_UDP_PORT             = 514;
    public static final int TRAY_ATTR_ASSET_TAG_MAX_LENGTH      = 10;
    public static final int TRAY_ATTR_CHASSIS_NAME_MAX_LENGTH   = 32;
    public static final int TRAY_ATTR_SERVICE_TAG_MAX_LENGTH    = 10;
    public static final int TRAY_POSITION_UNKNOWN               = -1;
    public static final int UAL_MAX_BYTES                       = 60;
    public static final int UAL_MAX_CHARS                       = 30;
    public static final int VERSION_BYTES                       = 4;
    public static final int VERSION_CONTROLLER_STRUCT           = 68;
    public static final int VERSION_TRAY_POSITION_STRUCT        = 2;
    public static final int HOST_TYPE_INDEX_INVALID             = -1;
    public static final int IB_HOST_PORT_NAME_BYTES             = 16;
    /**
     * Percent-complete values have two distinct markers: -1 when the operation is not running and
     * -3 (PERCENT_COMPLETE_UNKNOWN) when the percentage is unknown. Both must be ruled out before
     * the value is used as a percentage.
     */
    public static final int PERCENT_COMPLETE_OP_NOT_RUNNING     = -1;
    public static final int TIME_TO_COMPLETION_UNKNOWN          = -1;
    public static final int TZ_ID_LENGTH                        = 40;
    public static final int DPL_CORE_DUMP_NULL_TAG              = 0;
    public static final int DISK_POOL_USE_DEFAULTS              = 0xffff;
    /**
     * Each of these ARVM settings uses 0 for none or disabled, so 0 cannot also stand for a real
     * interval, timestamp, threshold or sample limit in those fields.
     */
    public static final int ARVM_MANUAL_SYNC_INTERVAL           = 0; // No automatic sync interval.
    public static final int ARVM_NO_RECOVERY_POINT_TIMESTAMP    = 0; // No recovery point timestamp.
    public static final int ARVM_RECOVERY_POINT_AGE_THRESHOLD_NONE = 0; // Set to disable alert on recovery point age.
    public static final int ARVM_SYNC_COMPLETION_TIME_THRESHOLD_NONE = 0; // Set to disable alert on sync completion time.
    public static final int ARVM_CONNECTIVITY_TEST_NO_TIMEOUT   = -1; // no timeout.
    public static final int PERCENT_COMPLETE_UNKNOWN            = -3;
    public static final int REPOSITORY_UTILIZATION_UNKNOWN      = -1; // percent unknown.
    public static final int ARVM_STATISTICS_SAMPLE_LIST_NO_LIMIT = 0; // no limit on the number of samples.
    public static final int IOC_DUMP_NULL_TAG                   = 0;
    public static final int TLV_OCTETS                          = 255;        // max size of a TLV attribute
    public static final int TLV_MAX_PROTOCOL_ENTRIES            = 8;
}
