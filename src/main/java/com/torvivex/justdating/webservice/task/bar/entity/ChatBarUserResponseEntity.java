/*
 * Wraps the chat bar list reply: the inherited data slot is typed as a list of
 * ChatBarUserDataEntity, and the extra fields carry the tag list, the current tag and the banner
 * entries. ChatBarListTask reads getData() and getNextPage() from this type to pick its callback.
 */
package com.torvivex.justdating.webservice.task.bar.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatBarUserResponseEntity extends ResponseEntity<List<ChatBarUserDataEntity>> {

    /**
     * The tag key holds the list of available tags, each parsed into a ChatBarTagEntity.
     */
    @SerializedName("tag")
    private List<ChatBarTagEntity> chatBarTagEntityList;
    /**
     * opt is the tag this reply belongs to, the same key used for a tag inside ChatBarTagEntity.
     */
    @SerializedName("opt")
    private String tag;

    /**
     * banner_arr is parsed into ActionEvenEntity objects and stays null when the key is missing.
     */
    @SerializedName("banner_arr")
    private List<ActionEvenEntity> actionEvenEntityList;
    public List<ActionEvenEntity> getActionEvenEntityList() {
        return actionEvenEntityList;
    }

    public List<ChatBarTagEntity> getChatBarTagEntityList() {
        return chatBarTagEntityList;
    }

    public String getTag() {
        return tag;
    }

    public void setActionEvenEntityList(List<ActionEvenEntity> actionEvenEntityList) {
        this.actionEvenEntityList = actionEvenEntityList;
    }

    public void setChatBarTagEntityList(List<ChatBarTagEntity> chatBarTagEntityList) {
        this.chatBarTagEntityList = chatBarTagEntityList;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
