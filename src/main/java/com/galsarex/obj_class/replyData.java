package com.galsarex.obj_class;

import java.io.Serializable;

/** One reply or notice of a murmur (MurMur_notice, MurMurItem.replys). */
public class replyData implements Serializable {
    public String id;
    public String oid;
    public int reply_to_user_no;
    public String reply_to_user_name;
    public String msg;
    public String target_no;
    public boolean isFemale;
    public String user_no;
    public String userPic_c;
    public String user_nickname;
    public String show_date;
    public int notice_type;
    /** whether the replier may be seen unmasked */
    public boolean isOpen;
    public String title;
    public String city;
    public int age;
    public String good_cnt;
    public String moodpost_img;
}
