/*
 * Walks a logged-in member to the rating screen and checks its contact form. An empty message sets
 * an error on the field and starts no request. A filled message is sent, the screen finishes with
 * a thank-you toast, and the server has recorded exactly that text. Each test gets a new
 * StubServer whose base URL the app is pointed at.
 */
package com.torvivex.justdating.activity.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.setting.SettingActivity;
import com.torvivex.justdating.manager.AppPreferences;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Rate the app / feedback: Home photo → "Me" hub → settings → rating → contact form. */
@RunWith(RobolectricTestRunner.class)
public class RatingJobsTest {

    /**
     * Started per test in setUp and stopped in tearDown; the test reads its recorded opinions at
     * the end.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws InterruptedException {
        // The test's driver is a local variable, so a new AppDriver is made here only to call
        // quiet() before the server stops.
        new AppDriver().quiet();
        server.stop();
    }

    @Test
    public void feedbackIsSentOnlyWithAMessageAndClosesTheScreenOnceTheServerTakesIt() throws Exception {
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        app.tapHomePhoto(home);
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_otherLinearLayout).performClick();
        SettingActivity setting = app.followTo(SettingActivity.class, 5_000);
        // The rating row is found through the decor view by its tag, not by an id.
        setting.getWindow().getDecorView().findViewWithTag("activitySetting_ratingTextView").performClick();
        RatingActivity rating = app.followTo(RatingActivity.class, 5_000);

        EditText message = rating.findViewById(R.id.activityRating_messageEditText);
        assertFalse(message.isShown()); // the form shows only once "contact us" is chosen
        rating.findViewById(R.id.activityRating_contactUsTextView).performClick();
        assertEquals(View.VISIBLE, rating.findViewById(R.id.activityRating_contactUsScrollView).getVisibility());
        rating.findViewById(R.id.activityRating_sendTextView).performClick();
        assertNotNull(message.getError());
        // Not busy means the empty message started no request to the server.
        assertFalse(rating.isBusy());

        message.setText("lovely app");
        rating.findViewById(R.id.activityRating_sendTextView).performClick();
        long end = System.currentTimeMillis() + 10_000;
        // The loop steps the app until the screen finishes or 10 seconds pass, sleeping 20 ms only
        // when step() returns false.
        while (!rating.isFinishing() && System.currentTimeMillis() < end) {
            if (!app.step()) {
                Thread.sleep(20);
            }
        }
        assertTrue(rating.isFinishing());
        assertEquals(rating.getString(R.string.justdating_string00000250), ShadowToast.getTextOfLatestToast());
        // Equality with a one-item list means the server received exactly one opinion, with this
        // text.
        assertEquals("the opinion the server received", List.of("lovely app"), server.opinions());
    }
}
