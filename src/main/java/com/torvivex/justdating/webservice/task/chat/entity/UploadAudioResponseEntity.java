package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;
import com.torvivex.justdating.webservice.ResponseEntity;

import java.io.Serializable;

/** Answer of the audio upload: the URL the recording is served from and its stored path. */
public class UploadAudioResponseEntity extends ResponseEntity<Void> implements Serializable {

    @SerializedName("url")
    private String url;
    @SerializedName("path")
    private String path;

    public String getUrl() { return url; }

    public String getPath() { return path; }
}
