/*
 * Parses one subscriber record from a JSON string into public fields. Ten text fields default to
 * an empty string and three int fields to 0 when the key is missing or JSON null. The int values
 * are read as text and parsed, while amount and the dates stay as text exactly as sent. pauser
 * prints the stack trace and returns false on malformed JSON or a non-integer value, keeping the
 * fields set before the failing key.
 */
package com.ed.mvc.model.justfuns;

import java.io.Serializable;

import org.json.JSONObject;

public class JustFansSubMemberModel implements Serializable {

    public String channel_uno;
    public String subscriber;
    public String latest_dt;
    public String sub_level;
    public String currency;
    public String description;
    public String amount;
    public String expiry_dt;
    public String user_nickname;
    public String user_photo;
    public int user_age;
    public int status;
    public int unread;

    public JustFansSubMemberModel() {
    }

    /**
     * Returns true only when all thirteen keys parsed; for example "unread": "3" gives 3, while
     * "unread": "" throws and returns false.
     */
    public boolean pauser(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            channel_uno = jsonObject.isNull("channel_uno") ? "" : jsonObject.optString("channel_uno");
            subscriber = jsonObject.isNull("subscriber") ? "" : jsonObject.optString("subscriber");
            latest_dt = jsonObject.isNull("latest_dt") ? "" : jsonObject.optString("latest_dt");
            sub_level = jsonObject.isNull("sub_level") ? "" : jsonObject.optString("sub_level");
            currency = jsonObject.isNull("currency") ? "" : jsonObject.optString("currency");
            description = jsonObject.isNull("description") ? "" : jsonObject.optString("description");
            amount = jsonObject.isNull("amount") ? "" : jsonObject.optString("amount");
            expiry_dt = jsonObject.isNull("expiry_dt") ? "" : jsonObject.optString("expiry_dt");
            user_nickname = jsonObject.isNull("user_nickname") ? "" : jsonObject.optString("user_nickname");
            user_photo = jsonObject.isNull("user_photo") ? "" : jsonObject.optString("user_photo");
            user_age = jsonObject.isNull("user_age") ? 0 : Integer.valueOf(jsonObject.optString("user_age"));
            status = jsonObject.isNull("status") ? 0 : Integer.valueOf(jsonObject.optString("status"));
            unread = jsonObject.isNull("unread") ? 0 : Integer.valueOf(jsonObject.optString("unread"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
