/*
 * Drives the app's feed screens end to end under Robolectric, against a StubServer that each test
 * starts fresh and stores as the base URL in AppPreferences before building an AppDriver. The
 * driver logs in, taps views and follows each screen the app launches. Other members act through
 * ChatMember, which posts straight to the server's endpoints, so a test seeds server data and then
 * polls with waitFor until the UI reflects it. The static helpers walk the window's view tree:
 * seek scrolls each scrollable list until a finder matches, find, hasText and count match views by
 * id or text, and rowOf climbs from a row's text to a sibling view. tearDown undoes the one static
 * setting a test changes, then quiets and closes the driver before stopping the server.
 */
package com.torvivex.justdating.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.home.OtherMember;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.story.StoryHistoryActivity;
import com.torvivex.justdating.activity.story.StoryViewerActivity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseVipActivity;
import com.torvivex.justdating.manager.AppPreferences;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.torvivex.justdating.activity.chat.ChatMember;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.receiver.fcm.MyFirebaseMessagingService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The feed tab, posting, the post menu's delete, a single post with replies
 * and the story row's posting gate, from the launcher against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    /**
     * Started anew in every setUp; besides answering the app, its baseUrl is used to build the
     * image and story URLs the tests post.
     */
    private StubServer server;
    /**
     * Not final: the deep-link test replaces it with the driver holding the linked screen, so
     * later waits and tearDown act on that driver.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The server must be running before its URL is stored, and both happen before the driver
        // starts any screen.
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        app = new AppDriver();
    }

    @After
    public void tearDown() throws InterruptedException {
        // ShadowChoreographer's paused flag is static. The deep-link test sets it, so it is
        // cleared here, or the frames of every later test in the same JVM would stay paused.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // Pending work is drained while the server is still up, so requests still in flight get
        // answers instead of failing during teardown.
        app.quiet();
        app.close();
        // Stopped last, after nothing in the app can reach it any more.
        server.stop();
    }

    /**
     * Only swaps the argument order for app.until; the description names what was awaited when the
     * wait gives up.
     */
    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        app.until(what, condition);
    }

    /** Selects Home's last tab, the feed, as the user taps it. */
    private HomeActivity openFeedTab(HomeActivity home) throws InterruptedException {
        // Relies on the feed being the last of Home's tabs: with four tabs it selects index 3.
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // Lets the tab switch and the fragment it shows run before the caller looks for feed
        // views.
        app.step();
        return home;
    }

    /** The feed row whose text is the given message, or null; as a user does, it scrolls the lists on the screen down to it. */
    private static View feedRow(Activity screen, String message) {
        // Passes find as the finder, so only a shown content TextView whose text equals the
        // message exactly counts as a match.
        return seek(screen, root -> find(root, message));
    }

    /** What the finder finds under the screen's window, or null, scrolling each list from its top down until it does. */
    private static View seek(Activity screen, java.util.function.UnaryOperator<View> finder) {
        // The first attempt scrolls nothing, so a match already on screen, even inside a list too
        // short to scroll, is returned as it is.
        View found = finder.apply(screen.getWindow().getDecorView());
        // The lists are collected once, before any scrolling; a list that appears during the
        // scrolling is not searched.
        for (RecyclerView list : lists(screen.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            if (found == null) {
                // Without this, a list left part-way down by an earlier search would hide the rows
                // above its current position.
                list.scrollBy(0, -1_000_000); // to its top
                found = finder.apply(screen.getWindow().getDecorView());
            }
            // Starts at offset -1, which no real scroll offset equals, so the first pass always
            // runs. It stops once the list can't scroll further down or a scroll left the offset
            // unchanged, so a list that refuses to move can't loop forever.
            for (int offset = -1; found == null && list.canScrollVertically(1) && offset != list.computeVerticalScrollOffset(); ) {
                offset = list.computeVerticalScrollOffset();
                // Half a screen per step keeps every row on screen at some point: an
                // 800-pixel-high list moves 400 pixels. The Math.max keeps the step at least one
                // pixel for a list with zero height.
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
                found = finder.apply(screen.getWindow().getDecorView());
            }
        }
        // Null when no list, at any scroll position, gave the finder a match.
        return found;
    }

    /** The shown lists that scroll up and down. */
    private static List<RecyclerView> lists(View view, List<RecyclerView> lists) {
        // Only shown lists that can move either way are kept, so hidden pages and lists that
        // already fit on screen are not scrolled.
        if (view instanceof RecyclerView && view.isShown() && (view.canScrollVertically(1) || view.canScrollVertically(-1))) {
            lists.add((RecyclerView) view);
        }
        // The walk goes depth-first, parent before children, so an outer list is scrolled before
        // the lists nested in it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
        return lists;
    }

    private static View find(View view, String message) {
        // The cast assumes the content id is always on a TextView. The isShown check skips
        // recycled rows that are still attached but hidden.
        if (view.getId() == R.id.adapterFeedItem_feedContentTextView && view.isShown()
                && message.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth-first, the first match in child order wins, so of two rows with the same text the
        // earlier one is returned.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), message);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The feed item's whole row (the parent holding its menu and tap area). */
    private static View rowOf(View content, int id) {
        // Each step up searches the whole subtree of that ancestor, so the returned view is the
        // one with the given id nearest the content, the one in the same row. It is not the row
        // itself.
        View v = content;
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            View target = v.findViewById(id);
            if (target != null) {
                return target;
            }
        }
        // Reaching the top of the hierarchy means no ancestor held the id; the error names the
        // numeric id that was sought.
        throw new AssertionError("no view " + id + " in the row");
    }

    private AddFeedActivity openAddFeed(HomeActivity home) throws InterruptedException {
        openFeedTab(home);
        // The feed fragment's views exist only once the tab has been built, so the click waits for
        // the action button to appear.
        waitFor(() -> home.findViewById(R.id.fragmentHomeFeed_actionImageView) != null, "the feed tab");
        home.findViewById(R.id.fragmentHomeFeed_actionImageView).performClick();
        // The add-photo button is clicked right after the action button, so it must already exist
        // in the layout when the action button is clicked.
        home.findViewById(R.id.fragmentHomeFeed_addPhotoImageView).performClick();
        // Returns the add-post screen the driver followed to; the driver then treats it as the
        // current screen.
        return app.followTo(AddFeedActivity.class, 5_000);
    }

    /**
     * Posts a photo with a message from the feed tab's post menu, picking the photo from the gallery: a finger reaches the
     * add slot and the post button where the form, taller than a small phone's screen, is scrolled to them.
     */
    private void postPhoto(HomeActivity home, String message) throws Exception {
        AddFeedActivity addFeed = openAddFeed(home);
        ((EditText) addFeed.findViewById(R.id.activityAddFeed_messageEditText)).setText(message);

        // The trailing add slot opens the source choice; the second entry is the gallery.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The photo list's slot appears only after the adapter binds, so the code waits for the
        // slot's image view.
        RecyclerView photos = addFeed.findViewById(R.id.activityAddFeed_photoCustomRecyclerView);
        waitFor(() -> photos.findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView) != null, "the add-photo slot");
        // scrolledTo comes first because the form is taller than the screen and a tap only lands
        // on a view inside the window.
        AppDriver.tap(AppDriver.scrolledTo(photos.findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView)));
        // The tap opens the source choice synchronously, so the latest dialog is that chooser; the
        // cast assumes it is an AlertDialog with a list.
        Dialog choice = ShadowDialog.getLatestDialog();
        ListView items = ((AlertDialog) choice).getListView();
        // A real item view is built from the adapter for position 1 so the click listener receives
        // a view, a position and an id as it would from a tap.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);

        // A real 64 by 48 JPEG is written to the cache so the URI returned from the picker points
        // to a readable image file.
        File picture = new File(addFeed.getCacheDir(), "beach.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // The gallery choice starts an activity for a result. The shadow records that intent so
        // the result can be matched to it.
        Intent picker = shadowOf(addFeed).getNextStartedActivityForResult().intent;
        // The gallery's answer is faked: RESULT_OK with the file's URI, delivered as if the picker
        // had returned.
        shadowOf(addFeed).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        AppDriver.tap(AppDriver.scrolledTo(addFeed.findViewById(R.id.activityAddFeed_postTextView)));
        // The screen finishes only after the server accepts the post, so this wait also covers the
        // upload.
        waitFor(addFeed::isFinishing, "the post to be sent");
        // Points the driver back at Home, so later steps and follows start from the feed and not
        // from the finished form.
        app.current = home;
    }

    @Test
    public void aPhotoPostedFromTheFeedTabShowsInTheFeed() throws Exception {
        // Each test logs in a member with an email, a password and a gender letter; the gender
        // matters for the VIP gate tested below.
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        postPhoto(home, "Sunny day at the beach");

        // The feed reloads after the post and shows the post the server now lists.
        waitFor(() -> feedRow(home, "Sunny day at the beach") != null, "the new post in the feed");
    }

    @Test
    public void aRecordedVideoTurnedWithTheScreenIsStillSent() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        // The recording as the camera screen leaves it in the cache and opens the preview with it.
        File video = new File(home.getCacheDir(), "VID_amy.mp4");
        // A short byte sequence is enough for the file to exist; the test only needs a recording
        // file, which the preview is started with and later deletes.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // Built with Robolectric's controller instead of the driver so the test can call recreate.
        // setup runs create, start and resume.
        ActivityController<FeedSendVideoPreviewActivity> preview = Robolectric.buildActivity(
                FeedSendVideoPreviewActivity.class, new Intent(home, FeedSendVideoPreviewActivity.class).setData(Uri.fromFile(video))).setup();
        try {
            // The phone is turned: the screen is made again and still has the recording to play and send.
            preview.recreate();
            // The recreate must not delete the recording, or the rebuilt screen would have nothing
            // to send.
            assertTrue(video.exists());
            FeedSendVideoPreviewActivity turned = preview.get();
            ((EditText) turned.findViewById(R.id.activitySendFeedVideoPreview_editText)).setText("Turned around");
            turned.findViewById(R.id.activitySendFeedVideoPreview_sendTextView).performClick();
            // The rebuilt instance comes from preview.get(), because the one created before
            // recreate is gone.
            waitFor(turned::isFinishing, "the video to be sent");
        } finally {
            // The activity may already be destroyed; the check stops the teardown calls from
            // running on a destroyed activity.
            if (!preview.get().isDestroyed()) {
                preview.pause().stop().destroy();
            }
        }
        // Sent and done, the screen leaves no recording behind.
        assertFalse(video.exists());
    }

    @Test
    public void aVideoBeingSentHoldsTheScreenUntilItIsPosted() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        File video = new File(home.getCacheDir(), "VID_amy.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // app.start returns a plain Activity, so it is cast to reach the preview's views.
        FeedSendVideoPreviewActivity preview = (FeedSendVideoPreviewActivity) app.start(
                new Intent(home, FeedSendVideoPreviewActivity.class).setData(Uri.fromFile(video)));
        ((EditText) preview.findViewById(R.id.activitySendFeedVideoPreview_editText)).setText("Once only");

        // While the video uploads, a progress dialog covers the send button, so a second tap can't send it twice.
        preview.findViewById(R.id.activitySendFeedVideoPreview_sendTextView).performClick();
        // Read right after the click, before any wait, so the dialog must be shown synchronously
        // by the send tap itself.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress != null && progress.isShowing());
        waitFor(preview::isFinishing, "the video to be posted");
        // After the screen finishes, the same dialog must be dismissed, so it can't outlive the
        // upload.
        assertFalse(progress.isShowing());
    }

    @Test
    public void aPostWithoutAPhotoIsRefusedOnTheDevice() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        AddFeedActivity addFeed = openAddFeed(home);
        ((EditText) addFeed.findViewById(R.id.activityAddFeed_messageEditText)).setText("Only words");
        // A finger on the ad-share option flips its switch.
        CompoundButton adShare = addFeed.findViewById(R.id.activityAddFeed_adShareSwitchCompat);
        // The state is read before the tap, so the check holds whatever default the switch starts
        // with.
        boolean adShared = adShare.isChecked();
        AppDriver.tap(adShare);
        assertEquals(!adShared, adShare.isChecked());

        // The form has a message but no photo, which is the case this test checks.
        addFeed.findViewById(R.id.activityAddFeed_postTextView).performClick();

        // Refused on the device: the toast carries the form's string resource, and the screen
        // stays open.
        assertEquals(addFeed.getString(R.string.justdating_string00000128), ShadowToast.getTextOfLatestToast());
        assertFalse(addFeed.isFinishing());
        // Switching the driver back to Home and stepping lets any feed reload run before checking
        // that no row with the text was added.
        app.current = home;
        app.step();
        assertNull(feedRow(home, "Only words"));
    }

    @Test
    public void thePostMenuDeletesTheMembersOwnPost() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        postPhoto(home, "To be removed");
        waitFor(() -> feedRow(home, "To be removed") != null, "the new post in the feed");

        // The menu of the post opened on its own page: the page closes and the post leaves the feed.
        rowOf(feedRow(home, "To be removed"), R.id.adapterFeedItem_singleFeedView).performClick();
        FeedSingleActivity single = app.followTo(FeedSingleActivity.class, 5_000);
        // isRequesting false alone is not enough; the row must also be bound on the new page
        // before its menu is reached.
        waitFor(() -> !single.isRequesting() && feedRow(single, "To be removed") != null, "the post to load");
        rowOf(feedRow(single, "To be removed"), R.id.adapterFeedItem_menuImageView).performClick();
        FeedMenuDialogActivity menu = app.followTo(FeedMenuDialogActivity.class, 5_000);
        // Delete asks for confirmation, so the AlertDialog's positive button is pressed next.
        menu.findViewById(R.id.activityFeedMenuDialog_deleteFeedTextView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Both the menu screen and the post's page must finish, so the delete is confirmed only
        // after the server's answer.
        waitFor(() -> menu.isFinishing() && single.isFinishing(), "the delete to be done and the post's page to close");
        app.current = home;
        waitFor(() -> feedRow(home, "To be removed") == null, "the post to leave the feed");
    }

    /**
     * A fixed 360 by 800 dp screen makes the layout, and so the tap positions, the same on every
     * run.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aReplyOnASinglePostIsListedWithIt() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        postPhoto(home, "Who wants coffee?");
        waitFor(() -> feedRow(home, "Who wants coffee?") != null, "the new post in the feed");

        app.quiet(); // the feed settles after the post's reloads
        // Taps use window coordinates, so the pager's pages are laid out and drawn before the post
        // is tapped.
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager));
        AppDriver.tap(AppDriver.scrolledTo(feedRow(home, "Who wants coffee?"))); // a finger on the post's words
        FeedSingleActivity single = app.followTo(FeedSingleActivity.class, 5_000);
        waitFor(() -> !single.isRequesting(), "the post to load");
        ((EditText) single.findViewById(R.id.activityFeedSingle_messageEditText)).setText("Me!");
        // The wait below checks two things: the box empties and the reply text appears, which
        // shows the answer came back and was listed.
        single.findViewById(R.id.activityFeedSingle_sendImageView).performClick();

        // The reply comes back from the server and is listed under the post; the box is cleared.
        waitFor(() -> ((EditText) single.findViewById(R.id.activityFeedSingle_messageEditText)).getText().length() == 0
                && hasText(single.getWindow().getDecorView(), "Me!"), "the reply under the post");

        // Opened again, the post loads the reply from the server.
        single.onBackPressed();
        app.current = home;
        rowOf(feedRow(home, "Who wants coffee?"), R.id.adapterFeedItem_singleFeedView).performClick();
        FeedSingleActivity again = app.followTo(FeedSingleActivity.class, 5_000);
        // The finder returns the root only when hasText matches somewhere under it, so seek
        // scrolls the reply list until the reply is in view.
        waitFor(() -> seek(again, root -> hasText(root, "Me!") ? root : null) != null, "the stored reply");

        // The more row asks for the next page of replies: there is none (not the first page again), so the reply is listed once.
        AppDriver.tap(AppDriver.scrolledTo(seek(again, root -> root.findViewById(R.id.adapterFeedReplyLoadMoreItem_moreTextView))));
        app.quiet(); // the next page's answer
        RecyclerView list = again.findViewById(R.id.activityFeedSingle_customRecyclerView);
        // A large scroll reaches the end, where an appended duplicate page would show.
        list.scrollBy(0, 1_000_000); // to the end of the replies
        int listed = 0;
        // Only attached rows are counted, and only reply rows with a message view. One post's
        // first page appended twice would give 2.
        for (int i = 0; i < list.getChildCount(); i++) {
            listed += list.getChildAt(i).findViewById(R.id.adapterFeedReplyItem_messageTextView) != null && hasText(list.getChildAt(i), "Me!") ? 1 : 0;
        }
        assertEquals(1, listed);
    }

    /**
     * Unlike find, any shown TextView counts, whatever its id, with exact text equality in a
     * depth-first search.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aPostMadeMinutesAgoReadsItsMinutesAndANewReplyReadsJustNow() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        // The other member posts through the server before the logged-in member opens the feed, so
        // the post is already listed on first load.
        bob.post("/moodpost/add_msg.php", "msg", "Lunch spot?", "type", "8");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        openFeedTab(home);
        waitFor(() -> feedRow(home, "Lunch spot?") != null, "bob's post");

        // Dated five minutes back, the post reads its minutes as a number once the feed is pulled to refresh.
        server.postedEarlier(feedIdOf(bob, "Lunch spot?"), 5);
        // The fragment's refresh handler is called directly instead of simulating the pull
        // gesture.
        feedList(home).onRefresh();
        // The template's "##" placeholder becomes the number, so the check follows the resource's
        // wording in any language.
        String minutes = home.getString(R.string.justdating_string00000261).replace("##", "5");
        // The contains check makes sure the placeholder was there; a template without "##" would
        // leave no number and fail here instead of passing.
        waitFor(() -> minutes.contains("5") && minutes.equals(((TextView) rowOf(feedRow(home, "Lunch spot?"),
                R.id.adapterFeedItem_feedTsTextView)).getText().toString()), "the post's minutes");

        // A reply bob makes now reads "just now" on the post's page.
        bob.post("/moodpost/add_msg_reply.php", "ot", feedIdOf(bob, "Lunch spot?"), "msg", "Found one");
        rowOf(feedRow(home, "Lunch spot?"), R.id.adapterFeedItem_singleFeedView).performClick();
        FeedSingleActivity single = app.followTo(FeedSingleActivity.class, 5_000);
        waitFor(() -> !single.isRequesting() && seek(single, root -> hasText(root, "Found one") ? root : null) != null, "bob's reply");
        // The first reply's time view on the page must read the resource's text for a reply just
        // made.
        assertEquals(single.getString(R.string.justdating_string00000263),
                ((TextView) single.findViewById(R.id.adapterFeedReplyItem_messageTimeTextView)).getText().toString());
    }

    @Test
    public void postingAStoryAsAnUnpaidWomanOpensTheVipPurchase() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        openFeedTab(home);
        waitFor(() -> home.findViewById(R.id.adapterFeedStoryItem_addStoryImageView) != null, "the story row");
        // No one has a story: the row's add slot shows no story photo.
        assertEquals(0, count(home.getWindow().getDecorView(), R.id.adapterFeedStoryItem_storyPhotoFrescoImageView));

        home.findViewById(R.id.adapterFeedStoryItem_addStoryImageView).performClick();

        // Following to the purchase screen is the check; no other assertion is made.
        app.followTo(PurchaseVipActivity.class, 5_000);
    }

    /** The feed tab's own list (the pull-to-refresh gesture calls its onRefresh). */
    private static app.feed.FeedListFragment feedList(HomeActivity home) {
        // Reaches the list fragment through Home's feed fragment, so Home's feed tab must already
        // be built.
        return home.getFeedFragment().getFeedListFragment();
    }

    /** Posts from another member's phone: the post's id as the server listed it for him. */
    private static String feedIdOf(ChatMember member, String message) throws Exception {
        // Lists the member's own posts (sType meList) and returns the matching post's "timestamp"
        // field, which these tests use as the post's id.
        for (JsonElement e : member.post("/moodpost/msgList.php", "sType", "meList").getAsJsonArray("data")) {
            if (message.equals(e.getAsJsonObject().get("msg").getAsString())) {
                // The first matching message wins, so two posts with the same text give the
                // earlier listed one's id.
                return e.getAsJsonObject().get("timestamp").getAsString();
            }
        }
        // Null when the member has no post with that text.
        return null;
    }

    /**
     * Unlike feedIdOf, this asks for the list without sType, the feed as that member sees it, so
     * it shows whether a post reaches another member.
     */
    private static boolean lists(ChatMember member, String message) throws Exception {
        for (JsonElement e : member.post("/moodpost/msgList.php").getAsJsonArray("data")) {
            if (message.equals(e.getAsJsonObject().get("msg").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aPostSetToOnlyMeInThePrivacyEditorLeavesOthersFeeds() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        postPhoto(home, "Only for my eyes");
        waitFor(() -> feedRow(home, "Only for my eyes") != null, "the new post in the feed");
        // Before any edit, the other member must see the post, so the later absence is caused by
        // the privacy change.
        assertTrue(lists(bob, "Only for my eyes"));

        // The editor opens on the privacy the server lists for the post (everyone); Done keeps it.
        FeedPrivacyDialogActivity unchanged = openPrivacy(home, "Only for my eyes");
        // The editor reflects the server's setting: the everyone option is checked when it opens.
        assertTrue(((RadioButton) unchanged.findViewById(R.id.activityFeedPrivacyDialog_allRadioButton)).isChecked());
        unchanged.findViewById(R.id.activityFeedPrivacyDialog_doneTextView).performClick();
        waitFor(unchanged::isFinishing, "the unchanged privacy to be saved");
        // Saving with nothing changed must not hide the post from the other member.
        assertTrue(lists(bob, "Only for my eyes"));

        FeedPrivacyDialogActivity privacy = openPrivacy(home, "Only for my eyes");
        // A finger on the share option flips its switch.
        CompoundButton share = privacy.findViewById(R.id.activityFeedPrivacyDialog_shareSwitchCompat);
        boolean shared = share.isChecked();
        AppDriver.tap(share);
        assertEquals(!shared, share.isChecked());
        // Choosing only-me after flipping the share switch; saving must then remove the post from
        // the other member's list.
        privacy.findViewById(R.id.activityFeedPrivacyDialog_myRadioButton).performClick();
        privacy.findViewById(R.id.activityFeedPrivacyDialog_doneTextView).performClick();

        waitFor(privacy::isFinishing, "the privacy to be saved");
        assertFalse(lists(bob, "Only for my eyes"));
    }

    private FeedPrivacyDialogActivity openPrivacy(HomeActivity home, String message) throws InterruptedException {
        // Resets the driver to Home first, since a previous editor may still be its current
        // screen.
        app.current = home;
        rowOf(feedRow(home, message), R.id.adapterFeedItem_menuImageView).performClick();
        // The menu screen is followed to and used at once; its edit-privacy entry starts the
        // privacy dialog screen.
        app.followTo(FeedMenuDialogActivity.class, 5_000).findViewById(R.id.activityFeedMenuDialog_editPrivacyTextView).performClick();
        return app.followTo(FeedPrivacyDialogActivity.class, 5_000);
    }

    @Test
    public void theMembersOwnPageListsHerPostsAndHerStoryOpensHerStoryHistory() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        // Lets the login's pending work finish before the member's id and token are read from
        // UserPreferences.
        app.quiet();
        // Amy's posts and two stories, from her other phone.
        ChatMember amyPhone = ChatMember.loggedIn(server, UserPreferences.getInstance().getMemberId(),
                UserPreferences.getInstance().getLoginToken());
        amyPhone.post("/moodpost/add_msg.php", "msg", "First walk", "type", "8");
        amyPhone.post("/moodpost/add_msg.php", "msg", "Second walk", "type", "8");
        // Each add_dynamic call adds a story whose album path points at the stub server's upload
        // URL.
        amyPhone.post("/dynamic/add_dynamic.php", "album_path", server.baseUrl() + "/upload/a.jpg", "msg", "Morning");
        amyPhone.post("/dynamic/add_dynamic.php", "album_path", server.baseUrl() + "/upload/b.jpg", "msg", "Evening");

        // The home photo leads to the member's own page, whose my-feed entry opens the list of her
        // posts.
        app.tapHomePhoto(home);
        app.followTo(OtherActivity.class, 5_000).findViewById(R.id.activityOther_myFeedTextView).performClick();
        FeedListActivity page = app.followTo(FeedListActivity.class, 5_000);
        waitFor(() -> feedRow(page, "First walk") != null && feedRow(page, "Second walk") != null, "her two posts");
        waitFor(() -> page.findViewById(R.id.activityFeedList_storyPhotoFrescoImageView).isShown() && !page.isRequesting(), "her story"); // the page ignores a tap while it loads

        AppDriver.tap(page.findViewById(R.id.activityFeedList_storyFrameLayout)); // a finger on her story's strip
        StoryHistoryActivity history = app.followTo(StoryHistoryActivity.class, 5_000);
        // The history lists two cells, one for each of the two stories posted above.
        waitFor(() -> count(history.getWindow().getDecorView(), R.id.adapterStoryHistoryItem_photoFrescoImageView) == 2,
                "a cell for each story");
        // Each cell is dated with the day the server keeps for the story.
        long posted = amyPhone.post("/dynamic/dynamicList.php", "sType", "meList").getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonArray("dynamic").get(0).getAsJsonObject().get("ts").getAsLong();
        // ts is read as milliseconds and formatted as month and day in the JVM's default time
        // zone, so the expected text follows the test machine's zone.
        assertTrue(OtherMember.showsText(history, new java.text.SimpleDateFormat("MM/dd", java.util.Locale.US).format(new java.util.Date(posted))));
    }

    @Test
    public void anotherMembersPageFromALinkListsHisPostsAndHisStoryOpensTheViewer() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        bob.post("/moodpost/add_msg.php", "msg", "Hiking trip", "type", "8");
        bob.post("/dynamic/add_dynamic.php", "album_path", server.baseUrl() + "/upload/top.jpg", "msg", "On the summit");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        postPhoto(home, "Amy's own post");
        app.quiet();

        // The app's link to bob's posts, opened as the system hands it to the app.
        Context context = ApplicationProvider.getApplicationContext();
        // The link carries the other member's number and nickname as query parameters, so the page
        // opens for him without a login step.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jd://justdatingapp.com?type=feedList&uid=" + bob.no + "&nickname=bob"));
        // Limiting the intent to this package makes resolveActivity pick this app's handler, whose
        // class name is then set explicitly.
        link.setPackage(context.getPackageName());
        ResolveInfo target = context.getPackageManager().resolveActivity(link, 0);
        link.setClassName(context, target.activityInfo.name);
        // A fresh driver starts the linked screen as a new task. followTo gets a 15_000 limit,
        // longer than the 5_000 elsewhere.
        AppDriver linked = new AppDriver();
        linked.start(link);
        FeedListActivity page = linked.followTo(FeedListActivity.class, 15_000);
        app = linked;
        waitFor(() -> feedRow(page, "Hiking trip") != null, "bob's post");
        // The page lists only the linked member's posts, not the logged-in member's own post.
        assertNull(feedRow(page, "Amy's own post"));
        waitFor(() -> page.findViewById(R.id.activityFeedList_storyPhotoFrescoImageView).isShown(), "bob's story");

        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames go with the clock: the story shows its seconds (StoryJobsTest)
        // Clicked directly instead of tapped, since with frames paused no layout pass is forced
        // for a tap.
        page.findViewById(R.id.activityFeedList_storyPhotoFrescoImageView).performClick();
        StoryViewerActivity viewer = app.followTo(StoryViewerActivity.class, 5_000);
        assertTrue(OtherMember.showsText(viewer, "On the summit"));
    }

    private static int count(View view, int id) {
        // The root counts too, and only shown views are counted, so recycled or hidden cells with
        // the id are left out.
        int n = view.getId() == id && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return n;
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theLikeOnTheMembersOwnPostListsWhoLikedIt() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        postPhoto(home, "Like this?");
        waitFor(() -> feedRow(home, "Like this?") != null, "the new post in the feed");

        // Bob, on his phone, likes the post; Amy pulls the feed to refresh.
        String amyNo = UserPreferences.getInstance().getMemberId();
        String feedId = feedIdOf(ChatMember.loggedIn(server, amyNo, UserPreferences.getInstance().getLoginToken()), "Like this?");
        // The like is sent with the post's id as ot and the poster's member id as uno.
        bob.post("/moodpost/add_msg_good.php", "ot", feedId, "uno", amyNo);
        feedList(home).onRefresh();
        // The row's like count must read exactly "1" after the refresh, one like from one member.
        waitFor(() -> "1".equals(((TextView) rowOf(feedRow(home, "Like this?"), R.id.adapterFeedItem_likeCountTextView)).getText().toString()),
                "the like count");

        app.quiet(); // the refresh's last answers bind the rows again
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager));
        AppDriver.tap(AppDriver.scrolledTo(rowOf(feedRow(home, "Like this?"), R.id.adapterFeedItem_likeIconImageView))); // a finger on the heart
        LikeFeedListActivity likers = app.followTo(LikeFeedListActivity.class, 5_000);
        // The likers screen lists the liker's name followed by a separator character.
        waitFor(() -> OtherMember.showsText(likers, "bob・"), "bob among the likers");
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theFeedsTabsLieInItsTopBarAndTheGridTabShowsThePhotoPosts() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        // Passing an image URL makes this a photo post, so it qualifies for the grid.
        bob.post("/moodpost/add_msg.php", "msg", "Grid post", "type", "8", "image", server.baseUrl() + "/upload/grid.jpg");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        openFeedTab(home);
        app.quiet();
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager));

        // The feed's tabs lie at the top of its page, in the top bar that the lists slide up while scrolling.
        TabLayout tabs = home.findViewById(R.id.fragmentHomeFeed_tabLayout);
        // The tabs share their top with the pager, so nothing is drawn above them inside the page.
        assertEquals(AppDriver.inWindow(home.findViewById(R.id.activityHome_customViewPager)).top, AppDriver.inWindow(tabs).top);
        assertTrue(AppDriver.inWindow(home.findViewById(R.id.fragmentHomeFeed_topView)).contains(AppDriver.inWindow(tabs)));

        // TabLayout's first child is the strip that holds the tab views; child 1 of that strip is
        // the second tab, the grid.
        AppDriver.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1)); // a finger on the grid tab
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager));
        // The category strip lies above the grid, which fills the page down to Home's tabs.
        RecyclerView grid = home.findViewById(R.id.fragmentFeedFallList_customRecyclerView);
        android.graphics.Rect page = AppDriver.inWindow(grid);
        // Touching edges are allowed: the strip's bottom may equal the grid's top.
        assertTrue(AppDriver.inWindow(home.findViewById(R.id.fragmentFeedFallList_tagCustomRecyclerView)).bottom <= page.top);
        // The grid ends exactly where Home's tab bar begins, so it fills the page with no gap or
        // overlap.
        assertEquals(AppDriver.inWindow(home.findViewById(R.id.activityHome_tabLayout)).top, page.bottom);
        waitFor(() -> grid.findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView) != null, "bob's photo post in the grid");
        View first = grid.getChildAt(0);
        // The first cell must lie wholly inside the grid's rectangle, which rules out a cell
        // partly hidden under the strip or the tab bar.
        assertTrue(page.contains(AppDriver.inWindow(first)));
        // His one-photo post is no blurred one: no mark over its photo.
        assertEquals(View.GONE, first.findViewById(R.id.adapterFeedPhotoItem_postsImageView).getVisibility());
        // Tapping the first cell opens the post's page, where its text must appear.
        AppDriver.tap(first); // a finger on the first post
        FeedSingleActivity single = app.followTo(FeedSingleActivity.class, 5_000);
        waitFor(() -> !single.isRequesting() && feedRow(single, "Grid post") != null, "the post's page");
    }

    /** A photo post that its poster has since deleted leaves the grid tab once the grid is pulled to refresh. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aPhotoPostDeletedByItsPosterLeavesTheGridOnRefresh() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        // The add call's answer carries a "t" value that the delete call below takes to name the
        // post.
        String t = bob.post("/moodpost/add_msg.php", "msg", "Grid post", "type", "8", "image", server.baseUrl() + "/upload/grid.jpg")
                .get("t").getAsString();
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        openFeedTab(home);
        app.quiet();
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager));
        TabLayout tabs = home.findViewById(R.id.fragmentHomeFeed_tabLayout);
        AppDriver.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1)); // a finger on the grid tab
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager));
        RecyclerView grid = home.findViewById(R.id.fragmentFeedFallList_customRecyclerView);
        waitFor(() -> grid.findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView) != null, "bob's photo post in the grid");

        bob.post("/moodpost/del_msg.php", "t", t);
        // Calls the grid fragment's refresh handler directly, as the pull gesture would.
        home.getFeedFragment().getFeedFallListFragment().onRefresh(); // the pull to refresh

        waitFor(() -> {
            View photo = grid.findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView);
            // A recycled cell may stay attached but hidden, so a hidden photo view counts as gone,
            // just as a missing one does.
            return photo == null || !photo.isShown();
        }, "his deleted post to leave the grid");
    }

    @Test
    public void aHashtagInAPostOpensTheFeedOfThatTag() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        // Six earlier posts fill the feed, so rows further down must be recycled, which the end of
        // this test depends on.
        for (int i = 1; i <= 6; i++) {
            bob.post("/moodpost/add_msg.php", "msg", "Walk " + i, "type", "8");
        }
        bob.post("/moodpost/add_msg.php", "msg", "Morning #coffee", "type", "8");
        bob.post("/moodpost/add_msg.php", "msg", "Evening tea", "type", "8");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        openFeedTab(home);
        waitFor(() -> feedRow(home, "Morning #coffee") != null && feedRow(home, "Evening tea") != null, "bob's posts");

        TextView content = (TextView) feedRow(home, "Morning #coffee");
        // The hashtag is rendered as a ClickableSpan; the first span is clicked, and it is taken
        // to be the tag.
        ClickableSpan[] tags = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        tags[0].onClick(content);

        FeedListActivity tagFeed = app.followTo(FeedListActivity.class, 5_000);
        waitFor(() -> feedRow(tagFeed, "Morning #coffee") != null, "the tagged post");
        // The tag's feed holds only tagged posts, so the untagged post must not appear.
        assertNull(feedRow(tagFeed, "Evening tea"));

        // Scrolled down, the tagged post's row is reused for a post without tags: a finger on its words opens that post.
        tagFeed.finish();
        app.current = home;
        // The finder ignores the root and checks the captured TextView itself, so seek scrolls
        // Home's lists until that same view has been rebound to an untagged post.
        waitFor(() -> seek(home, root -> content.isShown() && content.getText().toString().startsWith("Walk") ? content : null) != null,
                "the tagged post's row reused");
        // The rebound text is captured before the tap, so the post's page is checked for the post
        // the row now shows.
        String words = content.getText().toString();
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager));
        AppDriver.tap(AppDriver.scrolledTo(content));
        FeedSingleActivity single = app.followTo(FeedSingleActivity.class, 5_000);
        waitFor(() -> !single.isRequesting() && feedRow(single, words) != null, "the post's page");
    }

    /** In a hashtag's feed, a finger held on a late-night photo post reveals that post. */
    @Test
    public void holdingALateNightPostInATagsFeedRevealsIt() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        // The LateNight flag set to "1" with an image makes a photo post that the tag's feed shows
        // under a long-click cover.
        bob.post("/moodpost/add_msg.php", "msg", "Night #owl", "type", "8", "LateNight", "1", "image", server.baseUrl() + "/upload/owl.jpg");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        openFeedTab(home);
        waitFor(() -> feedRow(home, "Night #owl") != null, "bob's post");
        TextView content = (TextView) feedRow(home, "Night #owl");
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        FeedListActivity tagFeed = app.followTo(FeedListActivity.class, 5_000);
        waitFor(() -> feedRow(tagFeed, "Night #owl") != null, "the tagged post");
        View row = feedRow(tagFeed, "Night #owl");
        // Before the hold, the row's long-click cover is visible, hiding the post.
        assertEquals(View.VISIBLE, rowOf(row, R.id.adapterFeedPhotoItem_longClickLinearLayout).getVisibility());

        rowOf(row, R.id.adapterFeedItem_singleFeedView).performLongClick();

        // The row is looked up again because the view may be rebound after the reveal.
        waitFor(() -> rowOf(feedRow(tagFeed, "Night #owl"), R.id.adapterFeedPhotoItem_longClickLinearLayout).getVisibility() == View.GONE,
                "the post revealed");
    }

    @Test
    public void aTagPickedOnAPostsPageIsSentAsAReply() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        bob.post("/moodpost/add_msg.php", "msg", "Morning #coffee", "type", "8");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        openFeedTab(home);
        waitFor(() -> feedRow(home, "Morning #coffee") != null, "bob's post");
        rowOf(feedRow(home, "Morning #coffee"), R.id.adapterFeedItem_singleFeedView).performClick();
        FeedSingleActivity single = app.followTo(FeedSingleActivity.class, 5_000);
        RecyclerView tags = single.findViewById(R.id.activityFeedSingle_tagMessageCustomRecyclerView);
        // The tag list must be shown with at least one child before its first tag view is read.
        waitFor(() -> !single.isRequesting() && tags.isShown() && tags.getChildCount() > 0, "the post's tags");
        TextView tag = tags.getChildAt(0).findViewById(R.id.adapterFeedTagMessageItem_tagMessageTextView);
        AppDriver.tap(tag);
        // The first reply's text must equal the tag's text, so the tap sent the tag as a reply.
        waitFor(() -> single.findViewById(R.id.adapterFeedReplyItem_messageTextView) != null && tag.getText().toString()
                .equals(((TextView) single.findViewById(R.id.adapterFeedReplyItem_messageTextView)).getText().toString()), "the tag as her reply");
    }

    @Test
    public void aPrivateMessageToAPosterReachesTheirChat() throws Exception {
        ChatMember beth = ChatMember.create(server, "beth@example.com", "beth", "F");
        beth.post("/moodpost/add_msg.php", "msg", "Anyone up for a hike?", "type", "8");
        HomeActivity home = app.loginToHome(server, "carl@example.com", "secret1", "M");
        openFeedTab(home);
        waitFor(() -> feedRow(home, "Anyone up for a hike?") != null, "beth's post");

        // The share-and-message button on a plain member's post opens the private-message dialog.
        rowOf(feedRow(home, "Anyone up for a hike?"), R.id.adapterFeedItem_shareAndMessageFeedImageView).performClick();
        FeedPrivateMessageDialogActivity dialog = app.followTo(FeedPrivateMessageDialogActivity.class, 5_000);
        ((EditText) dialog.findViewById(R.id.activityFeedPrivateMessageDialog_messageEditText)).setText("Count me in");
        dialog.findViewById(R.id.activityFeedPrivateMessageDialog_sendImageView).performClick();

        // The sender's member id, read after login, is the chat partner id used to look up the
        // receiving member's chat.
        String carlNo = UserPreferences.getInstance().getMemberId();
        // Polled through the server, so the message counts only once the server has stored it in
        // the receiver's chat.
        waitFor(() -> chatHas(beth, carlNo, "Count me in"), "the message in beth's chat");
    }

    /** A chat-bar host's post: its message button takes a woman without VIP to the message dialog (to the host's chat bar), not to the VIP purchase. */
    @Test
    public void aMessageToAChatBarHostsPostOpensTheMessageDialog() throws Exception {
        ChatMember beth = ChatMember.create(server, "beth@example.com", "beth", "F");
        // The app_setting call with opt set_open and chat_online_open set to "1" is what makes the
        // poster a chat-bar host here.
        beth.post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        beth.post("/moodpost/add_msg.php", "msg", "Live tonight", "type", "8");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        openFeedTab(home);
        waitFor(() -> feedRow(home, "Live tonight") != null, "beth's post");

        rowOf(feedRow(home, "Live tonight"), R.id.adapterFeedItem_shareAndMessageFeedImageView).performClick();
        // Reaching the message dialog, not the purchase screen, is the only check.
        app.followTo(FeedPrivateMessageDialogActivity.class, 5_000);
    }

    private static boolean chatHas(ChatMember member, String otherNo, String text) {
        try {
            // Matches the text anywhere in the chat detail's JSON string, not in one message
            // field.
            return member.post("/chat/detail", "uId", otherNo).toString().contains(text);
        } catch (Exception e) {
            // BooleanSupplier can't throw checked exceptions, so a failed request ends the wait as
            // an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aPhotoOfASinglePostOpensFullScreen() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        postPhoto(home, "Look at this view");
        waitFor(() -> feedRow(home, "Look at this view") != null, "the new post in the feed");

        rowOf(feedRow(home, "Look at this view"), R.id.adapterFeedItem_singleFeedView).performClick();
        FeedSingleActivity single = app.followTo(FeedSingleActivity.class, 5_000);
        // The single page's photo view must exist before the photo list is read.
        waitFor(() -> !single.isRequesting() && single.findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView) != null, "the post's photo");
        // Lets the adapter finish sizing the photo cell before the tap targets its middle.
        app.quiet();
        // A finger on the middle of the photo's cell, which the adapter sizes to the post's width.
        RecyclerView photos = single.findViewById(R.id.adapterFeedItem_feedPhotoCustomRecyclerView);
        AppDriver.tap(AppDriver.scrolledTo(photos.getChildAt(0)));

        // The full-screen preview must also show the post's text.
        FeedPhotoPreviewActivity preview = app.followTo(FeedPhotoPreviewActivity.class, 5_000);
        assertTrue(hasText(preview.getWindow().getDecorView(), "Look at this view"));
    }

    @Test
    public void tappingAFeedLikePushListsTheLikeInFeedNotifications() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        postPhoto(home, "Notice me");
        String amyNo = UserPreferences.getInstance().getMemberId();
        ChatMember amy = ChatMember.loggedIn(server, amyNo, UserPreferences.getInstance().getLoginToken());
        // The post is dated five minutes back so its time differs from the like's; the id is read
        // again after the shift for the like and the time check.
        server.postedEarlier(feedIdOf(amy, "Notice me"), 5);
        String postId = feedIdOf(amy, "Notice me");
        bob.post("/moodpost/add_msg_good.php", "ot", postId, "uno", amyNo);

        // The push the like sends arrives and is tapped.
        Map<String, String> data = new HashMap<>();
        data.put("title", "JustDating");
        data.put("body", "bob");
        data.put("actionType", "FEED_LIKE");
        data.put("UNO", amyNo);
        data.put("fromUserNo", bob.no);
        // The messaging service is built and created by Robolectric, then handed the message
        // directly, as if it had arrived.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
        // A step lets the service post its notification before NotificationManager's shadow is
        // read.
        app.step();
        Context context = ApplicationProvider.getApplicationContext();
        List<Notification> shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // The newest notification is taken to be the one just posted; sending its content intent
        // does what a tap would.
        shown.get(shown.size() - 1).contentIntent.send();

        FeedNotificationListActivity notices = app.followTo(FeedNotificationListActivity.class, 15_000);
        waitFor(() -> OtherMember.showsText(notices, "bob・"), "bob's like in the notifications");
        // A like's notice: the post's text, the like count and the like suffix.
        assertTrue(OtherMember.showsText(notices, "Notice me1" + notices.getString(R.string.justdating_string00000815)));
        // Its time is the like's, not the post's five minutes before.
        String postTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(Long.parseLong(postId) / 1000));
        assertFalse(postTime.equals(((TextView) notices.findViewById(R.id.adapterFeedNotificationListItem_timeTextView)).getText().toString()));
    }
}
