/*
 * Drives the app's background entry points under Robolectric against a StubServer that each test
 * starts on a free port. The entry points are pushes handed straight to the messaging service,
 * links resolved through the package manager, the boot and exact-alarm permission broadcasts,
 * fired alarms, and the Home heartbeat. setUp points AppPreferences at the new server before
 * anything logs in, and tearDown quiets an AppDriver before stopping the server. Most tests log in
 * to Home through AppDriver, fire the event, then idle the main looper or step the driver. They
 * poll against a wall-clock deadline until the expected screen, page, notification or badge shows.
 */
package com.torvivex.justdating.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.activity.profile.UserProfileActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.receiver.fcm.MyFirebaseMessagingService;

import app.fans.BadgeTabsFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.server.StubServer;

/**
 * The background entry points driven as Android drives them: a push handed to the
 * messaging service, a deep link resolved through the manifest, the boot broadcast and the alarm
 * it schedules, and the heartbeat that Home starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * A fresh server per test; its baseUrl is what the app's requests and the post helper both
     * reach.
     */
    private StubServer server;
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so every test gets its own server and base URL.
        server = StubServer.start(0);
        // Must come before any login, because the app's requests are sent to the address held in
        // this shared preference.
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws InterruptedException {
        // The driver is quieted while the server is still running; the server is stopped only
        // afterwards.
        new AppDriver().quiet();
        server.stop();
    }

    // ----- push message → notification → tap → Home → NotificationClickHandler -----

    @Test
    public void tappingALikePushOpensHomeOnTheLikeMeTab() throws Exception {
        AppDriver app = new AppDriver();
        // Every test that needs a member uses the same account, created fresh on each test's new
        // server.
        app.loginToHome(server, "amy@example.com", "secret1", "F");

        // MEET_MINE addressed to the member's own id, with no sender, is expected to post exactly
        // one notification.
        receivePush("MEET_MINE", UserPreferences.getInstance().getMemberId(), null);
        List<Notification> shown = notifications().getAllNotifications();
        assertEquals(1, shown.size());

        // Sending the content intent is what a tap does; the first screen it opens must be
        // NotificationActionActivity, which then leads on to Home.
        shown.get(0).contentIntent.send();
        app.step();
        assertEquals("NotificationActionActivity", app.current.getClass().getSimpleName());
        HomeActivity home = app.followTo(HomeActivity.class, 10_000);

        ViewPager pager = home.findViewById(R.id.activityHome_customViewPager);
        // Home may reach the like-me page only after its pager is filled, so the page is polled
        // for up to ten seconds, stepping the driver between checks.
        long end = System.currentTimeMillis() + 10_000;
        while (!isLikeMePage(pager) && System.currentTimeMillis() < end) {
            app.step();
        }
        // The failure message carries the index where the pager stopped.
        assertTrue("page " + pager.getCurrentItem(), isLikeMePage(pager));
    }

    @Test
    public void pushesForSomeoneElseOwnMessagesAndUnreadUpdatesShowNoNotification() throws Exception {
        new AppDriver().loginToHome(server, "amy@example.com", "secret1", "F");
        String me = UserPreferences.getInstance().getMemberId();
        // The second member gives the pushes a sender id that differs from the logged-in member's.
        String other = server.createUser("bob@example.com", "secret2", "bob", "M", "19900101");

        // None of these three may notify: an unread-count update, a Chat whose sender is the
        // member itself, and a VISITOR push addressed to another member.
        receivePush("unread", me, null);
        receivePush("Chat", me, me);
        receivePush("VISITOR", other, null);
        assertEquals(0, notifications().getAllNotifications().size());

        // The control case: a Chat from the other member to this one must post a notification,
        // which proves the zero above is not simply silence.
        receivePush("Chat", me, other);
        assertEquals(1, notifications().getAllNotifications().size());
    }

    /** A push whose photo can't be loaded (a broken link) still shows its notification, without the photo. */
    @Test
    public void aPushWhosePhotoFailsToLoadIsStillShown() throws Exception {
        new AppDriver().loginToHome(server, "amy@example.com", "secret1", "F");
        String me = UserPreferences.getInstance().getMemberId();
        String other = server.createUser("bob@example.com", "secret2", "bob", "M", "19900101");

        receivePush("Chat", me, other, server.baseUrl() + "/files/gone.jpg");
        // The count is polled with until rather than asserted at once, so a notification posted
        // after the failed photo load still counts.
        new AppDriver().until("the message's notification", () -> notifications().getAllNotifications().size() == 1);
    }

    private void receivePush(String actionType, String memberNo, String fromNo) {
        receivePush(actionType, memberNo, fromNo, null);
    }

    /**
     * Builds the data-only payload the service reads. The body repeats the action type, UNO is the
     * addressed member, and fromUserNo and image are added only when given. A new service is
     * created through its lifecycle and handed the message directly. The main looper is then idled
     * so any work the service posted reaches the notification manager before the caller counts.
     */
    private void receivePush(String actionType, String memberNo, String fromNo, String image) {
        Map<String, String> data = new HashMap<>();
        if (image != null) {
            data.put("image", image);
        }
        data.put("title", "JustDating");
        data.put("body", actionType);
        data.put("actionType", actionType);
        data.put("UNO", memberNo);
        if (fromNo != null) {
            data.put("fromUserNo", fromNo);
        }
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True once the pager has an adapter and the fragment for its current index is a
     * BadgeTabsFragment, which these tests take as the like-me tab; the cast requires Home's
     * adapter to be a FragmentPagerAdapter.
     */
    private static boolean isLikeMePage(ViewPager pager) {
        return pager.getAdapter() != null
                && ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof BadgeTabsFragment;
    }

    // ----- deep link -----

    @Test
    public void aVisitorDeepLinkOpensTheAppOnTheLikeMeTab() throws Exception {
        new AppDriver().loginToHome(server, "amy@example.com", "secret1", "F");

        // The link is limited to this package and resolved against its manifest, so the test fails
        // with a message if no activity takes the jd scheme; it is then pinned to that activity by
        // class name.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jd://justdatingapp.com?type=visitor"));
        link.setPackage(context.getPackageName());
        ResolveInfo target = context.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no activity of the manifest takes jd: links", target);
        link.setClassName(context, target.activityInfo.name);

        AppDriver app = new AppDriver();
        // A second driver starts the link with the member already logged in, so Home must appear
        // within fifteen seconds and LoginActivity must never be among the visited screens.
        app.start(link);
        HomeActivity home = app.followTo(HomeActivity.class, 15_000);
        ViewPager pager = home.findViewById(R.id.activityHome_customViewPager);
        long end = System.currentTimeMillis() + 10_000;
        while (!isLikeMePage(pager) && System.currentTimeMillis() < end) {
            app.step();
        }
        assertTrue("page " + pager.getCurrentItem(), isLikeMePage(pager));
        assertFalse(app.names().toString(), app.names().contains("LoginActivity"));
    }

    // ----- reboot reschedule → alarm → reminder → tap → start screens -----

    @Test
    public void afterARebootTheLoginReminderIsScheduledAndItsTapStartsTheApp() throws Exception {
        // The shadow reports exact alarms as allowed, so the receivers can schedule them.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Limited to this package so only its own receivers get the broadcast; idling the main
        // looper runs them.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName());
        context.sendBroadcast(boot);
        shadowOf(Looper.getMainLooper()).idle();

        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        assertFalse("no reminder scheduled after boot", alarms.isEmpty());
        // One stored login-prompt entry is expected per scheduled alarm, and the first alarm must
        // lie in the future.
        int stored = AppPreferences.getInstance().getLoginPromptNotifications().size();
        assertEquals(alarms.size(), stored);
        assertTrue(alarms.get(0).getTriggerAtMs() > System.currentTimeMillis());

        // Firing the first alarm's PendingIntent posts one reminder and removes one stored entry;
        // for example, three entries become two.
        alarms.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = notifications().getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(stored - 1, AppPreferences.getInstance().getLoginPromptNotifications().size());

        // No member is logged in here, so the tap leads through NotificationActionActivity and
        // AppStartActivity to LoginActivity.
        shown.get(0).contentIntent.send();
        AppDriver app = new AppDriver();
        app.step();
        app.followTo(LoginActivity.class, 15_000);
        assertEquals("NotificationActionActivity", app.names().get(0));
        assertTrue(app.names().toString(), app.names().contains("AppStartActivity"));
    }

    // ----- heartbeat: a message another member sends shows on Home's chat tab -----

    @Test
    public void theHeartbeatShowsAMessageFromAnotherMemberOnTheChatTab() throws Exception {
        server.createUser("bob@example.com", "secret2", "bob", "M", "19900101");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        String amy = UserPreferences.getInstance().getMemberId();

        // Bob, on his own phone, logs in and writes to Amy.
        String login = post("/user/app_user_login.php", "ac=bob%40example.com&pw=secret2", null);
        // Pulls LOGIN_TOKEN out of the raw JSON with a regex, where (?s) lets .* cross newlines;
        // if the key is missing, replaceAll leaves the whole body unchanged.
        String token = login.replaceAll("(?s).*\"LOGIN_TOKEN\":\"([^\"]+)\".*", "$1");
        // A body starting with a brace is sent as JSON; an s of 1 in the answer means the server
        // accepted the message.
        String sent = post("/chat/sendMsg", "{\"uId\":\"" + amy + "\",\"msg\":\"hello amy\",\"type\":1}", token);
        assertTrue(sent, sent.contains("\"s\":1"));

        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        // The chat tab is taken to be the second-to-last tab; its custom view holds the
        // unread-count label.
        TextView chatBadge = tabs.getTabAt(tabs.getTabCount() - 2).getCustomView().findViewById(R.id.viewTab_unreadCountTextView);
        long end = System.currentTimeMillis() + 15_000;
        // Each pass advances the main looper's clock by a second so timed heartbeat polls come
        // due, steps the driver, and sleeps briefly for network threads; fifteen seconds of wall
        // time bound the loop.
        while (!"1".contentEquals(chatBadge.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            app.step();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, chatBadge.getVisibility());
        assertEquals("1", chatBadge.getText().toString());
    }

    /**
     * Posts outside the app, as another phone would. The content type follows the body: JSON when
     * it starts with a brace, a form otherwise. LOGINTOKEN is sent only when a token is given.
     * Codes of 400 and above read the error stream, so the body is returned instead of an
     * exception being thrown.
     */
    private String post(String path, String body, String loginToken) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        if (loginToken != null) {
            c.setRequestProperty("LOGINTOKEN", loginToken);
        }
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /**
     * Looks up the shadow of the app's notification manager again on each call.
     */
    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf(context.getSystemService(NotificationManager.class));
    }

    // ----- a start while logged out sets the reminder; it fires and its tap opens the launcher -----

    @Test
    public void aLoggedOutStartSetsTheLoginReminderWhoseTapOpensTheLauncher() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AppDriver start = new AppDriver();
        // A start with no member logged in ends on LoginActivity and, on the way, is expected to
        // schedule the login reminders.
        start.launch();
        start.followTo(LoginActivity.class, 15_000);

        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertFalse("no reminder set by a logged-out start", alarms.isEmpty());
        // As after boot, each scheduled alarm has one stored login-prompt entry.
        assertEquals(alarms.size(), AppPreferences.getInstance().getLoginPromptNotifications().size());

        alarms.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = notifications().getAllNotifications();
        assertEquals(1, shown.size());
        shown.get(0).contentIntent.send();
        AppDriver app = new AppDriver();
        app.step();
        app.followTo(LoginActivity.class, 15_000);
        assertEquals("NotificationActionActivity", app.names().get(0));
        assertTrue(app.names().toString(), app.names().contains("AppStartActivity"));
    }

    /** Android 14 allows exact alarms only once the user grants them: the grant's broadcast sets the reminders. */
    @Test
    public void grantingExactAlarmsSetsTheReminders() {
        // The permission-state broadcast, sent to this package alone, must leave at least one
        // alarm scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        context.sendBroadcast(new Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    // ----- https links, and the page a jd: web link names -----

    @Test
    public void anHttpsLinkOpensItsScreen() throws Exception {
        String bob = server.createUser("bob@example.com", "secret2", "bob", "M", "19900101");
        new AppDriver().loginToHome(server, "amy@example.com", "secret1", "F");

        AppDriver app = new AppDriver();
        // The uid in the https link must reach UserProfileActivity as the INPUT_STRING_USER_NO
        // extra, and the login screen must never show.
        app.start(resolved("https://justdatingapp.com?type=profile&uid=" + bob));
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 15_000);
        assertEquals(bob, profile.getIntent().getStringExtra("INPUT_STRING_USER_NO"));
        assertFalse(app.names().toString(), app.names().contains("LoginActivity"));
    }

    @Test
    public void aJdWebLinkHandsTheBrowserItsPage() throws Exception {
        new AppDriver().loginToHome(server, "amy@example.com", "secret1", "F");

        AppDriver app = new AppDriver();
        app.start(resolved("jd://justdatingapp.com?type=webview&page=promo"));
        app.followTo(HomeActivity.class, 15_000);
        long end = System.currentTimeMillis() + 15_000;
        Intent browser = null;
        // Drains started activities: any that are not ACTION_VIEW are skipped at once, and the
        // loop sleeps only when the queue is empty, up to fifteen seconds.
        while (browser == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf((Application) context).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                browser = next;
            } else if (next == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull("no page handed to the browser", browser);
        // The browser receives the same page under the https scheme, with the query kept.
        assertEquals("https://justdatingapp.com/?type=webview&page=promo", browser.getDataString());
    }

    /** The link as Android hands it to the activity of the manifest that takes it. */
    private Intent resolved(String uri) {
        // Fails the test when no activity of the manifest takes the link; otherwise it returns an
        // explicit intent pinned to that activity, so AppDriver starts exactly that screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        link.setPackage(context.getPackageName());
        ResolveInfo target = context.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no activity of the manifest takes " + uri, target);
        return link.setClassName(context, target.activityInfo.name);
    }
}
