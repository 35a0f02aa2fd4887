package com.torvivex.justdating.activity.feed.entity;

import com.torvivex.justdating.activity.feed.FeedPrivacyType;

/**
 * What the privacy and post-menu dialogs are opened with, passed as JSON in the intent and sent
 * back in the privacy broadcast. An empty feedId means a post that is still being written.
 */
public class FeedPrivacyDialogDataEntity {
    private String feedId;
    private String message;
    private FeedPrivacyType feedPrivacyType;
    private int openType;
    private int shareType;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public FeedPrivacyType getFeedPrivacyType() {
        return feedPrivacyType;
    }

    public void setFeedPrivacyType(FeedPrivacyType feedPrivacyType) {
        this.feedPrivacyType = feedPrivacyType;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }
}
