/*
 * Gson fills one viewer row from the viewer list, and there are no setters, so a row never changes
 * after parsing; a missing key leaves its field null, or 0 for the like flag.
 */
package com.torvivex.justdating.webservice.task.story.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One viewer of a story (/dynamic/get_dynamic_one_viewList.php); storyLikeType 1 = the viewer liked it.
 */
public class StoryViewerItemDataEntity implements Serializable {

    @SerializedName("no")
    private String memberId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("img")
    private String photoUrl;
    /**
     * The age arrives as text and is kept as given, without parsing.
     */
    @SerializedName("age")
    private String age;
    @SerializedName("like")
    private int storyLikeType;

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getAge() {
        return age;
    }

    public int getStoryLikeType() {
        return storyLikeType;
    }
}
