/*
 * Receives a broadcast and checks that its msg extra matches the expected text and that more than
 * a day has passed since the time stored under alarmMillis. When both hold, it posts one
 * notification with a randomly chosen line from a string array. Tapping the notification opens
 * LandingActivity.
 */
package com.ed.mvc.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.login.LandingActivity;

public class LocalNotification extends BroadcastReceiver {
	/**
	 * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000, which fits in int arithmetic
	 * before widening to long.
	 */
	long alarmCircleMillis = 1000 * 60 * 60 * 24;
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		SharedPreferences sp = context.getSharedPreferences("ipart", Context.MODE_PRIVATE);
		if (bundle.get("msg").equals("com.torvivex.justdating.LocalNotification")) {
			// When alarmMillis was never stored, the default Long.MAX_VALUE makes the difference
			// negative, so nothing is shown.
			if(System.currentTimeMillis() - sp.getLong("alarmMillis", Long.MAX_VALUE)  >alarmCircleMillis){
				String[] notices = context.getResources().getStringArray(R.array.local_notifycation);
				// Math.random is in [0, 1), so the index stays below the length: with 5 lines,
				// 0.93 × 5 = 4.65 truncates to 4.
				int index = (int) (Math.random()*notices.length);
				showNotification(context,notices[index]);
			}
		}
	}
	private void showNotification(Context context,String notifyMessage) {
		try {
			String notificationTitle = context.getString(R.string.justdating_string00000478);
			Intent intent = new Intent(context, LandingActivity.class);
			int largeIconWidth = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
		    int largeIconHeight = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
			// The launcher icon is scaled to the platform's large-icon size without filtering.
			Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) context.getResources().getDrawable(R.drawable.icon72x72)).getBitmap(), largeIconWidth, largeIconHeight, false);
			// Android 8+ drops a notification that names no channel: it goes on the channel of the
			// login reminder (LocalNotificationHelper), made here as that helper makes it.
			NotificationManagerCompat.from(context).createNotificationChannel(new NotificationChannelCompat.Builder("100",
					NotificationManagerCompat.IMPORTANCE_HIGH).setName("Notification").setDescription("Notification").build());
			// The PendingIntent request code is the current time truncated to int, and
			// FLAG_CANCEL_CURRENT replaces any earlier intent with the same code.
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "100")
					.setSmallIcon(R.drawable.ezd) // notification icon
                    .setLargeIcon(bitmap)
					.setStyle(new NotificationCompat.BigTextStyle()
						.bigText(notifyMessage))
					.setContentText(notifyMessage) // message for notification
					.setContentTitle(notificationTitle) // title of notification
					.setContentIntent(PendingIntent.getActivity(context,(int)System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))
					.setTicker(notificationTitle)
					.setWhen(System.currentTimeMillis()+100);
			NotificationManager mNotificationManager =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed tag and id mean a new notification replaces the previous one instead of
			// stacking.
			mNotificationManager.notify("JustDating", 333, mBuilder.build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
