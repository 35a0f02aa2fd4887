/*
 * Schedules, shows and resets the app's local reminder notifications. scheduleNotification sets an
 * exact wake-up alarm that later fires a broadcast to AlarmMangerBroadcastReceiver.
 * showNotification posts the notification on a high-importance channel, and tapping it opens
 * NotificationActionActivity. rescheduleAllNotifications cancels the login-prompt alarms stored in
 * AppPreferences, builds a fresh set from a string array resource, schedules each one and saves
 * the new list. The alarm and the posted notification both key on the entity's timestamp in whole
 * seconds, so that value must stay the same for an entity to be cancelled or replaced later.
 */
package com.torvivex.justdating.helper;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.receiver.NotificationActionActivity;
import com.torvivex.justdating.receiver.local.AlarmMangerBroadcastReceiver;
import com.torvivex.justdating.receiver.local.entity.LocalNotificationDataEntity;

import java.util.List;

import app.util.DateUtils;

public abstract class LocalNotificationHelper {

    /**
     * Fires at the exact wall-clock time in getShowNotificationTs and wakes the device, even in
     * Doze idle. The request code is the timestamp in seconds: 1,700,000,000,123 ms gives
     * 1,700,000,000. Two entities in the same second with the same action resolve to one
     * PendingIntent, so the later alarm replaces the earlier one.
     */
    public static void scheduleNotification(Context context, LocalNotificationDataEntity entity) {
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, AlarmMangerBroadcastReceiver.class);
        intent.setAction(entity.getAction());

        PendingIntent pending = PendingIntent.getBroadcast(context, (int)(entity.getShowNotificationTs() / 1000), intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, entity.getShowNotificationTs(), pending);
    }

    public static void showNotification(Context context, LocalNotificationDataEntity entity) {
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || entity == null)
            return;

        // Uses the same seconds-based code as the alarm, both for the tap PendingIntent and as the
        // notification ID. A second entity in the same second replaces this notification, and
        // through FLAG_UPDATE_CURRENT it also replaces the extras of the tap intent.
        int requestCode = (int)(entity.getShowNotificationTs() / 1000);
        PendingIntent pending = PendingIntent.getActivity(context, requestCode, createLaunchIntent(context, entity),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = buildNotification(context, entity, pending);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel must exist before posting. Recreating a channel with an existing ID only
        // updates its name and description, so later changes to sound, lights or importance here
        // do not reach users who already have the channel.
        manager.createNotificationChannel(createNotificationChannel(sound, entity));
        builder.setChannelId(entity.getChannelId());
        builder.setStyle(new Notification.BigTextStyle().bigText(entity.getMessage()));
        manager.notify(requestCode, builder.build());
    }

    public static void rescheduleAllNotifications(Context context) {
        List<LocalNotificationDataEntity> notifications = AppPreferences.getInstance().getLoginPromptNotifications();
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        // From Android 12, setExactAndAllowWhileIdle throws SecurityException without the
        // exact-alarm permission. Returning here skips both cancelling and rescheduling, so the
        // stored list and any existing alarms stay as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !alarmManager.canScheduleExactAlarms()) {
            // Need to have user grant SCHEDULE_EXACT_ALARM
            return;
        }

        // Rebuilds the same receiver, action and request code that scheduleNotification used.
        // PendingIntent matching ignores extras, so cancel hits the earlier alarm.
        for (LocalNotificationDataEntity entity : notifications) {
            int requestCode = (int) (entity.getShowNotificationTs() / 1000);
            Intent intent = new Intent(context, AlarmMangerBroadcastReceiver.class);
            intent.setAction(entity.getAction());

            PendingIntent pending = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
            alarmManager.cancel(pending);
        }

        String[] messages = context.getResources().getStringArray(R.array.local_notifycation);
        notifications.clear();
        for (int i = 0; i < messages.length; i++) {
            LocalNotificationDataEntity entity = new LocalNotificationDataEntity();
            entity.setAction("ACTION_LOGIN_PROMPT");
            entity.setChannelId("100");
            entity.setChannelName("未登入提醒");
            entity.setChannelDescription("Notification");
            // Picks a random message, so the same text can repeat. With 3 messages, Math.random()
            // returning 0.7 gives 2.1, which truncates to index 2.
            entity.setMessage(messages[(int)(Math.random() * messages.length)]);
            entity.setShowNotificationTs(DateUtils.getTimeOfDayMillis(2 * (i + 1), 22, 0));
            notifications.add(entity);
            scheduleNotification(context, entity);
        }
        AppPreferences.getInstance().saveLoginPromptNotifications(notifications);
    }

    private static Intent createLaunchIntent(Context context, LocalNotificationDataEntity entity) {
        Intent intent = new Intent(context, NotificationActionActivity.class);
        intent.putExtra("BOOLEAN_IS_LOCAL_NOTIFICATION", true);
        intent.putExtra("SERIALIZABLE_LOCAL_NOTIFICATION_DATA_ENTITY", entity);
        return intent;
    }

    /**
     * setWhen shows the scheduled time rather than the posting time, and auto-cancel removes the
     * notification once it is tapped. Priority only matters below Android 8; from then on the
     * channel's importance applies.
     */
    private static Notification.Builder buildNotification(Context context, LocalNotificationDataEntity entity, PendingIntent pending) {
        return new Notification.Builder(context)
                .setTicker(entity.getMessage())
                .setContentTitle("JustDating")
                .setContentText(entity.getMessage())
                .setAutoCancel(true)
                .setWhen(entity.getShowNotificationTs())
                .setSmallIcon(R.drawable.ipart_24x24_black)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round))
                .setCategory(Notification.CATEGORY_SERVICE)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pending);
    }

    private static NotificationChannel createNotificationChannel(Uri sound, LocalNotificationDataEntity entity) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();

        // The channel's user-visible name is taken from getChannelDescription, the same text that
        // is set as its description below.
        NotificationChannel channel = new NotificationChannel(entity.getChannelId(),
                entity.getChannelDescription(), NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(entity.getChannelDescription());
        channel.setSound(sound, audioAttributes);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(Color.GREEN);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        return channel;
    }
}
