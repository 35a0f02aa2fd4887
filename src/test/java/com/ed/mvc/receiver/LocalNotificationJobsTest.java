/*
 * Drives the app from its launcher through login to the landing screen against a stub server, then
 * checks the alarm left scheduled: it repeats daily, targets LocalNotification, and two firings
 * post no notification. Each test starts a fresh server; teardown drains the looper, ends the
 * started activities, then stops the server.
 */
package com.ed.mvc.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.activity.login.LandingActivity;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.helper.StartActivityHelper;
import com.torvivex.justdating.manager.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.server.StubServer;

/** The older splash sets a daily reminder alarm whose every firing reaches the receiver. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationJobsTest {

    private StubServer server;
    private final AppDriver app = new AppDriver();
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The server URL is set before launch so that every request the screens send reaches the
        // stub.
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws InterruptedException {
        // Draining first lets pending answers arrive before the activities are destroyed and the
        // server goes away.
        app.quiet();
        app.close();
        server.stop();
    }

    @Test
    public void splashSetsADailyReminderAlarm() throws Exception {
        app.launch();
        LoginActivity login = app.followTo(LoginActivity.class, 15_000);
        // The landing screen is opened directly with the login screen's own intent, so no login is
        // made.
        StartActivityHelper.startLandingActivity(login, login.getIntent());
        app.followTo(LandingActivity.class, 5_000);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        PendingIntent fire = alarm.operation;
        assertEquals(LocalNotification.class.getName(), shadowOf(fire).getSavedIntent().getComponent().getClassName());

        // The alarm fires every day through the same PendingIntent; on the splash's own day the reminder stays quiet.
        NotificationManager notices = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int day = 0; day < 2; day++) {
            // Sending the PendingIntent fires it as the alarm would, and step runs the looper so
            // the receiver handles it.
            fire.send();
            app.step();
        }
        assertEquals(0, shadowOf(notices).getAllNotifications().size());
    }
}
