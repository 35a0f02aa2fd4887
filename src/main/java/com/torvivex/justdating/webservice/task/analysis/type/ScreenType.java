/*
 * Page names sent verbatim as the page query parameter of ScreenEventTask. Constant names do not
 * always mirror their strings, as with the STORY pages sending dynamic-prefixed names.
 */
package com.torvivex.justdating.webservice.task.analysis.type;

public enum ScreenType {
    IN_OUT("inOut"),
    /**
     * CARD sends meet, and it is the one screen for which ScreenEventTask sends its extra id as
     * show_id instead of mid.
     */
    CARD("meet"),
    LIKE_ME("liked"),
    PROFILE("profile"),
    FEED("feed"),
    FEED_LIKED("feedLiked"),
    FEED_LIST("feelList"),
    FEED_ONE("feelOne"),
    STORY("dynamic"),
    STORY_MY_LIST("dynamicMyList"),
    STORY_ONE("dynamicOne"),
    STORY_VIEWER_LIST("dynamicViewList"),
    DATE("date"),
    DATE_LIKED("dateLiked"),
    DATE_NEARBY("dateNearby"),
    DATE_ONE("dateOne"),
    DATE_NEW("newDate"),
    DATE_APPLY_LIST("dateApplyList"),
    CHAT("chat"),
    CHAT_ROOM("chatRoom"),
    CHAT_ROOM_SSV("chatRoomSSV"),
    NEARBY_LIST("nearby"),
    NEW_FRIEND("newFriend"),
    VISITOR("visitor"),
    FEATURED("featured"),
    PRIVATE_AUTH_LIST("privateAuthList"),
    BLOCK_LIST("blockList"),
    SETTING("setting"),
    PANEL("panel");

    private final String screenType;

    ScreenType(String screenType) {
        this.screenType = screenType;
    }

    public String getScreenType() {
        return screenType;
    }
}
