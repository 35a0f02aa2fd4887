/*
 * Holds one subscription channel row. pauser reads ten text fields as strings and three counters
 * as ints from a JSON text, and returns false on any failure.
 */
package com.ed.mvc.model.justfuns;

import java.io.Serializable;

import org.json.JSONObject;

public class JustFansChannelListModel implements Serializable {

    public String channel_uno, subscriber, latest_dt, sub_level, currency, amount, expiry_dt, user_nickname, user_photo, user_sex;
    /**
     * Each is 0 when its key is absent or JSON null.
     */
    public int user_age, status, unread;

    /**
     * Unlike the text fields, the counters can fail: a non-numeric value throws
     * NumberFormatException, which is caught and returns false with the earlier fields already
     * set.
     */
    public boolean pauser(String data) {
        try {
            JSONObject json = new JSONObject(data);
            channel_uno = (json.isNull("channel_uno")) ? "" : json.optString("channel_uno");
            subscriber = (json.isNull("subscriber")) ? "" : json.optString("subscriber");
            latest_dt = (json.isNull("latest_dt")) ? "" : json.optString("latest_dt");
            sub_level = (json.isNull("sub_level")) ? "" : json.optString("sub_level");
            currency = (json.isNull("currency")) ? "" : json.optString("currency");
            amount = (json.isNull("amount")) ? "" : json.optString("amount");
            expiry_dt = (json.isNull("expiry_dt")) ? "" : json.optString("expiry_dt");
            user_nickname = (json.isNull("user_nickname")) ? "" : json.optString("user_nickname");
            user_photo = (json.isNull("user_photo")) ? "" : json.optString("user_photo");
            user_sex = (json.isNull("user_sex")) ? "" : json.optString("user_sex");
            // Reading through optString accepts the age as a number or as a quoted string, so 25
            // and "25" both give 25, while "25.0" throws.
            user_age = (json.isNull("user_age")) ? 0 : Integer.valueOf(json.optString("user_age"));
            status = (json.isNull("status")) ? 0 : Integer.valueOf(json.optString("status"));
            unread = (json.isNull("unread")) ? 0 : Integer.valueOf(json.optString("unread"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
