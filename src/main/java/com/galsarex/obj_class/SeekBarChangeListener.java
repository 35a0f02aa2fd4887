/*
 * Callback interface that receives a from value and a to value on change.
 */
package com.galsarex.obj_class;

public interface SeekBarChangeListener 
{
	public void SeekBarValueChanged( int frmVal,int toVal ); 
	
}
