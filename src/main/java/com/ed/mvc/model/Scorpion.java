/*
 * Parses a paged JSON response into a banner block, a user block, a next-page URI and Datum rows.
 * The islist flag decides whether pauser starts the row list over or appends to it, so one
 * instance can collect several pages. Any exception is printed and returns false, and whatever was
 * assigned before it is kept.
 */
package com.ed.mvc.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Scorpion implements Serializable {
    public class Datum implements Serializable {
        public String uno;
        public String sex;
        public String photo;
        public String photo_s;
        public String city;
    }

    public class BannerShow implements Serializable {
        public String initID;
        public String subject;
        public String banner;
        public String country;
        public String country_txt;
        public String notice;
        public String sts;
        public String ets;
        public String period;
    }

    public class User implements Serializable {
        public int DTS_SIN = 0;
        public int publish;
        public String uno;
        public String sex;
        public String photo;
        public String photo_s;
        public String show;

    }

    public ArrayList<Datum> datas;
    public int s;
    /**
     * Stays an empty string until parsed; optString also gives an empty string when "nxtUri" is
     * missing.
     */
    public String nxtUri = "";

    public Scorpion() {
        datas = new ArrayList<Datum>();
    }

    /**
     * No initializer, so both are null until pauser assigns them; user stays null if parsing fails
     * on the banner block.
     */
    public BannerShow bannerShow;
    public User user;

    /**
     * If islist is true, the rows from this response replace the old ones; if false, they are
     * appended. For example, two calls with 10 rows each and islist false leave 20 rows.
     */
    public boolean pauser(String data, boolean islist) {

        try {
            JSONObject json = new JSONObject(data);
            s = json.optInt("s");

            nxtUri = json.optString("nxtUri");
            // A missing "banner_show" makes jsonb null and the next line throws, so the method
            // returns false with s and nxtUri already updated.
            JSONObject jsonb = json.optJSONObject("banner_show");

            bannerShow = new BannerShow();
            bannerShow.initID = jsonb.optString("init_id");
            bannerShow.subject = jsonb.optString("subject");
            bannerShow.banner = jsonb.optString("banner");
            bannerShow.country = jsonb.optString("country");
            bannerShow.country_txt = jsonb.optString("country_txt");
            bannerShow.notice = jsonb.optString("notice");
            bannerShow.sts = jsonb.optString("sts");
            bannerShow.ets = jsonb.optString("ets");
            bannerShow.period = jsonb.optString("period");


            user = new User();
            JSONObject juser = json.optJSONObject("user");
            user.publish = juser.optInt("publish", 0);
            user.uno = juser.optString("uno");
            user.sex = juser.optString("sex");
            user.photo = juser.optString("photo");
            user.photo_s = juser.optString("photo_s");
            user.show = juser.optString("show");
            user.DTS_SIN = juser.optInt("DTS_SIN");


            JSONArray jarry = json.optJSONArray("data");

            // The clear comes after the banner and user blocks are parsed, so a response that
            // fails earlier leaves the old rows intact.
            if (islist) {
                datas.clear();
            }

            // If "data" was missing, jarry is null and this line throws after the clear above, so
            // with islist true the list ends up empty.
            for (int i = 0; i < jarry.length(); i++) {
                JSONObject jsub = jarry.getJSONObject(i);
                Datum scorpion = new Datum();
                scorpion.uno = jsub.optString("uno");
                scorpion.sex = jsub.optString("sex");
                scorpion.photo = jsub.optString("photo");
                scorpion.photo_s = jsub.optString("photo_s");
                scorpion.city = jsub.optString("city");
                datas.add(scorpion);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
