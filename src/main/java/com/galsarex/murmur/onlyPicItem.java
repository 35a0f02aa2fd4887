package com.galsarex.murmur;

import java.io.Serializable;

/** One picture of a member's murmur pictures (MurMur_OnlyPicList) as the picture viewer shows it. */
public class onlyPicItem implements Serializable {
    public String t;
    public String user_nickname;
    public int uno;
    public String image_id;
    /** address of the full picture */
    public String image;
    public int reply_cnt;
    public int good_cnt;
    public String msg;
}
