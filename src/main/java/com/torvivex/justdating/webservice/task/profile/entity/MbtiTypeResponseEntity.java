/*
 * Gson reads a JSON object with the keys mbti_button and mbti_type into a nested button object and
 * a list of type items. Either field stays null when its key is missing, and the getters return
 * the stored references directly.
 */
package com.torvivex.justdating.webservice.task.profile.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MbtiTypeResponseEntity implements Serializable {
    @SerializedName("mbti_button")
    private MbtiButtonEntity mbtiButtonEntity;
    @SerializedName("mbti_type")
    private List<MbtiTypeItemEntity> mbtiTypeItemEntityList;

    public MbtiButtonEntity getMbtiButtonEntity() {
        return mbtiButtonEntity;
    }

    public void setMbtiButtonEntity(MbtiButtonEntity mbtiButtonEntity) {
        this.mbtiButtonEntity = mbtiButtonEntity;
    }

    public List<MbtiTypeItemEntity> getMbtiTypeItemEntityList() {
        return mbtiTypeItemEntityList;
    }

    public void setMbtiTypeItemEntityList(List<MbtiTypeItemEntity> mbtiTypeItemEntityList) {
        this.mbtiTypeItemEntityList = mbtiTypeItemEntityList;
    }
}
