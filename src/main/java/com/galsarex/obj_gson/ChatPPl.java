/*
 * Plain public-field record for one chat entry; isNew and is_online start false, and profileInfoV3
 * can attach a ProfileInfoV3 instance.
 */
package com.galsarex.obj_gson;

import com.galsarex.obj_class.ProfileInfoV3;

public class ChatPPl {
	public String no;
	public String nickname;
	public int state;
	public String img;
	public String age;
	public String last_msg;
	public String last_ts;
	public String _last_ts;
	public String post_no;
	public String gender;
	public String job;
	public String read_cnt;
	public boolean visible;
	public String from;
	public String distance;
	public String vip;
	public boolean isNew=false;
	
	public boolean is_online=false;
	public ProfileInfoV3 profileInfoV3;
}
