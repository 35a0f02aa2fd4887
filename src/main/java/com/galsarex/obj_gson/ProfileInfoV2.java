/*
 * Serializable profile record with many public fields and nested records. It can save itself to
 * the app cache directory and be reloaded from there using Java object serialization. Save()
 * writes the whole object graph to a file named "Profile_" plus no, and Load() reads that file
 * back for a given number, so a profile is found again only under the same no. Save errors print a
 * stack trace and reach Error_log above API level 10, while read failures in Load() just return
 * null.
 */
package com.galsarex.obj_gson;

import android.content.Context;
import android.os.Build;

import com.galsarex.function.RareFunction;
import com.galsarex.record.Error_log;
import com.ed.mvc.model.justfuns.SubLevelItem;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ProfileInfoV2 implements Serializable{

	public int s=1;
	public String sysType ;
	public String sysDesc ;
	public String preUri ;
	public String nxtUri ;
	public String searchTitle ;
	public String no="";
	public String nickname="";
	
	public int age;
	public String user_last_login_date;
	
	public String astro="";
	public String astro_c;
	public String blood="";
	public String murmur_id="";
	public String moodpost_msg="";
	public String moodpost_photo="";
	public String distance;
	public String city;		//指定地點,
	public String city_c;	//指定地點,
	public String zone_c;
	public String spACT=null;
	public String[] relationship_c;	//感情狀況
	
	public String race;
	public String race_c;			//種族選擇
	
	public String marriage;
	public String marriage_c;		//婚姻狀況
	
	public String job_c;			//職業類型
	
	public String figure_c;			//身材
	
	public String[] wish;			//希望對象
	public String[] wish_c;			//希望對象
	
	public String gender;			//性别 1:女 2:男
	public String brief="";
	public String signature;		//個人簽名
	public String height;
	public String weight="";
	public String country;
	public int def_brief=1;
	public int def_signature=1;
	
	
	public String iheight;
	public String iweight;
	public pureLove	pursuitlove=null;
	public int pursuitlove_status;
	public String interested;	//是否有喜歡的人
	public int is_friend = 0;
	public String[] photo;
	public String[] photo_i;
	public String[] photo_s;
	public String figure;
	public String birth;			//生日
	public String from;
	public int photo_auth=1;
	public int[] photo_open;		//1: 全部開 2: 僅會員 3: 僅朋友
	public String[] photo_open_i;
	public Authentication authentication;
	public int vip;
	public String vip_day;
	public String goldchat_day;
	public String goldeyes_day;
	public int is_black;
	public int msg_stared;
	public int is_online=0;
	public Album album;
	
	public int is_marriage;			//0: 否(不顯示)  -1:是
	public int canModLoc=0;			//0: 無法修改
	
	public String relationshipdetail;			//關係詳情
	public int chat_status=0;				//已等待人數
	
	/**
	 * pureLove, Authentication, Album and JustFans are non-static inner classes, so each instance
	 * carries a hidden reference to the enclosing ProfileInfoV2 and is written with it when
	 * serialized.
	 */
	public class pureLove implements Serializable {
		public String status;
		public String title;
		public String m1;
		public String m1_value;
		public String m2;
		public String m2_value;
		public String m3;
		public String m3_value;
		public String m4;
		public String m4_value;
		public String m5;
		public String m5_value;
	}
	
	public class Authentication implements Serializable {
    	public int auth;                //0:"審核中" 1:"審核通過"
    	public int open;				//0:"關閉功能” 1:”開啟功能”
    }
	
	public class Album implements Serializable {
		public String cover;
		public String photos;
	}
	
	/**
	 * Static nested, unlike the other records here, so DatePref and DateType instances hold no
	 * reference to an outer profile.
	 */
	public static class DatePref implements Serializable {
		public DateType[] date_time_icon;
		public String date_time_txt;
		public String date_time_other;
		public DateType[] date_place_icon;
		public String date_place_txt;
		public String date_place_other;
		public DateType[] date_action_icon;
		public String date_action_txt;
		public String date_action_other;
		
		public static class DateType implements Serializable {
			public String code;
			public boolean isOther=false;
			public String name;
		}
	}
	public DatePref date_pref;
	
	
	public String want_to_date;
	public String want_to_date_msg="";
	public String want_to_date_id="";
	public String want_to_date_type="0";
	public String want_to_date_time="0";
	public String want_to_date_pay="0";
	public int moodpost=0;				//0：未發過 1： 發過心情
	public int moodpost_posts=0;			//詳情文章總數
	public int crystal=0;
	public int ipoint=0;
	public String instagram = "";
	public int instagram_auth=0;
	
	public int bidding_likes=0;
	public int free_likes=0;
	public String invite_button="";
	public String invite_click="20060102";
	
	public String like_day="";//近期熱度達到人數
	public int like_level=0;//近期熱度
	public String likes="";//近期熱度達到人數
	
	/**
	 * Maps the JSON key new_cover onto newCover when Gson reads or writes this class.
	 */
	@SerializedName("new_cover")
	public long newCover=0;		//new_cover	0: 只是更新無新封面  >=1: 有新封面
	
	
	public class JustFans implements Serializable {
		public int likes_member;
		public String praise_rate;
		public int sub_member;
		public int sub_open;
		public String description;
		public String subLevel;  //1 2 3 4
		public String latest_ts; //(YYYY/MM/DD hh:mm:ss)
		/**
		 * Serializing a profile with JustFans set also writes this field, so SubLevelItem must be
		 * Serializable or Save() ends in its catch with a NotSerializableException.
		 */
		public SubLevelItem subLevelItems;
	}
	
	/**
	 * The field shares its type's name; inside this class a bare JustFans resolves to the field,
	 * since Java prefers a variable over a type when a simple name is ambiguous.
	 */
	public JustFans JustFans;
	
	
	
	/**
	 * Skips saving when no is empty, because the file name is built from it; otherwise it
	 * overwrites Profile_<no> in the cache directory with this object.
	 */
	public void Save(Context context)
    {
    	ProfileInfoV2 obj=this;
    	if(obj.no.length()<=0){
    		return ;
    	}
    	try {
    		File f=new File(context.getCacheDir(), "Profile_"+ obj.no );
    		FileOutputStream fos= new FileOutputStream( f );
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            oos.close();
            fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Errors are passed to Error_log only when the running API level is above 10; the
			// stack trace is printed either way.
			if(Build.VERSION.SDK_INT>10)
			{
				Error_log.ipart_ErrProcess(e);
			}
			return ;
		}
		return ;
    }

    /**
     * Returns the profile cached under No, or null when the file is missing or cannot be read or
     * cast; only a failure while locating the file reaches Error_log.
     */
    public static ProfileInfoV2 Load(Context context, String No)
    {
    	File F;
    	try {
    		F=new File(context.getCacheDir(), "Profile_"+No );
    		if(!F.exists()){ 
    			RareFunction.debug("No Userinfo", 4);
    			return null;
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
			Error_log.ipart_ErrProcess(e);
			return null;
		}
    	try {
    		FileInputStream fis = new FileInputStream(F.getAbsolutePath());
            ObjectInputStream ois = new ObjectInputStream(fis);
            RareFunction.debug("Load Userinfo", 4);
            // The cast throws ClassCastException if the file holds another type, and the catch
            // turns that into null.
            return (ProfileInfoV2) ois.readObject();
    	} catch (Exception e) {
    		return null;
    	}
    }
	
}
