/*
 * Plain record of string fields returned for one sent message.
 */
package com.galsarex.obj_gson;

public class ImSendResult {
	public String ts;
	public String mid;
	public String tmid;
	public String mkey;
	public String status;
	public String reason;
}
