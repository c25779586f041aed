/*
 * A string view of one volume's display attributes, plus the group reference and status that
 * getVolumeGroups uses to match volumes to groups.
 */
package com.soltevo.aa.oem;

import zaltevo.versioned.symbol.VolumeGroupRef;
import zaltevo.versioned.symbol.VolumeStatus;

public interface VolumeImpl  {

    String getType( );
	String getArrayName( );
	String getArrayWWN( );
	String getControllerName( );
	String getLabel( );
	String getStatus( );
	String getSectorOffset( );
	String getBlockSize( );
	String getCapacity( );
	String getSegmentSize( );
	String getRaidLevel( );
	String getWwn( );
	String getVolumeGroup( );
    VolumeGroupRef getVolumeGroupRef();
	VolumeStatus getVolumeStatus();
}
