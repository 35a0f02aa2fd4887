/*
 * Plain public-field record for one listed user; appt_type starts at -1 and online at 0, and
 * intereststate is a short that starts at 1.
 */
package com.galsarex.obj_gson;

public class InterestMeData {
	
	public String timesticker;
	public String no;
	public int age;
	public String from;
	public String img;
	public String nickname;
	public String interest;
	public String datetime;
	public String data_id;
	public int vip;
	
	public int visible;
	public int show;
	public String gender;
	public String job;
	public String role;
	public String wish;
	public String weight;
	public String height;
	public String zodiac;
	public String blood;
	public String city;
	public int online=0;
	public String distance;
	
	public int appt_type=-1;
	public int appt_time;
	public int appt_pay;
	public String appt_text;
	
	//For Fav
	public short intereststate=1;
	
}
