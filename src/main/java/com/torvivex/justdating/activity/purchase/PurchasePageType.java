/*
 * Lists the features that can open a purchase page, each tied to a fixed string code. The like
 * purchase screen compares that code with each banner's type, ignoring case, to decide which
 * banners go first.
 */
package com.torvivex.justdating.activity.purchase;

public enum PurchasePageType {

    LIKE_ME("view"),
    MY_LIKE("viewLike"),
    LIKE("yesLike"),
    CHAT("chat"),
    CREATE_DATING("addDate"),
    APPLY_DATING("applyDate"),
    FEED("feed"),
    SEND_LOVE("sendLove"),
    ICON("icon"),
    CARD_BACK("backtrack"),
    NEW_FRIENDS("newFriends"),
    VIDEO_CHAT("videoChat"),
    MORE_LIKE("replenishLikes"),
    READ_MESSAGE("readChat"),
    INVISIBILITY("hidePrint"),
    CLOSE_PROFILE("hideFile"),
    ONLINE_TIME("viewTime"),
    WIND_DROPS("hideWineDrops");

    private final String type;

    PurchasePageType(String type){
        this.type = type;
    }

    /**
     * Returns the code bound to the constant, e.g. "addDate" for CREATE_DATING.
     */
    public String getType() {
        return type;
    }
}
