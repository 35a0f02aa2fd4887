/*
 * Holds one liker's subscription status and profile, filled by pauser from a JSON text.
 */
package com.ed.mvc.model.justfuns;

import java.io.Serializable;

import org.json.JSONObject;

public class JustFansLikeModel implements Serializable {
    public String sub_status,user_no,user_nickname,user_sex,user_photo;
    public int user_age;

    /**
     * Returns false when data is null or is not JSON object text; each later step puts in "" or 0
     * instead of failing.
     */
    public boolean pauser(String data) {
        try {
            JSONObject json = new JSONObject(data);
            sub_status = (json.isNull("sub_status")) ? "" : json.optString("sub_status");
            user_no = (json.isNull("user_no")) ? "" : json.optString("user_no");
            // optInt also gives 0 for a non-numeric value, so user_age is 0 unless the JSON holds
            // a number or a numeric string.
            user_age = (json.isNull("user_age")) ? 0 : json.optInt("user_age");
            user_nickname = (json.isNull("user_nickname")) ? "" : json.optString("user_nickname");
            user_sex = (json.isNull("user_sex")) ? "" : json.optString("user_sex");
            user_photo = (json.isNull("user_photo")) ? "" : json.optString("user_photo");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
