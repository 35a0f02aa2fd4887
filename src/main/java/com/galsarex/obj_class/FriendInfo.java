/*
 * Plain data holder for another user's profile, location text and dating preferences, mostly kept
 * as strings.
 */
package com.galsarex.obj_class;

public class FriendInfo {
	public boolean FromCache = false;
	public String data_id;
	public String img = "";
	public String nickname;
	public String gender, distance; 
	public String city; 
	public String height; 
	public String weight;
	public String blood;
	public String job;
	public String initial;
	public String interest;
	public String from;
	public String wish;
	public String zodiac;
	public String brief;
	public String dateText, mutterMsg;
	/**
	 * mutterIds and dateId start as empty strings rather than null, unlike most other string
	 * fields here.
	 */
	public String mutterIds = "";
	public String dateId = "";

	public String no;
	public String signature;

	/**
	 * -1 marks an unknown age; date_type, date_time and date_pay use the same default.
	 */
	public int age = -1;
	public int authTAG = 0;

	public int date_type = -1
			, date_time = -1
			, date_pay = -1,
			want_to_date = 0;

	public int interested;
	public int is_online;
	public int visible;
	public int vip;
	public int show;

	public boolean isLike = false;
}
