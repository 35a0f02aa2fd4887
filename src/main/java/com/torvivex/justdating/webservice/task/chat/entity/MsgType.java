/*
 * Integer message-type codes, shared as interface constants by any class that implements or
 * references MsgType. Top-level codes run from 1 to 25. The sub-type groups below reuse small
 * values, so a number means something only together with the field it was read from.
 */
package com.torvivex.justdating.webservice.task.chat.entity;

public interface MsgType {
    int MSG_TEXT = 0x1;
    int MSG_STICKER = 0x2;
    int MSG_PHOTO = 0x3;
    int MSG_AUDIO = 0x4;
    int MSG_REQUEST_PRIVATE_PIC = 0x5;
    int MSG_ADMIN_MSG = 6;
    int MSG_SUBSCRIBE = 7;
    int MSG_BOMB = 8;
    int MSG_IG = 9;
    int MSG_YES_WITH_MSG_PHOTO = 10;
    int MSG_CALL = 11;
    int MSG_DATING = 12;
    int MSG_REPLY = 13;
    int MSG_GIF = 14;
    int MSG_FEED_REPLY = 15;
    int MSG_VIDEO = 16;
    int MSG_LIMITED_MEDIA = 17;
    int MSG_STORY = 18;
    int MSG_YES_MSG = 19;
    int MSG_PRAISE_MSG = 20;
    int MSG_GIFT = 21;
    int MSG_DATING_INVITE = 22;
    int MSG_QUESTION = 23;
    int MSG_ROLE_QA = 24;
    int MSG_PROFILE_COMMENT = 25;
    // 25-1 音檔
    // 25-2 顯示在CHAT TOPIC中
    // 25-3 顯示在DATING PREFERENCE中
    // 25-4 顯示在WORK ON中
    // 25-5 顯示在簡介中
    int MSG_PROFILE_COMMENT_SUB_TYPE_AUDIO = 0x1;
    /**
     * These sub-types reuse 1 to 5, the same values as MSG_TEXT through MSG_REQUEST_PRIVATE_PIC,
     * so they must be compared only against a profile-comment sub-type field.
     */
    int MSG_PROFILE_COMMENT_SUB_TYPE_CHAT_TOPIC = 0x2;
    int MSG_PROFILE_COMMENT_SUB_TYPE_DATING_PREFER = 0x3;
    int MSG_PROFILE_COMMENT_SUB_TYPE_JOB = 0x4;
    int MSG_PROFILE_COMMENT_SUB_TYPE_BRIEF = 0x5;

    /**
     * Also equals 1, so it shares its value with MSG_TEXT and the audio sub-type and must be read
     * in a role-QA context.
     */
    int MSG_ROLE_QA_TYPE_DEFAULT = 0x1;
}
