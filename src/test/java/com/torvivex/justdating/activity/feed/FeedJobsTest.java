package com.torvivex.justdating.activity.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseVipActivity;
import com.torvivex.justdating.manager.AppPreferences;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The feed tab (#66), posting (#67), the post menu's delete (#70), a single post with replies (#71)
 * and the story row's posting gate (#79/#81), from the launcher against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h6000dp")
public class FeedJobsTest {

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
        app.quiet();
        server.stop();
    }

    private void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screens: " + app.names());
            }
            if (!app.step()) {
                Thread.sleep(20);
            }
        }
    }

    /** Selects Home's last tab, the feed, as the user taps it. */
    private HomeActivity openFeedTab(HomeActivity home) throws InterruptedException {
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        app.step();
        return home;
    }

    /** The visible feed row whose text is the given message, or null. */
    private static View feedRow(Activity screen, String message) {
        return find(screen.getWindow().getDecorView(), message);
    }

    private static View find(View view, String message) {
        if (view.getId() == R.id.adapterFeedItem_feedContentTextView && view.isShown()
                && message.equals(((TextView) view).getText().toString())) {
            return view;
        }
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
        View v = content;
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            View target = v.findViewById(id);
            if (target != null) {
                return target;
            }
        }
        throw new AssertionError("no view " + id + " in the row");
    }

    private AddFeedActivity openAddFeed(HomeActivity home) throws InterruptedException {
        openFeedTab(home);
        waitFor(() -> home.findViewById(R.id.fragmentHomeFeed_actionImageView) != null, "the feed tab");
        home.findViewById(R.id.fragmentHomeFeed_actionImageView).performClick();
        home.findViewById(R.id.fragmentHomeFeed_addPhotoImageView).performClick();
        return app.followTo(AddFeedActivity.class, 5_000);
    }

    /** Posts a photo with a message from the feed tab's post menu, picking the photo from the gallery. */
    private void postPhoto(HomeActivity home, String message) throws Exception {
        AddFeedActivity addFeed = openAddFeed(home);
        ((EditText) addFeed.findViewById(R.id.activityAddFeed_messageEditText)).setText(message);

        // The trailing add slot opens the source choice; the second entry is the gallery.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        RecyclerView photos = addFeed.findViewById(R.id.activityAddFeed_photoCustomRecyclerView);
        waitFor(() -> photos.findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView) != null, "the add-photo slot");
        photos.findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        ListView items = ((AlertDialog) choice).getListView();
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);

        File picture = new File(addFeed.getCacheDir(), "beach.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Intent picker = shadowOf(addFeed).getNextStartedActivityForResult().intent;
        shadowOf(addFeed).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        addFeed.findViewById(R.id.activityAddFeed_postTextView).performClick();
        waitFor(addFeed::isFinishing, "the post to be sent");
        app.current = home;
    }

    @Test
    public void aPhotoPostedFromTheFeedTabShowsInTheFeed() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        postPhoto(home, "Sunny day at the beach");

        // The feed reloads after the post and shows the post the server now lists.
        waitFor(() -> feedRow(home, "Sunny day at the beach") != null, "the new post in the feed");
    }

    @Test
    public void aPostWithoutAPhotoIsRefusedOnTheDevice() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        AddFeedActivity addFeed = openAddFeed(home);
        ((EditText) addFeed.findViewById(R.id.activityAddFeed_messageEditText)).setText("Only words");

        addFeed.findViewById(R.id.activityAddFeed_postTextView).performClick();

        assertEquals(addFeed.getString(R.string.justdating_string00000128), ShadowToast.getTextOfLatestToast());
        assertFalse(addFeed.isFinishing());
        app.current = home;
        app.step();
        assertNull(feedRow(home, "Only words"));
    }

    @Test
    public void thePostMenuDeletesTheMembersOwnPost() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        postPhoto(home, "To be removed");
        waitFor(() -> feedRow(home, "To be removed") != null, "the new post in the feed");

        rowOf(feedRow(home, "To be removed"), R.id.adapterFeedItem_menuImageView).performClick();
        FeedMenuDialogActivity menu = app.followTo(FeedMenuDialogActivity.class, 5_000);
        menu.findViewById(R.id.activityFeedMenuDialog_deleteFeedTextView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(menu::isFinishing, "the delete to be done");
        app.current = home;
        waitFor(() -> feedRow(home, "To be removed") == null, "the post to leave the feed");
    }

    @Test
    public void aReplyOnASinglePostIsListedWithIt() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        postPhoto(home, "Who wants coffee?");
        waitFor(() -> feedRow(home, "Who wants coffee?") != null, "the new post in the feed");

        rowOf(feedRow(home, "Who wants coffee?"), R.id.adapterFeedItem_singleFeedView).performClick();
        FeedSingleActivity single = app.followTo(FeedSingleActivity.class, 5_000);
        waitFor(() -> !single.isRequesting(), "the post to load");
        ((EditText) single.findViewById(R.id.activityFeedSingle_messageEditText)).setText("Me!");
        single.findViewById(R.id.activityFeedSingle_sendImageView).performClick();

        // The reply comes back from the server and is listed under the post; the box is cleared.
        waitFor(() -> ((EditText) single.findViewById(R.id.activityFeedSingle_messageEditText)).getText().length() == 0
                && hasText(single.getWindow().getDecorView(), "Me!"), "the reply under the post");

        // Opened again, the post loads the reply from the server.
        single.onBackPressed();
        app.current = home;
        rowOf(feedRow(home, "Who wants coffee?"), R.id.adapterFeedItem_singleFeedView).performClick();
        FeedSingleActivity again = app.followTo(FeedSingleActivity.class, 5_000);
        waitFor(() -> hasText(again.getWindow().getDecorView(), "Me!"), "the stored reply");
    }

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
    public void postingAStoryAsAnUnpaidWomanOpensTheVipPurchase() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        openFeedTab(home);
        waitFor(() -> home.findViewById(R.id.adapterFeedStoryItem_addStoryImageView) != null, "the story row");

        home.findViewById(R.id.adapterFeedStoryItem_addStoryImageView).performClick();

        app.followTo(PurchaseVipActivity.class, 5_000);
    }
}
