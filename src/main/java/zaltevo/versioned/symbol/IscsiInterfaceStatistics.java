/*
 * Carries four arrays of statistics records (Ethernet port, TCP, IP endpoint and enhanced
 * Ethernet) and serializes them as one length-prefixed XDR record. xdrEncode writes each array as
 * a count followed by its elements, in a fixed order that xdrDecode reads back the same way.
 * Decoding checks each count against the bytes left in the record before reading elements, and
 * stops reading fields once the record's end marker is reached.
 */
package zaltevo.versioned.symbol;

import zaltevo.versioned.jrpc.RPCError;
import zaltevo.versioned.jrpc.XDRInputStream;
import zaltevo.versioned.jrpc.XDROutputStream;
import zaltevo.versioned.jrpc.XDRType;

import java.util.ArrayList;
import java.util.List;

public class IscsiInterfaceStatistics implements XDRType, SYMbolAPIConstants {

    private static final long serialVersionUID = 1L;

    private EthernetPortStatistics[] ethernetPortStats;
    private TcpStatisticalData[] tcpStats;
    private IpEndpointStatistics[] ipStats;
    private EnhancedEthernetStatistics[] enhStats;

    public IscsiInterfaceStatistics() {
    }

    /**
     * Shares the four arrays with the original rather than copying them, so replacing an element
     * in one array is visible through the other object.
     */
    public IscsiInterfaceStatistics(IscsiInterfaceStatistics original)  {
        this.ethernetPortStats = original.ethernetPortStats;
        this.tcpStats = original.tcpStats;
        this.ipStats = original.ipStats;
        this.enhStats = original.enhStats;
    }

    public EthernetPortStatistics[] getEthernetPortStats() {
        return ethernetPortStats;
    }
    public void setEthernetPortStats(EthernetPortStatistics[] ethernetPortStats) {
        this.ethernetPortStats = ethernetPortStats;
    }

    public TcpStatisticalData[] getTcpStats() {
        return tcpStats;
    }
    public void setTcpStats(TcpStatisticalData[] tcpStats) {
        this.tcpStats = tcpStats;
    }

    public IpEndpointStatistics[] getIpStats() {
        return ipStats;
    }
    public void setIpStats(IpEndpointStatistics[] ipStats) {
        this.ipStats = ipStats;
    }

    public EnhancedEthernetStatistics[] getEnhStats() {
        return enhStats;
    }
    public void setEnhStats(EnhancedEthernetStatistics[] enhStats) {
        this.enhStats = enhStats;
    }

    /**
     * Arrays are written in the fixed order ethernetPortStats, tcpStats, ipStats, enhStats, each
     * as a count followed by its elements. A null array is written with count 0, so after a round
     * trip it comes back as an empty array rather than null.
     */
    public void xdrEncode(XDROutputStream os) throws RPCError {
        int sizePosition = os.prepareLength();

        // Array field: ethernetPortStats
        int ethernetPortStats_Length = this.ethernetPortStats == null ? 0 : this.ethernetPortStats.length;
        os.putInt(ethernetPortStats_Length);
        for (int i = 0; i < ethernetPortStats_Length; i++) {
            this.ethernetPortStats[i].xdrEncode(os);
        }

        // Array field: tcpStats
        int tcpStats_Length = this.tcpStats == null ? 0 : this.tcpStats.length;
        os.putInt(tcpStats_Length);
        for (int i = 0; i < tcpStats_Length; i++) {
            this.tcpStats[i].xdrEncode(os);
        }

        // Array field: ipStats
        int ipStats_Length = this.ipStats == null ? 0 : this.ipStats.length;
        os.putInt(ipStats_Length);
        for (int i = 0; i < ipStats_Length; i++) {
            this.ipStats[i].xdrEncode(os);
        }

        // Array field: enhStats
        int enhStats_Length = this.enhStats == null ? 0 : this.enhStats.length;
        os.putInt(enhStats_Length);
        for (int i = 0; i < enhStats_Length; i++) {
            this.enhStats[i].xdrEncode(os);
        }

        os.setLength(sizePosition);
    }

    /**
     * Fields are decoded only while the position is before the end marker. An array missing from a
     * shorter record keeps its previous value (null on a new object), and unread trailing bytes
     * are skipped.
     */
    public void xdrDecode(XDRInputStream is) throws RPCError {

        int length = is.getInt();
        int lengthMarker =  is.getPosition() + length;

        // Field: ethernetPortStats
        if (is.getPosition() < lengthMarker) {
            // Java evaluates arguments left to right, so the count is read before the remaining
            // bytes are measured, and the count's own 4 bytes are not included in remaining.
            int arrayLength = checkArrayLength(is.getInt(), lengthMarker - is.getPosition());
            List<EthernetPortStatistics> items = new ArrayList<EthernetPortStatistics>();
            for (int i = 0; i < arrayLength; i++) {
                EthernetPortStatistics item = new EthernetPortStatistics();
                item.xdrDecode(is);
                items.add(item);
            }
            // The decoded array replaces the field outright, so earlier contents are discarded
            // even when the new count is 0.
            ethernetPortStats = items.toArray(new EthernetPortStatistics[items.size()]);
        }
        // Field: tcpStats
        if (is.getPosition() < lengthMarker) {
            int arrayLength = checkArrayLength(is.getInt(), lengthMarker - is.getPosition());
            List<TcpStatisticalData> items = new ArrayList<TcpStatisticalData>();
            for (int i = 0; i < arrayLength; i++) {
                TcpStatisticalData item = new TcpStatisticalData();
                item.xdrDecode(is);
                items.add(item);
            }
            tcpStats = items.toArray(new TcpStatisticalData[items.size()]);
        }
        // Field: ipStats
        if (is.getPosition() < lengthMarker) {
            int arrayLength = checkArrayLength(is.getInt(), lengthMarker - is.getPosition());
            List<IpEndpointStatistics> items = new ArrayList<IpEndpointStatistics>();
            for (int i = 0; i < arrayLength; i++) {
                IpEndpointStatistics item = new IpEndpointStatistics();
                item.xdrDecode(is);
                items.add(item);
            }
            ipStats = items.toArray(new IpEndpointStatistics[items.size()]);
        }
        // Field: enhStats
        if (is.getPosition() < lengthMarker) {
            int arrayLength = checkArrayLength(is.getInt(), lengthMarker - is.getPosition());
            List<EnhancedEthernetStatistics> items = new ArrayList<EnhancedEthernetStatistics>();
            for (int i = 0; i < arrayLength; i++) {
                EnhancedEthernetStatistics item = new EnhancedEthernetStatistics();
                item.xdrDecode(is);
                items.add(item);
            }
            enhStats = items.toArray(new EnhancedEthernetStatistics[items.size()]);
        }

        is.skip(lengthMarker - is.getPosition());
    }

    // Every encoded element starts with a 4-byte length, so a count can never exceed remaining / 4.
    private static int checkArrayLength(int arrayLength, int remaining) {
        // Example: with 20 bytes left, at most 5 elements can fit, so a count of 6 throws. A
        // negative remaining is clamped to 0, so any count above 0 is then rejected. The exception
        // is unchecked and is not an RPCError, so it passes through callers that catch only
        // RPCError.
        if (arrayLength < 0 || arrayLength > Math.max(remaining, 0) / 4) {
            throw new IllegalArgumentException("Invalid array length: " + arrayLength);
        }
        return arrayLength;
    }

}
