/*
 * Message record that extends Node, so it can be added to a TsList and ordered by Node.compareTo.
 * Both constructors pass a long to Node, 0L when none is given.
 */
package com.galsarex.obj_gson;

import com.galsarex.obj_class.Node;

import java.io.Serializable;

public class MessageBox extends Node  implements Serializable{
	public String msg_no;
	public String msg_post_time;
	public String msg_time;
	public String text;
	public String ip;
	public String voice;
	public String poster_no;
	public String temp_mid="";
	
	public boolean isFail=false; 
	
	public MessageBox(){
		super(0L);
	}
	public MessageBox(long Ts){
		super(Ts);
	}
}
