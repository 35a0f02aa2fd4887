/*
 * Handles Firebase messages by turning each data payload into a system notification that opens
 * HomeActivity, and stores refreshed tokens in ApplicationManager. onMessageReceived copies the
 * data map into intent extras, and sendNotification2osV2 then parses the JSON held in the "ps"
 * extra. That method skips payloads with pushType and chats from the currently open conversation,
 * updates the launcher badge, builds a large icon and posts the notification. getProfile supplies
 * the sender's picture from the local database, refreshing it over HTTP when the stored data is
 * incomplete.
 */
package com.ed.mvc.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.manager.ApplicationManager;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.config.AppConfig;
import com.galsarex.config.LogFile;
import com.galsarex.db.iPartDB;
import com.galsarex.function.CommonFunction;
import com.galsarex.function.MediaFunction;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.galsarex.moudle.IpartHttp;
import com.galsarex.obj_class.IpartHttpResult;
import com.galsarex.obj_class.Profile;
import com.galsarex.obj_gson.ProfileInfoV2;
import com.galsarex.record.Error_log;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMListenerService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        ApplicationManager.getInstance().setFcmToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every data entry becomes a string extra; the same extras are read back by
        // sendNotification2osV2 and delivered to HomeActivity on tap.
        Map<String, String> data = remoteMessage.getData() ;
        Bundle bundle = new Bundle();
        for (Object key : data.keySet()) {
            bundle.putString(key.toString(), data.get(key).toString());
        }
        Intent pushNotification = new Intent(this, HomeActivity.class);
        pushNotification.putExtras(bundle);
        LogFile.d("fcm","@@onMessageReceived data:"+data);
        // The static config directories are reassigned from this service's context on every
        // message, before any notification or profile work runs.
        AppConfig.CACHE_DIR = getFilesDir();
        AppConfig.OLD_CACHE_DIR = getCacheDir();
        sendNotification2osV2(pushNotification);
    }

    /**
     * A missing "messages" or "n" key throws JSONException, which is caught at the end, so nothing
     * is posted.
     */
    public void sendNotification2osV2(Intent it) {
        Bundle b = it.getExtras();
        try {
            JSONObject jobj = new JSONObject(b.getString("ps"));
            if (jobj.has("pushType")) {
                return;
            }
            String unit_title = b.getString("iparttitle", "JustDating");
            String message = jobj.getString("messages");
            String tag = jobj.getString("n");
            // When "o" is absent, pno is "", so the default icon is used.
            String pno = jobj.optString("o", "");
            String unread = b.getString("unread", "0");

            if ("Chat".equals(tag) && AppConfig.chatingUno.equals(pno)) {//相同的uno 就不通知
                return;
            }
            // The "unread" extra defaults to "0"; a non-numeric value throws
            // NumberFormatException, which the JSONException handler does not catch.
            ShortcutBadger.applyCount(this, Integer.valueOf(unread));
            Bitmap lIcon;
            int imgWidth = this.getResources()
                    .getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
            int imgHeight = this.getResources()
                    .getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
            // Any failure while building the profile picture, such as a bad number, a null profile
            // or a failed bitmap, falls back to the app icon at the system large-icon size.
            if (pno.length() > 0) {
                try {
                    Bitmap proImg = MediaFunction.getBmp(getProfile(Integer.valueOf(pno)).img);
                    proImg = RareFunction.getRectBitmap(proImg);
                    lIcon = Bitmap.createScaledBitmap(proImg, imgWidth, imgHeight, false);
                } catch (Exception e3) {
                    Bitmap icon = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.icon72x72)).getBitmap();
                    lIcon = Bitmap.createScaledBitmap(icon, imgWidth, imgHeight, false);
                }
            } else {
                Bitmap icon = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.icon72x72)).getBitmap();
                lIcon = Bitmap.createScaledBitmap(icon, imgWidth, imgHeight, false);
            }

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Because request code 0 and FLAG_UPDATE_CURRENT are reused, each new notification
            // overwrites the extras of earlier pending intents, so tapping an older notification
            // opens HomeActivity with the newest payload.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, it,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder = new Notification.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setColor(Color.parseColor("#FF41226d"));
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
                builder.setCategory(Notification.CATEGORY_SERVICE);
            }
            builder.setContentIntent(contentIntent);
            builder.setContentTitle(unit_title);
            builder.setContentText(message);
            builder.setTicker(message);
            builder.setLargeIcon(lIcon);
            builder.setAutoCancel(true);
            if (Build.VERSION.SDK_INT >= 16) {
                builder.setStyle(new Notification.BigTextStyle().bigText(message));
                builder.setPriority(Notification.PRIORITY_HIGH);
            }
            builder.setSmallIcon(R.drawable.ezd);

            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // On Android O and later the sound comes from the channel, and the channel id is the
            // tag, so each distinct "n" value gets its own channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create the channel for the notification
                NotificationChannel mChannel = generateNotificationChannel(tag, unit_title, message, soundUri);
                // Set the Notification Channel for the Notification Manager.
                mNotificationManager.createNotificationChannel(mChannel);
                builder.setChannelId(tag);
            } else {
                builder.setSound(soundUri);
            }
            if (Build.VERSION.SDK_INT >= 16) {
                // The tag is the time in whole seconds with id 0, so messages at 1000.2 s and
                // 1000.8 s share the tag "1000" and the second replaces the first.
                mNotificationManager.notify(
                        String.valueOf(System.currentTimeMillis() / 1000L),
                        0, builder.build()
                );
            } else {
                // Before API 16 a fixed id of 0 is used, so each notification replaces the
                // previous one.
                mNotificationManager.notify(0, builder.getNotification());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a channel with default importance, a notification-usage sound, green lights,
     * vibration and public lock-screen visibility.
     */
    private static NotificationChannel generateNotificationChannel(String name, String channelName, String channelDescription, Uri soundUri ) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
        NotificationChannel notificationChannel = new NotificationChannel(name, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(channelDescription);
        notificationChannel.setSound(soundUri,audioAttributes);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        return notificationChannel;
    }

    /**
     * Loads the profile from the local database; when the data is incomplete and a cookie store
     * exists, it fetches /gt3/user?fno=<number> and replaces the profile with the parsed response.
     * Any exception is passed to Error_log, and the last assigned profile is returned.
     */
    Profile getProfile(int profile_no) {
        Profile profile = null;
        try {
            iPartDB db = new iPartDB(FCMListenerService.this);
            profile = new Profile(profile_no);
            profile.Load(db);
            if (!profile.isDataPerfect()) {
                IpartHttp getProfile = new IpartHttp();
                if (HttpLoader.m_cookieStore == null) {
                    RareFunction.debug("COOKIE NULL", 4);
                } else {

                    getProfile.setCookie(HttpLoader.m_cookieStore);
                    IpartHttpResult httpResult = getProfile.doGet(WebServiceHostCenter.getServiceHost() + "/gt3/user?fno=" + profile_no);
                    // Only 200 or 201 is accepted; any other status keeps the locally loaded
                    // profile.
                    if (httpResult.getState_code() == HttpURLConnection.HTTP_OK ||
                            httpResult.getState_code() == HttpURLConnection.HTTP_CREATED) {
                        Type token = new TypeToken<ProfileInfoV2>() {
                        }.getType();
                        Gson gson = new Gson();
                        ProfileInfoV2 userInfoV2 = gson.fromJson(httpResult.getResult_str(), token);
                        profile = CommonFunction.parseProfile(FCMListenerService.this, userInfoV2);
                    }
                }

            }
            profile.LoadPhoto(db);
            db.close();
        } catch (Exception err) {
            Error_log.ipart_ErrProcess(err);
        }
        return profile;
    }
}
