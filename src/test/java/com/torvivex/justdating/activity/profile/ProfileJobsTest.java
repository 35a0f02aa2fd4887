/*
 * Exercises the profile screens against a stub server started fresh in setUp: another member's
 * profile, one's own editor and photos, the AI brief wizard, private albums and requests from a
 * profile. Tests seed the other members through OtherDevice posts or server helpers and create
 * their own AppDriver. They open screens through ActivityNavigator as the app does, then check
 * views or the server. Server state is read with the app's own tasks (serverProfile, photoOpens,
 * albumLevelOnServer, goodVotesOnServer) or by posting from the other member's device. Saves land
 * asynchronously, so these reads repeat inside until, which steps the app between tries. Each test
 * quiets its own driver, and tearDown only stops the server.
 */
package com.torvivex.justdating.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.webkit.WebView;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.FeedSingleActivity;
import com.torvivex.justdating.activity.chat.ChatMember;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.home.OtherMember;
import com.torvivex.justdating.activity.other.MbtiDescriptionActivity;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.other.WebViewActivity;
import com.torvivex.justdating.activity.profile.ai.AIBriefActivity;
import com.torvivex.justdating.activity.privacy.female.PrivatePhotoSettingActivity;
import com.torvivex.justdating.activity.privacy.male.PrivatePhotoActivity;
import com.torvivex.justdating.activity.privacy.male.PrivatePhotoListActivity;
import com.torvivex.justdating.activity.privacy.male.PrivateUserListActivity;
import com.torvivex.justdating.activity.purchase.PurchasePageType;
import com.torvivex.justdating.activity.purchase.entity.PurchaseInputDataEntity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseVipActivity;
import com.torvivex.justdating.activity.setting.SettingActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.LoginManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.OtherDevice;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoInitTask;
import com.torvivex.justdating.webservice.task.privacy.PrivatePhotoSingleTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoItemDataEntity;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoInitEntity;
import com.torvivex.justdating.webservice.task.profile.UserProfileTask;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileEntity;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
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

/** Profile jobs from Home, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server choose a free port. The base URL is then taken from the running
        // server, and every driver created later talks to it.
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        // Drivers are made inside each test and quieted there, so tearDown has only the server
        // left to stop.
        server.stop();
    }

    /** Opens her profile editor as the app does, once her profile is in it. */
    private static EditProfileActivity openedEditor(AppDriver app, HomeActivity home) throws InterruptedException {
        // A non-empty nickname field is taken as the sign that her profile has reached the editor.
        // Tests that read or change other fields wait for it first.
        ActivityNavigator.openEditProfile(home);
        EditProfileActivity edit = app.followTo(EditProfileActivity.class, 5_000);
        until(app, () -> ((EditText) edit.findViewById(R.id.activityEditProfile_nicknameEditText)).getText().length() > 0, "the profile to load");
        return edit;
    }

    /**
     * A thin wrapper that puts the description last, so call sites read as action, condition, then
     * what is awaited.
     */
    private static void until(AppDriver app, BooleanSupplier condition, String what) throws InterruptedException {
        app.until(what, condition);
    }

    /** The profile the server gives the logged-in member for userNo, through the app's own request. */
    private static ProfileEntity serverProfile(AppDriver app, String userNo) throws InterruptedException {
        // Each callback fills the reference: success with the entity, failure with the code and
        // message joined by a space, and network error with its type. The wait then ends on the
        // first answer of any kind.
        AtomicReference<Object> answer = new AtomicReference<>();
        WebServiceTaskManager.getInstance().startTask(new UserProfileTask(new UserProfileTask.UserProfileTaskListener() {
            public void onUserProfileTaskSuccess(ProfileEntity profile) { answer.set(profile); }
            public void onUserProfileTaskFailed(int code, String message, int blockType) { answer.set(code + " " + message); }
            public void onUserProfileTaskNetworkError(ErrorType type) { answer.set(type); }
        }, userNo), "test");
        until(app, () -> answer.get() != null, "the profile");
        // A failed request ends the test here with its code and message. A surrounding until does
        // not retry it, because the AssertionError passes straight out of the condition.
        if (!(answer.get() instanceof ProfileEntity)) {
            throw new AssertionError("profile request failed: " + answer.get());
        }
        return (ProfileEntity) answer.get();
    }

    /** Another member's profile, opened as the app opens it from a list, with no post mark (she has no posts); liking her is kept by the server. Her date shows when she posted it. */
    @Test
    public void likingAnotherMembersProfile() throws Exception {
        // Her date is posted from another device before he logs in, so the profile he opens must
        // show a date made on this day.
        String amy = server.createUser("amy@example.com", "secret1", "Amy", "F", "19950301");
        new OtherDevice(server).login("amy@example.com", "secret1").post("/want_to_date/add_date.php", "content", "Sushi on Friday", "pay", "2");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "bo@example.com", "secret1", "M");
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        until(app, () -> profile.findViewById(R.id.activityUserProfile_likeImageView).hasOnClickListeners(), "the profile to load");
        String posted = ((TextView) profile.findViewById(R.id.activityUserProfile_searchDatingTimeTextView)).getText().toString();
        // Only today's yyyy-MM-dd followed by a space is compared, in the JVM's default time zone.
        // The time of day after it is not checked.
        assertTrue("her date's time: " + posted, posted.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd ").format(new java.util.Date())));
        // isShown is false when the mark or any ancestor is not visible, so a mark inside a hidden
        // container also passes.
        assertFalse("no post mark on a profile without posts", profile.findViewById(R.id.activityUserProfile_limitedFeedDecorImageView).isShown());

        // After the like, the loop fetches her profile as he sees it until interested is "1".
        // serverProfile already waits for each answer, and the app is stepped between fetches. Ten
        // seconds of wall time end the loop with a failure.
        profile.findViewById(R.id.activityUserProfile_likeImageView).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (!"1".equals(serverProfile(app, amy).getInterested())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the server never kept the like");
            }
            app.step();
        }
        // quiet comes last so the like's follow-up work has settled before the driver is dropped.
        app.quiet();
    }

    /** Another member's profile, opened as the app opens it from a list, when she has blocked him: the page says she blocked him, laid out with a size, and shows no photo prompt. */
    @Test
    public void aMembersProfileWhenSheBlockedHimSaysSo() throws Exception {
        String amy = server.createUser("amy@example.com", "secret1", "Amy", "F", "19950301");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "bo@example.com", "secret1", "M");
        // She blocks him only after he has logged in, because his member id is known only from
        // then on and is what the post names.
        new OtherDevice(server).login("amy@example.com", "secret1").post("/gt/friends/index.php", "fno", AccountManager.getInstance().getMemberId());
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        // The lock text is looked up again on each poll, because findViewById returns null until
        // the blocked layout has been added to the page.
        until(app, () -> profile.findViewById(R.id.viewUserProfileBlock_lockTextView) != null, "the blocked page");
        TextView says = profile.findViewById(R.id.viewUserProfileBlock_lockTextView);
        assertTrue(says.isShown());
        // The shown text must equal the app's resource string exactly, not merely contain it.
        assertEquals(profile.getString(R.string.justdating_string00001966), says.getText().toString());
        assertFalse("the photo prompt", profile.findViewById(R.id.activityUserProfile_photoPromptDoneView).isShown());
        app.quiet();
        // The parent of the lock text is measured only after quiet. Both sides above zero show
        // that the blocked page was really laid out and not left at zero size.
        View page = (View) says.getParent();
        assertTrue("the blocked page's size: " + page.getWidth() + "x" + page.getHeight(), page.getWidth() > 0 && page.getHeight() > 0);
    }

    /** Another member's profile with her MBTI type: its MBTI row is a finger high, and a finger on it opens the MBTI types page. */
    @Test
    public void theMbtiRowOfAMembersProfileOpensTheTypes() throws Exception {
        String amy = server.createUser("amy@example.com", "secret1", "Amy", "F", "19950301");
        // Her MBTI type is set from her own device before he logs in, so her profile has a row to
        // show.
        new OtherDevice(server).login("amy@example.com", "secret1").post("/gt/me/index.php", "mbti_type", "INTJ");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "bo@example.com", "secret1", "M");
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        View mbti = profile.findViewById(R.id.activityUserProfile_mbtiQuestionView);
        // The row counts as ready once it has a click listener, which is the point at which a tap
        // can act on it.
        until(app, mbti::hasOnClickListeners, "her MBTI row");
        app.quiet(); // her page settles (photos, lists) before the finger comes

        // The row is scrolled into view and one step is run so that its height is measured on
        // screen before it is checked.
        AppDriver.scrolledTo(mbti);
        app.step();
        // 48 dp converted to pixels by the display density, for example 48 × 2.0 = 96 px at
        // density 2. The row must be at least that tall.
        assertTrue("the MBTI row a finger high", mbti.getHeight() >= 48 * mbti.getResources().getDisplayMetrics().density);
        AppDriver.tap(mbti);
        app.followTo(MbtiDescriptionActivity.class, 10_000); // after the type list loads
        app.quiet();
    }

    /** Another member's profile shows her posts' photos as its album (the server's post_album); one opens its post.
     *  Her voice intro and long brief put the album below a phone's screen: it is scrolled to and tapped. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theProfileAlbumOpensTheMembersPost() throws Exception {
        String amy = server.createUser("amy@example.com", "secret1", "Amy", "F", "19950301");
        OtherDevice amyPhone = new OtherDevice(server).login("amy@example.com", "secret1");
        // A post of hers with an image URL on the stub server. The profile's album is built from
        // such posts, so this image becomes its first photo.
        amyPhone.post("/moodpost/add_msg.php", "msg", "Beach day", "type", "8", "image", server.baseUrl() + "/upload/beach.jpg");
        // A 12 s voice intro and a twelve-line brief together push the album below the 800dp-high
        // screen set by the qualifier, which is why the album is scrolled to before the tap.
        amyPhone.post("/gt/me/index.php", "voice_brief", server.baseUrl() + "/files/hi.m4a", "voice_brief_sec", "12", "brief",
                "Jazz and long walks.\nWeekend hikes.\nCoffee by the sea.\nCooking for friends.\nLearning the piano.\nDogs over cats."
                        + "\nLisbon, Kyoto, Oslo next.\nEarly riser.\nBad at karaoke.\nGood at listening.\nTea, not coffee.\nSay hi!");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "bo@example.com", "secret1", "M");
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        View photo = profile.findViewById(R.id.activityUserProfile_feedImageView1);
        // The photo must be both shown and clickable before the test relies on it: a bound but
        // hidden view would not take the tap.
        until(app, () -> photo.isShown() && photo.hasOnClickListeners(), "her album");
        ProgressBar voice = profile.findViewById(R.id.activityUserProfile_audioProgressBar);
        // A determinate bar with its max in milliseconds: 12 s × 1000 = 12,000.
        assertTrue("her 12 s voice intro's bar", !voice.isIndeterminate() && voice.getMax() == 12_000);

        AppDriver.scrolledTo(photo);
        // One step after the scroll lets the new scroll position settle before the tap lands on
        // the photo.
        app.step();
        AppDriver.tap(photo);
        FeedSingleActivity post = app.followTo(FeedSingleActivity.class, 5_000);
        // The post screen's text is searched until her post's words appear, which shows that the
        // tapped photo opened that post.
        until(app, () -> OtherMember.showsText(post, "Beach day"), "her post");
        app.quiet();
    }

    /** The brief written on its edit screen is the one the server then gives back. */
    @Test
    public void editedBriefIsSaved() throws Exception {
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "cy@example.com", "secret1", "F");
        ActivityNavigator.openEditProfileBrief(home, null);
        EditProfileBriefActivity brief = app.followTo(EditProfileBriefActivity.class, 5_000);
        // The content view showing is taken as the sign that the profile has loaded, so the new
        // brief is typed only after that.
        until(app, () -> brief.findViewById(R.id.activityEditProfileBrief_contentView).isShown(), "the profile to load");

        ((EditText) brief.findViewById(R.id.activityEditProfileBrief_editText)).setText("Hiking and jazz on weekends");
        // Done saves and finishes the screen. Waiting for isFinishing keeps the server read from
        // racing the save.
        brief.findViewById(R.id.activityEditProfileBrief_doneView).performClick();
        until(app, brief::isFinishing, "the save");
        // The brief is read back through the app's own profile request, for her own member id.
        assertEquals("Hiking and jazz on weekends", serverProfile(app, AccountManager.getInstance().getMemberId()).getBrief());
        app.quiet();
    }

    /** From Home's photo to the "Me" hub and its photo to the editor, whose MBTI row a finger opens and whose preview shows her own profile with no
     *  dislike button; the job typed there is saved on leaving. Her MBTI pick row, before she has a type, has a word and is a finger high. */
    @Test
    public void editedProfileIsSavedOnLeaving() throws Exception {
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "di@example.com", "secret1", "F");
        app.tapHomePhoto(home);
        // The hub's photo is the route to the editor for her own profile.
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_photoImageView).performClick();
        EditProfileActivity edit = app.followTo(EditProfileActivity.class, 5_000);
        EditText nickname = edit.findViewById(R.id.activityEditProfile_nicknameEditText);
        until(app, () -> nickname.getText().length() > 0, "the profile to load");
        // The same 48 dp touch-target check as on another member's profile, here on the editor's
        // MBTI row.
        View mbti = AppDriver.scrolledTo(edit.findViewById(R.id.activityEditProfile_mbtiQuestionView));
        assertTrue("the MBTI row a finger high", mbti.getHeight() >= 48 * mbti.getResources().getDisplayMetrics().density);
        AppDriver.tap(mbti);
        // Finishing the types page returns to the editor without pressing back, so the editor is
        // not left and not saved at this point.
        app.followTo(MbtiDescriptionActivity.class, 10_000).finish(); // after the type list loads
        // Preview opens her profile as others see it. A nickname line that starts with her name
        // shows that it is her own profile.
        AppDriver.tap(AppDriver.scrolledTo(edit.findViewById(R.id.activityEditProfile_previewTextView)));
        UserProfileActivity own = app.followTo(UserProfileActivity.class, 5_000);
        until(app, () -> ((TextView) own.findViewById(R.id.activityUserProfile_nicknameAgeTextView)).getText().toString().startsWith("di"), "her own profile");
        assertFalse("no dislike button on her own profile", own.findViewById(R.id.activityUserProfile_disLikeImageView).isShown());
        // Finishing the preview returns to the editor, which is still open for the picks below.
        own.finish();

        TextView pick = (TextView) AppDriver.scrolledTo(edit.findViewById(R.id.activityEditProfile_mbtiTextView)); // she has no type yet
        // The pick row must be a finger high and carry some text, so a member with no type yet
        // still has a word to tap.
        assertTrue("the MBTI pick row a finger high, with a word", pick.getHeight() >= 48 * pick.getResources().getDisplayMetrics().density && pick.length() > 0);
        AppDriver.tap(pick); // her type, picked from the list
        // The MBTI choices come in an AlertDialog. Position 0 is picked, and the reopened editor
        // later shows it as "INTJ (INTJ)".
        until(app, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "the MBTI list");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        AppDriver.tap(AppDriver.scrolledTo(edit.findViewById(R.id.activityEditProfile_cityTextView))); // she has no place yet: the countries
        // The list must hold exactly four countries before the pick, so the position clicked next
        // is known to land on the intended entry.
        until(app, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 4, "the country list");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2); // Japan

        ((EditText) edit.findViewById(R.id.activityEditProfile_professionEditText)).setText("Pastry chef");
        // Back leaves the editor, and leaving is what saves. The test waits for the finish and
        // then reads the job and country from the server.
        edit.onBackPressed();
        until(app, edit::isFinishing, "the save");
        ProfileEntity saved = serverProfile(app, AccountManager.getInstance().getMemberId());
        assertEquals("Pastry chef", saved.getJob());
        // Position 2 of the four-country list comes back from the server as country "3".
        assertEquals("her new place is her country", "3", saved.getCountry());
        // Opened again, the editor shows her type as she picked it.
        EditProfileActivity again = openedEditor(app, home);
        // A new editor must load the type from the server and show it in this format.
        assertEquals("INTJ (INTJ)", ((TextView) again.findViewById(R.id.activityEditProfile_mbtiTextView)).getText().toString());
        app.quiet();
    }

    /** The editor's date-time row opens its list; the times picked there are kept by the server and come back on her profile and in the editor. */
    @Test
    public void pickedDateTimesComeBack() throws Exception {
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "eve@example.com", "secret1", "F");
        EditProfileActivity edit = openedEditor(app, home);
        // The first editor's time list opens from the row. The first two chips are picked and
        // reported back as Weekday and Weekend.
        ProfileDatingPrefEditActivity times = openedTimes(app, edit); // a finger on the row
        ViewGroup chips = times.findViewById(R.id.activityProfileDatingPrefEdit_flexBoxLayout);
        chips.getChildAt(0).performClick();
        chips.getChildAt(1).performClick();
        // Done hands the picks back by finishing the times screen with a result.
        times.findViewById(R.id.activityProfileDatingPrefEdit_doneView).performClick();
        until(app, times::isFinishing, "the picked times handed back");
        // Robolectric does not deliver a finished activity's result to its caller by itself. The
        // same intent, result code and data are therefore passed to the editor by hand.
        shadowOf(edit).receiveResult(times.getIntent(), shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
        ViewGroup picked = edit.findViewById(R.id.activityEditProfile_datingTimeFlexboxLayout);
        // Two chips on the editor show that it took both picks from the result.
        until(app, () -> picked.getChildCount() == 2, "the picked times on the editor");
        // Back saves both times to the server, and the next editor must then load them from it.
        edit.onBackPressed();
        until(app, edit::isFinishing, "the save");

        EditProfileActivity again = openedEditor(app, home);
        ViewGroup kept = again.findViewById(R.id.activityEditProfile_datingTimeFlexboxLayout);
        assertEquals(2, kept.getChildCount());
        assertTrue(OtherMember.showsText(kept, "Weekday") && OtherMember.showsText(kept, "Weekend"));
        // Tapping chip 0 again takes Weekday off on the second editor's list.
        ProfileDatingPrefEditActivity retimes = openedTimes(app, again); // she takes Weekday off
        ((ViewGroup) retimes.findViewById(R.id.activityProfileDatingPrefEdit_flexBoxLayout)).getChildAt(0).performClick();
        retimes.findViewById(R.id.activityProfileDatingPrefEdit_doneView).performClick();
        until(app, retimes::isFinishing, "the times handed back again");
        // This result is relayed to the second editor only. That editor is finished further down
        // without back, so this change is never saved.
        shadowOf(again).receiveResult(retimes.getIntent(), shadowOf(retimes).getResultCode(), shadowOf(retimes).getResultIntent());
        // A third list, opened from the second editor, must show the change that was handed to it.
        ViewGroup shownAgain = openedTimes(app, again).findViewById(R.id.activityProfileDatingPrefEdit_flexBoxLayout);
        // A picked chip's text is white, as the chat-topic test shows. Weekday taken off must have
        // some other colour.
        assertNotEquals("Weekday, taken off, shows off", Color.WHITE, ((TextView) shownAgain.getChildAt(0)).getCurrentTextColor());
        again.finish();
        ActivityNavigator.openUserProfile(home, AccountManager.getInstance().getMemberId(), FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        TextView dating = profile.findViewById(R.id.activityUserProfile_datingTextView);
        until(app, dating::isShown, "her date times on her profile");
        // Her profile lists both times, the pair saved by the first editor's back press. The later
        // removal only reached an editor that was then finished.
        assertEquals("Weekday, Weekend", dating.getText().toString().trim());
        app.quiet();
    }

    /** The editor's date-time list, opened by a finger on its row, once its times are in. */
    private static ProfileDatingPrefEditActivity openedTimes(AppDriver app, EditProfileActivity edit) throws InterruptedException {
        // The row is scrolled into view before the tap because it may sit below the editor's first
        // screen.
        AppDriver.tap(AppDriver.scrolledTo(edit.findViewById(R.id.activityEditProfile_datingTimeLayout)));
        ProfileDatingPrefEditActivity times = app.followTo(ProfileDatingPrefEditActivity.class, 5_000);
        // The list counts as loaded once it holds more than two chips. Callers then tap chips by
        // position.
        until(app, () -> ((ViewGroup) times.findViewById(R.id.activityProfileDatingPrefEdit_flexBoxLayout)).getChildCount() > 2, "the time list");
        return times;
    }

    /** A finger on the editor's chat-topic row opens the topic list; the topics picked there are the ones the server keeps, and they come back checked. */
    @Test
    public void pickedChatTopicsComeBackChecked() throws Exception {
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "eve@example.com", "secret1", "F");
        EditProfileActivity edit = openedEditor(app, home);
        // The row is tapped in place with no scroll, unlike the date-time row.
        AppDriver.tap(edit.findViewById(R.id.activityEditProfile_chatTopicLayout)); // a finger on the row
        ProfileChatTopicEditActivity topics = app.followTo(ProfileChatTopicEditActivity.class, 5_000);
        ViewGroup chips = topics.findViewById(R.id.activityProfileChatTopicEdit_flexBoxLayout);
        until(app, () -> chips.getChildCount() > 0, "the topic list");

        // Chips at positions 0 and 2 are picked. The server later reports them as topics [1, 4].
        chips.getChildAt(0).performClick();
        chips.getChildAt(2).performClick();
        // A back key with a null event leaves the topic screen. No result is relayed by hand here,
        // yet the editor must show both picks.
        topics.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        ViewGroup picked = edit.findViewById(R.id.activityEditProfile_chatTopicFlexboxLayout);
        until(app, () -> picked.getChildCount() == 2, "the picked topics on the editor");
        String me = AccountManager.getInstance().getMemberId();
        // The save lands asynchronously, so the server's topic list is read again on each poll
        // until it equals [1, 4].
        until(app, () -> {
            try {
                // Arrays.asList(1, 4) holds Integers, so equals matches only a List<Integer> with
                // the same order.
                return java.util.Arrays.asList(1, 4).equals(serverProfile(app, me).getChatTopic());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }, "the topics on the server");

        // A new editor loads the topics back from the server. The list it opens must show the two
        // saved picks checked.
        EditProfileActivity again = openedEditor(app, home);
        again.findViewById(R.id.activityEditProfile_chatTopicLayout).performClick();
        ProfileChatTopicEditActivity reopened = app.followTo(ProfileChatTopicEditActivity.class, 5_000);
        ViewGroup shown = reopened.findViewById(R.id.activityProfileChatTopicEdit_flexBoxLayout);
        until(app, () -> shown.getChildCount() > 2, "the topic list again");
        // Picked chips 0 and 2 are drawn white, and the unpicked chip 1 between them is not.
        assertEquals(Color.WHITE, ((TextView) shown.getChildAt(0)).getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((TextView) shown.getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) shown.getChildAt(2)).getCurrentTextColor());
        shown.getChildAt(0).performClick(); // she takes both off
        shown.getChildAt(2).performClick();
        reopened.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        ViewGroup left = again.findViewById(R.id.activityEditProfile_chatTopicFlexboxLayout);
        // Unpicking both empties the editor's topic row once the topic screen is left.
        until(app, () -> left.getChildCount() == 0, "no topics left on the editor");
        app.quiet();
    }

    /** The editor's photo grid: she has 3 photos and deletes the second; hiding the third then reaches the server (her photos keep their numbers). */
    @Test
    public void aPhotoAfterADeletedOneIsStillChanged() throws Exception {
        server.createUser("eve@example.com", "secret1", "eve", "F", "19950301");
        // Three photos are set on the server from her own device, so the editor opens with slots 1
        // to 3 filled.
        new OtherDevice(server).login("eve@example.com", "secret1").post("/user/app_user_mod_photo.php", "photo1", server.baseUrl() + "/files/e1.jpg",
                "photo2", server.baseUrl() + "/files/e2.jpg", "photo3", server.baseUrl() + "/files/e3.jpg");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "eve@example.com", "secret1", "F");
        ActivityNavigator.openEditProfile(home);
        EditProfileActivity edit = app.followTo(EditProfileActivity.class, 5_000);
        View second = edit.findViewById(R.id.activityEditProfile_photoImageView2);
        View third = edit.findViewById(R.id.activityEditProfile_photoImageView3);
        // The third slot's delete mark showing means all three photos have been bound.
        until(app, () -> edit.findViewById(R.id.activityEditProfile_photoDeleteImageView3).isShown(), "her photos");
        // Both the percent label and the bar must agree on 100. The label's expected text is the
        // resource string with its "##" marker replaced.
        assertEquals("her profile's progress in percent", edit.getString(R.string.justdating_string00002049).replace("##", "100"),
                ((TextView) edit.findViewById(R.id.activityEditProfile_profileProgressTextView)).getText().toString());
        assertEquals("her profile's progress on its bar", 100, ((ProgressBar) edit.findViewById(R.id.activityEditProfile_profileProgressBar)).getProgress());

        // The tap opens a menu dialog, and its delete item then opens a confirmation dialog.
        // getLatestDialog returns each one in turn.
        AppDriver.tap(AppDriver.scrolledTo(second));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3); // an open photo's menu: delete
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second slot's delete mark disappearing shows that the delete was applied in the
        // editor.
        until(app, () -> !edit.findViewById(R.id.activityEditProfile_photoDeleteImageView2).isShown(), "the delete");
        // The third photo's menu is opened after the delete, so its item must still act on the
        // third photo on the server.
        AppDriver.tap(AppDriver.scrolledTo(third));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // hide (status 0)
        // His own member id, read after login, is the profile fetched in each poll.
        String me = AccountManager.getInstance().getMemberId();
        until(app, () -> {
            try {
                // The photo is found by its file name, not its position, so the check holds
                // however the server's list is ordered after the delete.
                return serverProfile(app, me).getPhotoMediaList().stream().anyMatch(p -> p.getPhoto().endsWith("/e3.jpg") && p.getPhotoOpen() == 0);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }, "her third photo hidden on the server");
        app.quiet();
    }

    /** In the editor her open second photo's menu offers "make main" and its 00000413 locks it, her locked third's 00000414 opens it; the
     *  server keeps both, and on her page as bob then sees it the second is blurred with its private request and the third is not. */
    @Test
    public void photoVisibilitySetInTheEditorIsWhatOthersSee() throws Exception {
        String eve = server.createUser("eve@example.com", "secret1", "eve", "F", "19950301");
        // "status3" set to "0" makes her third photo private from the start, which the open values
        // read back later confirm.
        new OtherDevice(server).login("eve@example.com", "secret1").post("/user/app_user_mod_photo.php", "photo1", server.baseUrl() + "/files/e1.jpg",
                "photo2", server.baseUrl() + "/files/e2.jpg", "photo3", server.baseUrl() + "/files/e3.jpg", "status3", "0");
        AppDriver app = new AppDriver();
        // The editor is opened for her right after login. The server helper later reads her photos
        // by her user number.
        EditProfileActivity edit = openedEditor(app, app.loginToHome(server, "eve@example.com", "secret1", "F"));
        until(app, () -> edit.findViewById(R.id.activityEditProfile_photoDeleteImageView3).isShown(), "her photos");
        AppDriver.tap(AppDriver.scrolledTo(edit.findViewById(R.id.activityEditProfile_photoImageView2)));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView(); // an open photo's menu
        // Only the first two items of an open photo's menu are checked, against the app's own
        // resource strings.
        assertEquals("make main, then lock", List.of(edit.getString(R.string.justdating_string00000484), edit.getString(R.string.justdating_string00000413)),
                List.of(menu.getItemAtPosition(0), menu.getItemAtPosition(1)));
        menu.performItemClick(null, 1, 1);
        // Open values in photo order: 1, 0, 0 after the second is locked, with the third still
        // private from setup.
        until(app, () -> List.of(1, 0, 0).equals(photoOpens(app, eve)), "her second photo hidden on the server");
        AppDriver.tap(AppDriver.scrolledTo(edit.findViewById(R.id.activityEditProfile_photoImageView3)));
        ListView locked = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView(); // a locked photo's menu
        // A locked photo's menu has a different first item, the one that opens the photo.
        assertEquals("open", edit.getString(R.string.justdating_string00000414), locked.getItemAtPosition(0));
        locked.performItemClick(null, 0, 0);
        // 1, 0, 1: the third is open and the second stays locked.
        until(app, () -> List.of(1, 0, 1).equals(photoOpens(app, eve)), "her third photo open on the server");
        app.quiet();
        // Her driver is quieted and closed before his starts, so only one driver drives the app at
        // a time.
        app.close();

        // Logging out clears her session, so the second driver logs in as him on the same app.
        LoginManager.getInstance().logout(); // bob logs in on this phone
        AppDriver bobs = new AppDriver();
        ActivityNavigator.openUserProfile(bobs.loginToHome(server, "bob@example.com", "secret1", "M"), eve, FromPageType.ANY_PAGE.getPageType());
        ViewPager2 pager = bobs.followTo(UserProfileActivity.class, 5_000).findViewById(R.id.activityUserProfile_photoViewPager2);
        // The pager holds all three photos, private ones included, so private photos are shown in
        // a blurred form rather than left out.
        until(bobs, () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3, "her photos");
        // Jumping to a page with no smooth scroll. photoPage returns null until that page's view
        // has been bound.
        pager.setCurrentItem(1, false);
        until(bobs, () -> photoPage(pager, 1) != null, "her second photo");
        // A visible private request on the second page marks it as blurred for him.
        assertTrue("her hidden photo blurred", photoPage(pager, 1).findViewById(R.id.fragmentPhoto_requestPrivateTextView).getVisibility() == View.VISIBLE);
        pager.setCurrentItem(2, false);
        until(bobs, () -> photoPage(pager, 2) != null, "her third photo");
        // The third, opened by her, shows no request.
        assertFalse("her open photo clear", photoPage(pager, 2).findViewById(R.id.fragmentPhoto_requestPrivateTextView).getVisibility() == View.VISIBLE);
        bobs.quiet();
        bobs.close();
    }

    /** Her photos' open values (1 open, 0 private) in order, as the server gives them. */
    private static List<Integer> photoOpens(AppDriver app, String no) {
        // serverProfile can throw InterruptedException, which a lambda inside until cannot, so it
        // is rethrown as an AssertionError.
        try {
            List<Integer> opens = new ArrayList<>();
            // The open values are collected in the server's photo order, which is the order the
            // callers compare against.
            serverProfile(app, no).getPhotoMediaList().forEach(p -> opens.add(p.getPhotoOpen()));
            return opens;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The photo page at the pager's position once its fragment's view is on it, else null. */
    private static View photoPage(ViewPager2 pager, int position) {
        // ViewPager2's first child is its internal RecyclerView. A page counts as ready only when
        // its holder exists and already holds the request view, so a holder still being bound
        // gives null.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return holder == null || holder.itemView.findViewById(R.id.fragmentPhoto_requestPrivateTextView) == null ? null : holder.itemView;
    }

    /**
     * Depth-first search for the first CheckBox in child order, the view itself first. Returns
     * null when the tree has none.
     */
    private static CheckBox firstCheckBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = firstCheckBox(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Flo opens the AI brief wizard (as Home's "ai_brief_use" panel opens it), starts it and picks a label of each group. */
    private AIBriefActivity aiBriefWithALabelOfEachGroup(AppDriver app) throws Exception {
        HomeActivity home = app.loginToHome(server, "flo@example.com", "secret1", "F");
        // The wizard is opened directly, the way Home's panel opens it, and its start button leads
        // to the label groups.
        ActivityNavigator.openAIBrief(home);
        AIBriefActivity wizard = app.followTo(AIBriefActivity.class, 5_000);
        wizard.findViewById(R.id.fragmentStartAIBrief_startTextView).performClick();
        ViewGroup groups = wizard.findViewById(R.id.activitySelectAIBrief_customRecyclerView);
        // At least two groups must be bound before any label is tapped.
        until(app, () -> groups.getChildCount() >= 2, "the label groups");
        // The loop bound is read on every pass, so only the groups present as rows at that moment
        // are visited.
        for (int i = 0; i < groups.getChildCount(); i++) {
            int group = i; // the first label of each group, tapped again if the list was still rebinding
            until(app, () -> {
                // The label is clicked only while unchecked, so a retry after a rebind never
                // toggles it back off.
                CheckBox label = firstCheckBox(groups.getChildAt(group));
                if (!label.isChecked()) {
                    label.performClick();
                }
                return label.isChecked();
            }, "a label of group " + group);
        }
        return wizard;
    }

    /** The AI brief wizard (opened as Home's "ai_brief_use" panel opens it): the brief written from the chosen labels, the only one (no second tab), is saved. */
    @Test
    public void aiWrittenBriefIsSaved() throws Exception {
        AppDriver app = new AppDriver();
        AIBriefActivity wizard = aiBriefWithALabelOfEachGroup(app);
        wizard.findViewById(R.id.activitySelectAIBrief_nextTextView).performClick();
        EditText brief = wizard.findViewById(R.id.fragmentEditAIBrief_briefEditText);
        until(app, () -> brief.getText().length() > 0, "the written brief");
        String written = brief.getText().toString();
        // The brief written from the picks must contain "Hiking" and "Calm".
        assertTrue(written, written.contains("Hiking") && written.contains("Calm"));
        // With only one brief written so far, the second brief's tab is not shown.
        assertFalse("no second brief's tab before a second brief", wizard.findViewById(R.id.fragmentEditAIBrief_2TabTextView).isShown());

        // Sending saves the brief and finishes the wizard. Only after that is the server read.
        wizard.findViewById(R.id.fragmentEditAIBrief_sendTextView).performClick();
        until(app, wizard::isFinishing, "the save");
        // The text the screen showed is compared, not a fixed string, because the wording comes
        // from the server.
        assertEquals(written, serverProfile(app, AccountManager.getInstance().getMemberId()).getBrief());
        app.quiet();
    }

    /** The wizard's brief request answered with a failure: a second tap on next asks again and lands on the written brief. */
    @Test
    public void aiBriefAskedAgainAfterAFailureIsWritten() throws Exception {
        AppDriver app = new AppDriver();
        AIBriefActivity wizard = aiBriefWithALabelOfEachGroup(app);

        // The server answers the first request with a failure (busy), shown as its message.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", exchange -> {
            // "s" 0 marks a failed answer and "sysDesc" carries the message that the app shows as
            // a toast.
            byte[] answer = "{\"s\":0,\"sysDesc\":\"Busy, try again\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The HTTP status is 200 with the exact body length, so the failure is carried in the
            // body and not in the status.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        busy.start();
        try {
            // Only requests made while this URL is set reach the busy server: here, the first tap
            // on next.
            AppPreferences.getInstance().setServerBaseUrl("http://127.0.0.1:" + busy.getAddress().getPort());
            wizard.findViewById(R.id.activitySelectAIBrief_nextTextView).performClick();
            until(app, () -> "Busy, try again".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), "the failure");
        } finally {
            // The finally block restores the stub server's URL and stops the busy server even if
            // the toast never comes, so the retry below reaches the stub server.
            AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
            busy.stop(0);
        }

        // Next again: the brief is asked for again and the edit page shows it.
        wizard.findViewById(R.id.activitySelectAIBrief_nextTextView).performClick();
        EditText brief = wizard.findViewById(R.id.fragmentEditAIBrief_briefEditText);
        until(app, () -> brief.getText().length() > 0, "the written brief");
        // After the retry the wizard's pager is on item 2, the page with the written brief.
        assertEquals(2, ((ViewPager) wizard.findViewById(R.id.activityAIBrief_customViewPager)).getCurrentItem());
        app.quiet();
    }

    /** The editor's AI brief row is hidden from a new member; from BRIEF_DAYS on (when Home offers the wizard) it shows, and a finger on it opens the wizard. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void editorsAiBriefRowOpensTheWizardOnceOffered() throws Exception {
        String gil = server.createUser("gil@example.com", "secret1", "gil", "F", "19950301");
        // she turned the AI service on in her settings (SettingSasTask), so the row opens the wizard, not the terms
        new OtherDevice(server).login("gil@example.com", "secret1").post("/gt/me/index.php", "type", "set_SAS", "enableSAS", "-1");
        AppDriver app = new AppDriver();
        // The helper leaves an editor open in which the AI brief row is already shown.
        EditProfileActivity again = editorOnceTheWizardIsOffered(app, gil, "gil@example.com");
        // The row may sit below the first screen at 800dp height, so it is scrolled into view
        // before the tap.
        AppDriver.tap(AppDriver.scrolledTo(again.findViewById(R.id.activityEditProfile_aiBriefTextView)));
        app.followTo(AIBriefActivity.class, 5_000);
        app.quiet();
        app.close();
    }

    /** For a member who hasn't accepted the AI terms (enableSAS 0) the AI brief row opens the terms dialog; its "go" opens the init's
     *  terms page (buttonSAS), which the server answers, in the app's web view. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void editorsAiBriefRowOpensTheTermsPageUntilTheyAreAccepted() throws Exception {
        String hal = server.createUser("hal@example.com", "secret1", "hal", "F", "19950301");
        AppDriver app = new AppDriver();
        EditProfileActivity edit = editorOnceTheWizardIsOffered(app, hal, "hal@example.com");
        AppDriver.tap(AppDriver.scrolledTo(edit.findViewById(R.id.activityEditProfile_aiBriefTextView)));
        // For a member whose terms are not accepted, the row's tap opens the terms dialog, and its
        // go button is tapped next.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogAIPolicy_goTextView));
        WebViewActivity page = app.followTo(WebViewActivity.class, 5_000);
        String url = shadowOf((WebView) page.findViewById(R.id.activityWebView_webView)).getLastLoadedUrl();
        // The page loaded in the web view must be on the stub server, under its base URL.
        assertTrue(url, url != null && url.startsWith(server.baseUrl() + "/"));
        // A plain HTTP GET from the test to that URL confirms that the stub server answers the
        // page with status 200.
        HttpURLConnection terms = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("the server's terms page", 200, terms.getResponseCode());
        app.quiet();
        app.close();
    }

    /** The editor of a member who joined BRIEF_DAYS ago (Home offers her the AI brief wizard): on her first day her AI brief row is hidden, now it shows. */
    private EditProfileActivity editorOnceTheWizardIsOffered(AppDriver app, String no, String email) throws Exception {
        // The row is checked hidden first. The editor is then left with back, and the test waits
        // for it to finish.
        HomeActivity home = app.loginToHome(server, email, "secret1", "F");
        EditProfileActivity edit = openedEditor(app, home);
        assertFalse("a new member's AI brief row", edit.findViewById(R.id.activityEditProfile_aiBriefLinearLayout).isShown());
        edit.onBackPressed();
        until(app, edit::isFinishing, "leaving the editor");

        // Her join date is moved seven days back on the server between the two editors. The second
        // editor reloads her profile and must show the row.
        server.joinedDaysAgo(no, 7);
        EditProfileActivity again = openedEditor(app, home);
        assertTrue("the AI brief row", again.findViewById(R.id.activityEditProfile_aiBriefLinearLayout).isShown());
        return again;
    }

    /** The owner picks her album's subscription level from the "Me" hub's private-photo settings; the server keeps it. */
    @Test
    public void privateAlbumLevelIsKept() throws Exception {
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "hana@example.com", "secret1", "F");
        app.tapHomePhoto(home);
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_privatePhotoTextView).performClick();
        PrivatePhotoSettingActivity settings = app.followTo(PrivatePhotoSettingActivity.class, 5_000);
        // The level row is tapped only while no AlertDialog is the latest, and the tap is retried
        // on each poll. The levels come from the server, so the first tap may be too early.
        until(app, () -> {
            if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
                settings.findViewById(R.id.activityPrivatePhotoSetting_subSettingTextView).performClick();
            }
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        }, "the levels the server offers");
        AlertDialog levels = (AlertDialog) ShadowDialog.getLatestDialog();
        // The last level offered is chosen. It must differ from the level the server holds now, so
        // that the save can be seen.
        int last = levels.getListView().getCount() - 1;
        String chosen = String.valueOf(levels.getListView().getItemAtPosition(last));
        assertNotEquals(chosen, albumLevelOnServer(app));
        levels.getListView().performItemClick(null, last, last);

        long end = System.currentTimeMillis() + 10_000;
        // albumLevelOnServer waits for each answer inside until, so the app is stepped while this
        // loop polls. Ten seconds of wall time bound it.
        while (!chosen.equals(albumLevelOnServer(app))) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the server never kept level " + chosen);
            }
        }
        app.quiet();
    }

    /**
     * Returns the album's level on success, the failure message, or the error type. The wait ends
     * on whichever comes first.
     */
    private static Object albumLevelOnServer(AppDriver app) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        WebServiceTaskManager.getInstance().startTask(new PrivatePhotoInitTask(new PrivatePhotoInitTask.PrivatePhotoInitTaskListener() {
            public void onPrivatePhotoInitTaskSuccess(PrivatePhotoInitEntity entity) { answer.set(entity.getSubLevel()); }
            public void onPrivatePhotoInitTaskFailed(int returnCode, String msg) { answer.set(msg); }
            public void onPrivatePhotoInitTaskNetworkError(ErrorType errorType) { answer.set(errorType); }
        }), "test");
        until(app, () -> answer.get() != null, "the album settings");
        return answer.get();
    }

    /** The first row of a list whose row holds a view of the given id. */
    private static View rowWith(ViewGroup list, int id) {
        // Returns the first laid-out child that contains a view with the id, or null. Only rows
        // the list has created are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A subscriber finds the owner in the "Me" hub's private albums, opens her photo and votes it good (the photo shows the counts); the server counts the vote. */
    @Test
    public void subscriberVotesAPrivatePhotoGood() throws Exception {
        String lia = server.createUser("lia@example.com", "secret1", "Lia", "F", "19960101");
        OtherDevice liaPhone = new OtherDevice(server).login("lia@example.com", "secret1");
        // Her album photo and description are posted from her own device before he logs in.
        liaPhone.post("/justfans/newsfeed_add.php", "album_path", "/files/sunset.jpg", "newsfeed", "Sunset");
        liaPhone.post("/justfans/modify.php", "modify_type", "edit_description", "description", "Sunsets only");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "ben@example.com", "secret1", "M");
        // He pays for her subscription only after login, when his member id is known.
        server.setPaid(AccountManager.getInstance().getMemberId(), "sub:" + lia, 30);

        app.tapHomePhoto(home);
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_privatePhotoTextView).performClick();
        PrivateUserListActivity owners = app.followTo(PrivateUserListActivity.class, 5_000);
        ViewGroup ownerList = owners.findViewById(R.id.fragmentPrivateUserList_customRecyclerView);
        until(app, () -> ownerList.getChildCount() > 0, "Lia in the list");
        // The owner's row shows her album description, which places her in his list.
        assertTrue(((TextView) ownerList.getChildAt(0)).getText().toString().contains("Sunsets only"));
        ownerList.getChildAt(0).performClick();
        PrivatePhotoListActivity album = app.followTo(PrivatePhotoListActivity.class, 5_000);
        ViewGroup photos = album.findViewById(R.id.activityPrivatePhotoList_customRecyclerView);
        // The photo row is found by its image view, not by position, so other rows in the list do
        // not matter.
        until(app, () -> rowWith(photos, R.id.adapterPrivatePhotoGrid_photoFrescoImageView) != null, "her photo");
        rowWith(photos, R.id.adapterPrivatePhotoGrid_photoFrescoImageView).performClick();
        PrivatePhotoActivity photo = app.followTo(PrivatePhotoActivity.class, 5_000);
        View good = photo.findViewById(R.id.activityFeedDetail_goodTextView);
        until(app, good::hasOnClickListeners, "the vote buttons");
        good.performClick();
        // The good count changes on screen right after the click, before any step, so it does not
        // wait for the server.
        assertEquals("1", ((TextView) good).getText().toString());

        // The photo id is the extra that the album put into the photo screen's intent.
        String photoId = photo.getIntent().getStringExtra("STRING_PHOTO_ID");
        long end = System.currentTimeMillis() + 10_000;
        // goodVotesOnServer waits for each answer itself. The loop stops once the server reports
        // one good vote, or after ten seconds of wall time.
        while (!"1".equals(goodVotesOnServer(app, lia, photoId))) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the server never counted the vote");
            }
        }
        // The album's grid row must show the new count too, not only the photo screen.
        until(app, () -> "1".contentEquals(((TextView) rowWith(photos, R.id.adapterPrivatePhotoGrid_goodTextView)
                .findViewById(R.id.adapterPrivatePhotoGrid_goodTextView)).getText()), "the count in her album");
        TextView bad = photo.findViewById(R.id.activityFeedDetail_badTextView);
        bad.performClick(); // a dislike replaces the like: both counts are redrawn
        // After the dislike the good count goes back to 0 and the bad count becomes 1.
        assertEquals("0 1", ((TextView) good).getText() + " " + bad.getText());
        app.quiet();
    }

    /**
     * Returns the photo's good count from the single-photo request, or the failure text, or the
     * error type.
     */
    private static Object goodVotesOnServer(AppDriver app, String owner, String photoId) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        WebServiceTaskManager.getInstance().startTask(new PrivatePhotoSingleTask(new PrivatePhotoSingleTask.PrivatePhotoSingleTaskListener() {
            public void onPrivatePhotoSingleTaskSuccess(PrivatePhotoItemDataEntity item) { answer.set(item.getGoodCount()); }
            public void onPrivatePhotoSingleTaskFailed(int returnCode, String sysDesc) { answer.set(sysDesc); }
            public void onPrivatePhotoSingleTaskNetworkError(ErrorType errorType) { answer.set(errorType); }
        }, owner, photoId), "test");
        until(app, () -> answer.get() != null, "the photo");
        return answer.get();
    }

    /** A long press on a liked member's brief opens the comment screen; the comment typed there is sent and the server takes it. */
    @Test
    public void commentOnABriefIsSent() throws Exception {
        String amy = server.createUser("amy@example.com", "secret1", "Amy", "F", "19950301");
        new OtherDevice(server).login("amy@example.com", "secret1").post("/gt/me/index.php", "brief", "Jazz and long walks");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "bo@example.com", "secret1", "M");
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity first = app.followTo(UserProfileActivity.class, 5_000);
        until(app, () -> first.findViewById(R.id.activityUserProfile_likeImageView).hasOnClickListeners(), "the profile to load");
        // He likes her first, and the server must keep the like before the comment is tried.
        first.findViewById(R.id.activityUserProfile_likeImageView).performClick();
        until(app, () -> {
            try {
                return "1".equals(serverProfile(app, amy).getInterested());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }, "the like");

        // The profile is opened again, and a step lets the new screen start, so the page he
        // long-presses is loaded with the like already kept.
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        app.step();
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        View brief = profile.findViewById(R.id.activityUserProfile_briefTextView);
        // The brief is waited for until it accepts a long press, the gesture that opens the
        // comment screen.
        until(app, brief::isLongClickable, "the brief");
        brief.performLongClick();
        AddProfileCommentActivity comment = app.followTo(AddProfileCommentActivity.class, 5_000);
        View content = comment.getWindow().getDecorView();
        // The comment screen is built with Compose. Its text field is found as the semantics node
        // that offers SetText.
        until(app, () -> AppDriver.composeNodes(content).stream().anyMatch(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())), "the comment field");
        for (SemanticsNode node : AppDriver.composeNodes(content)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                // Each node offering SetText gets the comment. The AnnotatedString is built with
                // empty span and paragraph style lists.
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString("Me too!", java.util.Collections.emptyList(), java.util.Collections.emptyList()));
            }
        }
        // A second of main-looper time lets the screen redraw with the new text before its
        // clickable nodes are gathered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<SemanticsNode> clickable = new ArrayList<>();
        for (SemanticsNode node : AppDriver.composeNodes(content)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                clickable.add(node);
            }
        }
        // the send button closes the comment bar, after the top bar's close button
        clickable.get(clickable.size() - 1).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // The comment screen finishing is taken as the sign that the comment was sent and taken.
        until(app, comment::isFinishing, "the comment to be taken");
        app.quiet();
    }

    /** The first view of the given id under root that is shown and can be tapped. */
    private static View shownView(View root, int id) {
        // A match needs the id, isShown and a click listener, so a page of the pager that is bound
        // but off screen is skipped.
        if (root.getId() == id && root.isShown() && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the member's phone has been told of a request of the given kind (reqPrivate, reqJustFansLink). */
    private static boolean told(OtherDevice phone, String request) {
        try {
            // She is polled through the chat listen endpoint from ts 0, and the task list is
            // scanned for a task whose data equals the request's name.
            for (JsonElement task : phone.post("/chat/listen", "ts", "0").getAsJsonArray("taskList")) {
                if (request.equals(task.getAsJsonObject().get("data").getAsString())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so this check can run inside a
            // BooleanSupplier.
            throw new AssertionError(e);
        }
    }

    /** A member standing in the vote event shows its button on her profile; a vote from there is counted by the server. */
    @Test
    public void votingForAMemberFromHerProfile() throws Exception {
        String amy = server.createUser("amy@example.com", "secret1", "Amy", "F", "19950301");
        OtherDevice amyPhone = new OtherDevice(server).login("amy@example.com", "secret1");
        // Her entry into vote event 1 is posted from her own device, before he opens her profile.
        amyPhone.post("/gt/me/app_user_vote_apply.php", "even_id", "1");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "bo@example.com", "secret1", "M");
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        View vote = profile.findViewById(R.id.activityUserProfile_voteLinearLayout);
        until(app, vote::hasOnClickListeners, "the vote button");
        // The event layout must be shown along with its button.
        assertTrue(profile.findViewById(R.id.activityUserProfile_voteEventLayout).isShown());

        AppDriver.scrolledTo(vote);
        app.step();
        AppDriver.tap(vote);
        until(app, () -> {
            try {
                // The event's standings are read from her device and her row is found by "uno".
                // "vote_cnts" must reach "1". The check stays false while her row is missing.
                for (JsonElement e : amyPhone.post("/gt/me/app_user_vote_event.php", "even_id", "1").getAsJsonArray("data")) {
                    if (amy.equals(e.getAsJsonObject().get("uno").getAsString())) {
                        return "1".equals(e.getAsJsonObject().get("vote_cnts").getAsString());
                    }
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, "the vote on the server");
        app.quiet();
    }

    /** Her first photo fills its page, and its note shows when its button is tapped; her second photo is private: a member who liked her asks for it from her profile and she is told. */
    @Test
    public void askingForHerPrivatePhotoFromHerProfile() throws Exception {
        String amy = server.createUser("amy@example.com", "secret1", "Amy", "F", "19950301");
        OtherDevice amyPhone = new OtherDevice(server).login("amy@example.com", "secret1");
        // Her first photo carries a note, and her second is private ("status2" set to "0").
        amyPhone.post("/user/app_user_mod_photo.php", "photo1", server.baseUrl() + "/files/a.jpg", "notes1", "Sunny day",
                "photo2", server.baseUrl() + "/files/b.jpg", "status2", "0");
        // He is created on the server and marked as having liked her before he logs in. That like
        // is what lets him ask for her private photo.
        server.likedEarlier(server.createUser("bo@example.com", "secret1", "bo", "M", "19950301"), amy, 5);
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "bo@example.com", "secret1", "M");
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        ViewPager2 pager = profile.findViewById(R.id.activityUserProfile_photoViewPager2);
        // Two pages in the pager, one for each photo, the private one included.
        until(app, () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2, "her photos");
        until(app, () -> shownView(pager, R.id.fragmentPhoto_photoCommentImageView) != null, "her first photo's note button");
        View page = (View) shownView(pager, R.id.fragmentPhoto_photoCommentImageView).getParent();
        // The page's window position equals the photo view's, which is what the test takes as her
        // photo filling its page.
        assertEquals("her photo fills its page", AppDriver.inWindow(page), AppDriver.inWindow(page.findViewById(R.id.fragmentPhoto_photoImageView)));
        assertFalse("no private request on a public photo", page.findViewById(R.id.fragmentPhoto_requestPrivateTextView).isShown());
        // The note's text is absent until its button is tapped, and present right after the tap.
        assertFalse("the note shows only when asked for", OtherMember.showsText(pager, "Sunny day"));
        shownView(pager, R.id.fragmentPhoto_photoCommentImageView).performClick();
        assertTrue("the note shows when asked for", OtherMember.showsText(pager, "Sunny day"));
        pager.setCurrentItem(1, false);
        // The private photo's request is looked for only among shown views, so the first page's
        // copy is not picked up.
        until(app, () -> shownView(pager, R.id.fragmentPhoto_requestPrivateTextView) != null, "the private photo's request");

        shownView(pager, R.id.fragmentPhoto_requestPrivateTextView).performClick();
        // The request reaches her when her device's task list holds a "reqPrivate" task.
        until(app, () -> told(amyPhone, "reqPrivate"), "the request to reach her");
        app.quiet();
    }

    /** An online member's profile shows its online row; a finger on it takes a member without VIP to the VIP page of online times. */
    @Test
    public void theOnlineRowOfAProfileOpensTheVipOnlineTimes() throws Exception {
        // The purchase page must open for a member without VIP, which is the case for the member
        // logged in below.
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M"); // just logged in: online
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        ActivityNavigator.openUserProfile(home, bob.no, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        View online = profile.findViewById(R.id.activityUserProfile_onlineLayout);
        until(app, online::isShown, "the online row");

        AppDriver.tap(AppDriver.scrolledTo(online));
        PurchaseVipActivity vip = app.followTo(PurchaseVipActivity.class, 5_000);
        // The purchase page receives its input as JSON in an extra. Decoding that extra with Gson
        // gives the page type to check.
        PurchaseInputDataEntity input = new Gson().fromJson(vip.getIntent().getStringExtra("STRING_JSON_PURCHASE_INPUT_DATA_ENTITY"),
                PurchaseInputDataEntity.class);
        assertEquals(PurchasePageType.ONLINE_TIME, input.getPageType());
        app.quiet();
        app.close();
    }

    /** Her private album shows as a last page of her photos; a member asks there for its link and she is told. */
    @Test
    public void askingForHerAlbumLinkFromHerProfile() throws Exception {
        String amy = server.createUser("amy@example.com", "secret1", "Amy", "F", "19950301");
        OtherDevice amyPhone = new OtherDevice(server).login("amy@example.com", "secret1");
        // An album photo posted from her device gives her a private album, shown as a last page of
        // her photos.
        amyPhone.post("/justfans/newsfeed_add.php", "album_path", "/files/sunset.jpg", "newsfeed", "Sunset");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "bo@example.com", "secret1", "M");
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        ViewPager2 pager = profile.findViewById(R.id.activityUserProfile_photoViewPager2);
        // The album's page is the one that holds the request-info view, and it is found among
        // shown views.
        until(app, () -> shownView(pager, R.id.fragmentPhoto_requestInfoTextView) != null, "the album's page");

        shownView(pager, R.id.fragmentPhoto_requestInfoTextView).performClick();
        // The request reaches her as a "reqJustFansLink" task on her device.
        until(app, () -> told(amyPhone, "reqJustFansLink"), "the request to reach her");
        app.quiet();
    }

    /** Her Instagram page shows her account to a member once she has granted him it (she answers his request from her chat room). */
    @Test
    public void herInstagramShowsOnceSheGrantsIt() throws Exception {
        String amy = server.createUser("amy@example.com", "secret1", "Amy", "F", "19950301");
        OtherDevice amyPhone = new OtherDevice(server).login("amy@example.com", "secret1");
        amyPhone.post("/gt/me/index.php", "instagram", "amy.sunny");
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "bo@example.com", "secret1", "M");
        // She grants him access after he logs in, since her grant names his member id.
        amyPhone.post("/chat/authInstagram", "uId", AccountManager.getInstance().getMemberId());
        ActivityNavigator.openUserProfile(home, amy, FromPageType.ANY_PAGE.getPageType());
        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 5_000);
        ViewPager2 pager = profile.findViewById(R.id.activityUserProfile_photoViewPager2);
        // One page in the pager: her account page. She has no photos.
        until(app, () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 1, "her Instagram page");
        until(app, () -> OtherMember.showsText(pager, "amy.sunny"), "her Instagram account");
        app.quiet();
        app.close();
    }

    /** A member of two days with a photo, a brief and a date preference but no ice-break line gets Home's "icebreak" panel; the line written there is kept. */
    @Test
    public void iceBreakPanelLeadsToTheIceBreakLine() throws Exception {
        String cy = server.createUser("cy@example.com", "secret1", "cy", "F", "19950301");
        OtherDevice cyPhone = new OtherDevice(server).login("cy@example.com", "secret1");
        // A brief and a date preference without any ice-break line meet the panel's other
        // conditions.
        cyPhone.post("/gt/me/index.php", "brief", "Jazz and long walks", "date_pref", "1");
        cyPhone.post("/user/app_user_mod_photo.php", "photo1", server.baseUrl() + "/files/cy.jpg");
        // Her join date is moved two days back on the server, so she is a member of two days when
        // she logs in.
        server.joinedDaysAgo(cy, 2);
        AppDriver app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "cy@example.com", "secret1", "F");
        // Home's photo gaining a click listener marks Home's init as done. The brief screen is
        // then opened by Home itself, with no tap, within 15 s.
        until(app, home.findViewById(R.id.activityHome_photoFrescoImageView)::hasOnClickListeners, "Home's init");
        EditProfileBriefActivity brief = app.followTo(EditProfileBriefActivity.class, 15_000);
        EditText line = brief.findViewById(R.id.activityEditProfileBrief_iceBreakEditText);
        // Both the ice-break line and the brief's content must be shown before typing, so the text
        // is not written into a screen that is still loading.
        until(app, () -> line.isShown() && brief.findViewById(R.id.activityEditProfileBrief_contentView).isShown(), "the ice-break line");

        line.setText("Ask me about jazz");
        brief.findViewById(R.id.activityEditProfileBrief_doneView).performClick();
        until(app, brief::isFinishing, "the save");
        // The line is read back from the server for her own user number once the screen has
        // finished saving.
        assertEquals("Ask me about jazz", serverProfile(app, cy).getIceBreak());
        app.quiet();
    }
}
