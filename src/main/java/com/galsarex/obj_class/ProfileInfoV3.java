/*
 * Plain holder of public profile fields with no behaviour; every field but is_friend is a String
 * that starts null.
 */
package com.galsarex.obj_class;

public class ProfileInfoV3 {
	//===========================
	public int is_friend = 0;
	public String TNO;
	public String from;
	public String age;
	public String gender;
	public String vip;
	public String nickname;
	public String job;
	public String img;
	//===========================
}
