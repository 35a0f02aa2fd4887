package com.torvivex.justdating.webservice.task.heart.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A user whose cover data changed, sent with a heartbeat ("coverList"), so lists can refresh the age and nickname.
 */
public class CoverUserEntity implements Serializable {

    @SerializedName("user_no")
    private String userNo;
    @SerializedName("user_nickname")
    private String userNickname;
    @SerializedName("user_age")
    private int userAge;

    public String getUserNo() {
        return userNo;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getUserAge() {
        return userAge;
    }
}
