/*
 * Serializable holder for a user's sex, number and nickname, filled by Gson from the user_sex,
 * user_no and user_nickname keys. The Java names differ from those keys, so the annotations alone
 * decide the mapping.
 */
package com.torvivex.justdating.webservice.task.bar.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CharBarCheckCallUserInfoEntity implements Serializable {
    @SerializedName("user_sex")
    private String gender;
    /**
     * user_no is kept as a String, not parsed into a number.
     */
    @SerializedName("user_no")
    private String memberId;
    @SerializedName("user_nickname")
    private String nickname;

    public String getGender() {
        return gender;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setGender(String gender){
        this.gender = gender;
    }

    public void setMemberId(String memberId){
        this.memberId = memberId;
    }

    public void setNickname(String nickname){
        this.nickname = nickname;
    }
}
