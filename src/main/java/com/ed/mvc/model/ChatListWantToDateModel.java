/*
 * Holds one chat-list entry, read from a JSON object by pauser, which does no validation and
 * reports nothing.
 */
package com.ed.mvc.model;

import org.json.JSONObject;

public class ChatListWantToDateModel {

    public String msg_id;
    public String no;
    public String gender;
    public String nickname;
    public String photo;
    public int age = 0;

    public void pauser(JSONObject json) {
        // A missing key and a JSON null both become an empty string (age becomes 0), so no field
        // is left null after a call.
        msg_id = (json.isNull("msg_id")) ? "" : json.optString("msg_id");
        no = (json.isNull("no")) ? "" : json.optString("no");
        gender = (json.isNull("gender")) ? "" : json.optString("gender");
        nickname = (json.isNull("nickname")) ? "" : json.optString("nickname");
        photo = (json.isNull("photo")) ? "" : json.optString("photo");
        age = (json.isNull("age")) ? 0 : json.optInt("age");
    }
}
