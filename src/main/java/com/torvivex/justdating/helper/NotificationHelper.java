/*
 * Turns an FCM data payload into a system notification. onMessageReceived turns the map into JSON
 * with Gson and parses it into FirebaseMessageDataEntity. shouldShowNotification filters it. If a
 * photo URL is present, Glide loads it first, then buildAndNotify posts the notification with or
 * without a picture. Call messages are action "Chat" on channel id "2" or "3". When the call
 * payload qualifies they get a ringtone and ringtone audio attributes; every such call message
 * gets a high-importance channel and a fixed tag and id, so each new call replaces the last. A
 * channel is made from the payload's channel id and name; when either is empty, the sound goes on
 * the builder instead.
 */
package com.torvivex.justdating.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;

import app.util.AppStateUtils;
import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.receiver.NotificationActionActivity;
import com.torvivex.justdating.receiver.fcm.entity.FirebaseMessageDataEntity;
import com.torvivex.justdating.webservice.task.heart.entity.CallEventEntity;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 處理通知內容跟外觀
 */
public abstract class NotificationHelper {

    /**
     * Checks run in order. An empty action type is shown. "unread" is never shown. A "Chat" from
     * the current member is dropped. Call payloads are dropped for VIP users. Everything else must
     * pass passesSettings.
     */
    private static boolean shouldShowNotification(Context context, FirebaseMessageDataEntity messageData){
        // An empty action type returns before passesSettings, so such a payload is shown whatever
        // memberId it carries.
        if (StringUtils.isEmpty(messageData.getActionType())){
            return true;
        }

        Gson gson = new Gson();
        switch (messageData.getActionType()){
            case "unread":
                // 未讀數更新不顯示通知
                return false;
            case "Chat":
                // 自己發的訊息不顯示Notification
                if (UserPreferences.getInstance().isCurrentMember(messageData.getFromMemberId())){
                    return false;
                }

                // 視訊或語音來電
                if (!StringUtils.isEmpty(messageData.getVideoCallJsonString()) || !StringUtils.isEmpty(messageData.getAudioCallJsonString())){

                    // VIP會員不顯示來電通知
                    if (AppPreferences.getInstance().isVip()){
                        return false;
                    }

                    if (!StringUtils.isEmpty(messageData.getVideoCallJsonString())){
                        CallEventEntity videoCallEntity = gson.fromJson(messageData.getVideoCallJsonString(), CallEventEntity.class);
                        // A call qualifies when chatOnlineAgent equals 1 or the user is a chat-bar
                        // VIP; a non-qualifying call skips the foreground check and the pending
                        // flag.
                        if (videoCallEntity.getChatOnlineAgent() == 1 || UserPreferences.getInstance().isChatBarVip()){
                            // App在前景時不顯示
                            if (AppStateUtils.isAppInForeground(context)){
                                return false;
                            }

                            // Set only for a qualifying call while the app is in the background.
                            // This happens before passesSettings runs, so the flag stays set even
                            // if that check then drops the notification.
                            AppPreferences.getInstance().setIncomingCallPending(true);
                        }
                    }else if (!StringUtils.isEmpty(messageData.getAudioCallJsonString())){
                        CallEventEntity audioCallEntity = gson.fromJson(messageData.getAudioCallJsonString(), CallEventEntity.class);
                        if (audioCallEntity.getChatOnlineAgent() == 1 || UserPreferences.getInstance().isChatBarVip()){
                            // App在前景時不顯示
                            if (AppStateUtils.isAppInForeground(context)){
                                return false;
                            }

                            AppPreferences.getInstance().setIncomingCallPending(true);
                        }
                    }

                    // Qualifying or not, a call still has to pass the member check.
                    return passesSettings(messageData);
                }

                return passesSettings(messageData);

            default:
                return passesSettings(messageData);
        }
    }

    private static void handleMessage(Context context, FirebaseMessageDataEntity messageData){
        if (!shouldShowNotification(context, messageData)) return;

        // 訊息提醒所帶的照片網址
        String photoUrl = messageData.getPhotoUrl();
        // 有圖片網址時先載入圖片, 完成後再把訊息提醒顯示出來
        if (!StringUtils.isEmpty(photoUrl)) {
            // Loading is asynchronous: the notification is posted later from a Glide callback, not
            // before this method returns.
            loadImageAndNotify(context, messageData, photoUrl);
        }else{
            showNotification(context, messageData, null);
        }
    }

    private static void loadImageAndNotify(Context context, FirebaseMessageDataEntity messageData, String photoUrl){
        // The bitmap is requested at 512x256. A failed or cleared load still posts the
        // notification, without a picture.
        Glide.with(context)
                .asBitmap()
                .load(photoUrl)
                .override(512, 256)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        NotificationHelper.showNotification(context, messageData, resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        NotificationHelper.showNotification(context, messageData, null);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        NotificationHelper.showNotification(context, messageData, null);
                    }
                });
    }

    private static FirebaseMessageDataEntity parseMessage(String jsonString){
        // Returning null makes onMessageReceived stop without posting anything.
        if (StringUtils.isEmpty(jsonString)) return null;

        Gson gson = new Gson();
        FirebaseMessageDataEntity entity = gson.fromJson(jsonString, FirebaseMessageDataEntity.class);
        return entity;
    }

    static void showNotification(Context context, FirebaseMessageDataEntity messageData, Bitmap bitmap) {
        // Shared end point for text-only and picture notifications; a null bitmap selects the
        // long-text style.
        buildAndNotify(context, messageData, bitmap);
    }

    private static void buildAndNotify(Context context, FirebaseMessageDataEntity messageData, Bitmap bitmap) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null){
            return;
        }

        // One id serves both as the PendingIntent request code and as the notify id. Distinct ids
        // keep distinct pending intents, so FLAG_UPDATE_CURRENT doesn't overwrite another
        // notification's payload extra.
        int notificationId = notificationId(messageData);

        // 點選的通知action目的頁面
        Intent intent = createContentIntent(context, messageData);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 通知欄位
        Notification.Builder builder = buildNotification(context, messageData, pendingIntent);

        // 通知來電的提醒音效 | 預設通知音效
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Same call test as at the notify step and in createChannel; the default notification
        // sound stays for anything else, including calls that don't qualify.
        if ("Chat".equals(messageData.getActionType()) && ("2".equals(messageData.getChannelId()) || "3".equals(messageData.getChannelId()))) {
            if (!StringUtils.isEmpty(messageData.getVideoCallJsonString())){
                Gson gson = new Gson();
                CallEventEntity videoCallEntity = gson.fromJson(messageData.getVideoCallJsonString(), CallEventEntity.class);
                // 來電改用鈴聲
                if (videoCallEntity.getChatOnlineAgent() == 1 || UserPreferences.getInstance().isChatBarVip()){
                    soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE); // 預設鈴聲
                }
            }else if (!StringUtils.isEmpty(messageData.getAudioCallJsonString())){
                Gson gson = new Gson();
                CallEventEntity audioCallEntity = gson.fromJson(messageData.getAudioCallJsonString(), CallEventEntity.class);
                // 來電改用鈴聲
                if (audioCallEntity.getChatOnlineAgent() == 1 || UserPreferences.getInstance().isChatBarVip()){
                    soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE); // 預設鈴聲
                }
            }
        }

        // A channel is created only when the payload names both a channel id and a channel name.
        if(StringUtils.isEmpty(messageData.getChannelId()) || StringUtils.isEmpty(messageData.getChannelName())){
            // 通知音效
            builder.setSound(soundUri);
        }else{
            NotificationChannel channel = createChannel(messageData, soundUri);
            // Android keeps an existing channel's sound and importance when
            // createNotificationChannel is called again with the same id, so a different soundUri
            // later doesn't change an already-created channel.
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(messageData.getChannelId());
        }

        // 有圖片就展開大視窗放上圖片, 沒有就顯示長文字
        if (bitmap != null){
            Notification.BigPictureStyle bigPictureStyle = bigPictureStyle(messageData, bitmap);
            builder.setStyle(bigPictureStyle);
        }else{
            builder.setStyle(new Notification.BigTextStyle().bigText(messageData.getMessage()));
        }

        // 來電通知使用固定的tag與id, 新的來電通知會取代舊的
        if ("Chat".equals(messageData.getActionType()) && ("2".equals(messageData.getChannelId()) || "3".equals(messageData.getChannelId()))) {
            // Every call notification shares tag "Call" and id 0, so posting a new one replaces
            // the previous call notification.
            notificationManager.notify("Call", 0, builder.build());
        }else{
            // Other messages use the computed id, so a payload that repeats a notificationId
            // replaces its earlier notification.
            notificationManager.notify(notificationId, builder.build());
        }
    }

    private static Intent createContentIntent(Context context, FirebaseMessageDataEntity messageData) {
        Intent intent;
        intent = new Intent(context, NotificationActionActivity.class);
        // The whole payload travels as one extra under this key, and nothing else is put in the
        // intent.
        intent.putExtra("SERIALIZABLE_MESSAGE_DATA_ENTITY", messageData);
        return intent;
    }

    private static Notification.Builder buildNotification(Context context, FirebaseMessageDataEntity messageData, PendingIntent contentIntent) {
        // Built without a channel id; buildAndNotify adds one only when the payload names a
        // channel.
        Notification.Builder builder = new Notification.Builder(context)
                .setTicker(messageData.getMessage())
                .setContentTitle(messageData.getTitle())
                .setContentText(messageData.getMessage())
                .setAutoCancel(true)    // 點選後通知會被清除
                .setSmallIcon(R.drawable.ipart_24x24_black)     // 通知小圖示
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round))
                .setCategory(Notification.CATEGORY_SERVICE) // 設定通知的類別（這裡為服務）
                .setPriority(Notification.PRIORITY_HIGH) // 設定優先度
                .setContentIntent(contentIntent);

        return builder;
    }

    private static NotificationChannel createChannel(FirebaseMessageDataEntity messageData, Uri soundUri) {

        // Channels "2" and "3" get high importance even for call messages that don't qualify for
        // the ringtone.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        if ("2".equals(messageData.getChannelId()) || "3".equals(messageData.getChannelId())){
            importance = NotificationManager.IMPORTANCE_HIGH;
        }

        // Default attributes used unless a qualifying call below switches to ringtone usage.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)  // 声明為通知音效
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH) // 語音
                .build();

        if ("Chat".equals(messageData.getActionType()) && ("2".equals(messageData.getChannelId()) || "3".equals(messageData.getChannelId()))){
            if (!StringUtils.isEmpty(messageData.getVideoCallJsonString())){
                Gson gson = new Gson();
                CallEventEntity videoCallEntity = gson.fromJson(messageData.getVideoCallJsonString(), CallEventEntity.class);
                // 來電改用鈴聲的音訊屬性
                if (videoCallEntity.getChatOnlineAgent() == 1 || UserPreferences.getInstance().isChatBarVip()){
                    audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)  // 声明為來電鈴聲
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) // 提示音
                            .build();
                }
            }else if (!StringUtils.isEmpty(messageData.getAudioCallJsonString())){
                Gson gson = new Gson();
                CallEventEntity audioCallEntity = gson.fromJson(messageData.getAudioCallJsonString(), CallEventEntity.class);
                // 來電改用鈴聲的音訊屬性
                if (audioCallEntity.getChatOnlineAgent() == 1 || UserPreferences.getInstance().isChatBarVip()){
                    audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)  // 声明為來電鈴聲
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) // 提示音
                            .build();
                }
            }
        }

        // Reached only when both the channel id and the channel name are non-empty, as checked in
        // buildAndNotify.
        NotificationChannel channel = new NotificationChannel(messageData.getChannelId(), messageData.getChannelName(), importance);

        channel.setDescription(messageData.getChannelDescription());
        // 在channel設定音訊撥放
        channel.setSound(soundUri, audioAttributes);
        channel.enableLights(true); // 啟用通知燈光
        channel.enableVibration(true); // 啟用震動
        channel.setLightColor(Color.GREEN); // 設置通知燈光顏色
        // 在鎖屏上顯示通知內容
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        return channel;
    }

    private static Notification.BigPictureStyle bigPictureStyle(FirebaseMessageDataEntity messageData, Bitmap bitmap) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle()
                .setBigContentTitle(messageData.getTitle())               // 展開後标题
                .setSummaryText(messageData.getMessage())    // 底部小文字
                .bigPicture(bitmap);  // 主圖
        return style;
    }

    private static int notificationId(FirebaseMessageDataEntity messageData) {
        // The long remainder is in 0..Integer.MAX_VALUE-1, so the cast can't overflow. For
        // example, 1700000000000 % 2147483647 = 1340435223.
        int notificationId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE); // long type to int type

        // A positive id from the payload wins, for example 57 gives 57. Otherwise the time-based
        // value is used, and a remainder of exactly 0 becomes 100. Two messages without an id in
        // the same millisecond get the same id.
        if (messageData.getNotificationId() > 0){
            notificationId = messageData.getNotificationId();
        }else{
            notificationId = notificationId > 0 ? notificationId : 100;
        }

        return notificationId;
    }

    public static void cancelAll(Context context){
        if (context != null){
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null){
                // Clears every notification this app has posted, including the fixed-id call
                // notification; a null context or manager does nothing.
                notificationManager.cancelAll();
            }
        }
    }

    private static boolean passesSettings(FirebaseMessageDataEntity messageData){
        // Despite its name, this checks only that the payload's memberId is the logged-in member,
        // using isCurrentMember.
        return UserPreferences.getInstance().isCurrentMember(messageData.getMemberId());
    }

    public static void onMessageReceived(Context context, Map<String, String> data){
        Gson gson = new Gson();
        // Turning the data map into JSON lets Gson fill the entity's fields by key name in the
        // next step.
        String jsonString = gson.toJson(data);
        FirebaseMessageDataEntity messageData = parseMessage(jsonString);
        if (messageData == null) return;

        handleMessage(context, messageData);
    }
}
