/*
 * Gson fills the three fields from the keys s, sysDesc and msg; an absent s leaves returnCode at
 * 0, and absent strings stay null.
 */
package com.torvivex.justdating.webservice.task.vote.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The answer of a vote request.
 */
public class VoteResponseEntity implements Serializable {

    @SerializedName("s")
    private int returnCode;
    @SerializedName("sysDesc")
    private String sysDesc;
    @SerializedName("msg")
    private String msg;

    public int getReturnCode() {
        return returnCode;
    }

    public String getSysDesc() {
        return sysDesc;
    }

    public String getMsg() {
        return msg;
    }
}
