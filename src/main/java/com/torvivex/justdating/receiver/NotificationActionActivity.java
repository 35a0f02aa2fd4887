/*
 * Routes a tap on a notification. onCreate reads the local-notification flag from the launching
 * intent and passes that same intent to one of two handlers. Each handler may open a screen
 * through ActivityNavigator and then finishes this activity, so it never stays on screen itself.
 * Local notifications carry a serialized LocalNotificationDataEntity, and remote ones are routed
 * by login state.
 */
package com.torvivex.justdating.receiver;

import com.torvivex.justdating.activity.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;

import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.receiver.local.entity.LocalNotificationDataEntity;

public class NotificationActionActivity extends BaseActivity {

    private boolean isLocalNotification;

    private void handleLocalNotification(Intent intent) {
        LocalNotificationDataEntity dataEntity =
                (LocalNotificationDataEntity) intent.getSerializableExtra("SERIALIZABLE_LOCAL_NOTIFICATION_DATA_ENTITY");
        // Only the login-prompt action opens a screen; any other action string falls through
        // straight to finish.
        switch (dataEntity.getAction()) {
            case "ACTION_LOGIN_PROMPT":
                ActivityNavigator.openAppStart(NotificationActionActivity.this, intent, true);
                break;
            default:
                break;
        }
        finish();
    }

    private void readLocalNotificationFlag() {
        isLocalNotification = getIntent().getBooleanExtra("BOOLEAN_IS_LOCAL_NOTIFICATION", false);
    }

    private void handleRemoteNotification(Intent intent) {
        // A user who is logged in but has no login token matches neither branch, so no screen
        // opens, although the broadcast below is still sent.
        if (UserPreferences.getInstance().hasLoginToken() && AppPreferences.getInstance().isLoggedIn()) {
            ActivityNavigator.openHome(this, intent, true);
        } else if (!AppPreferences.getInstance().isLoggedIn()) {
            ActivityNavigator.openAppStart(this, intent, true);
        }

        AppBroadcasts.sendNotification(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readLocalNotificationFlag();

        if (isLocalNotification) {
            handleLocalNotification(getIntent());
        } else {
            handleRemoteNotification(getIntent());
        }
    }
}
