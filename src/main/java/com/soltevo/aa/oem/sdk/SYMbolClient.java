/*
 * Holds one SYMbolAPIClientV1 connection bound to a controller chosen from a list of
 * ManagementPaths. connect tries the paths in order, and connectToOtherController binds to a path
 * whose controller token differs from the selected one. issueCommand sends RPC calls, reconnecting
 * and retrying on RPCError or IOException. m_LockRefresh guards both the calls and the replacement
 * of the shared raw client.
 */
package com.soltevo.aa.oem.sdk;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRType;
import zaltevo.versioned.symbol.ReturnCode;
import zaltevo.versioned.symbol.SYMbolAPIClientV1;
import zaltevo.versioned.symbol.SYMbolAPIConstants;

import java.io.IOException;

public class SYMbolClient {

	public static final int REBOOT_TIMEOUT_1 = 900;

	public static final int REBOOT_TIMEOUT_2 = 900;

	public static final int ACTIVATE_STAGED_FW_TIMEOUT = 480;

	/**
	 * At most 20 attempts give 19 waits, so about 9.5 s of sleeping passes before the last error
	 * is rethrown.
	 */
	private static final int RETRY_WAIT = 500; // milliseconds

	private static int MAX_RETRIES = 20;

	/*
	 * private fields
	 */
	private ManagementPath[] m_PathList;

	/**
	 * Holds the last path tried, even when its bind failed.
	 */
	private ManagementPath m_SelectedPath = null;

	private boolean m_VerboseMode = false;

	private SYMbolAPIClientV1 m_RawClient;

	private Object m_LockRefresh = new Object();

	/*
	 * constructors
	 */

	public SYMbolClient(ManagementPath[] ampath) {
		super();
		m_PathList = ampath;
	}

	public SYMbolClient(ManagementPath path) {
		super();
		m_PathList = new ManagementPath[1];
		m_PathList[0] = path;
	}

	/*
	 * public methods
	 */

	public boolean connect() {
		ManagementPath path = null;
		close();
		// The loop ends at the first path whose bind succeeds, and later paths are not tried.
		for (int i = 0; (i < m_PathList.length) && (m_RawClient == null); i++) {
			path = m_PathList[i];
			try {
				m_RawClient = new SYMbolAPIClientV1(path.getIPAddress(),
						SYMbolAPIConstants.PORT, true);
				ReturnCode rcret = m_RawClient.bindToController(path
						.getControllerDescriptor());
				// Only return codes 0 and 1 count as a bound controller; any other code drops this
				// client and moves on to the next path.
				if (((rcret.getValue() != 1) && (rcret.getValue() != 0))) {
					throw new Exception("bindToController failed");
				}

			} catch (Exception ex) {
				if (m_RawClient != null) {
					close();
				}
				if (m_VerboseMode) {
					System.out.println(getClass().getName()
							+ ": "
							+ "Unable to connect to controller at "
							+ path.getIPAddress().toString() + "; ");
					ex.printStackTrace();
				}
			}
		}
		// If every path fails, this is the last path tried, and it is null only for an empty path
		// list.
		m_SelectedPath = path;
		return m_RawClient != null;
	}

	/*
	 * Connect to the alternate controller.
	 */
	public boolean connectToOtherController() {
		ManagementPath path = null;
		close();
		// m_SelectedPath must already be set, as it is by connect. If every path has the same
		// controller token, the loop ends on the last entry and rebinds to that controller.
		for (int i = 0; i < m_PathList.length; i++) {
			path = m_PathList[i];
			if (!Utility.rawCompare(((path.getControllerDescriptor())
					.getControllerRef()).getRefToken(), ((m_SelectedPath
					.getControllerDescriptor()).getControllerRef())
					.getRefToken())) {
				break;
			}
		}
		if (path != null) {
			try {
				m_RawClient = new SYMbolAPIClientV1(path.getIPAddress(),
						SYMbolAPIConstants.PORT, true);
				ReturnCode rcret = m_RawClient.bindToController(path
						.getControllerDescriptor());
				if (((rcret.getValue() != 1) && (rcret.getValue() != 0))) {
					throw new Exception("bindToController failed");
				}

			} catch (Exception ex) {
				if (m_RawClient != null) {
					close();
				}
				if (m_VerboseMode) {
					System.out.println(getClass().getName()
							+ ": "
							+ "Unable to connect to controller at "
							+ path.getIPAddress().toString() + "; ");
					ex.printStackTrace();
				}
			}
		} else {
			System.out.println("Error connecting to alternate controller.");
		}
		m_SelectedPath = path;
		return m_RawClient != null;
	}

	public void setVerboseMode(boolean mode) {
		m_VerboseMode = mode;
	}

	public boolean getVerboseMode() {
		return m_VerboseMode;
	}

	public void close() {
		if (m_RawClient != null) {
			try {
				m_RawClient.close();
			} catch (Exception ex) {
			} finally {
				// The reference is cleared even if close throws, so a later connect always builds
				// a new client.
				m_RawClient = null;
			}
		}
	}

	public SYMbolAPIClientV1 getRawClient() {
		return m_RawClient;
	}

	public ManagementPath getSelectedPath() {
		return m_SelectedPath;
	}

	public int getPathCount() {
		return m_PathList.length;
	}

	public void issueCommand(int procedure_number, XDRType message_parms,
			XDRType message_result) throws RPCError, IOException {
		int retryCount = 0;
		// The first connection is made lazily. If it fails, RPCError is thrown at once without
		// using any retries.
		if (m_RawClient == null) {
			if (!connect()) {
				throw new RPCError("SYSTEM_ERROR");
			}
		}
		while (retryCount < MAX_RETRIES) {
			retryCount++;
			try {
				// Calls on the shared raw client are serialized. A failed reconnect leaves no client,
				// which counts as a failed attempt.
				synchronized (m_LockRefresh) {
					if (m_RawClient == null) {
						throw new RPCError("SYSTEM_ERROR");
					}
					m_RawClient.call(procedure_number, message_parms,
							message_result);
				}
				return;
			} catch (RPCError ex) {
				// The error from the final attempt is passed to the caller; earlier failures lead
				// to a reconnect and a pause.
				if (retryCount == MAX_RETRIES) {
					throw ex; // out of retries
				}
				prepareToRetry(); // get ready for the next retry
			} catch (IOException ex1) {
				if (retryCount == MAX_RETRIES) {
					throw ex1; // out of retries
				}
				prepareToRetry(); // get ready for the next retry
			}
		}
	}

	/*
	 * private methods
	 */

	private void prepareToRetry() {
		// The client is replaced under the same lock as the calls that use it.
		synchronized (m_LockRefresh) {
			// The lock is reentrant, so connect can replace the client here while no call is using
			// it.
			if (!connect()) {
				System.out.println(" No connection to the storage array.");
			}
		}
		// The pause runs outside the lock, so other threads can issue calls during the wait.
		try {
			Thread.sleep(RETRY_WAIT);
		} catch (InterruptedException ex) {
			// Keeps the interrupt for the caller; later waits then end at once.
			Thread.currentThread().interrupt();
		}
	}
}
