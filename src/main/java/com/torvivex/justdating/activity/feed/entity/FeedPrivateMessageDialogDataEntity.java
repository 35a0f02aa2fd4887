package com.torvivex.justdating.activity.feed.entity;

/**
 * The poster a private message goes to, the post it answers and its first photo. isAgent is 1 when
 * the poster takes paid messages.
 */
public class FeedPrivateMessageDialogDataEntity {
    private String memberId;
    private String feedId;
    private String photoUrl;
    private int isAgent;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }
}
