package com.torvivex.justdating.activity.story;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.camera.CameraActivity;
import com.torvivex.justdating.activity.chat.ChatMember;
import com.torvivex.justdating.activity.chat.room.ChatSendMediaPreviewActivity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.home.OtherMember;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.feed.FeedListActivity;
import com.google.gson.JsonObject;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import javax.imageio.ImageIO;

import stubs.server.StubServer;

/**
 * The story viewer's like, viewers and delete, a reply to a story, reached from the feed tab's
 * story row, and posting a story from the row's add slot through the camera's preview. The other stories
 * are posted from the members' phones through the server's story routes.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryJobsTest {

    private StubServer server;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        app = new AppDriver();
    }

    @After
    public void tearDown() throws InterruptedException {
        ShadowChoreographer.setPaused(false);
        app.quiet();
        app.close();
        server.stop();
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        app.until(what, condition);
    }

    /** Selects Home's last tab, the feed, as the user taps it. */
    private void openFeedTab(HomeActivity home) {
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        app.step();
    }

    private static boolean chatHas(ChatMember member, String otherNo, String text) {
        try {
            return member.post("/chat/detail", "uId", otherNo).toString().contains(text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The story row's photo of the member with this nickname, or null; the user swipes the row along to it. */
    private static View storyOf(Activity screen, String nickname) {
        return storyOf(screen, nickname, true);
    }

    private static View storyOf(Activity screen, String nickname, boolean swipe) {
        RecyclerView row = screen.findViewById(R.id.adapterFeedStoryRecyclerItem_customRecyclerView);
        if (row != null && swipe) {
            row.scrollBy(row.getWidth(), 0);
        }
        View name = findText(screen.getWindow().getDecorView(), R.id.adapterFeedStoryItem_nicknameTextView, nickname);
        for (View v = name; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            View photo = ((View) v.getParent()).findViewById(R.id.adapterFeedStoryItem_storyPhotoFrescoImageView);
            if (photo != null) {
                return photo;
            }
        }
        return null;
    }

    private static View findText(View view, int id, String text) {
        if (view.getId() == id && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String postStory(ChatMember member, String text) throws Exception {
        return member.post("/dynamic/add_dynamic.php", "album_path", server.baseUrl() + "/upload/story.jpg", "msg", text)
                .get("_id").getAsString();
    }

    /** The story's viewers as the server lists them to its owner. */
    private static String viewers(ChatMember owner, String storyId) {
        try {
            return owner.post("/dynamic/get_dynamic_one_viewList.php", "_id", storyId).getAsJsonArray("data").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String stories(ChatMember member) {
        try {
            return member.post("/dynamic/dynamicList.php", "sType", "meList").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // In the story viewer the member looks a second before each tap (the viewer ignores taps within 500 ms of the last).
    // Robolectric's frames otherwise run an animation to its end in one turn of the looper: while the viewer shows, they
    // go with the clock, so that a story's progress bar takes its seconds as on a phone.

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aLikeOnAnotherMembersStoryReachesItsViewerList() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        String storyId = postStory(bob, "At the sea");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        openFeedTab(home);
        // Bob's cell shows in the strip beside the add slot, without a swipe; a finger on it opens his story.
        waitFor(() -> storyOf(home, "bob", false) != null, "bob's story in the row");
        app.quiet();
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager));
        View bobsStory = storyOf(home, "bob", false);
        assertTrue(AppDriver.inWindow(home.findViewById(R.id.adapterFeedStoryRecyclerItem_customRecyclerView)).contains(AppDriver.inWindow(bobsStory)));

        ShadowChoreographer.setPaused(true);
        AppDriver.tap(bobsStory);
        StoryViewerActivity viewer = app.followTo(StoryViewerActivity.class, 5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(OtherMember.showsText(viewer, "At the sea"));
        // His story fills the screen; the actions of a member's own story (viewers, add, delete) are not on it.
        assertEquals(AppDriver.inWindow(viewer.getWindow().getDecorView()),
                AppDriver.inWindow(viewer.findViewById(R.id.activityStoryViewer_storyPhotoFrescoImageView)));
        assertFalse(viewer.findViewById(R.id.activityStoryViewer_deleteImageView).isShown());
        AppDriver.tap(viewer.findViewById(R.id.activityStoryViewer_storyLikeImageView)); // a finger on the heart
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // the frame the press asked for; its click comes after it

        String amyNo = UserPreferences.getInstance().getMemberId();
        waitFor(() -> viewers(bob, storyId).contains("\"no\":\"" + amyNo + "\"") && viewers(bob, storyId).contains("\"hit\":1"),
                "amy's like among the story's viewers");
    }

    @Test
    public void theMembersOwnStoryShowsItsViewersAndIsDeleted() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        openFeedTab(home);
        app.quiet();
        // Amy posts a story from her other phone and Bob watches it; her feed is pulled to refresh.
        ChatMember amyPhone = ChatMember.loggedIn(server, UserPreferences.getInstance().getMemberId(),
                UserPreferences.getInstance().getLoginToken());
        String storyId = postStory(amyPhone, "My morning");
        bob.post("/dynamic/add_view.php", "_id", storyId);
        home.getFeedFragment().getFeedListFragment().onRefresh(); // the pull to refresh
        OtherMember.until("amy's own story", () -> home.findViewById(R.id.adapterFeedStoryItem_myStoryFrameLayout) != null
                && home.findViewById(R.id.adapterFeedStoryItem_myStoryFrameLayout).getVisibility() == View.VISIBLE);

        ShadowChoreographer.setPaused(true);
        home.findViewById(R.id.adapterFeedStoryItem_myStoryPhotoFrescoImageView).performClick();
        StoryViewerActivity viewer = app.followTo(StoryViewerActivity.class, 5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("bob's view marked new on her viewer count",
                ((TextView) viewer.findViewById(R.id.activityStoryViewer_viewerCountTextView)).getCompoundDrawables()[2] != null);
        viewer.findViewById(R.id.activityStoryViewer_viewerCountTextView).performClick(); // the story pauses under the list
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // the frame that was due
        waitFor(() -> viewer.getSupportFragmentManager().findFragmentByTag("storyViewerListFragment") != null
                && OtherMember.showsText(viewer.getSupportFragmentManager().findFragmentByTag("storyViewerListFragment").getView(), "bob"),
                "bob among the viewers");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        viewer.findViewById(R.id.activityStoryViewer_deleteImageView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !stories(amyPhone).contains("My morning"), "the story to leave the server");
        app.current = home;
        waitFor(() -> home.findViewById(R.id.adapterFeedStoryItem_myStoryFrameLayout) == null
                || !home.findViewById(R.id.adapterFeedStoryItem_myStoryFrameLayout).isShown(), "her story to leave the row");
    }

    @Test
    public void aReplyToAStoryReachesThePostersChat() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        postStory(bob, "Guess where I am");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        // Amy is VIP (the store can't run here: the server grants it); Home loads it when she comes back to the app.
        String amyNo = UserPreferences.getInstance().getMemberId();
        server.setPaid(amyNo, "vip", 30);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        waitFor(() -> UserPreferences.getInstance().isVip(), "the VIP state");
        openFeedTab(home);
        waitFor(() -> storyOf(home, "bob") != null, "bob's story in the row");

        ShadowChoreographer.setPaused(true);
        storyOf(home, "bob").performClick();
        StoryViewerActivity viewer = app.followTo(StoryViewerActivity.class, 5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        viewer.findViewById(R.id.activityStoryViewer_messageTextView).performClick();
        StoryViewerSendMessageActivity reply = app.followTo(StoryViewerSendMessageActivity.class, 5_000);
        ((EditText) reply.findViewById(R.id.activityStoryViewerSendMessage_messageEditView)).setText("Paris?");
        reply.findViewById(R.id.activityStoryViewerSendMessage_sendTextView).performClick();

        waitFor(() -> chatHas(bob, amyNo, "Paris?"), "the reply in bob's chat");
    }

    /** A chat-bar host's story: its message button takes a member without VIP to the message page (to her chat bar), not to the VIP purchase. */
    @Test
    public void aMessageToAChatBarHostsStoryOpensTheMessagePage() throws Exception {
        ChatMember beth = ChatMember.create(server, "beth@example.com", "beth", "F");
        beth.post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        postStory(beth, "Live tonight");
        HomeActivity home = app.loginToHome(server, "carl@example.com", "secret1", "M");
        openFeedTab(home);
        waitFor(() -> storyOf(home, "beth") != null, "beth's story in the row");

        ShadowChoreographer.setPaused(true);
        storyOf(home, "beth").performClick();
        StoryViewerActivity viewer = app.followTo(StoryViewerActivity.class, 5_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        viewer.findViewById(R.id.activityStoryViewer_messageTextView).performClick();
        app.followTo(StoryViewerSendMessageActivity.class, 5_000);
    }

    @Test
    public void aStoryPostedThroughThePreviewIsOnTheServerAndInTheRow() throws Exception {
        HomeActivity home = app.loginToHome(server, "carl@example.com", "secret1", "M");
        openFeedTab(home);
        waitFor(() -> home.findViewById(R.id.adapterFeedStoryItem_addStoryImageView) != null, "the story row");
        home.findViewById(R.id.adapterFeedStoryItem_addStoryImageView).performClick();
        CameraActivity camera = app.followTo(CameraActivity.class, 5_000);

        // The shutter's picture (CameraX can't capture here), handed to the preview as ImageSaveCallback does:
        // a photo (0) for the story (send page 1).
        File picture = new File(camera.getCacheDir(), "temp_media_i_1.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        ActivityNavigator.openChatSendMediaPreview(camera, Uri.fromFile(picture), 0, 1);
        ChatSendMediaPreviewActivity preview = app.followTo(ChatSendMediaPreviewActivity.class, 5_000);
        ((EditText) preview.findViewById(R.id.activityChatSendMediaPreview_editText)).setText("Sunset run");
        preview.findViewById(R.id.activityChatSendMediaPreview_sendTextView).performClick();

        waitFor(() -> preview.isFinishing() && camera.isFinishing(), "the preview and the camera to close");
        ChatMember carlPhone = ChatMember.loggedIn(server, UserPreferences.getInstance().getMemberId(),
                UserPreferences.getInstance().getLoginToken());
        JsonObject story = carlPhone.post("/dynamic/dynamicList.php", "sType", "meList").getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonArray("dynamic").get(0).getAsJsonObject();
        assertEquals("Sunset run", story.get("_msg").getAsString());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.uploaded(story.get("_album").getAsString()));
        app.current = home;
        waitFor(() -> home.findViewById(R.id.adapterFeedStoryItem_myStoryFrameLayout) != null
                && home.findViewById(R.id.adapterFeedStoryItem_myStoryFrameLayout).isShown(), "carl's own story in the row");
    }

    /** Her only story, deleted from the viewer opened from her story history, leaves the history empty. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void deletingHerLastStoryFromTheHistoryLeavesItEmpty() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        app.quiet();
        ChatMember amyPhone = ChatMember.loggedIn(server, UserPreferences.getInstance().getMemberId(),
                UserPreferences.getInstance().getLoginToken());
        postStory(amyPhone, "Morning");
        app.tapHomePhoto(home);
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_myFeedTextView).performClick();
        FeedListActivity page = app.followTo(FeedListActivity.class, 5_000);
        waitFor(() -> page.findViewById(R.id.activityFeedList_storyPhotoFrescoImageView).isShown() && !page.isRequesting(), "her story");
        page.findViewById(R.id.activityFeedList_storyPhotoFrescoImageView).performClick();
        StoryHistoryActivity history = app.followTo(StoryHistoryActivity.class, 5_000);
        RecyclerView cells = history.findViewById(R.id.activityStoryHistoryActivity_customRecyclerView);
        waitFor(() -> cells.getChildCount() >= 1, "the cell of her story");

        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cells.getChildAt(0).performClick();
        StoryViewerActivity viewer = app.followTo(StoryViewerActivity.class, 5_000);
        View delete = viewer.findViewById(R.id.activityStoryViewer_deleteImageView);
        OtherMember.until("her story with its delete button", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return OtherMember.showsText(viewer, "Morning") && delete.isShown();
        });
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // the frame that was due
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a look at her story before the tap
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !stories(amyPhone).contains("Morning") && viewer.isFinishing(), "the story to leave the server and the viewer to close");

        app.current = history;
        String none = history.getString(R.string.justdating_string00000572);
        waitFor(() -> OtherMember.showsText(history, none), "her empty story history");
    }

    /** Each cell of the member's story history opens its own story: the newer cell the newer, the older the older. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void eachCellOfTheStoryHistoryOpensItsOwnStory() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        app.quiet();
        ChatMember amyPhone = ChatMember.loggedIn(server, UserPreferences.getInstance().getMemberId(),
                UserPreferences.getInstance().getLoginToken());
        postStory(amyPhone, "Morning");
        postStory(amyPhone, "Evening");
        app.tapHomePhoto(home);
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_myFeedTextView).performClick();
        FeedListActivity page = app.followTo(FeedListActivity.class, 5_000);
        waitFor(() -> page.findViewById(R.id.activityFeedList_storyPhotoFrescoImageView).isShown() && !page.isRequesting(), "her story"); // the page ignores a tap while it loads
        page.findViewById(R.id.activityFeedList_storyPhotoFrescoImageView).performClick();
        StoryHistoryActivity history = app.followTo(StoryHistoryActivity.class, 5_000);
        RecyclerView cells = history.findViewById(R.id.activityStoryHistoryActivity_customRecyclerView);
        waitFor(() -> cells.getChildCount() >= 2, "a cell for each story");

        // A story shows for 3 s before the viewer moves on: the member's time passes a frame at a time.
        ShadowChoreographer.setPaused(true);
        String[] shown = {"Evening", "Morning"}; // the server lists the newer story first
        for (int i = 0; i < 2; i++) {
            app.current = history;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            cells.getChildAt(i).performClick();
            StoryViewerActivity viewer = app.followTo(StoryViewerActivity.class, 5_000);
            String story = shown[i];
            OtherMember.until("the story of cell " + i, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                return OtherMember.showsText(viewer, story);
            });
            assertFalse(OtherMember.showsText(viewer, shown[1 - i]));
            viewer.finish();
        }
    }

    /** A list handed to the viewer with a start past its end (here an empty list at 0) closes the viewer. */
    @Test
    public void aStartPastTheEndOfTheListClosesTheViewer() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        ActivityNavigator.openStoryViewerList(home, new ArrayList<>(), 0);
        waitFor(() -> app.screens.get(app.screens.size() - 1) instanceof StoryViewerActivity, "the viewer to start");
        assertTrue(app.screens.get(app.screens.size() - 1).isFinishing());
    }

    /** The viewer opened by a story's id (as a story notice opens it) starts at that story, not at the member's first unwatched one. */
    @Test
    public void theViewerOpenedByAStoryIdStartsAtThatStory() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        String morningId = postStory(bob, "Morning");
        postStory(bob, "Evening"); // the server lists the newer story first
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        app.quiet();

        ShadowChoreographer.setPaused(true);
        ActivityNavigator.openStoryViewer(home, morningId, bob.no);
        StoryViewerActivity viewer = app.followTo(StoryViewerActivity.class, 5_000);
        TextView content = viewer.findViewById(R.id.activityStoryViewer_storyContentTextView);
        OtherMember.until("a story on the viewer", () -> content.getText().length() > 0);
        assertEquals("Morning", content.getText().toString());
    }
}
