package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The photo verification state of a profile; auth 1 = verified.
 */
public class Authentication implements Serializable {

    @SerializedName("auth")
    private int auth;

    // Read only by the older account tab, which takes this entity in the shape of ProfileInfoV2.
    @SerializedName("open")
    private int open;

    public int getAuth() {
        return auth;
    }
}
