/*
 * Action names sent verbatim as the act query parameter of ScreenEventTask. The strings must match
 * what the endpoint expects, and several constant names differ from their strings.
 */
package com.torvivex.justdating.webservice.task.analysis.type;

public enum ScreenActionType {
    BACK_IN("backIn"),
    BACK_OUT("backOut"),
    /**
     * LIKE and DISLIKE send interestYes and interestNo.
     */
    LIKE("interestYes"),
    DISLIKE("interestNo"),
    PROFILE("profile"),
    CHAT_ROOM("chatroom"),
    FEED_LIST("feedList"),
    BLACK_ADD("blackAdd"),
    BLACK_DELETE("blackDel"),
    REPORT("report"),
    ADD_FAVORITE("favorite"),
    CANCEL_FAVORITE("delFavorite"),
    REQUEST_PRIVATE("reqPrivate"),
    REQUEST_INSTAGRAM("reqInstagram"),
    REQUEST_JUST_FANS("reqJustFans"),
    FEED_POST("feedPost"),
    FEED_LIKE("feedLike"),
    FEED_MESSAGE("feedMsg"),
    FEED_MESSAGE_LOAD_MORE("feedMsgMore"),
    FEED_MESSAGE_REPLY("feedMsgReply"),
    FEED_NON_VIP_MESSAGE("feedNonVipMsg"),
    FEED_CHAT("feedChat"),
    FEED_CHAT_SEND("feedChatSend"),
    /**
     * The STORY constants map to strings starting with dynamic, the same prefix ScreenType uses
     * for its STORY pages.
     */
    STORY_POST("dynamicPost"),
    STORY_LIKE_HIT("dynamicHit"),
    STORY_CHAT("dynamicChat"),
    STORY_VIEWER("dynamicView"),
    DATE_POST("datePost"),
    DATE_AGAIN_POST("dateAgainPost"),
    DATE_CLOSE("dateDel"),
    DATE_NEARBY("dateNearby"),
    EXPOSURE("exposure"),
    DATE_ONE("dateOne"),
    DATE_APPLY("dateApply"),
    DATE_SHARE("dateShare"),
    DATE_ACCEPT("dateAccept"),
    DATE_FAST_POST("dateFastPost"),
    DELETE_MESSAGE("deleteMessage"),
    SEND_MESSAGE("sendMsg"),
    REPLY_MESSAGE("replyMsg"),
    /**
     * UPDATE_VIDEO, UPDATE_PHOTO and UPDATE_AUDIO send upload-prefixed strings, so when tracing
     * events, search by the string rather than the constant name.
     */
    UPDATE_VIDEO("uploadVideo"),
    UPDATE_PHOTO("uploadPic"),
    UPDATE_AUDIO("uploadAudio"),
    RECYCLE_MESSAGE("unsendMessage"),
    ACCEPT_MESSAGE("acceptMessage"),
    REQUEST_VIDEO_CALL("reqVideoCall"),
    AUTH_PRIVATE("authPrivate"),
    DELETE_PRIVATE("delPrivate"),
    AUTH_INSTAGRAM("authInstagram");

    private final String screenActionType;

    ScreenActionType(String screenActionType) {
        this.screenActionType = screenActionType;
    }

    public String getScreenActionType() {
        return screenActionType;
    }
}
