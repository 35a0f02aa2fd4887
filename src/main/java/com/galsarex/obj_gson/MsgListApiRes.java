/*
 * Plain record for one message-list row, mostly strings. stared starts null while msgCnt starts at
 * "0", so an unset count reads as zero rather than null.
 */
package com.galsarex.obj_gson;

public class MsgListApiRes {
	public String MsgLevel;		//0 無 1:儲存
	public String distance;		//距離
	public String flno;
	public String state;
	public String from;
	public String msg_no;
	public String msg_no2;
	public String from_no;
	public String poster_no;
	public String user_post_time;
	public String from_post_time;
	public String update_time;
	public String msg_count;
	public String msg_time;
	public String text;
	
	public String user_no;
	public String nickname;
	public int age;
	public String gender_str;
	public int gender;
	public String job;
	public String pic;
	
	public String stared=null;
	public int vip;
	public int visible;
	public int isFav;
	public int online;
	public int isUnread;
	public int voice;
	
	public String msgCnt="0";
	
}
