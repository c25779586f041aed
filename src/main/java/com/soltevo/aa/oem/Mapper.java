/*
 * Generic contract for turning a list of one type into another, with a ControllerConnection passed
 * in.
 */
package com.soltevo.aa.oem;

import com.soltevo.aa.oem.util.ControllerConnection;

import java.util.List;

public abstract interface Mapper<From, To> {
	public  List<To> map(List<From> from, ControllerConnection client);

}
