/*
 * Plain holder of public fields for one date post as listed for its owner. It carries the poster's
 * details, type, time, pay, budget and message text. player starts at 2, and every other field
 * starts null.
 */
package com.galsarex.dating;

public class DatingV2_MyistRes {
    public String userPic_b;
    public int player=2;
    public String type;
    public String show_date;
    public String img;
    public String user_nickname;
    public String type_str;


    public String msg_id;

    public String user_no;
    public String user_age;
    public String user_sex;
    public String area_c;

    public String pay;
    public String msg;
    public String title2;
    public String title;
    public String time;
    public String apply_flag;
    public String relation;
    public String people;
    public String can_del;

    public String slice_msg;
    public String userPic_c;
    public String budget_type;
    public String budget;
}
