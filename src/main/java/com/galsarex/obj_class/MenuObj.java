/*
 * Menu entry pairing a label with an int key and a short counter that starts at zero.
 */
package com.galsarex.obj_class;

public class MenuObj {
	public int hash;
	public String label;
	public MenuObj(int hash, String l) {
		label = l;
		this.hash = hash;
	}
	public short cnt = 0;
}
