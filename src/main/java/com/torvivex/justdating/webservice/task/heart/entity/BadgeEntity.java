package com.torvivex.justdating.webservice.task.heart.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One badge of a heartbeat response: the unread count "n". */
public class BadgeEntity implements Serializable {

    @SerializedName("n")
    private int n;

    public int getN() { return n; }

    public void setN(int n) { this.n = n; }
}
