package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One AI-written greeting of the custom message list ("stmt_custom_ai"): its id (sent back to use it) and text.
 */
public class AiMessageItemEntity implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("msg")
    private String message;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
