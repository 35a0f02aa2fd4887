/*
 * Serializable record of one user's account fields, tokens and feature switches, holding values
 * only and no behaviour; the nested Authentication and ChatBannerInfo records are also
 * Serializable.
 */
package com.galsarex.obj_gson;

import java.io.Serializable;

public class IPartUserInfo implements Serializable{
	public int s;
    public String sysType;
    public String sysDesc;
    
    /**
     * Starts at -1, which is none of the three listed values.
     */
    public int privacy=-1;			//看到我的類型 1:全部可看 2:會員才看得到 3:不給看
    
    public String gender;
    public String no="";
    public String img="";
    public String nickname="";
    
    public String LOGIN_TOKEN;
    public String API_TOKEN_KEY;
    
    public String user_email="";
    public int actopen=-2;
    public String PayCountryZone="0";
    public String user_country;
    public int IPCountryZone=0;
    public String c;
    public String CCUID="";
    public int version=0;
    public int vip=0;
    public String mobile_charset;
    public int i;
    
    public String app_redirect;
    public String app_redirect_icon;
    public String app_redirect_title;
    public String app_redirect_url;
    public String purchase_action;
    
    public String activity;
    public String activity_url;				//Activity Url
    public String activity_icon;
    public String activity_red_dot;
    public String footer_menu_meet;
    public String footer_menu_tag;
    
    public int ic;
    public int p;
    public int m;
    
    public byte auth_state=0;            //0：未認證,  1：審核中, 2：認證成功, 3：審核失敗
    public byte act=-1;
    public int age=0;
    
    public int mobile_auth=0;

    public int nearby_dist=5;
    public int nearby_block=0;			//0: 關閉     1: 開啟
    
    public Authentication authentication;
    /**
     * A non-static inner class, so each instance keeps a hidden reference to its enclosing
     * IPartUserInfo, which default serialization writes along with it.
     */
    public class Authentication implements Serializable {
    	public int auth;                //0:"審核中" 1:"審核通過"
    	public int open;				//0:"關閉功能” 1:”開啟功能”
    }
    
    public int footer_menu_meet_switch;			//是否開啟活動 1 或 0
    
    /**
     * Also a non-static inner class. Each field starts at 0 or an empty string, so an unfilled
     * banner holds no nulls.
     */
    public class ChatBannerInfo implements Serializable {
    	public int visible=0;			//是否顯示    1:顯示
    	public String icon_url="";		//Icon照片URL
    	public String title="";			//標題    
    	public String content="";		//內容
    	public String landing_url="";	//連結網址
    }
    public ChatBannerInfo chat_banner_info;
    
    
    public int user_bigzone=0;
    public int UserFrom=0;
}
