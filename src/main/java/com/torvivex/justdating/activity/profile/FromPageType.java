package com.torvivex.justdating.activity.profile;

/**
 * The page a user profile was opened from; its number travels in the "INPUT_INT_FROM_PAGE" extra
 * (ActivityNavigator.openUserProfile) and UserProfileActivity.fromPageTypeOf turns it back.
 */
public enum FromPageType {
    ANY_PAGE(0),
    CARD_PAGE(1),
    CARD_LIST_PAGE(2),
    LIKE_ME_PAGE(3),
    LOOK_ME_PAGE(4),
    CHAT_LIST_PAGE(5),
    CHAT_ROOM_PAGE(6),
    EDIT_PROFILE_PAGE(7),
    FEED_PAGE(8),
    DATING_PAGE(9),
    NEW_FRIEND_PAGE(10),
    LIKE_MATCH_PAGE(11),
    FEATURE_PAGE(12),
    VOTE_PAGE(13);

    private final int pageType;

    FromPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }
}
