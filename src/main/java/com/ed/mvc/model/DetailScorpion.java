/*
 * Parses one JSON response into three parts, a banner block, a user block and a list of Datum
 * rows, all kept as public fields. Each call to pauser builds new BannerShow and User objects but
 * appends rows to datas without clearing it, so parsing twice on the same instance keeps the
 * earlier rows. pauser returns true only if every step completes. Any exception is printed and
 * yields false, and whatever was assigned before the failure stays in place.
 */
package com.ed.mvc.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailScorpion implements Serializable {

    /**
     * Created empty in the constructor; after that pauser only ever appends to it.
     */
    public ArrayList<Datum> datas;
    /**
     * Copied from the top-level "s" key; optInt gives 0 when the key is missing or not a number.
     */
    public int s;
    /**
     * Pre-built so callers see an empty block instead of null before pauser runs; pauser replaces
     * it.
     */
    public BannerShow bannerShow = new BannerShow();
    public User user = new User();

    /**
     * These are inner (non-static) classes, so each instance holds its enclosing DetailScorpion,
     * and serializing one also serializes that outer object.
     */
    public class Datum implements Serializable {
        public String uno;
        public String sex;
        public String photo;
        public String photo_s;
        public String name;
    }

    public class BannerShow implements Serializable {
        public String initID;
        public String subject = "";
        public String banner = "";
        public String country;
        public String country_txt;
        public String notice;
        public String sts;
        public String ets;
        public String period;
    }

    public class User implements Serializable {

        public int publish;
        public String uno = "";
        public String sex;
        public String photo;
        public String photo_s;
        public String show;
        public String content = "";
        public String nickname = "";
        public String cost;
        public String applicant;
        public int apply_cost;
        public int age = 0;
        public String city = "";
        public String astro = "";
        public String apply_act = "";
        /**
         * These defaults last only until pauser, which overwrites every field with optString and
         * gives an empty string for a missing key.
         */
        public String dt = "dt";
    }

    public DetailScorpion() {
        datas = new ArrayList<DetailScorpion.Datum>();
    }

    public boolean pauser(String data) {

        try {
            JSONObject json = new JSONObject(data);
            s = json.optInt("s");
            // optJSONObject yields null when "banner_show" is absent, so the next dereference
            // throws into the catch and the parse returns false.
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
            // The same rule applies to "user": without it the parse stops here, after bannerShow
            // has already been replaced.
            JSONObject juser = json.optJSONObject("user");
            user.publish = juser.optInt("publish", 0);
            user.uno = juser.optString("uno");
            user.sex = juser.optString("sex");
            user.photo = juser.optString("photo");
            user.photo_s = juser.optString("photo_s");
            user.show = juser.optString("show");
            user.content = juser.optString("content");
            user.nickname = juser.optString("nickname");
            user.cost = juser.optString("cost");
            user.applicant = juser.optString("applicant");

            user.apply_cost = juser.optInt("apply_cost");
            user.age = juser.optInt("age");
            user.city = juser.optString("city");
            user.astro = juser.optString("astro");
            user.apply_act = juser.optString("apply_act");
            user.dt = juser.optString("dt");


            // A missing "data" array makes jarry null, so jarry.length() throws, but only after
            // user and bannerShow are filled.
            JSONArray jarry = json.optJSONArray("data");
            for (int i = 0; i < jarry.length(); i++) {
                // getJSONObject throws if an element is not an object, which ends the loop with
                // only the earlier rows added.
                JSONObject jsub = jarry.getJSONObject(i);
                Datum scorpion = new Datum();
                scorpion.uno = jsub.optString("uno");
                scorpion.sex = jsub.optString("sex");
                scorpion.photo = jsub.optString("photo");
                scorpion.photo_s = jsub.optString("photo_s");
                scorpion.name = jsub.optString("name");
                datas.add(scorpion);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
