package com.torvivex.justdating.webservice.task.call.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, and it stays null when its key is missing from the JSON.
 */
public class CallEntity implements Serializable {

  @SerializedName("channelName")
  private String channelName;

  @SerializedName("otherUId")
  private String otherUId;

  @SerializedName("token")
  private String token;

  @SerializedName("uId")
  private String uId;

  public String getChannelName() {
    return channelName;
  }

  public String getOtherUId() {
    return otherUId;
  }

  public String getToken() {
    return token;
  }

  public String getUId() {
    return uId;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public void setOtherUId(String otherUId) {
    this.otherUId = otherUId;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setUId(String uId) {
    this.uId = uId;
  }
}
