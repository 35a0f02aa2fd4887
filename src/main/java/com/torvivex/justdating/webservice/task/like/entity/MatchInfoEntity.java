/*
 * Holds the matchInfo block of a like reply, mapping the server keys no, userName, photo and
 * photoArr onto the fields. Gson fills it, and the setters allow changes afterwards.
 */
package com.torvivex.justdating.webservice.task.like.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MatchInfoEntity implements Serializable {
    /**
     * The JSON key is no, not a name with id in it.
     */
    @SerializedName("no")
    private String memberId;

    @SerializedName("userName")
    private String nickName;

    @SerializedName("photo")
    private String photoUrl;

    /**
     * Null, not empty, when photoArr is absent from the reply.
     */
    @SerializedName("photoArr")
    private List<String> photoUrlList;

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }
}
