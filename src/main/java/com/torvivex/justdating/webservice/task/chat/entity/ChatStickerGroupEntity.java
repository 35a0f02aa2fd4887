/*
 * Groups stickers under one tab: the constructor sets the tab resource, size and name, and Gson
 * fills only the sticker list from "imgUrl". Gson does not run this constructor when the class has
 * no no-arg constructor, so after parsing those three fields stay 0 or null until the setters are
 * called. Nothing keeps size equal to the list's length.
 */
package com.torvivex.justdating.webservice.task.chat.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChatStickerGroupEntity implements Serializable {
    @SerializedName("imgUrl")
    private List<StickerEntity> imgUrlList;
    private int tabResId;
    private int size;
    private String groupName;
    /**
     * Volatile so a selection change on one thread is seen on another without locking.
     */
    private volatile boolean isSelected;

    public ChatStickerGroupEntity(int tabResId, int size, String groupName) {
        this.tabResId = tabResId;
        this.size = size;
        this.groupName = groupName;
    }

    public List<StickerEntity> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<StickerEntity> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public int getSize() {
        return size;
    }

    public int getTabResId() {
        return tabResId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTabResId(int tabResId) {
        this.tabResId = tabResId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
