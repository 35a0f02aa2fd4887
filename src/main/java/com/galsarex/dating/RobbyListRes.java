/*
 * Holds one entry of a dating list as public fields with no behaviour. Nearly every value is kept
 * as a string, and implementing Serializable lets instances be passed through Java serialization.
 */
package com.galsarex.dating;

import java.io.Serializable;

public class RobbyListRes implements Serializable {
    public String slice_msg;
    public String no;                       // 編號
    public String img;                      // 大頭貼
    public String img_big;                  // 大頭貼
    public String nickname;                 // 暱稱
    public String age;                      // 年齡
    public String msg_id;                   // 活動ID
    public String type;                     // 想約類型
    public String time;                     // 時間
    public String distance;
    public String relation;                 // 想找關係
    public String area_c;
    public String show_date;
    public String msg;                      // 訊息主體
    public String pay;
    public String budget;
    public String budget_type;
    public String people;
    public String gender;                   // 性別
    public String userPic_b;
    public String userPic_c;
    public String is_online;                // 線上顯示
    public String can_post;                 // 是否可以張貼[我要約]
    public String has_online_post;
    public String apply_flag;
    public String title, title2;
    public int vip;                         // VIP標記

    /**
     * These fields start at their initial values unless assigned later, while vip starts at int's
     * default of 0.
     */
    public int apply_can = 1;
    public int player = 2;
    public int authTAG = 0;
    public String interest_relation = "1";//交友意向
}
