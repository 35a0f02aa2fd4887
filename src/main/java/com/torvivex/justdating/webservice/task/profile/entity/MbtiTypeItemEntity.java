package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One MBTI personality type to pick from: its code (saved to the profile) and its name.
 */
public class MbtiTypeItemEntity implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
