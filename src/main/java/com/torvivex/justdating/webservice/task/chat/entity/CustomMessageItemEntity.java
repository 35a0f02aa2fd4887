package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One greeting message (system or the member's own) of /user/app_user_mod_stmt_custom.php; the
 * insert requests answer with one of these at the top level, hence the return code "s" (it can't
 * extend ResponseEntity, whose "status" is a string). status 0 marks a message still under review;
 * checked is the list's selection.
 */
public class CustomMessageItemEntity implements Serializable {

    @SerializedName("s")
    private int returnCode;

    @SerializedName("id")
    private String id;
    @SerializedName("msg")
    private String message;
    @SerializedName("status")
    private int messageStatus;
    /**
     * 1 marks the member's default message.
     */
    @SerializedName("def")
    private int def;
    private boolean checked;

    public int getReturnCode() {
        return returnCode;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return messageStatus;
    }

    public int getDef() {
        return def;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
