/*
 * Holds one chat picture's bytes keyed by data_id, optionally with a second byte array in
 * pic_byte_off.
 */
package com.galsarex.obj_class;

public class ChatPic {
	public String	data_id;
	public byte[]	pic_byte;
	public byte[]	pic_byte_off;
	
	public ChatPic(String _data_id, byte[] _pic_byte) {
		data_id		= _data_id;
		pic_byte	= _pic_byte;
	}
	public ChatPic(String _data_id, byte[] _pic_byte, byte[] _pic_byte_off) {
		data_id		= _data_id;
		pic_byte	= _pic_byte;
		pic_byte_off= _pic_byte_off;
	}
	
}
