/*
 * Reacts to three broadcast actions. Boot completion and exact-alarm permission changes reschedule
 * every stored notification through LocalNotificationHelper. The login-prompt action takes one
 * queued prompt from AppPreferences, shows it, and writes the shortened queue back.
 */
package com.torvivex.justdating.receiver.local;

import app.util.StringUtils;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvivex.justdating.helper.LocalNotificationHelper;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.receiver.local.entity.LocalNotificationDataEntity;

import java.util.List;

/**
 * This broadcast receiver shows pending login prompt notifications when triggered.
 * <p>
 * In addition, it is also run after system rebooting or when the exact alarm
 * permission state changes, to re-register all notifications.
 */

public class AlarmMangerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing or empty action cannot match any case, and returning here also keeps a null
        // string out of the switch, which would throw.
        if (StringUtils.isEmpty(intent.getAction())) {
            return;
        }

        switch (intent.getAction()) {
            case Intent.ACTION_BOOT_COMPLETED:
            case AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED:
                LocalNotificationHelper.rescheduleAllNotifications(context);
                break;
            case "ACTION_LOGIN_PROMPT":
                List<LocalNotificationDataEntity> dataEntities = AppPreferences
                        .getInstance()
                        .getLoginPromptNotifications();

                if (!dataEntities.isEmpty()) {
                    // Entries are taken first-in-first-out: index 0 is shown, then that same
                    // object is removed and the shorter list saved, so the next alarm shows the
                    // next entry. An empty list does nothing.
                    LocalNotificationDataEntity dataEntity = dataEntities.get(0);
                    LocalNotificationHelper.showNotification(context, dataEntity);
                    dataEntities.remove(dataEntity);
                    AppPreferences.getInstance().saveLoginPromptNotifications(dataEntities);
                }
                break;
            default:
                break;
        }
    }

}
