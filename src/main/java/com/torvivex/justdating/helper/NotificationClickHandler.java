/*
 * Turns the payload of a tapped notification into navigation. It reads the
 * FirebaseMessageDataEntity stored in the intent and, by its action type, broadcasts which home
 * page index to show, with a like-page index for some types, then opens the matching screen. For
 * chat messages, a video or audio call payload is parsed from JSON and, when conditions hold, the
 * call screen opens after a two-second delay; a plain chat opens the room with the sender.
 */
package com.torvivex.justdating.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.torvivex.justdating.activity.feed.entity.FeedSingleDataEntity;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.receiver.fcm.entity.FirebaseMessageDataEntity;
import com.torvivex.justdating.webservice.task.heart.entity.CallEventEntity;
import com.google.gson.Gson;

import app.util.StringUtils;

public abstract class NotificationClickHandler
{
    /**
     * Returns without doing anything when the intent has no extras, no message entity, or an empty
     * action type. Types are matched case-sensitively, so "Chat" matches but "CHAT" does not, and
     * unknown types fall to the empty default.
     */
    public static void handleNotification(final Context context, Intent sourceIntent)
    {
        if(sourceIntent == null || sourceIntent.getExtras() == null)
        {
            return;
        }
        FirebaseMessageDataEntity firebaseMessageDataEntity = (FirebaseMessageDataEntity) sourceIntent.getSerializableExtra("SERIALIZABLE_MESSAGE_DATA_ENTITY");
        if(firebaseMessageDataEntity == null || StringUtils.isEmpty(firebaseMessageDataEntity.getActionType()))
        {
            return;
        }
        final String type = firebaseMessageDataEntity.getActionType();
        switch(type)
        {
            case "NEWFRIEND" ->
            {
                AppBroadcasts.sendHomeToPage(context, 3);
                ActivityNavigator.openNewFriend(context);
            }
            // MEET_MINE and VISITOR both switch home to index 2 and differ only in the like-page
            // index, 0 versus 1.
            case "MEET_MINE" ->
            {
                AppBroadcasts.sendHomeToPage(context, 2);
                AppBroadcasts.sendLikeToPage(context, 0);
            }
            case "VISITOR" ->
            {
                AppBroadcasts.sendHomeToPage(context, 2);
                AppBroadcasts.sendLikeToPage(context, 1);
            }
            case "DATE_MINE" ->
            {
                AppBroadcasts.sendHomeToPage(context, 1);
                ActivityNavigator.openMyDating(context);
            }
            case "DATE_MATCH" ->
            {
                AppBroadcasts.sendHomeToPage(context, 1);
                // With an empty date id only the home page switches and no detail screen opens.
                if(!StringUtils.isEmpty(firebaseMessageDataEntity.getDateId()))
                {
                    ActivityNavigator.openDatingDetail(context, firebaseMessageDataEntity.getDateId());
                }
            }
            // A feed reply and a feed like both lead to the same notification list.
            case "FEED_REPLY", "FEED_LIKE" ->
            {
                AppBroadcasts.sendHomeToPage(context, 4);
                ActivityNavigator.openFeedNotificationList(context);
            }
            case "FEED_NEW" ->
            {
                AppBroadcasts.sendHomeToPage(context, 4);
                // The feed and member ids are copied from the payload without checks, so empty
                // values reach the single-feed screen unchanged.
                FeedSingleDataEntity feedSingleDataEntity = new FeedSingleDataEntity();
                feedSingleDataEntity.setFeedId(firebaseMessageDataEntity.getFeedId());
                feedSingleDataEntity.setMemberId(firebaseMessageDataEntity.getMemberId());
                ActivityNavigator.openFeedSingle(context, feedSingleDataEntity);
            }
            case "Chat" ->
            {
                AppBroadcasts.sendHomeToPage(context, 3);
                // When both call payloads are set, the video payload wins and the audio one is
                // ignored.
                if(!StringUtils.isEmpty(firebaseMessageDataEntity.getVideoCallJsonString()))
                {
                    CallEventEntity callEventEntity = new Gson().fromJson(firebaseMessageDataEntity.getVideoCallJsonString(), CallEventEntity.class);
                    // Opens the call screen only when getChatOnlineAgent() is 0 and the user is
                    // not a chat-bar VIP; otherwise only the tab switch happens.
                    if(callEventEntity.getChatOnlineAgent() == 0 && !UserPreferences
                            .getInstance()
                            .isChatBarVip())
                    {
                        // The no-argument Handler binds to the calling thread's Looper, so this
                        // method must run on a thread that has one, such as the main thread; the
                        // call screen opens 2000 ms later with the context captured here.
                        new Handler().postDelayed(() -> ActivityNavigator.openVideoChat(context, callEventEntity, callEventEntity.getUserNickname(), callEventEntity.getUserPhoto(), true, false, 0), 2000);
                    }
                }
                else if(!StringUtils.isEmpty(firebaseMessageDataEntity.getAudioCallJsonString()))
                {
                    CallEventEntity callEventEntity = new Gson().fromJson(firebaseMessageDataEntity.getAudioCallJsonString(), CallEventEntity.class);
                    if(callEventEntity.getChatOnlineAgent() == 0 && !UserPreferences
                            .getInstance()
                            .isChatBarVip())
                    {
                        new Handler().postDelayed(() -> ActivityNavigator.openVoiceChat(context, callEventEntity, callEventEntity.getUserNickname(), callEventEntity.getUserPhoto(), true, false, 0), 2000);
                    }
                }
                else
                {
                    // With no call payload, the chat room opens for the sender's member id.
                    ActivityNavigator.openChatRoom(context, firebaseMessageDataEntity.getFromMemberId());
                }
            }
            default ->
            {
            }
        }
    }
}
