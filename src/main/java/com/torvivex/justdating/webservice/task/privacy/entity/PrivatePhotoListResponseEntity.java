/*
 * Parses a response whose typed data is a list of PrivatePhotoItemDataEntity. Beside that list it
 * has top-level fields for a photo URL, a nickname, an int status and a nested
 * SubPrivateUserMoneyEntity.
 */
package com.torvivex.justdating.webservice.task.privacy.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivatePhotoListResponseEntity extends ResponseEntity<List<PrivatePhotoItemDataEntity>> {

    @SerializedName("photo")
    private String photoUrl;
    @SerializedName("nickname")
    private String nickname;
    /**
     * An int field reads 0 when the key is missing from the JSON.
     */
    @SerializedName("sub_status")
    private int subStatusType;
    /**
     * The key "subLevelItems" is parsed here as one SubPrivateUserMoneyEntity, while
     * PrivatePhotoInitEntity reads the same key as a map. Each class expects its own shape for
     * that key.
     */
    @SerializedName("subLevelItems")
    private SubPrivateUserMoneyEntity subPrivateUserMoneyEntity;

    public String getNickname() {
        return nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public SubPrivateUserMoneyEntity getSubPrivateUserMoneyEntity() {
        return subPrivateUserMoneyEntity;
    }

    public int getSubStatusType() {
        return subStatusType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSubPrivateUserMoneyEntity(SubPrivateUserMoneyEntity subPrivateUserMoneyEntity) {
        this.subPrivateUserMoneyEntity = subPrivateUserMoneyEntity;
    }

    public void setSubStatusType(int subStatusType) {
        this.subStatusType = subStatusType;
    }
}
