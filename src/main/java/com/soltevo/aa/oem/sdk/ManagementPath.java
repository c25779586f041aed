/*
 * Turns user-entered host or controller addresses into management paths to storage controllers.
 * parseAddresses resolves the strings and hands them to discover, which asks each address for its
 * controllers and records counts and messages in the caller's StorageConnectionStatus. It keeps
 * one ManagementPath per controller that passes the in-band name check or the out-of-band
 * same-array check. Each path pairs the contacted address with a ControllerDescriptor of array id
 * and controller reference. Its inband level is 0 for out-of-band, or 1 or 2 for in-band from
 * findInBandType. filterPaths can then narrow a list to one array's WWN.
 */
package com.soltevo.aa.oem.sdk;

import com.soltevo.aa.oem.util.ControllerConnection;

import zaltevo.versioned.symbol.AccessibleController;
import zaltevo.versioned.symbol.ControllerDescriptor;
import zaltevo.versioned.symbol.ControllerRef;
import zaltevo.versioned.symbol.DiscoveryResponse;
import zaltevo.versioned.symbol.ObjectBundle;
import zaltevo.versioned.symbol.SAIdentifier;
import zaltevo.versioned.symbol.SYMbolAPIClientV1;
import zaltevo.versioned.symbol.SYMbolAPIConstants;
import zaltevo.versioned.symbol.UnicodeTranslator;
import zaltevo.versioned.symbol.UserAssignedLabel;

import java.net.InetAddress;
import java.util.Vector;

public class ManagementPath {
	// constants defined only for the management path.

	public static final String MPATH_SAME_IP = "You have specified the same IP address twice. Please specify an IP address for each controller in the storage sub-system when using out-of-band connection. (i.e. \"144.144.40.404; 144.144.40.405\").";

	public static final String MPATH_INBAND_MOREIP = "Please specify only one host IP address when using in-band connections.  ";

	public static final String MPATH_ARRAY_MISMATCH = "The IP addresses you have entered do not belong to the same storage sub-system. ";

	public static final String MPATH_OUTBAND_ONLY_ONE_IP = "Please specify an IP address for each controller in the storage sub-system when using out-of-band connection. (i.e.  \"144.144.40.404; 144.144.40.405\").";

	public static final String MPATH_INVALID_WWN = "You have specified an invalid Array WWN /Array Name for the host entered.";

	public static final String MPATH_LENGTH_WWN = "The specified WWN /Array Name exceeds 32 characters.";

	public static final String MPATH_MORETHAN_2_IP = "You cannot specify more than 2 IP addresses.";

	public static final String MPATH_WARNING_NOIP = "Please specify either the host IP address when using in-band connection, or an IP address for each controller in the storage array when using out-of-band connection (i.e. \"144.144.40.404; 144.144.40.405\").   ";

	public static final String MPATH_ERROR_INVALID_VENDOR = "The Storage Subsystem manufacturer is not supported.";

	public static final String MPATH_INBAND_OUTBAND_MISMATCH = "You cannot specify Controller and host IP address at the same time.";

	public static final String MPATH_CONNECT_ERROR = "Unable to connect to the host/controller";

	private InetAddress m_IPAddress;

	private ControllerDescriptor m_ControllerDescriptor;

	/**
	 * Set by discover: 0 for a direct controller address, 1 for a remote in-band host, 2 for an
	 * in-band host that is this machine.
	 */
	private int m_iInband = 0;

	/**
	 * Builds a new descriptor for each path from the array identifier and the controller
	 * reference.
	 */
	public ManagementPath(InetAddress ipAddress, SAIdentifier saIdentifier,
			ControllerRef controllerRef) {
		m_IPAddress = ipAddress;
		m_ControllerDescriptor = new ControllerDescriptor();
		m_ControllerDescriptor.setSaId(saIdentifier);
		m_ControllerDescriptor.setControllerRef(controllerRef);
	}

	public InetAddress getIPAddress() {
		return m_IPAddress;
	}

	public ControllerDescriptor getControllerDescriptor() {
		return m_ControllerDescriptor;
	}

	/**
	 * Determine if an IP address belongs to an InBand host: returns 2 if the
	 * address belongs to the local host, 1 otherwise.
	 */
	public static int findInBandType(InetAddress ipAddress) {
		// 1 is the default result, and it is also returned when any lookup throws.
		int iReturn = 1;
		InetAddress[] aiInetAddresses = null;
		try {
			InetAddress localhostAddress = InetAddress.getLocalHost();
			// look to see if the passed address matches the address for the
			// local host
			if (Utility.rawCompare(localhostAddress.getAddress(),
					ipAddress.getAddress())) {
				iReturn = 2;
			}
			// if it does not then look at all hosts that share the host name
			else {
				// A multi-homed machine has several addresses under its host name, so an address
				// on any of its interfaces also counts as local.
				aiInetAddresses = InetAddress.getAllByName(localhostAddress
						.getHostName());
				for (int i = 0; i < aiInetAddresses.length; ++i) {
					if (Utility.rawCompare(aiInetAddresses[i].getAddress(),
							ipAddress.getAddress()))
						return 2;
				}
			}
		} catch (Exception exception) {
		}
		return iReturn;
	}

	/**
	 * Access the array of management paths for an array designated by the
	 * caller.
	 */
	public static ManagementPath[] discover(InetAddress[] addresses,
			String arrayName, StorageConnectionStatus sconnectstat) {

		// Only the message is reset; the counters and error flag keep whatever the caller's status
		// object already held and are added to.
		sconnectstat.m_StrConnectionStatus = "";
		SYMbolAPIClientV1 client = null;
		Vector vec = new Vector();
		ManagementPath[] amp = null;
		InetAddress address = null;
		String StorageIdentifier = "";
		boolean inband = false;
		for (int i = 0; i < addresses.length; ++i) {
			// This counts every address reached, including one that later stops the loop, so a
			// value above 1 means an earlier address was processed.
			sconnectstat.m_iNumDevices++;
			try {
				// Only neighbouring duplicates are caught: "A;A" stops here, but "A;B;A" reaches
				// the third entry.
				if ((i > 0)
						&& (addresses[(i - 1)].equals(addresses[i]))) {

					// The error flag is always set here, but the same-IP message is added only
					// when an in-band connection was already counted.
					if (sconnectstat.m_iNumDevicesConnected > 0) {
						sconnectstat.m_iNumDevicesConnected += 1;
					}
					if (sconnectstat.m_iInbandConnections > 0) {
						sconnectstat.m_StrConnectionStatus += MPATH_SAME_IP;
					}
					sconnectstat.m_bError = true;
					break;
				}

				address = addresses[i];
				ControllerRef controllerref;

				// Clearing the reference first means that if the constructor throws, the finally
				// block does not close the previous address's client a second time.
				client = null;
				client = new SYMbolAPIClientV1(address, SYMbolAPIConstants.PORT, true);
				DiscoveryResponse discoveryresponse = client
						.discoverControllers();

				AccessibleController[] aaccessiblecontroller = discoveryresponse
						.getControllers();
				// After an earlier address has reached controllers, each later one must answer the
				// same way. A host agent must follow a host agent, and a direct controller must
				// follow a direct controller. inband stays false until an agent has answered.
				if (sconnectstat.m_iNumDevicesConnected > 0) {

					if (discoveryresponse.getResponseFromAgent() != inband) {

						sconnectstat.m_StrConnectionStatus += MPATH_INBAND_OUTBAND_MISMATCH;
						sconnectstat.m_bError = true;
						break;
					}
				}

				if (aaccessiblecontroller.length > 0) {
					sconnectstat.m_iNumDevicesConnected += 1;
				}

				// Do not allow more than one inband or more than one host
				// address to
				// be specified....
				if (discoveryresponse.getResponseFromAgent()) {
					// An agent answer is accepted only as the first address. For "hostA;hostB"
					// where both answer through agents, hostB passes the mismatch check and stops
					// here with MPATH_INBAND_MOREIP.
					if ((sconnectstat.m_iInbandConnections > 0)
							|| (sconnectstat.m_iNumDevices > 1)) {

						sconnectstat.m_StrConnectionStatus += MPATH_INBAND_MOREIP;
						sconnectstat.m_bError = true;
						break;
					}
					inband = true;
					sconnectstat.m_iInbandConnections += 1;
				} else {
					sconnectstat.m_iOutbandConnections += 1;
				}

				for (int j = 0; j < aaccessiblecontroller.length; ++j) {
					controllerref = aaccessiblecontroller[j]
							.getThisController();
					SAIdentifier saIdentifier = aaccessiblecontroller[j]
							.getSaId();
					String arrayWwn = Utility.bytesToString(saIdentifier
							.getWorldWideName());
					String wwn = Utility.bytesToStringNoPeriod(saIdentifier
							.getWorldWideName());
					String strLabel = "";
					UserAssignedLabel userassignedlabel = null;
					// The label is read over a separate controller connection. On failure the
					// error is printed and the label stays empty, so matching falls back to the
					// two WWN strings.
					try {
						ManagementPath mp = new ManagementPath(address,
								saIdentifier, controllerref);
						ControllerConnection c_Con = new ControllerConnection(
								null, mp);
						c_Con.connect();
						ObjectBundle bundle = c_Con.getObjectBundle();
						if (bundle != null)
							userassignedlabel = bundle.getSa().getSaData()
									.getStorageArrayLabel();
						if (userassignedlabel != null)
							strLabel = UnicodeTranslator
									.getString(userassignedlabel.getValue());

					} catch (Exception e) {
						System.out
								.println("---------------- exception in allControllers ------------ :: \n"
										+ e);
					}
					// Skip arrays whose WWN or label does not match the
					// requested one
					if (inband)

					{
						// In-band filter: a name of 1 to 32 characters must match, ignoring case,
						// one of the two WWN strings or the label, or the controller is skipped.
						// An empty name, or one longer than 32, keeps every controller.
						if ((arrayName.length() > 0)
								&& (arrayName.length() < 33)
								&& !(arrayName
										.equalsIgnoreCase(arrayWwn))
								&& !(arrayName.equalsIgnoreCase(wwn))
								&& !(arrayName.equalsIgnoreCase(strLabel))) {
							continue;
						}

					} else {
						// Out-of-band: the first controller's WWN becomes the reference, and any
						// controller with a different WWN sets the error. The break leaves only
						// this address's controller loop, so later addresses are still contacted.
						if (StorageIdentifier.length() == 0) {
							StorageIdentifier = arrayWwn;
						}
						if (StorageIdentifier.compareTo(arrayWwn) != 0) {
							sconnectstat.m_StrConnectionStatus += MPATH_ARRAY_MISMATCH;
							sconnectstat.m_bError = true;
							break;
						}
					}

					ManagementPath mp = new ManagementPath(address,
							saIdentifier, controllerref);
					// Out-of-band paths stay at 0, and only in-band paths query the local
					// interfaces.
					int inType = 0;
					if (inband) {
						inType = ManagementPath.findInBandType(address);
					}
					mp.setInband(inType);
					vec.addElement(mp);
				}
			} catch (RuntimeException rte) {
				// Connection failures add a per-address message but leave the error flag unset,
				// and the loop moves on to the next address.
				sconnectstat.m_StrConnectionStatus += MPATH_CONNECT_ERROR
						+ " " + address.getHostAddress() + ". ";

			} catch (Exception exception) {
				sconnectstat.m_StrConnectionStatus += MPATH_CONNECT_ERROR
						+ " " + address.getHostAddress() + ". ";

			} finally {
				// This runs even after a break, so each address's client is closed before the loop
				// ends or moves on.
				if (client != null) {
					try {
						client.close();
					} catch (Exception closeException) {
					}
				}
			}
		}
		try {
			// An agent found controllers, yet none matched the requested name. The message is
			// replaced rather than appended, and the name is included.
			if ((!sconnectstat.m_bError) && (arrayName.length() > 0)
					&& (sconnectstat.m_iInbandConnections > 0)
					&& (sconnectstat.m_iOutbandConnections == 0)
					&& (sconnectstat.m_iNumDevicesConnected > 0)
					&& (vec.size() == 0)) {

				sconnectstat.m_bError = true;
				sconnectstat.m_StrConnectionStatus = MPATH_INVALID_WWN
						+ "  (" + arrayName + ")";
			}
		} catch (Exception checkException) {
		}
		try {
			// Paths keep discovery order, and nothing matched gives an empty array.
			amp = new ManagementPath[vec.size()];
			vec.copyInto(amp);
		} catch (Exception copyException) {
		}
		return amp;
	}

	/**
	 * Filter an array of paths based on their WWN value. Only those with the
	 * same WWN as the first in the group will be retained.
	 */
	public static ManagementPath[] filterPaths(ManagementPath[] paths) {
		// The first path's WWN is the reference. For WWNs X, Y, X the first and third are kept,
		// and an empty input gives an empty array.
		byte[] firstWwn = null;
		Vector vec = new Vector();
		for (int i = 0; i < paths.length; i++) {
			ControllerDescriptor cdescriptor = paths[i]
					.getControllerDescriptor();
			if (i == 0)
				firstWwn = (cdescriptor.getSaId()).getWorldWideName();
			if (Utility.rawCompare(firstWwn, (cdescriptor.getSaId())
					.getWorldWideName())) {
				vec.addElement(paths[i]);
			}
		}
		ManagementPath[] value = new ManagementPath[vec.size()];
		vec.copyInto(value);
		return value;
	}

	public static ManagementPath[] parseAddresses(String[] addressStrings,
			String StorageIdentifier, StorageConnectionStatus sconnectstat) {
		Vector vec = new Vector();
		// Names that fail to resolve are dropped without a message, so discover only sees the
		// addresses that resolved.
		for (int i = 0; i < addressStrings.length; i++) {
			try {
				vec.addElement(InetAddress.getByName(addressStrings[i]));
			} catch (Exception exception) {
			}
		}
		InetAddress[] aiinetaddress = new InetAddress[vec.size()];
		vec.copyInto(aiinetaddress);
		return ManagementPath.discover(aiinetaddress, StorageIdentifier,
				sconnectstat);
	}

	public int getInband() {
		return m_iInband;
	}

	public void setInband(int Inband) {
		m_iInband = Inband;
	}
}
