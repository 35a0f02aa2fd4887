/*
 * Checks that the greeting chosen in the single-choice picker is the one actually delivered. Dan
 * logs in, opens the greeting panel from the card tab, and waits for the server's greetings to
 * replace the placeholder. The test then picks the second of three options, confirms, and checks
 * that the panel shows the pick and the picker is finishing. After sending, it polls Cleo's chat
 * detail from her own session until the picked text shows up.
 */
package com.torvivex.justdating.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.card.CustomMessageActivity;
import com.torvivex.justdating.activity.chat.ChatMember;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The single-choice picker as the greeting panel uses it: the picked greeting is the one the server sends. */
@RunWith(RobolectricTestRunner.class)
public class SingleChoiceJobsTest {

    private StubServer server;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        app = new AppDriver();
    }

    @After
    public void tearDown() throws Exception {
        app.quiet();
        app.close();
        server.stop();
    }

    private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        app.until(what, condition);
    }

    @Test
    public void theGreetingPickedInThePickerIsTheOneSent() throws Exception {
        // Cleo is created on the server before Dan logs in, so she exists to receive the greeting.
        // Her own session is what reads the chat later.
        ChatMember cleo = ChatMember.create(server, "cleo@example.com", "cleo", "F");
        HomeActivity home = app.loginToHome(server, "dan@example.com", "secret1", "M");
        String dan = UserPreferences.getInstance().getMemberId();
        waitFor("the card tab", () -> home.findViewById(R.id.fragmentCard_greetButton) != null);
        home.findViewById(R.id.fragmentCard_greetButton).performClick();
        CustomMessageActivity panel = app.followTo(CustomMessageActivity.class, 5_000);
        TextView greeting = panel.findViewById(R.id.activityCustomMessage_systemMessageTextView);
        String placeholder = panel.getString(R.string.txt_activityCustomMessage_systemMessageTextView);
        // Both conditions are needed. Until the text differs from the placeholder resource and the
        // panel is no longer busy, reading the greeting would capture the placeholder rather than
        // the server's first greeting.
        waitFor("the server's greetings", () -> !placeholder.contentEquals(greeting.getText()) && !panel.isBusy());
        String first = greeting.getText().toString();

        greeting.performClick();
        SingleChoiceItemsDialogActivity picker = app.followTo(SingleChoiceItemsDialogActivity.class, 5_000);
        RecyclerView options = picker.findViewById(R.id.activitySingleChoiceItemsDialog_recyclerView);
        // Exactly three rows are awaited, so index 1 below is the second greeting.
        waitFor("the greetings listed", () -> options.getChildCount() == 3);
        TextView second = options.getChildAt(1).findViewById(android.R.id.text1);
        second.performClick();
        app.step();
        // 48 dp in pixels, used as the minimum height for both picker buttons.
        float finger = 48 * picker.getResources().getDisplayMetrics().density;
        TextView ok = picker.findViewById(R.id.activitySingleChoiceItemsDialog_positiveButton);
        TextView cancel = picker.findViewById(R.id.activitySingleChoiceItemsDialog_negativeButton);
        assertTrue("confirm and cancel a finger high, with words", ok.getHeight() >= finger && ok.length() > 0 && cancel.getHeight() >= finger && cancel.length() > 0);
        AppDriver.tap(ok);
        waitFor("the pick shown on the panel", () -> !first.contentEquals(greeting.getText()));
        String picked = greeting.getText().toString();
        // The picker's row is read again after it closed, and its text must equal what the panel
        // now shows.
        assertEquals(((TextView) options.getChildAt(1).findViewById(android.R.id.text1)).getText().toString(), picked);
        assertTrue(picker.isFinishing());

        panel.findViewById(R.id.activityCustomMessage_sendView).performClick();
        waitFor("the greeting delivered", () -> {
            try {
                // A BooleanSupplier cannot throw checked exceptions, so any failed request is
                // rethrown as an AssertionError and the wait fails at once.
                return cleo.post("/chat/detail", "uId", dan).toString().contains(picked);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
