/*
 * Robolectric tests that log in as amy against a stub server and check the settings and safety
 * screens reached from Home's toolbar photo. Each test acts on real views, waits on a condition
 * through the driver, then checks the screen, the stored preferences or the server's own answer,
 * fetched with a direct ChatMember post that bypasses the app. The server, driver and Home
 * activity are created fresh in setUp and shared by one test only. The UserPreferences and
 * AppPreferences singletons carry the session and the fetched init data between screens, and
 * between two drivers in the restart test.
 */
package com.torvivex.justdating.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.auth.MobileAuthActivity;
import com.torvivex.justdating.activity.auth.PhotoAuthActivity;
import com.torvivex.justdating.activity.chat.ChatMember;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.login.LoginActivity;
import com.torvivex.justdating.activity.login.LoginDialogActivity;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.profile.FromPageType;
import com.torvivex.justdating.activity.profile.UserProfileActivity;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseVipActivity;
import com.torvivex.justdating.helper.AppBroadcasts;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Settings and safety jobs from Home's toolbar photo, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Stub server started anew for each test; tests add members and change member state on it
     * directly.
     */
    private StubServer server;
    /**
     * Driver that follows the app from screen to screen; its current and screens fields expose the
     * activity in front and the stack behind it.
     */
    private AppDriver app;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // The server starts first so that its base URL can be stored before the driver logs in;
        // the login below goes to whatever URL is stored at that point.
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        app = new AppDriver();
        home = app.loginToHome(server, "amy@example.com", "secret1", "F");
    }

    @After
    public void tearDown() throws Exception {
        // The driver is quieted and closed before the server stops, so the app is not left calling
        // a server that has already gone.
        app.quiet();
        app.close();
        server.stop();
    }

    /**
     * Delegates to the driver's until; the string only labels the wait.
     */
    private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        app.until(what, condition);
    }

    /** Home photo → "Me" hub → its settings entry. */
    private SettingActivity openSettings() throws InterruptedException {
        app.tapHomePhoto(home);
        OtherActivity other = app.followTo(OtherActivity.class, 5_000);
        // In the Me hub, the row with this id is the one that leads to settings.
        other.findViewById(R.id.activityOther_otherLinearLayout).performClick();
        return app.followTo(SettingActivity.class, 5_000);
    }

    /**
     * The entry is found by a String tag on a view in the whole window, so every entry used here
     * must carry its name as a tag; a missing tag makes findViewWithTag return null and the click
     * throw a NullPointerException.
     */
    private static void clickEntry(Activity setting, String entry) {
        setting.getWindow().getDecorView().findViewWithTag(entry).performClick();
    }

    @Test
    public void aNotificationSwitchTurnedOffStaysOffWhenTheScreenIsOpenedAgain() throws Exception {
        SettingActivity setting = openSettings();
        clickEntry(setting, "activitySetting_notificationSettingTextView");
        NotificationSettingActivity first = app.followTo(NotificationSettingActivity.class, 5_000);
        SwitchCompat chat = first.findViewById(R.id.activityNotificationSetting_chatNotificationSwitchCompat);
        // The chat switch becoming checked is the sign that the server's settings arrived; acting
        // earlier would toggle a switch that loading then overwrites.
        waitFor("switches loaded", chat::isChecked);

        chat.performClick();
        // Busy clearing shows the change reached the server, so the unchecked state asserted next
        // is the one the server accepted.
        waitFor("switch sent", () -> !first.isBusy());
        assertFalse(chat.isChecked());

        // The settings screen is still held by the test, so its entry can be clicked again to open
        // a new notification screen.
        clickEntry(setting, "activitySetting_notificationSettingTextView");
        NotificationSettingActivity again = app.followTo(NotificationSettingActivity.class, 5_000);
        SwitchCompat match = again.findViewById(R.id.activityNotificationSetting_matchNotificationSwitchCompat);
        // The match switch is the loaded signal here because chat is expected to stay off and
        // could not show that loading finished.
        waitFor("switches loaded again", match::isChecked);
        assertFalse(((SwitchCompat) again.findViewById(R.id.activityNotificationSetting_chatNotificationSwitchCompat)).isChecked());
    }

    @Test
    public void aBlockedMemberIsListedAndRemovingItUnblocks() throws Exception {
        // createUser returns the new member's id, which the navigator then takes as the member to
        // block.
        String bob = server.createUser("bob@example.com", "secret2", "bobby", "M", "19900101");
        ActivityNavigator.openBlockUserDialog(home, bob);
        BlockUserDialogActivity dialog = app.followTo(BlockUserDialogActivity.class, 5_000);
        dialog.findViewById(R.id.activityBlockUserDialog_blockTextView).performClick();
        // The dialog finishing only after the block request is answered gives the test its sign
        // that the block reached the server.
        waitFor("block answered", dialog::isFinishing);

        SettingActivity setting = openSettings();
        clickEntry(setting, "activitySetting_blockUserListTextView");
        BlockUserListActivity list = app.followTo(BlockUserListActivity.class, 5_000);
        RecyclerView rows = list.findViewById(R.id.activityBlockUserList_customRecyclerView);
        // Both counts are checked because getChildAt(0) below needs a laid-out row, not only an
        // adapter item.
        waitFor("blocked member listed", () -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        TextView nickname = rows.getChildAt(0).findViewById(R.id.adapterBlockUserItem_nicknameAndAgeTextView);
        // The text is also the failure message; startsWith allows more text after the nickname.
        assertTrue(nickname.getText().toString(), nickname.getText().toString().startsWith("bobby"));

        rows.getChildAt(0).findViewById(R.id.adapterBlockUserItem_removeTextView).performClick();
        waitFor("row removed", () -> rows.getAdapter().getItemCount() == 0);

        clickEntry(setting, "activitySetting_blockUserListTextView");
        BlockUserListActivity reopened = app.followTo(BlockUserListActivity.class, 5_000);
        RecyclerView rowsAgain = reopened.findViewById(R.id.activityBlockUserList_customRecyclerView);
        // Count 0 alone would be true before the list loads, so the loading indicator must be
        // hidden before the empty list proves the unblock was stored.
        waitFor("list loaded", () -> !reopened.isLoadingShown());
        assertEquals(0, rowsAgain.getAdapter().getItemCount());
    }

    @Test
    public void reportingAMemberFromTheirProfileIsAcceptedByTheServer() throws Exception {
        String bob = server.createUser("bob@example.com", "secret2", "bobby", "M", "19900101");
        ActivityNavigator.openUserProfile(home, bob, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        Toolbar toolbar = profile.findViewById(R.id.activityUserProfile_toolbar);
        // The report item exists only once the toolbar menu has been created, so it is polled for
        // before being triggered.
        waitFor("profile menu", () -> toolbar.getMenu().findItem(R.id.menuUserProfile_reportItem) != null);
        toolbar.getMenu().performIdentifierAction(R.id.menuUserProfile_reportItem, 0);
        // Keeps the last AlertDialog among all dialogs shown, which is the reasons list the report
        // item just opened.
        AlertDialog reasons = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog) {
                reasons = (AlertDialog) shown;
            }
        }
        // Position 0 picks the first report reason; the view and id arguments are not needed for
        // this click.
        reasons.getListView().performItemClick(null, 0, 0);

        ReportDialogActivity report = app.followTo(ReportDialogActivity.class, 5_000);
        ((EditText) report.findViewById(R.id.activityReportDialog_messageEditText)).setText("fake photos");
        report.findViewById(R.id.activityReportDialog_reportTextView).performClick();
        waitFor("report answered", report::isFinishing);
        // The toast is the only visible sign of the server's acceptance, compared against the
        // app's own string resource.
        assertEquals(report.getString(R.string.justdating_string00000250), ShadowToast.getTextOfLatestToast());
    }

    /** Keys pressed as a finger does, each scrolled to first: the pad runs below a small phone's screen. */
    private static void press(Activity lock, int... keys) {
        for (int key : keys) {
            AppDriver.tap(AppDriver.scrolledTo(lock.findViewById(key)));
        }
        // Idling the main looper for 300 ms lets posted and delayed work from the key taps run
        // before the test checks the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Key view ids pressed in order; 1234 and 5678 share no key, so one is never a prefix of the
     * other.
     */
    private static final int[] PIN_1234 = {R.id.activityAppLockPassword_numberOneTextView, R.id.activityAppLockPassword_numberTwoTextView,
            R.id.activityAppLockPassword_numberThreeTextView, R.id.activityAppLockPassword_numberFourTextView};
    private static final int[] PIN_5678 = {R.id.activityAppLockPassword_numberFivesTextView, R.id.activityAppLockPassword_numberSixTextView,
            R.id.activityAppLockPassword_numberSevenTextView, R.id.activityAppLockPassword_numberEightTextView};

    @Test
    public void anAppLockPinIsKeptOnlyWhenTheSecondEntryMatches() throws Exception {
        SettingActivity setting = openSettings();
        clickEntry(setting, "activitySetting_appLockPasswordTextView");
        AppLockPasswordActivity lock = app.followTo(AppLockPasswordActivity.class, 5_000);

        press(lock, PIN_1234);
        press(lock, PIN_5678);
        // After two entries that differ the screen stays open and nothing is stored.
        assertFalse(lock.isFinishing());
        assertEquals("", UserPreferences.getInstance().getAppLockPassword());

        // The entry after a mismatch is compared again with the first entry, 1234, so the screen
        // finishes and stores it.
        press(lock, PIN_1234);
        assertTrue(lock.isFinishing());
        assertEquals("1234", UserPreferences.getInstance().getAppLockPassword());

        // With a PIN stored, tapping the entry clears it at once; the test asserts the empty value
        // without following to any screen.
        clickEntry(setting, "activitySetting_appLockPasswordTextView");
        assertEquals("", UserPreferences.getInstance().getAppLockPassword());
    }

    /** The member the app is logged in as, asking the server directly. */
    private ChatMember me() {
        // Built from the current member id and login token, so it changes when a logout or a new
        // login replaces them.
        return ChatMember.loggedIn(server, UserPreferences.getInstance().getMemberId(), UserPreferences.getInstance().getLoginToken());
    }

    /**
     * Like clickEntry, but returns the tagged view cast to SwitchCompat; a tag on any other view
     * type makes the cast throw.
     */
    private static SwitchCompat switchOf(Activity screen, String entry) {
        return (SwitchCompat) screen.getWindow().getDecorView().findViewWithTag(entry);
    }

    /** Taps the entry and follows to the new screen of that type (not an earlier one the driver still holds). */
    private <T extends Activity> T openAgain(View entry, Class<T> type) throws InterruptedException {
        // The screen in front is recorded before the click, so the wait below accepts only an
        // activity reached after it.
        Activity before = app.current;
        entry.performClick();
        // reached(type) alone would already hold for an earlier instance of the same type still in
        // the driver, hence the extra identity check.
        waitFor(type.getSimpleName() + " again", () -> app.reached(type) && app.current != before);
        return type.cast(app.current);
    }

    @Test
    public void theMeHubsCallSwitchesChangeTheServersSettingsAndComeBackOnReopening() throws Exception {
        app.tapHomePhoto(home);
        OtherActivity other = app.followTo(OtherActivity.class, 5_000);
        SwitchCompat video = other.findViewById(R.id.activityOther_videoSwitchCompat);
        SwitchCompat open = other.findViewById(R.id.activityOther_wineDropsSwitchCompat);
        // A member without VIP still sees the video switch, and it starts off.
        assertEquals(View.VISIBLE, video.getVisibility());
        assertFalse(video.isChecked());

        video.performClick();
        waitFor("video setting sent", () -> !other.isBusy());
        // The wineDrops switch is the one the server reports as chat_online_open.
        open.performClick();
        waitFor("chat-bar open sent", () -> !other.isBusy());
        // The server's init data after both taps: video_status 1, voice_status left at 0, and
        // chat_online_open 1.
        JsonObject init = me().post("/init/init.php").getAsJsonObject("data");
        assertEquals(1, init.getAsJsonObject("chat_online_setting").get("video_status").getAsInt());
        assertEquals(0, init.getAsJsonObject("chat_online_setting").get("voice_status").getAsInt());
        assertEquals(1, init.get("chat_online_open").getAsInt());
        // The hub reads its switches from the stored init data, so reopening must wait until the
        // app has fetched init again with both values; otherwise the new hub could show the old
        // ones.
        waitFor("init fetched again", () -> UserPreferences.getInstance().isVideoChatEnabled()
                && UserPreferences.getInstance().getInitEntity().getWineDropsSettingStatus() == 1);

        // Tapping Home's photo view again opens a fresh Me hub.
        OtherActivity again = openAgain(home.findViewById(R.id.activityHome_photoFrescoImageView), OtherActivity.class);
        assertTrue(((SwitchCompat) again.findViewById(R.id.activityOther_videoSwitchCompat)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.activityOther_voiceSwitchCompat)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.activityOther_wineDropsSwitchCompat)).isChecked());
    }

    /** An init answer computed before a tap reached the server, arriving late, doesn't undo the tap on the next one. */
    @Test
    public void aLateInitAnswerDoesNotUndoACallSwitch() throws Exception {
        app.tapHomePhoto(home);
        OtherActivity other = app.followTo(OtherActivity.class, 5_000);
        other.findViewById(R.id.activityOther_videoSwitchCompat).performClick();
        waitFor("video on in the init data", () -> UserPreferences.getInstance().isVideoChatEnabled());
        // Snapshot of init data with video on but voice still off, used below as a late answer.
        InitEntity beforeVoice = UserPreferences.getInstance().getInitEntity();
        SwitchCompat voice = other.findViewById(R.id.activityOther_voiceSwitchCompat);
        voice.performClick();
        waitFor("voice on in the init data", () -> UserPreferences.getInstance().isVoiceChatEnabled());

        // Feeds Home the stale snapshot as if an init request sent before the voice tap had only
        // now been answered.
        home.onInitTaskSuccess(beforeVoice, true); // the answer of an init sent before the voice setting, late
        // Idling lets whatever the stale answer posts to the main thread run before the switch is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(voice.isChecked());
        // Sending another setting after the stale answer must not carry voice off to the server,
        // so the server is asked directly afterwards and must still hold voice_status 1.
        other.findViewById(R.id.activityOther_firstMessageFreeSwitchCompat).performClick();
        waitFor("first message free sent", () -> !other.isBusy());
        assertEquals(1, me().post("/init/init.php").getAsJsonObject("data").getAsJsonObject("chat_online_setting")
                .get("voice_status").getAsInt());
    }

    /** The Me hub reads init's mobile_auth 1 as a number still to verify; a finger on that row opens the number's check. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theMeHubShowsANumberStillToVerifyAsUnverified() throws Exception {
        // Gives amy a phone number on the stub server and marks it as still to verify.
        server.setMobile(UserPreferences.getInstance().getMemberId(), "0911222333");
        server.setUnverified("0911222333");
        // A new init request is broadcast so the app picks up the changed mobile state; the wait
        // below ends once mobileAuthType reads 1.
        AppBroadcasts.sendInitTask(home);
        waitFor("init fetched again", () -> UserPreferences.getInstance().getInitEntity().getMobileAuthType() == 1);
        app.tapHomePhoto(home);
        OtherActivity other = app.followTo(OtherActivity.class, 5_000);
        assertEquals(other.getString(R.string.txt_activityOther_authUnverified),
                ((TextView) other.findViewById(R.id.activityOther_phoneAuthStatusTextView)).getText().toString());

        // The row is scrolled into view and tapped like a finger, since on a 360 by 800 dp screen
        // it can lie below the edge.
        AppDriver.tap(AppDriver.scrolledTo(other.findViewById(R.id.activityOther_phoneAuthLinearLayout)));
        app.followTo(MobileAuthActivity.class, 5_000);
    }

    /** On a phone's screen the Me hub's rows below its edge are reached by scrolling: a finger on photo verification opens it. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aMeHubRowBelowThePhonesScreenIsReachedByScrolling() throws Exception {
        app.tapHomePhoto(home);
        OtherActivity other = app.followTo(OtherActivity.class, 5_000);
        // Photo verification sits below the visible part of the hub on this screen size, so a tap
        // without scrolling would miss it.
        AppDriver.tap(AppDriver.scrolledTo(other.findViewById(R.id.activityOther_photoAuthLinearLayout)));
        app.followTo(PhotoAuthActivity.class, 5_000);
    }
    @Test
    public void settingsSwitchesChangeTheServersSettingsAndComeBackOnReopening() throws Exception {
        // Makes amy a paid VIP for 30 on the stub server; VIP is needed for the footprints switch
        // to send anything.
        server.setPaid(UserPreferences.getInstance().getMemberId(), "vip", 30);
        AppBroadcasts.sendInitTask(home);
        waitFor("VIP in the init data", () -> UserPreferences.getInstance().isVip());
        me().post("/gt/me/index.php", "type", "set_vipTAG", "vipTAG", "1"); // amy hid her VIP icon: the sign the settings loaded
        SettingActivity setting = openSettings();
        // openSettings went through the Me hub, which is the second-to-last screen in the driver's
        // stack.
        OtherActivity other = (OtherActivity) app.screens.get(app.screens.size() - 2);
        SwitchCompat footprints = switchOf(setting, "activitySetting_hidePalmPrintSwitchCompat");
        // Checking hideVipIcon is the loaded signal, made true by the post above, since footprints
        // starts off and cannot show that loading finished.
        waitFor("settings loaded", switchOf(setting, "activitySetting_hideVipIconSwitchCompat")::isChecked);
        assertFalse(footprints.isChecked());

        // Turning the hide-footprints switch on makes the server's palm_print_state 0, as asserted
        // below.
        footprints.performClick();
        waitFor("footprints setting sent", () -> !setting.isBusy());
        switchOf(setting, "activitySetting_natureFilterSwitchCompat").performClick();
        waitFor("nature filter sent", () -> !setting.isBusy());
        assertEquals(0, me().post("/init/init.php").getAsJsonObject("data").get("palm_print_state").getAsInt());
        assertEquals(1, me().post("/init/init.php").getAsJsonObject("data").get("natureFilter").getAsInt());
        // The app must store the new init data before settings is reopened, or the reopened screen
        // could read the old nature filter.
        waitFor("init fetched again", () -> UserPreferences.getInstance().getInitEntity().getNatureFilter() == 1);

        SettingActivity again = openAgain(other.findViewById(R.id.activityOther_otherLinearLayout), SettingActivity.class);
        // On the new screen, hide-footprints becoming checked is the sign its settings loaded.
        waitFor("settings loaded again", switchOf(again, "activitySetting_hidePalmPrintSwitchCompat")::isChecked);
        assertTrue(switchOf(again, "activitySetting_natureFilterSwitchCompat").isChecked());
        // A switch never touched stays off, so reopening does not turn on every switch.
        assertFalse(switchOf(again, "activitySetting_closeProfileSwitchCompat").isChecked());
    }

    @Test
    public void aNonVipWhoHidesFootprintsGetsTheVipPageAndNothingIsSent() throws Exception {
        SettingActivity setting = openSettings();
        SwitchCompat footprints = switchOf(setting, "activitySetting_hidePalmPrintSwitchCompat");
        // Amy is not VIP in this test, so the tap opens the purchase page instead of sending the
        // setting.
        footprints.performClick();
        PurchaseVipActivity vip = app.followTo(PurchaseVipActivity.class, 5_000);
        // The purchase page gets its input as JSON in an intent extra; parsing it shows which page
        // type was asked for.
        PurchaseInputDataEntity input = new Gson().fromJson(vip.getIntent().getStringExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY"),
                PurchaseInputDataEntity.class);
        assertEquals(PurchasePageType.INVISIBILITY, input.getPageType());
        assertFalse(footprints.isChecked());
        // The server still holds palm_print_state 1, meaning footprints stay visible and no change
        // was sent.
        assertEquals(1, me().post("/init/init.php").getAsJsonObject("data").get("palm_print_state").getAsInt());
    }

    @Test
    public void loggingOutEndsTheSessionAndLoggingInAgainReachesHome() throws Exception {
        // Captured before logout so the old token can be tried against the server afterwards.
        ChatMember before = me();
        SettingActivity setting = openSettings();
        clickEntry(setting, "activitySetting_logoutTextView");
        // Logout finishes both Home and settings and ends on the login screen, allowing up to 15
        // seconds.
        LoginActivity login = app.followTo(LoginActivity.class, 15_000);
        assertTrue(home.isFinishing());
        assertTrue(setting.isFinishing());
        // The old token no longer gets s equal to 1 from init, so the session ended on the server
        // too.
        assertTrue(before.post("/init/init.php").get("s").getAsInt() != 1);

        login.findViewById(R.id.activityLogin_loginTextView).performClick();
        LoginDialogActivity dialog = app.followTo(LoginDialogActivity.class, 5_000);
        // One driver step runs before the dialog's email fields are looked up.
        app.step();
        ((EditText) dialog.findViewById(R.id.fragmentEmailLogin_emailEditText)).setText("amy@example.com");
        ((EditText) dialog.findViewById(R.id.fragmentEmailLogin_emailPasswordEditText)).setText("secret1");
        dialog.findViewById(R.id.activityLoginDialog_loginTextView).performClick();
        app.followTo(HomeActivity.class, 15_000);
        // The new login's token, read through me(), is accepted by the server again.
        assertEquals(1, me().post("/init/init.php").get("s").getAsInt());
    }

    @Test
    public void aStoredPinIsAskedAfterARestartAndAWrongPinIsRefused() throws Exception {
        SettingActivity setting = openSettings();
        clickEntry(setting, "activitySetting_appLockPasswordTextView");
        AppLockPasswordActivity lock = app.followTo(AppLockPasswordActivity.class, 5_000);
        press(lock, PIN_1234);
        // The same PIN entered twice is stored as 1234.
        press(lock, PIN_1234);
        assertEquals("1234", UserPreferences.getInstance().getAppLockPassword());

        // A second driver launches the app with the preferences the first run left, so the stored
        // PIN is asked for at once.
        AppDriver restarted = new AppDriver();
        restarted.launch();
        AppLockPasswordActivity check = restarted.followTo(AppLockPasswordActivity.class, 15_000);
        // A wrong PIN keeps the lock screen open and shows the refusal toast.
        press(check, PIN_5678);
        assertFalse(check.isFinishing());
        // the first run's answers still arriving may toast after it (a token the restart's login replaced)
        assertTrue(ShadowToast.showedToast(check.getString(R.string.justdating_string00001401)));
        press(check, PIN_1234);
        assertTrue(check.isFinishing());
        // The screen under the lock stays open, so a correct PIN only removes the lock and leaves
        // the app in place.
        assertFalse(restarted.screens.get(restarted.screens.size() - 2).isFinishing());
    }

    @Test
    public void aMemberAuthorisedToSeeMyPhotosIsListedAndRemovingItRevokes() throws Exception {
        String bob = server.createUser("bob@example.com", "secret2", "bobby", "M", "19900101");
        // Amy, from her phone's chat with Bob, has let him see her private photos.
        ChatMember amy = ChatMember.loggedIn(server, UserPreferences.getInstance().getMemberId(), UserPreferences.getInstance().getLoginToken());
        // The authorisation is made on the server with amy's own token, not through the app's
        // screens.
        amy.post("/chat/authPrivate", "uId", bob);

        SettingActivity setting = openSettings();
        clickEntry(setting, "activitySetting_photoAuthorizationListTextView");
        PhotoAuthorizationListActivity list = app.followTo(PhotoAuthorizationListActivity.class, 5_000);
        RecyclerView rows = list.findViewById(R.id.activityPhotoAuthorizationList_customRecyclerView);
        // The adapter may not be set yet while the list loads, so it is null-checked before
        // counting.
        waitFor("authorised member listed", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        TextView nickname = rows.getChildAt(0).findViewById(R.id.adapterPhotoAuthorizationItem_nicknameAndAgeTextView);
        assertTrue(nickname.getText().toString(), nickname.getText().toString().startsWith("bobby"));

        rows.getChildAt(0).findViewById(R.id.adapterPhotoAuthorizationItem_removeTextView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("row removed", () -> rows.getAdapter().getItemCount() == 0);
        // The server's photo authorisation list for amy is empty after the removal.
        assertEquals(0, amy.post("/gt/photo/index.php").getAsJsonArray("data").size());
    }
}
