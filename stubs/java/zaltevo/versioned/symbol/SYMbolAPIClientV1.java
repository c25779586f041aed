// Stands in for the storage vendor's SDK and for the storage arrays it talks to: a plain
// stand-in. It makes no connection; it answers from the arrays in the JSON file that the system
// property symbol.arrays names (see stubs/arrays.json).
package zaltevo.versioned.symbol;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRType;

/**
 * A session with an array controller (out-of-band) or with a host agent that answers for the
 * arrays attached to its host (in-band). An address that is neither a controller nor an agent in
 * the file is refused, as is every address when the file cannot be read.
 */
public class SYMbolAPIClientV1 {

	/** Return code of a successful call. */
	private static final int RETCODE_OK = 1;

	/** Return code of a call that names an object this session does not reach. */
	private static final int RETCODE_INVALID_REQUEST = 2;

	/** Priority of a critical event. */
	private static final int PRIORITY_CRITICAL = 0;

	private final String m_Host;

	private final boolean m_Agent;

	/** The arrays that this address reaches. */
	private final List<StandInArray> m_Arrays = new ArrayList<StandInArray>();

	private StandInArray m_Bound;

	private int m_Timeout;

	private SYMbolAuthGenerator m_AuthGenerator;

	public SYMbolAPIClientV1(InetAddress address, int port, boolean flag) throws IOException {
		StandInFile file = read(System.getProperty("symbol.arrays"));
		m_Host = address.getHostAddress();
		for (StandInArray array : file.arrays) {
			if (array.controllers.containsKey(m_Host)) {
				m_Arrays.add(array);
			}
		}
		m_Agent = m_Arrays.isEmpty() && file.agents != null && file.agents.containsKey(m_Host);
		if (m_Agent) {
			for (int index : file.agents.get(m_Host)) {
				m_Arrays.add(file.arrays[index]);
			}
		}
		if (m_Arrays.isEmpty()) {
			throw new ConnectException("Connection refused: " + m_Host + ":" + port);
		}
	}

	/**
	 * At a controller, that controller; at an agent, every controller of its arrays.
	 */
	public DiscoveryResponse discoverControllers() {
		List<AccessibleController> found = new ArrayList<AccessibleController>();
		for (StandInArray array : m_Arrays) {
			for (Map.Entry<String, ControllerRef> controller : array.controllers.entrySet()) {
				if (m_Agent || controller.getKey().equals(m_Host)) {
					found.add(new AccessibleController(controller.getValue(), array.bundle.getSa().getSaData().getSaId()));
				}
			}
		}
		return new DiscoveryResponse(found.toArray(new AccessibleController[0]), m_Agent);
	}

	/**
	 * Binds the session to the array of the named controller, if this address reaches it.
	 */
	public ReturnCode bindToController(ControllerDescriptor descriptor) {
		for (StandInArray array : m_Arrays) {
			if (!Arrays.equals(array.bundle.getSa().getSaData().getSaId().getWorldWideName(),
					descriptor.getSaId().getWorldWideName())) {
				continue;
			}
			for (Map.Entry<String, ControllerRef> controller : array.controllers.entrySet()) {
				if ((m_Agent || controller.getKey().equals(m_Host))
						&& Arrays.equals(controller.getValue().getRefToken(), descriptor.getControllerRef().getRefToken())) {
					m_Bound = array;
					return new ReturnCode(RETCODE_OK);
				}
			}
		}
		return new ReturnCode(RETCODE_INVALID_REQUEST);
	}

	public ObjectBundle getObjectGraph() throws RPCError, IOException {
		return bound().bundle;
	}

	public SAData getSAData() throws RPCError, IOException {
		return bound().bundle.getSa().getSaData();
	}

	public ChangeState getChangeState(ChangeQueryDescriptor descriptor) throws RPCError, IOException {
		ChangeState state = new ChangeState();
		state.setConfigGeneration(bound().bundle.getConfigGeneration());
		return state;
	}

	/**
	 * The first and last sequence numbers of the bound array's event log; 0 and 0 when it is empty.
	 */
	public MelExtent getMelExtent() throws RPCError, IOException {
		MelEntry[] events = bound().events;
		MelExtent extent = new MelExtent();
		for (int i = 0; i < events.length; i++) {
			long sequence = events[i].getSequenceNumber();
			if (i == 0 || sequence < extent.getStartingSeqNum()) {
				extent.setStartingSeqNum(sequence);
			}
			if (i == 0 || sequence > extent.getEndingSeqNum()) {
				extent.setEndingSeqNum(sequence);
			}
		}
		return extent;
	}

	public MelEntryList getMelEntries(MelExtent extent) throws RPCError, IOException {
		return events(extent, false);
	}

	public MelEntryList getCriticalMelEntries(MelExtent extent) throws RPCError, IOException {
		return events(extent, true);
	}

	/**
	 * The statistics of the requested objects, in the order asked; objects without statistics
	 * are left out.
	 */
	public CumulativeStatisticsBundleListReturned getCumulativeStatisticsBundles(
			CumulativeStatisticsListDescriptor descriptor) throws RPCError, IOException {
		List<CumulativeStatisticsBundle> found = new ArrayList<CumulativeStatisticsBundle>();
		for (ObjectReference ref : descriptor.getObjectRef()) {
			CumulativeStatisticsBundle statistics = statistics(ref);
			if (statistics != null) {
				found.add(statistics);
			}
		}
		return new CumulativeStatisticsBundleListReturned(found.toArray(new CumulativeStatisticsBundle[0]));
	}

	public CumulativeStatisticsBundleReturned getCumulativeStatisticsBundle(
			CumulativeStatisticsDescriptor descriptor) throws RPCError, IOException {
		CumulativeStatisticsBundle statistics = statistics(descriptor.getObjectRef());
		if (statistics == null) {
			throw new RPCError("no statistics for the requested object");
		}
		return new CumulativeStatisticsBundleReturned(statistics);
	}

	public DriveChannelList getDriveChannelStatistics() throws RPCError, IOException {
		return bound().driveChannels;
	}

	/**
	 * The stand-in serves only the procedures above.
	 */
	public void call(int procedure, XDRType params, XDRType result) throws RPCError, IOException {
		throw new RPCError("procedure " + procedure + " is not served by the stand-in array");
	}

	/**
	 * The stand-in arrays are on this machine.
	 */
	public InetAddress getLocalAddress() {
		return InetAddress.getLoopbackAddress();
	}

	public void setAuthGenerator(SYMbolAuthGenerator generator) {
		m_AuthGenerator = generator;
	}

	public void setTimeout(int timeout) {
		m_Timeout = timeout;
	}

	public void close() {
		m_Bound = null;
	}

	private StandInArray bound() throws RPCError {
		if (m_Bound == null) {
			throw new RPCError("the session is not bound to a controller");
		}
		return m_Bound;
	}

	private MelEntryList events(MelExtent extent, boolean criticalOnly) throws RPCError {
		List<MelEntry> found = new ArrayList<MelEntry>();
		for (MelEntry event : bound().events) {
			if (event.getSequenceNumber() >= extent.getStartingSeqNum()
					&& event.getSequenceNumber() <= extent.getEndingSeqNum()
					&& (!criticalOnly || event.getPriority().getValue() == PRIORITY_CRITICAL)) {
				found.add(event);
			}
		}
		return new MelEntryList(found.toArray(new MelEntry[0]));
	}

	private CumulativeStatisticsBundle statistics(ObjectReference ref) throws RPCError {
		for (CumulativeStatisticsBundle statistics : bound().statistics) {
			if (Arrays.equals(statistics.getObjectRef().getSymbolRef().getRefToken(), ref.getSymbolRef().getRefToken())) {
				return statistics;
			}
		}
		return null;
	}

	private static StandInFile read(String path) throws IOException {
		if (path == null) {
			throw new ConnectException("Connection refused: the system property symbol.arrays names no arrays file");
		}
		Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8);
		try {
			StandInFile file = GSON.fromJson(reader, StandInFile.class);
			if (file == null || file.arrays == null) {
				throw new IOException(path + " holds no arrays");
			}
			return file;
		} catch (JsonParseException e) {
			throw new IOException(path + ": " + e.getMessage(), e);
		} finally {
			reader.close();
		}
	}

	/**
	 * JSON names are the field names. byte[] fields are hex strings, a UserAssignedLabel is plain
	 * text, and an object of a single field may be written as that field's value.
	 */
	private static final Gson GSON = gson();

	private static Gson gson() {
		return new GsonBuilder()
				.registerTypeAdapterFactory(new SingleFieldFactory())
				.registerTypeAdapter(byte[].class, new JsonDeserializer<byte[]>() {
					public byte[] deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
						String hex = json.getAsString();
						byte[] bytes = new byte[hex.length() / 2];
						for (int i = 0; i < bytes.length; i++) {
							bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
						}
						return bytes;
					}
				})
				.registerTypeAdapter(UserAssignedLabel.class, new JsonDeserializer<UserAssignedLabel>() {
					public UserAssignedLabel deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
						return new UserAssignedLabel(json.getAsString().getBytes(StandardCharsets.UTF_16BE));
					}
				})
				.registerTypeAdapter(AbstractVolRef.class, new JsonDeserializer<AbstractVolRef>() {
					public AbstractVolRef deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
						return context.deserialize(json, VolumeRef.class);
					}
				})
				.create();
	}

	/**
	 * Reads a JSON value that is not an object into a class of this package that has one field.
	 */
	private static class SingleFieldFactory implements TypeAdapterFactory {

		public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
			final String field = soleField(type.getRawType());
			if (field == null) {
				return null;
			}
			final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
			final TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
			return new TypeAdapter<T>() {
				public void write(JsonWriter out, T value) throws IOException {
					delegate.write(out, value);
				}

				public T read(JsonReader in) throws IOException {
					JsonElement json = elements.read(in);
					if (!json.isJsonObject() && !json.isJsonNull()) {
						JsonObject wrapped = new JsonObject();
						wrapped.add(field, json);
						json = wrapped;
					}
					return delegate.fromJsonTree(json);
				}
			};
		}

		private static String soleField(Class<?> type) {
			if (type.getPackage() != SYMbolAPIClientV1.class.getPackage()) {
				return null;
			}
			String name = null;
			for (Class<?> c = type; c != Object.class && c != null; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
						continue;
					}
					if (name != null) {
						return null;
					}
					name = f.getName();
				}
			}
			return name;
		}
	}

	/** The file of stand-in arrays. */
	private static class StandInFile {
		StandInArray[] arrays;
		/** Agent address to the indexes of the arrays it answers for. */
		Map<String, int[]> agents;
	}

	/** One stand-in array. */
	private static class StandInArray {
		/** Management address of each controller to its reference. */
		Map<String, ControllerRef> controllers;
		ObjectBundle bundle;
		MelEntry[] events = new MelEntry[0];
		CumulativeStatisticsBundle[] statistics = new CumulativeStatisticsBundle[0];
		DriveChannelList driveChannels;
	}
}
