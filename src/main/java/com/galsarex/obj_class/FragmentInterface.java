/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package com.galsarex.obj_class;

public interface FragmentInterface {
	
}
