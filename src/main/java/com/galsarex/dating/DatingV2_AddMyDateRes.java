/*
 * Plain holder of public fields for one date entry and its poster's profile; vip starts at 0 and
 * every other field starts null.
 */
package com.galsarex.dating;

public class DatingV2_AddMyDateRes {
    public String userPic_c;
    public String nickname;
    public int vip=0;
    public String age;
    public String gender;
    public String city;
    public String title;
    public String no;
    public String show_date;
    public String Msg;
    public String create_ts;
    public String Time;
    public String img;
    public String chose;
    public String sliceMsg;
}
