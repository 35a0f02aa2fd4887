package com.torvivex.justdating.webservice.task.country.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One country of the phone login list (/user/app_user_mobile.php?opt=get_local): its code (sent back as the
 * login's country), its name and its dial prefix without "+".
 */
public class CountryInfoEntity implements Serializable {

    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("prefix")
    private String prefix;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }
}
