package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;
import com.torvivex.justdating.webservice.ResponseEntity;

import java.io.Serializable;

/** Answer of the chat photo upload: the URL the photo is served from. */
public class AddChatPicResponseEntity extends ResponseEntity<Void> implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() { return url; }
}
