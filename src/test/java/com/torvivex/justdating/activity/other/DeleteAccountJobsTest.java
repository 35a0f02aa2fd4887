/*
 * Runs one end-to-end deletion against a stub server started for each test: the member logs in to
 * Home, goes from the home photo through the settings hub to the list of reasons, picks the last
 * reason and types their own words, then confirms in a Compose dialog. The app should then land on
 * the login screen, and logging in again with the same address and password should open the
 * recovery dialog. The server address has to be stored in AppPreferences before the driver opens
 * any screen, and teardown quiets and closes the driver before it stops the server.
 */
package com.torvivex.justdating.activity.other;

import static androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt.createEmptyComposeRule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.activity.login.LoginDialogActivity;
import com.torvivex.justdating.activity.login.RecoverAccountDialogActivity;
import com.torvivex.justdating.activity.setting.SettingActivity;
import com.torvivex.justdating.manager.AppPreferences;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Delete the account with a reason (settings hub → reasons → Compose confirmation); the server then refuses the login as closed. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountJobsTest {

    /**
     * The rule is empty because it launches no activity of its own. The driver starts the screens,
     * and the rule only finds Compose nodes in the windows they show.
     */
    @Rule
    public ComposeTestRule compose = createEmptyComposeRule();

    private StubServer server;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // This runs before any screen opens, so every request the app makes goes to this test's
        // stub server.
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
    public void anAccountDeletedWithItsOwnReasonCanNoLongerLogIn() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        app.tapHomePhoto(home);
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_otherLinearLayout).performClick();
        SettingActivity setting = app.followTo(SettingActivity.class, 5_000);
        // The delete entry is looked up by its tag through the decor view rather than by id.
        setting.getWindow().getDecorView().findViewWithTag("activitySetting_deleteAccountTextView").performClick();
        DeleteAccountReasonActivity reasons = app.followTo(DeleteAccountReasonActivity.class, 5_000);

        RecyclerView list = reasons.findViewById(R.id.activityDeleteAccountReason_customRecyclerView);
        // The test waits for exactly three rows because it relies on row index 2 being the last
        // reason, the one where the member writes their own words.
        waitFor("the server's reasons", () -> list.getAdapter() != null && list.getChildCount() == 3);
        // Nothing picked yet: send does nothing.
        reasons.findViewById(R.id.activityDeleteAccountReason_sendView).performClick();
        // Stepping the looper and waiting for Compose to go idle gives any confirmation a chance
        // to appear. The empty-match assertion below then proves the tap opened nothing.
        app.step();
        compose.waitForIdle();
        String confirm = reasons.getString(R.string.justdating_string00002317);
        assertTrue(compose.onAllNodes(FiltersKt.hasText(confirm, false, false), false).fetchSemanticsNodes(false, "").isEmpty());

        // The last reason is the member's own words.
        ((TextView) list.getChildAt(2).findViewById(android.R.id.text1)).performClick();
        app.step();
        // Its row now shows a text field under the check row.
        EditText own = (EditText) ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(1);
        assertEquals(View.VISIBLE, own.getVisibility());
        own.setText("moving abroad");
        TextView send = reasons.findViewById(R.id.activityDeleteAccountReason_sendView);
        // A minimum height of 48 dp, converted to pixels with the display density. For example, at
        // density 2.0 the button must be at least 96 px tall.
        assertTrue("the send button a finger high, with a word", send.getHeight() >= 48 * send.getResources().getDisplayMetrics().density && send.length() > 0);
        AppDriver.tap(send);
        // Clicking the Compose node whose text matches the confirmation string is what deletes the
        // account. The app should then end on the login screen.
        ActionsKt.performClick(compose.onNode(FiltersKt.hasText(confirm, false, false), false));

        LoginActivity login = app.followTo(LoginActivity.class, 15_000);
        login.findViewById(R.id.activityLogin_loginTextView).performClick();
        LoginDialogActivity dialog = app.followTo(LoginDialogActivity.class, 5_000);
        app.step();
        ((EditText) dialog.findViewById(R.id.fragmentEmailLogin_emailEditText)).setText("amy@example.com");
        ((EditText) dialog.findViewById(R.id.fragmentEmailLogin_emailPasswordEditText)).setText("secret1");
        dialog.findViewById(R.id.activityLoginDialog_loginTextView).performClick();
        // Reaching the recovery dialog is the check that the server now treats the account as
        // closed.
        app.followTo(RecoverAccountDialogActivity.class, 10_000);
    }
}
