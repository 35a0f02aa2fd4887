package com.torvivex.justdating.webservice.task.init.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The member's photo verification state in the init data ("authentication"); 1 is verified. */
public class AuthStatusEntity implements Serializable {

    @SerializedName("type")
    private int authType;

    public int getAuthType() { return authType; }
}
