/*
 * Plain record of one person's profile fields, with vip_level and stared starting at 0.
 */
package com.galsarex.obj_gson;

public class PersonalData {
	public String user_no;
	public String user_sex;
	public String user_nickname;
	public String user_from;
	
    public String user_job;
    public String user_pic;
    public int user_age;   				//歲數
    public String distance;
    
    public int vip_level=0;
    public int is_online;				//是否在線上或是準在線上 0離線 1在線
    public int visible; 				//是否VIP開啟的ICON
    public int is_friend;				// 與好友的關係 “0”代表不是也不是交往, “1”代表交往
    public int stared=0;
}
