/*
 * Serializable response record for one list entry. Nearly every value is a string, including
 * counts and flags such as reply_cnt, good_cnt, good_status and open. Only hot and vip are ints,
 * and good_state, isFemale and isOpenMsg are booleans. ad_id starts as null.
 */
package com.galsarex.murmur;

import com.galsarex.obj_class.Thumb;

import java.io.Serializable;

public class MurMur_ListRes implements Serializable {
    public int hot;
    public int vip;

    public String type, no, gender, nickname, age, distance;
    public String posts;                              //posts
    public String img, msg, ts;
    public String timestamp;
    public String title2;
    public String to;

    public String reply_cnt;                        //count
    public String good_cnt;
    public String good_status, open, user_vip_level, city;
    public String slice_msg;
    public String need_open_type;

    public Thumb image[];
    public String[] onlypic;
    public String image_bucket_id;
    public boolean good_state, isFemale, isOpenMsg;
    public String image_cnt;

    public String ad_id = null, ad_type, ad_playword, ad_startpoint, ad_uri, ad_package_name;
}
