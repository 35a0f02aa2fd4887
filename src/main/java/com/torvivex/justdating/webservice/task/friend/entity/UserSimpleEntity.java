/*
 * Gson fills each field from one user's JSON, and the getters return the values as sent.
 */
package com.torvivex.justdating.webservice.task.friend.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A user in a short list (new friends): number, nickname, photo, age, city; authTAG 1 = photo-verified.
 */
public class UserSimpleEntity implements Serializable {

    @SerializedName("no")
    private String no;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("img")
    private String img;
    /**
     * Age arrives as a string, so comparing or sorting it as a number needs parsing first.
     */
    @SerializedName("age")
    private String age;
    @SerializedName("city")
    private String city;
    /**
     * This stays 0 when the key is absent, which reads the same as not verified.
     */
    @SerializedName("authTAG")
    private int authTAG;

    public String getNo() {
        return no;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImg() {
        return img;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public int getAuthTAG() {
        return authTAG;
    }
}
