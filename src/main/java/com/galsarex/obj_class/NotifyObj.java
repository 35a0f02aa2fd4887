/*
 * Holds one notification's label, message and image string; infoKey is stored as label.
 */
package com.galsarex.obj_class;

public class NotifyObj {
	public NotifyObj(String infoKey, String msg, String img) {
		this.label 	= infoKey;
		this.msg	= msg;
		this.img	= img;
	}
	
	public String label, msg, img;
}
