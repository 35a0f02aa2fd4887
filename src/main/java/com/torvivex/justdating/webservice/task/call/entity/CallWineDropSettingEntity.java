/*
 * Holds the cost settings for chat, video and voice, along with a winedrop value and a nested PPL
 * object. Gson fills them from the JSON keys in the annotations. A missing integer key leaves its
 * field at 0, and a missing agentInfo stays null.
 */
package com.torvivex.justdating.webservice.task.call.entity;

import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallWineDropSettingEntity implements Serializable {

  /**
   * This is parsed as a nested object with its own fields, not as a plain value.
   */
  @SerializedName("agentInfo")
  private PPL agentInfo;

  @SerializedName("chatCost")
  private int chatCost;

  @SerializedName("videoCost")
  private int videoCost;

  @SerializedName("voiceCost")
  private int voiceCost;

  /**
   * The JSON key is all lowercase while the field is camelCase, so this annotation is the only
   * link between them and must stay if the field is renamed.
   */
  @SerializedName("winedrop")
  private int wineDrop;

  public PPL getAgentInfo() {
    return agentInfo;
  }

  public int getChatCost() {
    return chatCost;
  }

  public int getVideoCost() {
    return videoCost;
  }

  public int getVoiceCost() {
    return voiceCost;
  }

  public int getWineDrop() {
    return wineDrop;
  }

  public void setAgentInfo(PPL agentInfo) {
    this.agentInfo = agentInfo;
  }

  public void setChatCost(int chatCost) {
    this.chatCost = chatCost;
  }

  public void setVideoCost(int videoCost) {
    this.videoCost = videoCost;
  }

  public void setVoiceCost(int voiceCost) {
    this.voiceCost = voiceCost;
  }

  public void setWineDrop(int wineDrop) {
    this.wineDrop = wineDrop;
  }
}
