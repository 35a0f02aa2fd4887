/*
 * Serializable display model for one post: its text, counters, images, replies and poster details.
 * Several fields start with defaults, such as age 99, posts "0" and empty strings for user_no,
 * distance and slice_msg, so a partly filled item holds no nulls in those fields.
 */
package com.galsarex.murmur;

import com.galsarex.obj_class.Thumb;
import com.galsarex.obj_class.replyData;

import java.io.Serializable;
import java.util.ArrayList;

public class MurMurItem implements Serializable {
    public boolean isLoadingOver = false;
    public String show_date, msg, title, user_nickname;
    public short to;
    public short reply_cnt;                     //reply count
    public short good_cnt;
    public byte searcgType = 1;
    public short need_open_type;
    public long time;                           //create time
    public Thumb image[];                       //image
    public ArrayList<replyData> replys;         //reply result
    public int age = 99;
    public boolean isFemale = false;            //is Female
    public boolean good_status = false;
    public boolean isOpen = false;
    public boolean isOpenMsg = true;
    public boolean isRelation = false;
    public boolean isVip = false;               //VIP
    public String  good_str;
    public String  userPic_c;                   //thumb
    public String user_no = "";
    public String city;
    public String distance = "";
    public String posts = "0";
    public String slice_msg = "";
}
