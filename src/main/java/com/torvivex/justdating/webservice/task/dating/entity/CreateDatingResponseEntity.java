/*
 * Gson fills the return code ("s") and the system description from the answer; a missing "s"
 * leaves the code at 0.
 */
package com.torvivex.justdating.webservice.task.dating.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The answer of creating a date offer.
 */
public class CreateDatingResponseEntity implements Serializable {

    @SerializedName("s")
    private int returnCode;
    @SerializedName("sysDesc")
    private String sysDesc;

    public int getReturnCode() {
        return returnCode;
    }

    public String getSysDesc() {
        return sysDesc;
    }
}
