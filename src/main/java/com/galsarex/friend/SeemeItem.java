/*
 * Plain data holder with package-private fields and no methods; number-like values such as age and
 * no are stored as strings, while is_online and visible are ints.
 */
package com.galsarex.friend;

public class SeemeItem
{
	String age;// 20,
	String block_data;
	String city;
	String data_id;// data_id,225
	String distance;
	String gender;// F,
	
	String img;
	int is_online;// 是不是在线,
	String nickname;
	String no;// 32800,
	String signature;
	

	String update_d;// 更新日期，
	String visit_num;
	int visible;
	String vip;
	String visitor_from;
	String visitor_job;
	String visitor_pic_s;
}
