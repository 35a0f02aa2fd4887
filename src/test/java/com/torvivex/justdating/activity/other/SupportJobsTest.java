/*
 * Drives a logged-in app through the support screens reached from Home's photo, each test against
 * its own stub server. setUp starts the server on a free port and points the app's base URL at it.
 * Only then does it log a female member in to Home, because login already talks to that server.
 * tearDown quiets and closes the driver before it stops the server. Tests move between screens by
 * tapping and wait for each screen with followTo, while waitForText polls a view tree, stepping
 * the app, until a text appears. The deep-link test starts a second driver from an intent that the
 * manifest resolves.
 */
package com.torvivex.justdating.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.chat.ChatMember;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Support jobs from the "Me" hub (contact us, gender expert) and the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    private StubServer server;
    private AppDriver app;
    /**
     * The Home screen reached at login. Each test begins its navigation from this screen, so no
     * test logs in again.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick any free port, and baseUrl reports the one it chose. The
        // preference can therefore only be set after start, and it must be set before loginToHome
        // sends its first request.
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        app = new AppDriver();
        home = app.loginToHome(server, "amy@example.com", "secret1", "F");
    }

    @After
    public void tearDown() throws InterruptedException {
        // The server is stopped last, so the driver is quieted and closed while its requests can
        // still be answered.
        app.quiet();
        app.close();
        server.stop();
    }

    /**
     * Home's photo leads to the hub. followTo is given 5,000 ms for OtherActivity to become the
     * current screen.
     */
    private OtherActivity openMeHub() throws InterruptedException {
        app.tapHomePhoto(home);
        return app.followTo(OtherActivity.class, 5_000);
    }

    /**
     * Depth-first search that returns true at the first TextView, at or below view, whose text
     * contains the given text as a substring. An empty text therefore matches any TextView. A leaf
     * that is neither a TextView nor a ViewGroup gives false.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Polls with a 10,000 ms wall-clock deadline. When app.step() reports that it ran something,
     * the text is checked again at once; otherwise the loop sleeps 20 ms. On timeout the error
     * lists app.names(), so the failure shows which screens were open.
     */
    private void waitForText(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!showsText(root, text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("never shown: " + text + "; screens " + app.names());
            }
            if (!app.step()) {
                Thread.sleep(20);
            }
        }
    }

    @Test
    public void aContactUsMessageAppearsInTheRepliesList() throws Exception {
        // The contact row is scrolled into view before the tap, the way a finger would have to
        // reach it on the hub.
        AppDriver.tap(AppDriver.scrolledTo(openMeHub().findViewById(R.id.activityOther_contactUsLinearLayout)));
        ContactUsActivity contact = app.followTo(ContactUsActivity.class, 5_000);
        // Sending with the message field still empty. After one step the current screen must still
        // be the form, which shows that no replies screen was opened for a blank message.
        contact.findViewById(R.id.activityContactUs_sendTextView).performClick();
        app.step();
        assertEquals(ContactUsActivity.class, app.current.getClass()); // a blank message is not sent

        ((EditText) contact.findViewById(R.id.activityContactUs_messageEditText)).setText("my photos vanished");
        contact.findViewById(R.id.activityContactUs_sendTextView).performClick();
        // A filled message leads to the replies list. The 10 s bound leaves time for the server
        // round trip before the list appears.
        ContactUsResponseActivity replies = app.followTo(ContactUsResponseActivity.class, 10_000);
        waitForText(replies.findViewById(R.id.activityContactUsResponse_customRecyclerView), "my photos vanished");
        // After a successful send the form is finishing, so a tap on the replies' contact row
        // cannot bring back this same instance.
        assertTrue(contact.isFinishing());

        // A finger on the replies' contact-us row starts another message.
        AppDriver.tap(replies.findViewById(R.id.activityContactUsResponse_contactUsFrameLayout));
        // Compared by identity: a ContactUsActivity other than the finished one proves that the
        // row opened a new form.
        assertTrue(app.followTo(ContactUsActivity.class, 5_000) != contact);
    }

    @Test
    public void aContactUsMessageTakesItsPhotoToTheServer() throws Exception {
        // The JVM has no Fresco native image pipeline: the photo cell's preview stays blank instead of ending the run.
        Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Failures other than a LinkageError on a thread whose name starts with Fresco are passed
        // on to the handler that was installed before. When there was no earlier handler, every
        // failure is dropped.
        Thread.setDefaultUncaughtExceptionHandler((thread, failure) -> {
            if (!(failure instanceof LinkageError && thread.getName().startsWith("Fresco")) && appHandler != null) {
                appHandler.uncaughtException(thread, failure);
            }
        });
        openMeHub().findViewById(R.id.activityOther_contactUsLinearLayout).performClick();
        ContactUsActivity contact = app.followTo(ContactUsActivity.class, 5_000);
        RecyclerView photos = contact.findViewById(R.id.activityContactUs_photoCustomRecyclerView);
        // Before any pick, the photo list holds exactly one cell, the add cell. Its image view is
        // what opens the camera-or-gallery choice.
        app.until("the add cell", () -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView).performClick();

        // The gallery, as a user picks it.
        Application application = ApplicationProvider.getApplicationContext();
        // The image-reading permission is granted as if the user had allowed it, before the choice
        // dialog is answered.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Position 1 in that dialog's list is the gallery, as the comment above the pick says.
        app.until("the camera or gallery choice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // A real 400x300 JPEG is written to the cache dir, so the URI handed back points at a file
        // that can be decoded.
        File picked = new File(application.getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered for the very intent the form started, so Robolectric matches it
        // to that request. The data URI is the picked file.
        shadowOf(contact).receiveResult(shadowOf(contact).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The adapter count goes from 1 to 2: the picked photo plus the add cell.
        assertEquals(2, photos.getAdapter().getItemCount());

        ((EditText) contact.findViewById(R.id.activityContactUs_messageEditText)).setText("see the screenshot");
        contact.findViewById(R.id.activityContactUs_sendTextView).performClick();
        app.followTo(ContactUsResponseActivity.class, 15_000);
        // A second client, logged in with the app's own member id and token, reads back what the
        // server stored for her.
        ChatMember amy = ChatMember.loggedIn(server, UserPreferences.getInstance().getMemberId(), UserPreferences.getInstance().getLoginToken());
        // With type "sel", the server lists her contact-us messages. The server is fresh for this
        // test, so element 0 is the message just sent.
        JsonObject sent = amy.post("/user/app_user_sc.php", "type", "sel").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("see the screenshot", sent.get("message").getAsString());
        assertTrue(sent.toString(), sent.has("photo1"));
        // server.uploaded must find a file under the stored photo1 path. This shows that the image
        // bytes reached the server, and not only a name in the message.
        assertNotNull(server.uploaded(sent.get("photo1").getAsString()));
    }

    @Test
    public void aQuestionToTheGenderExpertAppearsInItsRepliesList() throws Exception {
        OtherActivity hub = openMeHub();
        View entry = hub.findViewById(R.id.activityOther_genderExpertLinearLayout);
        // The entry must be visible before the tap. A hidden entry would not be on the path a
        // member could take.
        assertEquals(View.VISIBLE, entry.getVisibility());
        AppDriver.tap(AppDriver.scrolledTo(entry));
        GenderExpertActivity expert = app.followTo(GenderExpertActivity.class, 5_000);
        ((EditText) expert.findViewById(R.id.activityGenderExpert_messageEditText)).setText("how do I start a chat?");
        expert.findViewById(R.id.activityGenderExpert_sendTextView).performClick();
        GenderExpertResponseActivity replies = app.followTo(GenderExpertResponseActivity.class, 10_000);
        // The question is searched for in the whole decor view, not in one list, so the check
        // holds wherever the replies screen draws it.
        waitForText(replies.getWindow().getDecorView(), "how do I start a chat?");
    }

    @Test
    public void anAppDeepLinkOpensItsPageInTheInAppWebView() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // A view intent with the app's custom scheme. The same host and query must reach the web
        // view.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jd://justdatingapp.com?type=app&page=event"));
        // Restricting resolution to the app's package makes the test follow whichever manifest
        // activity declares this link, instead of naming one.
        link.setPackage(context.getPackageName());
        ResolveInfo target = context.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no activity of the manifest takes the app's links", target);
        // Setting the resolved class makes the intent explicit for the second driver's start.
        link.setClassName(context, target.activityInfo.name);

        // A driver separate from the logged-in one from setUp, started from the link alone.
        AppDriver linked = new AppDriver();
        linked.start(link);
        WebViewActivity web = linked.followTo(WebViewActivity.class, 15_000);
        WebView webView = web.findViewById(R.id.activityWebView_webView);
        // The page loaded is the link with its scheme changed to https and its host and query
        // kept.
        assertEquals("https://justdatingapp.com?type=app&page=event", shadowOf(webView).getLastLoadedUrl());

        // A back key pressed on the web page must finish the activity, not just stay on the page.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }
}
