package com.torvivex.justdating.webservice.task.init.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The button of the init data ("buttonSAS") that opens a web page. */
public class SasEntity implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() { return url; }
}
