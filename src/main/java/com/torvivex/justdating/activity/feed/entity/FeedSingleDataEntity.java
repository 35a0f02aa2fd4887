package com.torvivex.justdating.activity.feed.entity;

/**
 * Opens one post: whose it is, and whether the reply list starts scrolled to its end (the reply
 * button) or at the post.
 */
public class FeedSingleDataEntity {
    private String feedId;
    private String memberId;
    private String nickname;
    private boolean scrollToBottom;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isScrollToBottom() {
        return scrollToBottom;
    }

    public void setScrollToBottom(boolean scrollToBottom) {
        this.scrollToBottom = scrollToBottom;
    }
}
