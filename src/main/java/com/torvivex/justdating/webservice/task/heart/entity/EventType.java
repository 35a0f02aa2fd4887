/*
 * Collects string event-type names as constants. Fields declared in an interface are implicitly
 * public static final, so each one is a compile-time constant that can serve as a switch case
 * label on strings.
 */
package com.torvivex.justdating.webservice.task.heart.entity;

public interface EventType {

    String BALANCE_WINE = "balanceWine";
    String CHAT = "chat";
    String CHAT_BAR_TOKEN = "chatBarToken";
    String CHANGE_WINE = "changeWine";
    String DATE_DIALOG = "dateDialog";
    String DATE_MATCH_DIALOG = "dateMatchDialog";
    String UNKNOWN_MSG_DIALOG = "unknownMsgDialog";
    String FAVOR_NOTIFY = "favorNotify";
    String FEED_NOTIFY = "feedNotify";
    String CHAT_READ = "chatRead";
    String LIKE_CHAT_MSG = "likeChatMsg";
    String UNSEND_MSG = "unsendMsg";
    String DELETE_MSG = "deleteMsg";
    String TASK_NOTIFY = "taskNotify";
    String PIN_CHAT = "pinChat";
    String ACTIVITY_STICKER = "activitySticker";
    String UPDATE_MSG = "updateMsg";
}
