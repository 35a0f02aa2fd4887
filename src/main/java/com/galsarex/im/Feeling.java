/*
 * Holds one item for FeelingAdapter: feel_type 1 carries an image as a resource id or raw bytes,
 * and feel_type 0 is shown as its code text.
 */
package com.galsarex.im;

public class Feeling {
	public byte feel_type = 1;
	public String code = null;
	public int res_id = 0; // resource id
	public byte[] res_data = null; // image binary 
	
	public Feeling(String c, int i) {
		code = c;
		res_id = i;
		feel_type = 1;
	}
	public Feeling(String c, byte[] b) {
		code = c;
		res_data = b;
		feel_type = 1;
	}
	public Feeling(String c) {
		code = c;
		feel_type = 0;
	}
}
