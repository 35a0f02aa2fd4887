/*
 * Parses one feed entry from a JSON string into public fields that start with defaults, so a
 * failed parse still leaves empty values for keys not yet reached. Text keys fall back to an empty
 * string and counters to 0 when missing or JSON null, and every number is read as text and then
 * parsed. The nested subLevelItems object is optional here and is copied into a SubLevelItem only
 * when present. pauser prints the stack trace and returns false on any failure.
 */
package com.ed.mvc.model.justfuns;

import java.io.Serializable;

import org.json.JSONObject;

public class JustFansModel implements Serializable {

    public String channel_uno = "";
    public String newsfeed_id = "";
    public String newsfeed_type = "";
    public String broadcast = "";
    public String newsfeed = "";
    public String album_path = "";
    public String movie_path = "";
    public String status = "";
    public String photo = "";
    public int sub_status;
    public SubLevelItem subLevelItems;
    /**
     * Starts at 0 on a fresh object, but pauser sets 0.5 when the key is missing or null.
     */
    public float offset_y = 0;
    public int msg_cnts = 0;
    public int bad_cnts = 0;
    public int good_cnts = 0;
    public int push_status = 0;
    /**
     * Holds milliseconds after pauser, which multiplies the seconds sent in dt by 1000.
     */
    public long dt = 0;
    public String m3u8_path = "";
    public String m3u8_cover_path = "";
    public String cover_path = "";
    public String nickname = "";

    public JustFansModel() {
    }

    public boolean pauser(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            channel_uno = jsonObject.isNull("channel_uno") ? "" : jsonObject.optString("channel_uno");
            newsfeed_id = jsonObject.isNull("newsfeed_id") ? "" : jsonObject.optString("newsfeed_id");
            newsfeed_type = jsonObject.isNull("newsfeed_type") ? "" : jsonObject.optString("newsfeed_type");
            broadcast = jsonObject.isNull("broadcast") ? "" : jsonObject.optString("broadcast");
            newsfeed = jsonObject.isNull("newsfeed") ? "" : jsonObject.optString("newsfeed");
            album_path = jsonObject.isNull("album_path") ? "" : jsonObject.optString("album_path");
            movie_path = jsonObject.isNull("movie_path") ? "" : jsonObject.optString("movie_path");
            cover_path = jsonObject.isNull("cover_path") ? "" : jsonObject.optString("cover_path");
            m3u8_path = jsonObject.isNull("m3u8_path") ? "" : jsonObject.optString("m3u8_path");
            m3u8_cover_path = jsonObject.isNull("m3u8_cover_path") ? "" : jsonObject.optString("m3u8_cover_path");
            status = jsonObject.isNull("status") ? "" : jsonObject.optString("status");
            // A missing offset_y gives 0.5, not the field's initial 0; a value such as "0.25"
            // parses to 0.25f.
            String offset_y_str = jsonObject.isNull("offset_y") ? "0.5" : jsonObject.optString("offset_y");
            offset_y = Float.valueOf(offset_y_str);
            String msg_cnts_str = jsonObject.isNull("msg_cnts") ? "0" : jsonObject.optString("msg_cnts");
            msg_cnts = Integer.valueOf(msg_cnts_str);
            String good_cnts_str = jsonObject.isNull("good_cnts") ? "0" : jsonObject.optString("good_cnts");
            good_cnts = Integer.valueOf(good_cnts_str);
            String bad_cnts_str = jsonObject.isNull("bad_cnts") ? "0" : jsonObject.optString("bad_cnts");
            bad_cnts = Integer.valueOf(bad_cnts_str);
            String push_status_str = jsonObject.isNull("push_status") ? "0" : jsonObject.optString("push_status");
            push_status = Integer.valueOf(push_status_str);
            String dt_str = jsonObject.isNull("dt") ? "0" : jsonObject.optString("dt");
            // Example: "dt": 1500 becomes 1500000, and a missing dt stays 0.
            dt = Long.valueOf(dt_str) * 1000;
            nickname = jsonObject.isNull("nickname") ? "" : jsonObject.optString("nickname");
            sub_status = jsonObject.isNull("sub_status") ? 0 : Integer.valueOf(jsonObject.optString("sub_status"));
            // has is true for a key holding JSON null, so getJSONObject then throws and pauser
            // returns false. When the key is absent, subLevelItems keeps its previous value, which
            // is null on a fresh object.
            if (jsonObject.has("subLevelItems")) {
                JSONObject subLevelObject = jsonObject.getJSONObject("subLevelItems");
                subLevelItems = new SubLevelItem();
                subLevelItems.unit = subLevelObject.isNull("unit") ? "" : subLevelObject.optString("unit");
                subLevelItems.currency = subLevelObject.isNull("currency") ? "" : subLevelObject.optString("currency");
                subLevelItems.amount = subLevelObject.isNull("amount") ? 0 : Integer.valueOf(subLevelObject.optString("amount"));
            }
            // Read last, so any earlier failure leaves photo at its previous value.
            photo = jsonObject.isNull("photo") ? "" : jsonObject.optString("photo");

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
