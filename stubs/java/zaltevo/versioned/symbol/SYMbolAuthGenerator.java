// Stands in for the storage vendor's SDK: written from this project's own calls.
package zaltevo.versioned.symbol;

import java.net.InetAddress;

/**
 * Signs the calls of a client that change an array, from the array's password.
 */
public class SYMbolAuthGenerator {

	/**
	 * Only stored, never read: this stub signs nothing, unlike the SDK class.
	 */
	private InetAddress localAddress;
	private SAIdentifier saId;
	private long configGeneration;
	private String password;

	public SYMbolAuthGenerator(InetAddress localAddress, SAIdentifier saId) {
		this.localAddress = localAddress;
		this.saId = saId;
	}

	public void setConfigGeneration(long generation) {
		this.configGeneration = generation;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
