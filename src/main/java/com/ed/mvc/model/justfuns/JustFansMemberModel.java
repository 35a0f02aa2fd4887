/*
 * Parses one member record from a JSON string into public fields through pauser. It also copies a
 * required nested subLevelItems object into a SubLevelItem. Text keys fall back to an empty string
 * and numbers to 0 when the key is missing or JSON null. Numbers are read as text and then parsed,
 * so "25" and 25 both give 25. Any failure prints the stack trace and returns false, keeping the
 * fields set before the failing key.
 */
package com.ed.mvc.model.justfuns;

import java.io.Serializable;

import org.json.JSONObject;

public class JustFansMemberModel implements Serializable {

    public int newsfeed_cnts;
    public String channel_uno;
    public String description;
    public String praise_rate;
    public String user_nickname;
    public int user_age;
    public String user_photo;
    public int status;
    public String latest_ts;
    public int likes;
    public int sub_status;
    public int sub_member;
    public int likes_member;
    public SubLevelItem subLevelItems;

    public JustFansMemberModel() {
    }

    /**
     * Returns true only when every key parsed; calling it again on the same object overwrites each
     * field it reaches.
     */
    public boolean pauser(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            channel_uno = jsonObject.isNull("channel_uno") ? "" : jsonObject.optString("channel_uno");
            description = jsonObject.isNull("description") ? "" : jsonObject.optString("description");
            praise_rate = jsonObject.isNull("praise_rate") ? "" : jsonObject.optString("praise_rate");
            user_nickname = jsonObject.isNull("user_nickname") ? "" : jsonObject.optString("user_nickname");
            // Integer.valueOf throws on text such as "25.5" or "abc", and the catch turns that
            // into a false result.
            user_age = jsonObject.isNull("user_age") ? 0 : Integer.valueOf(jsonObject.optString("user_age"));
            user_photo = jsonObject.isNull("user_photo") ? "" : jsonObject.optString("user_photo");
            latest_ts = jsonObject.isNull("latest_ts") ? "" : jsonObject.optString("latest_ts");
            likes = jsonObject.isNull("likes") ? 0 : Integer.valueOf(jsonObject.optString("likes"));
            sub_status = jsonObject.isNull("sub_status") ? 0 : Integer.valueOf(jsonObject.optString("sub_status"));
            status = jsonObject.isNull("status") ? 0 : Integer.valueOf(jsonObject.optString("status"));
            likes_member = jsonObject.isNull("likes_member") ? 0 : Integer.valueOf(jsonObject.optString("likes_member"));
            sub_member = jsonObject.isNull("sub_member") ? 0 : Integer.valueOf(jsonObject.optString("sub_member"));
            newsfeed_cnts = jsonObject.isNull("newsfeed_cnts") ? 0 : Integer.valueOf(jsonObject.optString("newsfeed_cnts"));

            // Unlike the top-level keys, subLevelItems is required: getJSONObject throws when it
            // is absent or not an object, so pauser returns false with the member fields already
            // filled.
            jsonObject = jsonObject.getJSONObject("subLevelItems");
            subLevelItems = new SubLevelItem();
            subLevelItems.unit = jsonObject.isNull("unit") ? "" : jsonObject.optString("unit");
            subLevelItems.currency = jsonObject.isNull("currency") ? "" : jsonObject.optString("currency");
            subLevelItems.amount = jsonObject.isNull("amount") ? 0 : Integer.valueOf(jsonObject.optString("amount"));

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
