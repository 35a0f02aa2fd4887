/*
 * Receives push messages and token updates. A message with a non-empty data map is passed to
 * NotificationHelper, and each new registration token is stored in AppPreferences.
 */
package com.torvivex.justdating.receiver.fcm;

import com.torvivex.justdating.helper.NotificationHelper;
import com.torvivex.justdating.manager.AppPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages with no data payload are dropped here.
        if (remoteMessage.getData().isEmpty()) {
            return;
        }

        NotificationHelper.onMessageReceived(
                getApplicationContext(),
                remoteMessage.getData());
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        AppPreferences.getInstance().saveFcmToken(s);
    }
}
