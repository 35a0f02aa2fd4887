/*
 * Data holder for one entry of the friends list reply, filled by Gson in BadFriendList.parseList.
 */
package com.galsarex.friend;

public class Frienditem
{
	
	public String no;
	public String show;
	public String nickname;
	public String city;
	public int vip; 
	public String gender;
	public String distance="";// 距离
	public String img;
	public String signature;
	public int is_online;
	public int age; 
	
	
	
	
	
}
