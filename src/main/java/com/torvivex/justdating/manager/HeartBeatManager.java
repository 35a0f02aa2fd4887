/*
 * Keeps a polling loop to the server running for the logged-in account and applies each reply to
 * stored state. initChat runs a ChatInitTask only when no usable saved heartbeat timestamp exists,
 * and its success calls startHeartBeatIfReady, which picks a timestamp and calls sendHeartBeat.
 * Each HeartBeatTask reply updates the stored badge counts, filters and acts on events, saves the
 * next timestamp, broadcasts the reply and posts run() one second later, so beats repeat until
 * stopHeartBeat or logout. Failures retry through the same Handler, and the chat-init and
 * heartbeat paths share one retry counter.
 */
package com.torvivex.justdating.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.call.VideoCallTask;
import com.torvivex.justdating.webservice.task.call.VoiceCallTask;
import com.torvivex.justdating.webservice.task.heart.ChatInitTask;
import com.torvivex.justdating.webservice.task.heart.HeartBeatTask;
import com.torvivex.justdating.webservice.task.heart.entity.BadgeDataEntity;
import com.torvivex.justdating.webservice.task.heart.entity.BadgeEntity;
import com.torvivex.justdating.webservice.task.heart.entity.CallEventEntity;
import com.torvivex.justdating.webservice.task.heart.entity.ChatEventDataEntity;
import com.torvivex.justdating.webservice.task.heart.entity.EventEntity;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.torvivex.justdating.webservice.task.heart.entity.TaskEventEntity;
import com.torvivex.justdating.webservice.task.init.entity.ChatBarSettingEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The class acts as its own Runnable: run() is what the Handler posts for the next beat and for
 * heartbeat retries.
 */
public class HeartBeatManager implements HeartBeatTask.HeartBeatTaskListener, Runnable, ChatInitTask.ChatInitTaskListener {

    /**
     * Created lazily by getInstance; after clearInstance the next getInstance builds a fresh
     * object with default flags and counters.
     */
    private static HeartBeatManager instance;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the manager, so
     * every posted retry and beat runs on that thread.
     */
    private Handler handler;
    /**
     * Timestamp sent with the next beat, taken from the last successful reply; null, empty or "0"
     * counts as unset.
     */
    private String nextTs;
    /**
     * Gate for startHeartBeatIfReady: nothing is sent until chat init has succeeded or a saved
     * timestamp made it unnecessary.
     */
    private boolean chatInitDone;
    /**
     * True while a HeartBeatTask is in flight so overlapping sendHeartBeat calls are dropped;
     * every task callback and stopHeartBeat clear it.
     */
    private boolean heartBeatRunning;

    /**
     * Shared by chat-init and heartbeat retries; reset on heartbeat success, on stop, and once a
     * retry limit is passed.
     */
    private int retryCount = 0;


    private HeartBeatManager() {
        handler = new Handler();
    }

    public static void clearInstance() {
        instance = null;
    }


    public static HeartBeatManager getInstance() {
        if (instance == null) {
            instance = new HeartBeatManager();
        }
        return instance;
    }


    private boolean isNotLoggedIn() {
        return !AccountManager.getInstance().hasLoginToken();
    }


    /**
     * Copies each counter from the reply into the stored BadgeDataEntity instead of replacing it,
     * then recomputes the totals from the reply's values. Example: intMin 2 and intMut 3 give
     * totalInt 5. A reply without badge data changes and saves nothing, including the chat unread
     * count.
     */
    private void updateBadges(HeartBeatEntity heartBeatEntity) {
        BadgeDataEntity updatedBadgeData = heartBeatEntity.getBadgeDataEntity();
        if (updatedBadgeData == null) return;

        BadgeDataEntity badgeData = AppPreferences.getInstance().getBadgeData();
        badgeData.getWalMsg().setN(updatedBadgeData.getWalMsg().getN());
        badgeData.getWalRpy().setN(updatedBadgeData.getWalRpy().getN());
        badgeData.getWalLik().setN(updatedBadgeData.getWalLik().getN());
        badgeData.getWalNew().setN(updatedBadgeData.getWalNew().getN());
        badgeData.getWalStory().setN(updatedBadgeData.getWalStory().getN());
        badgeData.getIntMin().setN(updatedBadgeData.getIntMin().getN());
        badgeData.getIntMut().setN(updatedBadgeData.getIntMut().getN());
        badgeData.getDatMin().setN(updatedBadgeData.getDatMin().getN());
        badgeData.getDatNew().setN(updatedBadgeData.getDatNew().getN());
        badgeData.getUsrVst().setN(updatedBadgeData.getUsrVst().getN());
        badgeData.getDtsSin().setN(updatedBadgeData.getDtsSin().getN());
        badgeData.getTotalInt().setN(updatedBadgeData.getIntMin().getN() + updatedBadgeData.getIntMut().getN());
        badgeData.getTotalDat().setN(updatedBadgeData.getDatMin().getN() + updatedBadgeData.getDatNew().getN());
        badgeData.getTotalWal().setN(updatedBadgeData.getWalMsg().getN() +
                updatedBadgeData.getWalRpy().getN() +
                updatedBadgeData.getWalLik().getN() +
                updatedBadgeData.getWalNew().getN() +
                updatedBadgeData.getWalStory().getN()
        );
        badgeData.getUsrSrv().setN(updatedBadgeData.getUsrSrv().getN());
        badgeData.getUsrGec().setN(updatedBadgeData.getUsrGec().getN());
        badgeData.getPayMsg().setN(updatedBadgeData.getPayMsg().getN());
        badgeData.getUsrInv().setN(updatedBadgeData.getUsrInv().getN());
        badgeData.getUnknownMsg().setN(updatedBadgeData.getUnknownMsg().getN());

        // The chat unread count comes from the chat event data, not the badge data; it is also
        // written into the reply's badge data so the later broadcast carries it.
        if (heartBeatEntity.getChatEventDataEntity() != null) {
            BadgeEntity chatBadgeEntity = new BadgeEntity();
            chatBadgeEntity.setN(heartBeatEntity.getChatEventDataEntity().getUnread());
            updatedBadgeData.setChatUnread(chatBadgeEntity);
            badgeData.getChatUnread().setN(heartBeatEntity.getChatEventDataEntity().getUnread());
        }

        AppPreferences.getInstance().saveBadgeData(badgeData);
    }

    /**
     * Filters the event lists in place on the reply, so the broadcast sent afterwards carries only
     * kept events, then acts on the last call event.
     */
    private void handleEvents(HeartBeatEntity heartBeatEntity) {
        /* Filter chat event list entity */
        ChatEventDataEntity chatEventDataEntity = heartBeatEntity.getChatEventDataEntity();
        if(chatEventDataEntity != null && chatEventDataEntity.getEventList()!= null){
            // Events with no task are dropped; a "chat" event is kept only when the part of its
            // uId before the first '-' names the current member (for "123-456" that is "123"); any
            // other task is kept.
            List<EventEntity> filteredChatEventList = CollectionsKt.filter(chatEventDataEntity.getEventList(),
                    eventEntity -> {
                        // Each event is logged only while the host type is overridden.
                        if (AppPreferences.getInstance().isHostTypeOverridden()) {
                            Log.d("HeartBeat", eventEntity.toString());
                        }
                        if (eventEntity.getTask() == null) {
                            return false;
                        }
                        switch (eventEntity.getTask()) {
                            case "chat":
                                String chatUId = eventEntity.getuId().split("-")[0];
                                return AccountManager.getInstance().isCurrentMember(chatUId);
                            default:
                                return true;
                        }
                    });
            chatEventDataEntity.setEventList(filteredChatEventList);
        }


        /* Filter task event list entity */
        if (heartBeatEntity.getTaskList() != null && !heartBeatEntity.getTaskList().isEmpty()) {
            // Task events pass a fixed allow-list; unknown or null tasks are dropped.
            List<TaskEventEntity> filteredTaskEventList = CollectionsKt.filter(heartBeatEntity.getTaskList(),
                    taskEventEntity -> {
                        if (AppPreferences.getInstance().isHostTypeOverridden()) {
                            Log.d("HeartBeat", taskEventEntity.toString());
                        }
                        if (taskEventEntity.getTask() == null) {
                            return false;
                        }

                        switch (taskEventEntity.getTask()) {
                            case "chatRead":
                            case "feedNotify":
                            case "taskNotify":
                            case "dateDialog":
                            case "likeChatMsg":
                            case "unsendMsg":
                            case "chatBarToken":
                            case "pinChat":
                            case "balanceWine":
                            case "changeWine":
                            case "deleteMsg":
                            case "favorNotify":
                                return true;
                            case "updateMsg":
                            case "dateMatchDialog":
                                return AccountManager.getInstance().isCurrentMember(taskEventEntity.getuId());
                            case "unknownMsgDialog":
                                // Side effect: enables calls when the uId is the current member,
                                // while the event is kept either way.
                                if (AccountManager.getInstance().isCurrentMember(taskEventEntity.getuId())) {
                                    AppPreferences.getInstance().setCallEnabled(true);
                                }
                                return true;
                            case "activitySticker":
                                List<String> list = taskEventEntity.getActivityStickerList();
                                // The excluded-id set is replaced only by a non-empty list; an
                                // empty or missing list leaves the previous set untouched.
                                if (list != null && !list.isEmpty()) {
                                    AccountManager.getInstance().getExcludedIds().clear();
                                    AccountManager.getInstance().getExcludedIds().addAll(list);
                                }
                                return true;
                            default:
                                return false;
                        }
                    });

            heartBeatEntity.setTaskList(new ArrayList<>(filteredTaskEventList));
        }

        /* Handle the latest video/voice call event */
        List<CallEventEntity> videoCallEventEntityList = heartBeatEntity.getVideoCallEventList();
        if (videoCallEventEntityList != null && !videoCallEventEntityList.isEmpty()) {
            // Only the newest call event is acted on; earlier ones in the list are ignored, and
            // the other party must be the current member.
            CallEventEntity lastEvent = CollectionsKt.lastOrNull(videoCallEventEntityList);
            if (lastEvent != null && AccountManager.getInstance().isCurrentMember(lastEvent.getOtherUid())) {
                // An end or cancel event clears the notification tagged "Call" with id 0.
                if (VideoCallTask.CallType.END.getType().equals(lastEvent.getType()) || VideoCallTask.CallType.CANCEL.getType().equals(lastEvent.getType())) {
                    NotificationManager mNotificationManager = (NotificationManager) AppPreferences.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.cancel("Call", 0);

                } else if (VideoCallTask.CallType.START.getType().equals(lastEvent.getType())) {
                    // The caller profile is looked up by the event's uId; the coin cost stays 0
                    // unless the caller is an agent with chat-bar settings.
                    PPL pl = heartBeatEntity.getPpl().get(lastEvent.getuId());
                    if (pl != null) {
                        int coinCost = 0;
                        if (pl.getIsAgent() == 1) {
                            ChatBarSettingEntity cbSetting = pl.getChatBarSettingEntity();
                            if (cbSetting != null) {
                                coinCost = cbSetting.getVideoCost();
                            }
                        }
                        // Returning here leaves handleEvents entirely, so the voice-type checks
                        // below are skipped for this event too.
                        if (AppPreferences.getInstance().isNeedCheckCall()) {
                            return;
                        }
                        // The video screen opens only for agent callers or when the account is a
                        // chat-bar VIP.
                        if (pl.getIsAgent() == 1 || AccountManager.getInstance().isChatBarVip()) {
                            ActivityNavigator.openVideoChat(AppPreferences.getInstance().getContext(), lastEvent, pl.getUserNickname(), pl.getUserPhoto(), true, pl.getIsAgent() == 1, coinCost);
                        }
                    }
                }
                // The same last event is also compared against the voice call types, so one list
                // feeds both screens.
                if (VoiceCallTask.CallType.END.getType().equals(lastEvent.getType()) || VoiceCallTask.CallType.CANCEL.getType().equals(lastEvent.getType())) {
                    NotificationManager mNotificationManager = (NotificationManager) AppPreferences.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.cancel("Call", 0);
                } else if (VoiceCallTask.CallType.START.getType().equals(lastEvent.getType())) {
                    // Same as the video branch, except the need-check-call test comes before the
                    // cost is read.
                    PPL pl = heartBeatEntity.getPpl().get(lastEvent.getuId());
                    if (pl != null) {
                        if (AppPreferences.getInstance().isNeedCheckCall()) {
                            return;
                        }
                        int coinCost = 0;
                        if (pl.getIsAgent() == 1) {
                            ChatBarSettingEntity cbSetting = pl.getChatBarSettingEntity();
                            if (cbSetting != null) {
                                coinCost = cbSetting.getVoiceCost();
                            }
                        }
                        if (pl.getIsAgent() == 1 || AccountManager.getInstance().isChatBarVip()) {
                            ActivityNavigator.openVoiceChat(AppPreferences.getInstance().getContext(), lastEvent, pl.getUserNickname(), pl.getUserPhoto(), true, pl.getIsAgent() == 1, coinCost);
                        }
                    }
                }
            }

        }
    }


    /**
     * When a saved timestamp exists it only marks init as done; a caller still has to call
     * startHeartBeatIfReady to begin beating.
     */
    public void initChat() {
        String lastHeartBeatTimeStamp = AppPreferences.getInstance().getLastHeartbeatTs();
        if (lastHeartBeatTimeStamp == null || lastHeartBeatTimeStamp.isEmpty() || lastHeartBeatTimeStamp.equalsIgnoreCase("0")) {
            chatInitDone = false;
            WebServiceTaskManager.getInstance().startTask(new ChatInitTask(this), "chatInit");
        } else {
            chatInitDone = true;
        }
    }


    public void startHeartBeatIfReady() {
        if (!chatInitDone) {
            return;
        }
        // Falls back to the saved timestamp when none is held in memory; a non-numeric saved value
        // is replaced by "", e.g. "abc" becomes "".
        if (nextTs == null || nextTs.isEmpty() || nextTs.equalsIgnoreCase("0")) {
            nextTs = AppPreferences.getInstance().getLastHeartbeatTs();
            if (!nextTs.isEmpty()) {
                try {
                    Long.valueOf(nextTs);
                } catch (Exception ignore) {
                    nextTs = "";
                }
            }
        }
        sendHeartBeat(nextTs);
    }


    /**
     * Does nothing when logged out or when a beat is already in flight.
     */
    public void sendHeartBeat(String timeStamp) {
        if (isNotLoggedIn()) {
            return;
        }
        if (heartBeatRunning) {
            return;
        }
        heartBeatRunning = true;
        // Recreates the Handler if it is missing so later posts have a target.
        if (handler == null) {
            handler = new Handler();
        }
        WebServiceTaskManager.getInstance().startTask(new HeartBeatTask(timeStamp, this), "HB");
    }


    /**
     * Clearing the flag lets a later sendHeartBeat start again; removing callbacks drops any
     * pending run() post, and tasks tagged "HB" are cancelled.
     */
    public void stopHeartBeat() {
        heartBeatRunning = false;
        retryCount = 0;
        handler.removeCallbacks(this);
        WebServiceTaskManager.getInstance().cancelTasks("HB");
    }


    @Override
    public void onChatInitTaskSuccess() {
        chatInitDone = true;
        startHeartBeatIfReady();
    }

    @Override
    public void onChatInitTaskFailed(int errorCode, String error) {
        // Counts 0 and 1 pass, so a failing init is retried twice with no delay; the third failure
        // resets the counter and stops.
        if (retryCount <= 1) {
            retryCount++;
            handler.post(this::initChat);
        } else {
            retryCount = 0;
        }
    }

    @Override
    public void onChatInitTaskNetworkError(ErrorType errorType) {
        // Same two-retry limit as the failure path above.
        if (retryCount <= 1) {
            retryCount++;
            handler.post(this::initChat);
        } else {
            retryCount = 0;
        }
    }


    @Override
    public void onHeartBeatTaskSuccess(HeartBeatEntity heartBeatEntity) {
        // Clearing the flag first lets the posted run() send again; badges and events are
        // processed before the broadcast so it carries the chat unread count and the filtered
        // lists.
        heartBeatRunning = false;
        nextTs = heartBeatEntity.getNextTs();
        retryCount = 0;
        updateBadges(heartBeatEntity);
        handleEvents(heartBeatEntity);
        AppPreferences.getInstance().saveLastHeartbeatTs(nextTs);
        AppBroadcasts.sendHeartBeat(AppPreferences.getInstance().getContext(), heartBeatEntity);
        // Schedules the next beat in one second; this repost keeps the loop alive.
        handler.postDelayed(this, 1000);
    }

    @Override
    public void onHeartBeatTaskFailed(int errorCode) {
        heartBeatRunning = false;
        // Error code -999 ends the loop with no retry.
        if (errorCode == -999) {
            return;
        }
        // Counts 0 through 3 pass, giving four retries 6 seconds apart; the fifth failure resets
        // the counter and the loop stops.
        if (retryCount <= 3) {
            retryCount++;
            handler.postDelayed(this, 6000);
        } else {
            retryCount = 0;
        }
    }

    @Override
    public void onHeartBeatTaskNetworkError(ErrorType errorType) {
        heartBeatRunning = false;
        // Same four-retry, 6-second schedule as a server failure.
        if (retryCount <= 3) {
            retryCount++;
            handler.postDelayed(this, 6000);
        } else {
            retryCount = 0;
        }
    }


    @Override
    public void run() {
        // Sends with whatever nextTs the last success stored; posted by the success and retry
        // paths.
        sendHeartBeat(nextTs);
    }
}
