/*
 * Serializable set of profile fields, mostly strings, so the object can be stored in a Bundle or
 * Intent.
 */
package com.galsarex.obj_class;

import java.io.Serializable;

public class FB_User implements Serializable {
	public String sex;
	public String height;
	public String weight;
	public String about_me;
	public String birthday_date;
	public String pic_big;
	public String image_path;
	public String email;
	public String friend_count;
	public String uid;
	public boolean isHaveCover = false;
	/**
	 * -1 means no pid has been set yet.
	 */
	public int pid = -1;

	public String name = "";
	public String inviteCode = "";
	public String inviteToken = "";
	
}
