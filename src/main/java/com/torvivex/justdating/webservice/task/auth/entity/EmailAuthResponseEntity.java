/*
 * Gson fills these private fields from the verification answer's JSON; with no setters, callers
 * can only read them.
 */
package com.torvivex.justdating.webservice.task.auth.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The answer of an e-mail verification request.
 */
public class EmailAuthResponseEntity implements Serializable {

    /**
     * Read from the short key "s"; an answer without it leaves the code at 0.
     */
    @SerializedName("s")
    private int returnCode;
    @SerializedName("sysDesc")
    private String sysDesc;
    @SerializedName("message")
    private String message;

    public int getReturnCode() {
        return returnCode;
    }

    public String getSysDesc() {
        return sysDesc;
    }

    public String getMessage() {
        return message;
    }
}
