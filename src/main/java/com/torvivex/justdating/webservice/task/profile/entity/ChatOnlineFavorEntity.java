/*
 * Holds one JSON object read with Gson, where each @SerializedName value names the JSON key for
 * its field. The values are exposed through plain getters and setters, with no checks or derived
 * state. Keys missing from the JSON leave the ints at 0 and the strings null, so callers cannot
 * tell an absent key from a value that was sent as zero.
 */
package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 聊天進行中的好感度
 */
public class ChatOnlineFavorEntity implements Serializable {
    @SerializedName("open")
    private int open;
    @SerializedName("favorLV")
    private int favorLV;
    @SerializedName("upgrade")
    private int upgrade;
    /**
     * The Java name differs from the JSON key upgrade_ratio, so renaming the field is harmless,
     * but editing the annotation string stops the value from being read.
     */
    @SerializedName("upgrade_ratio")
    private int upgradeRatio;
    @SerializedName("favor_action_plus")
    private String favorActionPlus;
    @SerializedName("favor")
    private int favor;
    @SerializedName("url")
    private String url;
    @SerializedName("backgroundUrl")
    private String backgroundUrl;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getFavorLV() {
        return favorLV;
    }

    public void setFavorLV(int favorLV) {
        this.favorLV = favorLV;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(int upgrade) {
        this.upgrade = upgrade;
    }

    public int getUpgradeRatio() {
        return upgradeRatio;
    }

    public void setUpgradeRatio(int upgradeRatio) {
        this.upgradeRatio = upgradeRatio;
    }

    public String getFavorActionPlus() {
        return favorActionPlus;
    }

    public void setFavorActionPlus(String favorActionPlus) {
        this.favorActionPlus = favorActionPlus;
    }

    public int getFavor() {
        return favor;
    }

    public void setFavor(int favor) {
        this.favor = favor;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
