/*
 * Connects to one or more storage arrays and turns what their controllers report into flat maps
 * for callers. A comma-separated address string is split and parsed into management paths. Each
 * path becomes a controller connection, grouped under an array connection by the array's world
 * wide name. m_Connections keeps those array connections in the order they were created, and the
 * getUnique methods walk it, read the object bundle of one or all controllers, and fill a HashMap
 * so that later entries with an equal key replace earlier ones. Volumes are wrapped by four
 * anonymous Mapper instances into VolumeImpl views whose getters read the captured bundle objects
 * on each call.
 */
package com.soltevo.aa.oem.util;

import com.soltevo.aa.oem.Mapper;
import com.soltevo.aa.oem.OEM_Controller;
import com.soltevo.aa.oem.OEM_Drive_Statistics;
import com.soltevo.aa.oem.OEM_Volume;
import com.soltevo.aa.oem.OEM_VolumeGroup;
import com.soltevo.aa.oem.VolumeImpl;
import com.soltevo.aa.oem.data.OEM_Controller_Performance_;
import com.soltevo.aa.oem.data.OEM_Volume_Performance_;
import com.soltevo.aa.oem.sdk.ManagementPath;
import com.soltevo.aa.oem.sdk.StorageConnectionStatus;
import com.soltevo.aa.oem.sdk.Utility;

import zaltevo.versioned.symbol.AbstractVolRef;
import zaltevo.versioned.symbol.ConcatVolume;
import zaltevo.versioned.symbol.ConcatVolumeMember;
import zaltevo.versioned.symbol.Controller;
import zaltevo.versioned.symbol.ControllerRef;
import zaltevo.versioned.symbol.Drive;
import zaltevo.versioned.symbol.LUNMapping;
import zaltevo.versioned.symbol.ObjectBundle;
import zaltevo.versioned.symbol.SAIdentifier;
import zaltevo.versioned.symbol.SnapshotVolume;
import zaltevo.versioned.symbol.ThinVolume;
import zaltevo.versioned.symbol.Tray;
import zaltevo.versioned.symbol.UnicodeTranslator;
import zaltevo.versioned.symbol.UserAssignedLabel;
import zaltevo.versioned.symbol.Volume;
import zaltevo.versioned.symbol.VolumeCopy;
import zaltevo.versioned.symbol.VolumeGroup;
import zaltevo.versioned.symbol.VolumeGroupRef;
import zaltevo.versioned.symbol.VolumeRef;
import zaltevo.versioned.symbol.VolumeStatus;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * This file represents a collection of connections gathered and stored by
 * unique array-ID values.
 */
public class StorageConnection {

    /**
     * Set from the connected flag of a controller each time one connects, so it reflects the last
     * controller that connected. closeConnection leaves it unchanged.
     */
    public boolean isConnected = false;

    /**
     * Holds the error flag and message for the last connection attempt. It is also handed to
     * ManagementPath.parseAddresses, and the later checks in establishConnection run only while
     * its error flag is still false.
     */
    public StorageConnectionStatus connectionStatus = new StorageConnectionStatus();

    /**
     * One ArrayConnection per distinct array world wide name seen while connecting. Index order is
     * creation order; getArray(int), getStorageArraySize and every getUnique method rely on it.
     */
    Vector<ArrayConnection> m_Connections = new Vector<ArrayConnection>();

    /**
     * Connects only when the address string is non-empty. The boolean result is dropped, so
     * callers read connectionStatus or isConnected to learn whether it worked.
     */
    public StorageConnection(String strIPs, String strUserArrayName) {
        /* Establish connection to the array */
        if (strIPs != null && strIPs.length() > 0)
            establishConnection(strIPs, strUserArrayName);
    }

    /**
     * Leaves the object without arrays; establishConnection or testConnectivity must be called
     * before any query returns data.
     */
    public StorageConnection() {
    }

    /**
     * Counts array connections, not controllers; a two-controller array counts once.
     */
    public int getStorageArraySize() {
        return m_Connections.size();
    }

    /**
     * Adds up the controller count of every array. getObjectBundles uses this total to size its
     * result, one slot per controller.
     */
    public int getControllerCount() {
        int count = 0;
        for (int arrayIndex = 0; arrayIndex < this.m_Connections.size(); arrayIndex++) {
            ArrayConnection con = getArray(arrayIndex);
            if (con != null) {
                count += con.GetControllerSize();
            }
        }

        return count;
    }

    /**
     * Out-of-range indexes, negative ones included, return null instead of throwing, which is why
     * callers test the result for null.
     */
    public ArrayConnection getArray(int index) {
        ArrayConnection arrayCon = null;

        if ((index < m_Connections.size()) && (index >= 0))
            arrayCon = m_Connections.get(index);
        return arrayCon;
    }

    /**
     * Linear scan that converts each array's world wide name bytes with Utility.bytesToString and
     * needs an exact match with the argument, so the caller must pass a string in that same
     * format. Returns null when no array matches.
     */
    public ArrayConnection getArray(String wwn) {
        ArrayConnection arrayCon = null;
        for (int index = 0; index < m_Connections.size(); index++) {
            arrayCon = getArray(index);
            if (arrayCon != null) {
                String wwnArray = Utility.bytesToString(arrayCon.GetWWN().getWorldWideName());
                if (wwnArray.compareTo(wwn) == 0)
                    return arrayCon;
            }
        }
        return null;
    }

    public boolean testConnectivity(String strIPs, String strUserArrayName) {
        Vector<String> addresses = new Vector<String>();

        String astrIPs[] = strIPs.split(",");
        for (int index = 0; index < astrIPs.length; index++) {
            if ((astrIPs[index] == null) || (astrIPs[index].trim().length() == 0))
                astrIPs[index] = "";

            String address = astrIPs[index].trim();
            // The length check sits inside the loop, so an over-long name fails on the first token
            // before any connection is tried. It also dereferences strUserArrayName, so the name
            // must not be null.
            if (strUserArrayName.length() > 32) {
                connectionStatus.m_bError = true;
                connectionStatus.m_StrConnectionStatus = "The specified WWN /Array Name exceeds 32 characters.";
                return false;
            }
            if (address.length() > 0)
                addresses.addElement(address);

            // Only non-empty addresses count toward the limit, so "a,,b" passes with two
            // addresses.
            if (addresses.size() > 2) {
                this.connectionStatus.m_bError = true;
                this.connectionStatus.m_StrConnectionStatus = "You cannot specify more than 2 IP addresses.";
                return false;
            }
        }
        return establishConnection(addresses, strUserArrayName);
    }

    /**
     * Splits on commas, trims each token, drops blanks and allows at most two addresses before
     * handing off to the private overload. It applies no name-length check, unlike
     * testConnectivity.
     */
    public boolean establishConnection(String strIPs, String strUserArrayName) {
        Vector<String> addresses = new Vector<String>();

        String astrIPs[] = strIPs.split(",");
        for (int index = 0; index < astrIPs.length; index++) {
            if ((astrIPs[index] == null) || (astrIPs[index].trim().length() == 0))
                astrIPs[index] = "";

            String address = astrIPs[index].trim();
            if (address.length() > 0)
                addresses.addElement(address);

            if (addresses.size() > 2) {
                this.connectionStatus.m_bError = true;
                this.connectionStatus.m_StrConnectionStatus = "You cannot specify more than 2 IP addresses.";
                return false;
            }
        }
        return establishConnection(addresses, strUserArrayName);
    }

    /**
     * Core connect step. It parses the addresses into management paths, groups the paths by array
     * world wide name, connects a controller for each path, then records an error if nothing was
     * found or if the vendor check leaves no array. It returns true only while connectionStatus
     * has no error.
     */
    private boolean establishConnection(Vector<String> addresses, String strUserArrayName) {

        // With no addresses nothing is parsed. The error flag and usage message are set and false
        // is returned.
        if (addresses.size() == 0) {
            this.connectionStatus.m_bError = true;
            this.connectionStatus.m_StrConnectionStatus = "Please specify either the host IP address when using in-band connection, or an IP address for each controller in the storage array when using out-of-band connection (i.e. \"144.144.40.404; 144.144.40.405\").   ";
            return false;

        }

        /* Parse the provided Addresses */
        ManagementPath[] aPaths = ManagementPath.parseAddresses(toArray(addresses), strUserArrayName,
                this.connectionStatus);

        /*-- Create the Connection list */
        HashMap<String, ArrayConnection> map = new HashMap<String, ArrayConnection>();
        // The first path for a given array creates its ArrayConnection and appends it to
        // m_Connections; a second path for the same array reuses it. So two controller addresses
        // of one array become two controllers under one entry. The entry is added before its
        // controller connects, so it stays listed even if no controller connects.
        for (int index = 0; index < aPaths.length; index++) {
            SAIdentifier saId = aPaths[index].getControllerDescriptor().getSaId();
            String wwn = Utility.bytesToString(saId.getWorldWideName());

            ArrayConnection arrayCon = map.get(wwn);
            if (arrayCon == null) {
                arrayCon = new ArrayConnection();
                // Assign it
                arrayCon.setArrayID(saId);
                // Add to map for later retrieval ( name )
                map.put(wwn, arrayCon);
                // Add it to the Vector
                m_Connections.add(arrayCon);
            }
            // Establish the connection to the controller
            ControllerConnection contCon = new ControllerConnection(arrayCon, aPaths[index]);
            // Only controllers whose connect() succeeds are named and registered with
            // setController; a failed controller is dropped without touching connectionStatus
            // here.
            if (contCon.connect()) {
                // Generate the array name
                if (arrayCon.getName().length() == 0) {
                    String strName = "";
                    // The array name is taken from the first controller that connects. Later
                    // controllers of the same array keep it, and an absent or empty label gives
                    // "Unknown".
                    UserAssignedLabel saLabel = contCon.getObjectBundle().getSa().getSaData().getStorageArrayLabel();
                    if (saLabel != null) {
                        strName = UnicodeTranslator.getString(saLabel.getValue());
                    }
                    // No label on the array - fall back to a default name
                    if (strName.length() == 0) {
                        strName = "Unknown";
                    }
                    arrayCon.setName(strName);
                }
                // Register the controller with its array
                arrayCon.setController(contCon);

                isConnected = contCon.isConnected;
            }
        }

        /* Flag error condition */
        if ((map.size() == 0) && (this.connectionStatus.m_bError == false)) {
            // Reached only when parsing produced no paths and no error was recorded yet. The
            // contains check keeps an existing message that already holds this text instead of
            // overwriting it.
            this.connectionStatus.m_bError = true;
            if (!connectionStatus.m_StrConnectionStatus.contains("Unable to connect to the host/controller")) {
                this.connectionStatus.m_StrConnectionStatus = "Unable to connect to the host/controller";
            }
        }
        /* ONLY check if connection thruput so far is well. */
        if (this.connectionStatus.m_bError == false) {
            if (checkStorageVendorId()) {
                this.connectionStatus.m_StrConnectionStatus = "The Storage Subsystem manufacturer is not supported.";
                this.connectionStatus.m_bError = true;
            }
        }
        // False when parsing, the empty-result check or the vendor check recorded an error.
        return !this.connectionStatus.m_bError;
    }

    /*
     * Trivial method to obtain the first available Object Bundle or null from
     * each connection.
     * 
     * @return Array of Object Bundles, one per array connection
     */
    public ObjectBundle[] getActiveObjectBundles() {
        /*-- This list will be the same length as the array list maintained. */
        ObjectBundle aOb[] = new ObjectBundle[getStorageArraySize()];
        // The result has one slot per array, in m_Connections order. A slot stays null when its
        // array or its first available controller is null, so callers such as getUniqueTrays skip
        // null entries.
        for (int i = 0; i < getStorageArraySize(); i++) {
            ArrayConnection arrayCon = getArray(i);
            if (arrayCon == null) {
                System.err.println("StorageConnection: getArray returned null. Continuing.");
            } else {
                ControllerConnection firstAvailableController = arrayCon.getFirstAvailableController();
                if (firstAvailableController == null) {
                    System.err.println("StorageConnection: first available controller returned null. Continuing.");
                } else {
                    aOb[i] = arrayCon.getFirstAvailableController().getObjectBundle();
                }
            }
        }
        return aOb;
    }

    /**
     * Fills slots array by array, then controller by controller: arrays with two and one
     * controllers give [A0, A1, B0]. The inner loop stops at an array's first null controller, and
     * count only advances on stored bundles, so unused slots gather as nulls at the end, for
     * example [A0, B0, null].
     */
    public ObjectBundle[] getObjectBundles() {
        ObjectBundle[] bundleArray = new ObjectBundle[getControllerCount()];
        int count = 0;
        for (int arrayIndex = 0; arrayIndex < this.getStorageArraySize(); arrayIndex++) {
            ArrayConnection array = this.getArray(arrayIndex);
            if (array != null) {
                for (int controllerIndex = 0; controllerIndex < array.GetControllerSize(); controllerIndex++) {
                    ControllerConnection controller = array.GetController(controllerIndex);
                    if (controller != null)
                        bundleArray[count++] = controller.getObjectBundle();
                    else
                        break;
                }
            }
        }
        return bundleArray;
    }

    /**
     * Copies the vector in order into the String array that ManagementPath.parseAddresses takes.
     */
    private String[] toArray(Vector<String> vector) {
        String starray[] = new String[vector.size()];
        for (int i = 0; i < vector.size(); i++) {
            starray[i] = vector.get(i);
        }
        return starray;
    }

    /**
     * Closes each array connection and then empties the list, so every later query sees zero
     * arrays and returns empty results; isConnected and connectionStatus are not reset.
     */
    public void closeConnection() {
        for (int i = 0; i < m_Connections.size(); i++) {
            m_Connections.get(i).closeConnection();
        }
        m_Connections.clear();
    }

    /**
     * Reads the bundle of every controller, so a drive reported by both controllers of one array
     * collapses to the same "arrayWWN:driveWWN" key and the later controller's entry wins. Null
     * slots from getObjectBundles are skipped.
     */
    public HashMap<String, ObjectInfo> getUniqueDrives() {
        ObjectBundle ob[] = getObjectBundles();
        HashMap<String, ObjectInfo> map = new HashMap<String, ObjectInfo>();
        for (int i = 0; i < ob.length; i++) {
            if (ob[i] == null) {
                continue;
            }
            Drive[] drives = ob[i].getDrive();

            if (drives != null) {
                for (int j = 0; j < drives.length; j++) {
                    // The array world wide name comes from the bundle's own storage array data,
                    // not from the ArrayConnection.
                    String wwn = Utility.bytesToString(ob[i].getSa().getSaData().getSaId().getWorldWideName());
                    String dwwn = Utility.bytesToString(drives[j].getWorldWideName());
                    // A drive is left out when its serial number is blank after trimming or when
                    // reading it throws; for instance a null serial raises a NullPointerException
                    // on trim, which the catch turns into a skip.
                    try {
                        // Skip entries without a serial number
                        if (drives[j].getSerialNumber().trim().length() == 0) {
                            continue;
                        }
                    } catch (Exception ee) {
                        continue;
                    }
                    map.put(wwn + ":" + dwwn, new ObjectInfo(ob[i], drives[j]));
                }
            }
        }
        return map;
    }

    /**
     * Uses one bundle per array through getActiveObjectBundles, so each tray is read once per
     * array and keyed as "arrayWWN:trayRefToken".
     */
    public HashMap<String, ObjectInfo> getUniqueTrays() {
        ObjectBundle ob[] = getActiveObjectBundles();
        HashMap<String, ObjectInfo> map = new HashMap<String, ObjectInfo>();
        for (int i = 0; i < ob.length; i++) {
            if (ob[i] == null) {
                continue;
            }

            Tray[] tray = ob[i].getTray();
            if (tray != null) {
                for (int j = 0; j < tray.length; j++) {
                    String wwn = Utility.bytesToString(ob[i].getSa().getSaData().getSaId().getWorldWideName());

                    // Pairs the tray with the first controller whose physical location names the
                    // same tray reference token. When no controller sits in that tray,
                    // tc.controller stays null.
                    TrayController tc = new TrayController();
                    tc.tray = tray[j];
                    Controller controllerArray[] = ob[i].getController();
                    for (Controller controller : controllerArray) {
                        if (Arrays.equals(controller.getPhysicalLocation().getTrayRef().getRefToken(), tc.tray
                                .getTrayRef().getRefToken())) {
                            tc.controller = controller;
                            break;
                        }
                    }

                    String twwn = Utility.bytesToString(tc.tray.getTrayRef().getRefToken());
                    map.put(wwn + ":" + twwn, new ObjectInfo(ob[i], tc));
                }
            }
        }
        return map;
    }

    /**
     * For each array, OEM_Drive_Statistics fills the shared map from the first available
     * controller. Arrays with no available controller add nothing.
     */
    public HashMap<String, ObjectInfo> getUniqueDriveChannelStatistics() {
        HashMap<String, ObjectInfo> map = new HashMap<String, ObjectInfo>();
        for (int i = 0; i < getStorageArraySize(); i++) {
            ArrayConnection con = getArray(i);
            if (con != null) {

                if (con.getFirstAvailableController() != null) {
                    OEM_Drive_Statistics.getDriveStatisticsForTheController(con.getFirstAvailableController(), map);
                }

            }
        }
        return map;
    }

    /**
     * Covers every controller of every array and stops at an array's first null controller. The
     * key is the controller world wide name followed by ":" and the array name.
     */
    public HashMap<String, ObjectInfo> getUniqueContollers() {
        HashMap<String, ObjectInfo> map = new HashMap<String, ObjectInfo>();
        for (int i = 0; i < getStorageArraySize(); i++) {
            ArrayConnection con = getArray(i);
            if (con != null) {
                for (int j = 0; j < con.GetControllerSize(); j++) {
                    ControllerConnection conCon = con.GetController(j);
                    if (conCon != null) {
                        conCon.GetWWN();
                        map.put(conCon.GetWWN() + ":" + con.getName(),
                                new ObjectInfo(conCon.getObjectBundle(), conCon));
                    } else
                        break;
                }
            }
        }

        return map;
    }

    /**
     * Fetches performance data per controller through OEM_Controller and keys it by the controller
     * world wide name alone. The inner loop stops at the first null controller.
     */
    public HashMap<String, OEM_Controller_Performance_> getUniqueContollerPerformance() {
        HashMap<String, OEM_Controller_Performance_> map = new HashMap<String, OEM_Controller_Performance_>();
        for (int i = 0; i < getStorageArraySize(); i++) {
            ArrayConnection con = getArray(i);
            if (con != null) {
                for (int j = 0; j < con.GetControllerSize(); j++) {
                    ControllerConnection conCon = con.GetController(j);
                    if (conCon != null) {
                        OEM_Controller_Performance_ conPerf = OEM_Controller.getControllerPerformanceData(
                                conCon.GetControllerRef(), conCon);
                        map.put(conCon.GetWWN(), conPerf);
                    } else
                        break;
                }
            }
        }

        return map;
    }

    /**
     * Reads only the first available controller of each array and logs the arrays that have none.
     * getVolumes adds the keyed entries to the shared map.
     */
    public HashMap<String, VolumeImpl> getUniqueVolumes() {
        HashMap<String, VolumeImpl> uniqueVolumeMap = new HashMap<String, VolumeImpl>();

        for (int i = 0; i < getStorageArraySize(); i++) {
            ArrayConnection arrayConnection = this.getArray(i);
            if (arrayConnection != null) {
                ControllerConnection controllerConnection = arrayConnection.getFirstAvailableController();
                if (controllerConnection == null) {
                    System.err.println("StorageConnection: (" + arrayConnection.getName()
                            + ") first available controller is null.  Skipped");
                } else {
                    getVolumes(controllerConnection, uniqueVolumeMap);
                }
            }
        }

        return uniqueVolumeMap;
    }

    /**
     * Finds the controller whose reference token equals ctrlRef. Slot 1 gives "Controller A", slot
     * 2 gives "Controller B" and any other slot gives "Controller Unknown"; a reference not found
     * in the bundle gives "Unknown".
     */
    private String getControllerNameFromRef(ObjectBundle ob, ControllerRef ctrlRef) {
        for (Controller ctrl : ob.getController()) {
            if (Arrays.equals(ctrl.getControllerRef().getRefToken(), ctrlRef.getRefToken())) {
                String controllerName = "";
                if (ctrl.getPhysicalLocation().getSlot() == 1) {
                    controllerName = "Controller A";
                } else if (ctrl.getPhysicalLocation().getSlot() == 2) {
                    controllerName = "Controller B";
                } else {
                    controllerName = "Controller Unknown";
                }
                return controllerName;
            }
        }
        return "Unknown";
    }

    /**
     * Compares the string forms of the reference tokens and returns the first matching volume, or
     * null when none matches.
     */
    private Volume getVolumeFromRef(ObjectBundle ob, AbstractVolRef volRef) {
        Volume volume = null;
        for (Volume vol : ob.getVolume()) {
            String targetRef = Utility.bytesToString(volRef.getRefToken());
            String ref = Utility.bytesToString(vol.getVolumeRef().getRefToken());
            if (targetRef.equals(ref)) {
                volume = vol;
                break;
            }
        }
        return volume;
    }

    /**
     * Same string-form token match as getVolumeFromRef, over the bundle's volume groups; null when
     * none matches.
     */
    private VolumeGroup getVolumeGroupFromRef(ObjectBundle ob, VolumeGroupRef volGroupRef) {
        for (VolumeGroup volGroup : ob.getVolumeGroup()) {
            String targetRef = Utility.bytesToString(volGroupRef.getRefToken());
            String ref = Utility.bytesToString(volGroup.getVolumeGroupRef().getRefToken());
            if (targetRef.equals(ref)) {
                return volGroup;
            }
        }
        return null;
    }

    /**
     * Builds VolumeImpl views for standard, snapshot, volume-copy and thin volumes from one
     * controller's bundle. It drops those whose label Utility.isRepositoryVolume flags and stores
     * the rest under "arrayWWN:volumeWWN".
     */
    private void getVolumes(ControllerConnection controllerConnection, HashMap<String, VolumeImpl> uniqueVolumeMap) {
        List<VolumeImpl> completeVolumeList;

        ObjectBundle objectBundle = controllerConnection.getObjectBundle();
        Volume[] volumes = objectBundle.getVolume();
        SnapshotVolume[] snapshots = objectBundle.getHighLevelVolBundle().getSnapshotVol();
        ThinVolume[] thins = objectBundle.getHighLevelVolBundle().getThinVolume();
        VolumeCopy[] volumeCopys = objectBundle.getHighLevelVolBundle().getVolumeCopy();

        // mapVolumes returns a new ArrayList, so the following addAll calls can append to it. The
        // order is standard, snapshot, copy, thin, and a later entry with the same key replaces an
        // earlier one in the map.
        completeVolumeList = mapVolumes.map(Arrays.asList(volumes), controllerConnection);
        completeVolumeList.addAll(mapSnapshotVolumes.map(Arrays.asList(snapshots), controllerConnection));
        completeVolumeList.addAll(mapVolumeCopys.map(Arrays.asList(volumeCopys), controllerConnection));
        // Only the thin list is checked for null. When the bundle has no thin volume array, thin
        // volumes are simply not added.
        if (thins != null) {
            completeVolumeList.addAll(mapThinVolumes.map(Arrays.asList(thins), controllerConnection));
        }
        List<VolumeImpl> filteredVolumeList = new ArrayList<VolumeImpl>();
        for (VolumeImpl vol : completeVolumeList) {
            if (!Utility.isRepositoryVolume(vol.getLabel())) {
                filteredVolumeList.add(vol);
            }
        }

        for (VolumeImpl vol : filteredVolumeList) {
            uniqueVolumeMap.put(vol.getArrayWWN() + ":" + vol.getWwn(), vol);
        }
    }

    /**
     * Returns the concat volume whose reference token equals the thin volume's repository
     * reference, or null when none matches.
     */
    private ConcatVolume getRepositoryVolume(ControllerConnection controllerConnection, ThinVolume thin) {
        ObjectBundle objectBundle = controllerConnection.getObjectBundle();
        ConcatVolume[] concats = objectBundle.getHighLevelVolBundle().getConcatVolume();
        for (ConcatVolume concat : concats) {
            if (Arrays.equals(concat.getConcatVolRef().getRefToken(), thin.getRepositoryRef().getRefToken())) {
                return concat;
            }
        }
        return null;
    }

    /**
     * Returns the storage volume reference of the first concat member belonging to the thin
     * volume's repository; any further members of that concat are not looked at. mapThinVolumes
     * uses this to reach the repository's Volume.
     */
    private VolumeRef getRepositoryVolumeRef(ControllerConnection controllerConnection, ThinVolume thin) {
        ObjectBundle objectBundle = controllerConnection.getObjectBundle();
        ConcatVolumeMember[] concatMembers = objectBundle.getHighLevelVolBundle().getConcatVolMember();
        for (ConcatVolumeMember concatMember : concatMembers) {
            if (Arrays.equals(concatMember.getConcatVolRef().getRefToken(), thin.getRepositoryRef().getRefToken())) {
                return concatMember.getStorageVolumeRef();
            }
        }
        return null;
    }

    /**
     * Current controller name first, then the preferred one without its "Controller " prefix. For
     * example current slot 1 and preferred slot 2 give "Controller A/B"; an unmatched preferred
     * reference gives "Controller A/Unknown".
     */
    private String getControllerNameString(ObjectBundle ob, ControllerRef preferredCtrl, ControllerRef currentCtrl) {
        String preferredCtrlName = getControllerNameFromRef(ob, preferredCtrl);
        String currentCtrlName = getControllerNameFromRef(ob, currentCtrl);
        return currentCtrlName + "/" + preferredCtrlName.replace("Controller ", "");
    }

    /**
     * Returns early without the array id. Otherwise it gets performance data for all of the
     * bundle's volumes in one call, then for each volume searches that data for the entry whose
     * WWN equals the volume WWN string after Utility.removePeriod. A volume with no matching entry
     * gets no map entry; the key is "arrayWWN:volumeWWN".
     */
    private void getVolumesPerformanceForTheController(ControllerConnection conCon,
            HashMap<String, OEM_Volume_Performance_> vols) {
        SAIdentifier saidObj = conCon.GetArrayWWN();
        if (saidObj == null)
            return;

        Volume a_volume[] = conCon.getObjectBundle().getVolume();
        OEM_Volume_Performance_ volPerf[] = OEM_Volume.getVolumePerformanceData(conCon, a_volume);
        for (int i = 0; i < a_volume.length; i++) {
            String vwwn = Utility.bytesToString(a_volume[i].getWorldWideName());
            String key = Utility.bytesToString(saidObj.getWorldWideName()) + ":" + vwwn;

            for (int j = 0; j < volPerf.length; j++) {
                if (volPerf[j].WWN.equals(Utility.removePeriod(vwwn))) {
                    vols.put(key, volPerf[j]);
                    break;
                }
            }
        }
    }

    /**
     * Entries come from getVolumesPerformanceForTheController, so only volumes that had matching
     * performance data appear.
     */
    public HashMap<String, OEM_Volume_Performance_> getUniqueVolumePerformances() {
        HashMap<String, OEM_Volume_Performance_> volumeMap = new HashMap<String, OEM_Volume_Performance_>();
        /* use the first controller of each array */
        for (int i = 0; i < getStorageArraySize(); i++) {
            ArrayConnection con = getArray(i);
            if (con != null) {
                // Only controller 0 of each array is read. An array whose first controller is null
                // is skipped, and the arrays after it are still read.
                if (con.GetControllerSize() >= 1) {
                    ControllerConnection conCon = con.GetController(0);
                    if (conCon == null)
                        continue;
                    this.getVolumesPerformanceForTheController(conCon, volumeMap);
                }
            }
        }

        return volumeMap;
    }

    /**
     * Walks every controller of every array and stops at an array's first null controller. Both
     * controllers of one array report the same mappings, so the later one's entries replace the
     * earlier ones under the same key.
     */
    public HashMap<String, ObjectInfo> getUniqueVolumeMaps() {
        HashMap<String, ObjectInfo> map = new HashMap<String, ObjectInfo>();

        for (int i = 0; i < getStorageArraySize(); i++) {
            ArrayConnection con = this.getArray(i);
            if (con != null) {
                for (int j = 0; j < con.GetControllerSize(); j++) {
                    ControllerConnection conCon = con.GetController(j);
                    if (conCon != null) {
                        getVolumesMapForTheController(conCon, map);

                    } else
                        break;
                }
            }
        }
        return map;
    }

    /**
     * Without the array id this controller adds nothing. Each LUN mapping is keyed as
     * "arrayWWN:volumeRefToken", so several mappings of one volume leave only the last in the map.
     */
    private void getVolumesMapForTheController(ControllerConnection conCon, HashMap<String, ObjectInfo> map) {
        SAIdentifier saidObj = conCon.GetArrayWWN();
        if (saidObj == null)
            return;

        ObjectBundle ob = conCon.getObjectBundle();
        LUNMapping a_mapping[] = ob.getStoragePoolBundle().getLunMapping();

        for (int i = 0; i < a_mapping.length; i++) {
            map.put(
                    Utility.bytesToString(saidObj.getWorldWideName()) + ":"
                            + Utility.bytesToString(a_mapping[i].getVolumeRef().getRefToken()), new ObjectInfo(ob,
                            a_mapping[i]));
        }
    }

    /**
     * Walks every controller like getUniqueVolumeMaps. Groups reported again by a second
     * controller of the same array overwrite the first under the same key.
     */
    public HashMap<String, ObjectInfo> getUniqueVolumeGroups() {
        HashMap<String, ObjectInfo> map = new HashMap<String, ObjectInfo>();

        for (int i = 0; i < getStorageArraySize(); i++) {
            ArrayConnection con = this.getArray(i);
            if (con != null) {
                for (int j = 0; j < con.GetControllerSize(); j++) {
                    ControllerConnection conCon = con.GetController(j);
                    if (conCon != null) {
                        getVolumesGroupForTheController(conCon, map);

                    } else
                        break;
                }
            }
        }
        return map;
    }

    /**
     * Keys each volume group as "arrayWWN:groupWWN" and stores it with its bundle; it returns
     * early when the controller has no array id.
     */
    private void getVolumesGroupForTheController(ControllerConnection conCon, HashMap<String, ObjectInfo> map) {
        SAIdentifier saidObj = conCon.GetArrayWWN();
        if (saidObj == null)
            return;

        ObjectBundle ob = conCon.getObjectBundle();
        VolumeGroup a_volumeGroup[] = ob.getVolumeGroup();

        for (int i = 0; i < a_volumeGroup.length; i++) {
            map.put(
                    Utility.bytesToString(saidObj.getWorldWideName()) + ":"
                            + Utility.bytesToString(a_volumeGroup[i].getWorldWideName()), new ObjectInfo(ob,
                            a_volumeGroup[i]));
        }
    }

    /**
     * Returns true when no supported array is left. When the "storage" property holds any other
     * value than the one restricted setting, nothing is filtered and the result is true only if
     * m_Connections is empty. Under the restricted setting, arrays are filtered by vendor first.
     */
    private boolean checkStorageVendorId() {
        String strStorage = OEM_Vendor.getProperties().getProperty("storage");
        if (strStorage.equalsIgnoreCase("Oracle") == true) {
            // only Oracle storage restricts the vendor
        } else {
            return (m_Connections.size() == 0);
        }
        // An Iterator is used so arrays can be removed from the Vector during the walk without a
        // ConcurrentModificationException.
        Iterator<ArrayConnection> theIterator = m_Connections.iterator();
        while (theIterator.hasNext()) {
            ArrayConnection arrayCon = theIterator.next();
            /* check the first controller of each array */
            ControllerConnection controllerCon = arrayCon.GetController(0);
            // Only the first controller's vendor decides for the whole array. An array whose first
            // controller is null is logged and kept.
            if (controllerCon == null) {
                System.err.println("StorageConnection: GetController(0) returned null. Continuing.");
                continue;
            }
            String strVendorId = controllerCon.getVendor();
            // The vendor string is compared case-insensitively with two accepted IDs; an array
            // matching neither is removed from m_Connections, and the return below then reports
            // whether any array remains.
            if ((strVendorId.equalsIgnoreCase("SUN") == true) || (strVendorId.equalsIgnoreCase("STK") == true)) {
                continue;
            } else {
                theIterator.remove();
            }
        }
        return (m_Connections.size() == 0);
    }

    private boolean validIpAddress(String ip) {
        Pattern p = Pattern
                .compile("b(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?).){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)b");
        java.util.regex.Matcher m = p.matcher(ip);
        return m.matches();
    }

    /**
     * Pairs a tray with the controller housed in it, as built in getUniqueTrays; controller is
     * null when no controller's location names that tray.
     */
    public static class TrayController {

        public Tray tray;

        public Controller controller;
    }

    /**
     * Returns the label of the bundle volume whose reference token string equals volRef's, or
     * "unknown" when none matches.
     */
    private String getVolumeLabel(AbstractVolRef volRef, ObjectBundle ob) {
        String label = "unknown";
        String volRefString = Utility.bytesToString(volRef.getRefToken());
        for (Volume vol : ob.getVolume()) {
            String volByteString = Utility.bytesToString(vol.getVolumeRef().getRefToken());
            if (volRefString.equals(volByteString)) {
                label = UnicodeTranslator.getString(vol.getLabel().getValue());
                break;
            }
        }
        return label;
    }

    private String getVolumeRAIDLevel(Volume snapped, ObjectBundle ob) {
        /* Reusing Volume Group Information */
        VolumeGroupRef vgr = snapped.getVolumeGroupRef();

        // Finds the snapped volume's group by comparing raw reference tokens with
        // Utility.rawCompare. A found group is passed with a freshly built drive map, which reads
        // all controllers of all arrays, to OEM_VolumeGroup.getRaidLevel; otherwise the result is
        // "unknown".
        VolumeGroup volumeGroup = null;
        for (VolumeGroup vg : ob.getVolumeGroup()) {
            if (Utility.rawCompare(vgr.getRefToken(), vg.getVolumeGroupRef().getRefToken())) {
                volumeGroup = vg;
                break;
            }
        }
        if (volumeGroup != null) {
            HashMap<String, ObjectInfo> driveMap = getUniqueDrives();
            return OEM_VolumeGroup.getRaidLevel(volumeGroup, driveMap);
        } else {
            return "unknown";
        }
    }

    /**
     * Wraps standard volumes. Volumes without a group reference, or whose group is not in the
     * bundle, are logged and left out; each view reads v and vg when its getters are called.
     */
    private Mapper<Volume, VolumeImpl> mapVolumes = new Mapper<Volume, VolumeImpl>() {

        @Override
        public List<VolumeImpl> map(List<Volume> volumes, final ControllerConnection controllerConnection) {
            final List<VolumeImpl> volumeList = new ArrayList<VolumeImpl>();
            for (final Volume v : volumes) {
                VolumeGroupRef volGroupRef = v.getVolumeGroupRef();
                if (volGroupRef == null) {
                    System.err.println("StorageConnection: failed to get volume group ref for volume.");
                    continue;
                }
                final VolumeGroup vg = getVolumeGroupFromRef(controllerConnection.getObjectBundle(), volGroupRef);
                if (vg == null) {
                    System.err.println("StorageConnection: failed to get volume group.");
                    continue;
                }
                volumeList.add(new VolumeImpl() {

                    @Override
                    public String getType() {
                        return "Standard";
                    }

                    @Override
                    public String getArrayName() {
                        // Array name and world wide name come from the ArrayConnection that owns
                        // this controller connection.
                        return controllerConnection.getParent().getName();
                    }

                    @Override
                    public String getArrayWWN() {
                        return controllerConnection.getParent().GetWWNString();
                    }

                    @Override
                    public String getControllerName() {
                        // Combines the volume's current and preferred manager through
                        // getControllerNameString, for example "Controller B/A".
                        return getControllerNameString(controllerConnection.getObjectBundle(),
                                v.getPreferredManager(), v.getCurrentManager());
                    }

                    @Override
                    public String getLabel() {
                        return UnicodeTranslator.getString(v.getLabel().getValue());
                    }

                    @Override
                    public String getStatus() {
                        String status = "";
                        // Status codes 1 to 4 map to Optimal, Degraded, Failed and Impaired; any
                        // other code gives "Error - Unknown Status".
                        switch (v.getStatus().getValue()) {
                            case 1:
                                status = "Optimal";
                                break;
                            case 2:
                                status = "Degraded";
                                break;
                            case 3:
                                status = "Failed";
                                break;
                            case 4:
                                status = "Impaired";
                                break;
                            default:
                                status = "Error - Unknown Status";
                                break;
                        }
                        return status;
                    }

                    @Override
                    public String getSectorOffset() {
                        return Long.toString(v.getSectorOffset());
                    }

                    @Override
                    public String getBlockSize() {
                        return Integer.toString(v.getBlkSize());
                    }

                    @Override
                    public String getCapacity() {
                        return Utility.capacityBytesToGigabyteString(v.getCapacity());
                    }

                    @Override
                    public String getSegmentSize() {
                        return Integer.toString(v.getSegmentSize());
                    }

                    @Override
                    public String getRaidLevel() {
                        // vg is not null here because volumes without a group were skipped. Each
                        // call rebuilds the drive map from every controller through
                        // getUniqueDrives.
                        if (null != vg) {
                            return OEM_VolumeGroup.getRaidLevel(vg, getUniqueDrives());
                        }
                        return "unknown";
                    }

                    @Override
                    public String getWwn() {
                        return Utility.bytesToString(v.getWorldWideName());
                    }

                    @Override
                    public String getVolumeGroup() {
                        return UnicodeTranslator.getString(vg.getLabel().getValue());
                    }

                    @Override
                    public VolumeStatus getVolumeStatus() {
                        return v.getStatus();
                    }

                    @Override
                    public VolumeGroupRef getVolumeGroupRef() {
                        return v.getVolumeGroupRef();
                    }
                });
            }
            return volumeList;
        }

    };

    /**
     * Wraps snapshot volumes. A snapshot whose base volume is not in the bundle is logged and left
     * out, while a missing base group is allowed and the getters fall back to "unknown" or null.
     */
    private Mapper<SnapshotVolume, VolumeImpl> mapSnapshotVolumes = new Mapper<SnapshotVolume, VolumeImpl>() {

        @Override
        public List<VolumeImpl> map(List<SnapshotVolume> snapshotVolumes, final ControllerConnection controllerConnection) {
            final List<VolumeImpl> volumeList = new ArrayList<VolumeImpl>();
            for (final SnapshotVolume v : snapshotVolumes) {
                AbstractVolRef baseVol_ = v.getBaseVolume();
                final Volume base = getVolumeFromRef(controllerConnection.getObjectBundle(), baseVol_);
                if (base == null) {
                    System.err.println("StorageConnection: getVolumeFromRef returned null base volume.");
                    continue;
                }
                final VolumeGroup group = getVolumeGroupFromRef(controllerConnection.getObjectBundle(), base
                        .getVolumeGroupRef());
                volumeList.add(new VolumeImpl() {

                    @Override
                    public String getType() {
                        return "Snapshot";
                    }

                    @Override
                    public String getArrayName() {
                        return controllerConnection.getParent().getName();
                    }

                    @Override
                    public String getArrayWWN() {
                        return controllerConnection.getParent().GetWWNString();
                    }

                    @Override
                    public String getControllerName() {
                        // The preferred manager comes from the snapshot's repository volume and
                        // the current manager from the snapshot itself. When the repository volume
                        // is not in the bundle the result is "Unknown".
                        Volume vol = getVolumeFromRef(controllerConnection.getObjectBundle(), v.getRepositoryVolume());
                        if (vol == null) {
                            return "Unknown";
                        }
                        return getControllerNameString(controllerConnection.getObjectBundle(),
                                vol.getPreferredManager(), v.getCurrentManager());
                    }

                    @Override
                    public String getLabel() {
                        return UnicodeTranslator.getString(v.getLabel().getValue());
                    }

                    @Override
                    public String getStatus() {
                        String status = "";
                        // Snapshot codes differ from standard volumes: here 2 gives "Failed", 3
                        // "Disabled" and 4 "Offline".
                        switch (v.getStatus().getValue()) {
                            case 1:
                                status = "Optimal";
                                break;
                            case 2:
                                status = "Failed";
                                break;
                            case 3:
                                status = "Disabled";
                                break;
                            case 4:
                                status = "Offline";
                                break;
                            default:
                                status = "Error - Unknown Status";
                                break;
                        }
                        return status;
                    }

                    @Override
                    public String getSectorOffset() {
                        return "N/A";
                    }

                    @Override
                    public String getBlockSize() {
                        return "N/A";
                    }

                    @Override
                    public String getCapacity() {
                        // Snapshot capacity is the extent size, converted by the same Utility
                        // routine used for standard volume capacity.
                        return Utility.capacityBytesToGigabyteString(v.getExtentSize());
                    }

                    @Override
                    public String getSegmentSize() {
                        return "N/A";
                    }

                    @Override
                    public String getRaidLevel() {
                        // base is not null here because snapshots without a base were skipped, so
                        // the RAID level comes from the base volume's group through
                        // getVolumeRAIDLevel.
                        if (null != base) {
                            return getVolumeRAIDLevel(base, controllerConnection.getObjectBundle());
                        } else {
                            return "unknown";
                        }
                    }

                    @Override
                    public String getWwn() {
                        return Utility.bytesToString(v.getWorldWideName());
                    }

                    @Override
                    public String getVolumeGroup() {
                        if (null != group)
                            return UnicodeTranslator.getString(group.getLabel().getValue());
                        return "unknown";
                    }

                    @Override
                    public VolumeStatus getVolumeStatus() {
                        // Snapshots report no VolumeStatus object, so callers must handle null
                        // here.
                        return null;
                    }

                    @Override
                    public VolumeGroupRef getVolumeGroupRef() {
                        return (null != group) ? group.getVolumeGroupRef() : null;
                    }
                });
            }
            return volumeList;
        }

    };

    /**
     * Wraps thin volumes by resolving thin volume, then repository concat member, then repository
     * Volume, then that volume's group. A thin volume is logged and left out when any step finds
     * nothing, so the captured repoVolume and volumeGroup are not null in the getters.
     */
    private Mapper<ThinVolume, VolumeImpl> mapThinVolumes = new Mapper<ThinVolume, VolumeImpl>() {

        @Override
        public List<VolumeImpl> map(List<ThinVolume> thinVolumes, final ControllerConnection controllerConnection) {
            final List<VolumeImpl> volumeList = new ArrayList<VolumeImpl>();
            for (final ThinVolume v : thinVolumes) {
                VolumeRef repoVolumeRef = getRepositoryVolumeRef(controllerConnection, v);
                if (repoVolumeRef == null) {
                    System.err.println("StorageConnection: failed to get volumeRef for thin volume.");
                    continue;
                }
                final Volume repoVolume = getVolumeFromRef(controllerConnection.getObjectBundle(), repoVolumeRef);
                if (repoVolume == null) {
                    System.err.println("StorageConnection: failed to get volume from ref for thin volume.");
                    continue;
                }
                final VolumeGroup volumeGroup = getVolumeGroupFromRef(controllerConnection.getObjectBundle(),
                        repoVolume.getVolumeGroupRef());
                if (volumeGroup == null) {
                    System.err.println("StorageConnection: failed to get volume group from ref for thin volume.");
                    continue;
                }
                volumeList.add(new VolumeImpl() {

                    @Override
                    public String getType() {
                        return "Thin";
                    }

                    @Override
                    public String getArrayName() {
                        return controllerConnection.getParent().getName();
                    }

                    @Override
                    public String getArrayWWN() {
                        return controllerConnection.getParent().GetWWNString();
                    }

                    @Override
                    public String getControllerName() {
                        return getControllerNameString(controllerConnection.getObjectBundle(),
                                v.getPreferredManager(), v.getCurrentManager());
                    }

                    @Override
                    public String getLabel() {
                        return UnicodeTranslator.getString(v.getLabel().getValue());
                    }

                    @Override
                    public String getStatus() {
                        String status = "";
                        // Thin volumes map code 0 explicitly, and 1 to 5 to Optimal, Full, Over
                        // Threshold, Failed and Initializing.
                        switch (v.getStatus().getValue()) {
                            case 0:
                                status = "Unknown Status";
                                break;
                            case 1:
                                status = "Optimal";
                                break;
                            case 2:
                                status = "Full";
                                break;
                            case 3:
                                status = "Over Threshold";
                                break;
                            case 4:
                                status = "Failed";
                                break;
                            case 5:
                                status = "Initializing";
                                break;
                            default:
                                status = "Error - Unknown Status";
                                break;
                        }
                        return status;
                    }

                    @Override
                    public String getSectorOffset() {
                        return "N/A";
                    }

                    @Override
                    public String getBlockSize() {
                        return "N/A";
                    }

                    @Override
                    public String getCapacity() {
                        return Utility.capacityBytesToGigabyteString(v.getCapacity());
                    }

                    @Override
                    public String getSegmentSize() {
                        // A fixed value is returned for every thin volume rather than one read
                        // from the volume.
                        return "131072";
                    }

                    @Override
                    public String getRaidLevel() {
                        return "Disk Pool";
                    }

                    @Override
                    public String getWwn() {
                        return Utility.bytesToString(v.getWorldWideName());
                    }

                    @Override
                    public String getVolumeGroup() {
                        return UnicodeTranslator.getString(volumeGroup.getLabel().getValue());
                    }

                    @Override
                    public VolumeStatus getVolumeStatus() {
                        // Returns the repository volume's status object, while getStatus above
                        // decodes the thin volume's own status code.
                        return repoVolume.getStatus();
                    }

                    @Override
                    public VolumeGroupRef getVolumeGroupRef() {
                        return volumeGroup.getVolumeGroupRef();
                    }
                });
            }
            return volumeList;
        }

    };

    private Mapper<VolumeCopy, VolumeImpl> mapVolumeCopys = new Mapper<VolumeCopy, VolumeImpl>() {

        @Override
        public List<VolumeImpl> map(List<VolumeCopy> volumeCopys, final ControllerConnection controllerConnection) {
            final List<VolumeImpl> volumeList = new ArrayList<VolumeImpl>();
            // Wraps volume copies with no lookups, so no copy is left out. Size, segment, RAID and
            // group fields report "N/A", and the status object and group reference are null.
            for (final VolumeCopy v : volumeCopys) {
                volumeList.add(new VolumeImpl() {

                    @Override
                    public String getType() {
                        return "Volume Copy";
                    }

                    @Override
                    public String getArrayName() {
                        return controllerConnection.getParent().getName();
                    }

                    @Override
                    public String getArrayWWN() {
                        return controllerConnection.getParent().GetWWNString();
                    }

                    @Override
                    public String getControllerName() {
                        return "N/A";
                    }

                    @Override
                    public String getLabel() {
                        // Resolves both ends by volume reference. For example a source labelled
                        // "db" and a target not in the bundle give "Source: db  Target: unknown".
                        String format = "Source: {0}  Target: {1}";
                        String target = getVolumeLabel(v.getTargetVolume(), controllerConnection.getObjectBundle());
                        String source = getVolumeLabel(v.getSourceVolume(), controllerConnection.getObjectBundle());
                        return MessageFormat.format(format, source, target);
                    }

                    @Override
                    public String getStatus() {
                        String status = "";
                        // Copy codes 1 to 5 map to Copy in Progress, Copy Complete, Halted, Failed
                        // and Pending; any other code gives "Error - Unknown Status".
                        switch (v.getStatus().getValue()) {
                            case 1:
                                status = "Copy in Progress";
                                break;
                            case 2:
                                status = "Copy Complete";
                                break;
                            case 3:
                                status = "Halted";
                                break;
                            case 4:
                                status = "Failed";
                                break;
                            case 5:
                                status = "Pending";
                                break;
                            default:
                                status = "Error - Unknown Status";
                                break;
                        }
                        return status;
                    }

                    @Override
                    public String getSectorOffset() {
                        return "N/A";
                    }

                    @Override
                    public String getBlockSize() {
                        return "N/A";
                    }

                    @Override
                    public String getCapacity() {
                        return "N/A";
                    }

                    @Override
                    public String getSegmentSize() {
                        return "N/A";
                    }

                    @Override
                    public String getRaidLevel() {
                        return "N/A";
                    }

                    @Override
                    public String getWwn() {
                        return Utility.bytesToString(v.getWorldWideName());
                    }

                    @Override
                    public String getVolumeGroup() {
                        return "N/A";
                    }

                    @Override
                    public VolumeStatus getVolumeStatus() {
                        return null;
                    }

                    @Override
                    public VolumeGroupRef getVolumeGroupRef() {
                        return null;
                    }
                });
            }
            return volumeList;
        }

    };

}
