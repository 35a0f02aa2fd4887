package com.galsarex.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.home.OtherMember;
import com.torvivex.justdating.activity.purchase.like.PurchaseLikeActivity;
import com.torvivex.justdating.activity.purchase.like.PurchaseLikeCDActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.ed.mvc.activity.MyProfileActivity;
import com.ed.mvc.activity.OldAccountJobsTest;
import com.ed.mvc.activity.OtherProfileV2;
import com.ed.mvc.activity.ProfileEditorActivity;
import com.ed.mvc.activity.SeemeActivity;
import com.ed.mvc.fragment.HomeOtherFragment;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * The older profile screen's edit button opens the older profile editor, whose save the server keeps; the older
 * account tab's photo opens that screen; the older profile of a member the server can't show is shown closed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorJobsTest {

    private StubServer server;
    private final AppDriver app = new AppDriver();
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws InterruptedException {
        app.quiet();
        app.close();
        server.stop();
    }

    /** Taps an item of the list dialog the editor has just shown. */
    private void chooseItem(int index) throws InterruptedException {
        app.until("the list dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    @Test
    public void editorSavesHeightAndWeight() throws Exception {
        String no = server.createUser("amy@example.com", "secret1", "amy", "F", "19950301");
        OldAccountJobsTest.olderSplashLogsIn(app, no, "amy@example.com", "secret1");
        MyProfileActivity mine = (MyProfileActivity) app.start(new Intent(context, MyProfileActivity.class));
        View edit = mine.findViewById(R.id.iv_edit);
        app.until("the profile from the server, laid out", () -> edit.hasOnClickListeners() && !edit.getRootView().isLayoutRequested());
        Rect at = AppDriver.inWindow(edit), window = new Rect(0, 0, edit.getRootView().getWidth(), edit.getRootView().getHeight());
        assertTrue("the edit button at " + at, !at.isEmpty() && window.contains(at));
        AppDriver.tap(edit);

        ProfileEditorActivity editor = app.followTo(ProfileEditorActivity.class, 5_000);
        editor.findViewById(R.id.btn_height).performClick();
        chooseItem(30);
        editor.findViewById(R.id.btn_weight).performClick();
        chooseItem(25);
        assertEquals("170", ((TextView) editor.findViewById(R.id.btn_height)).getText().toString());
        assertEquals("60", ((TextView) editor.findViewById(R.id.btn_weight)).getText().toString());
        EditText ig = editor.findViewById(R.id.edt_ig);
        AppDriver.tap(AppDriver.scrolledTo(ig)); // below the fold on this screen
        assertTrue("a finger on the Instagram field", ig.hasFocus());
        ig.setText("amy.ig");
        AppDriver.tap(editor.findViewById(R.id.btn_done));
        app.until("the saved profile", editor::isFinishing);

        JsonObject kept = OldAccountJobsTest.serverProfile(server, OldAccountJobsTest.olderSession());
        assertEquals("170", kept.get("height").getAsString());
        assertEquals("60", kept.get("weight").getAsString());
        assertEquals("amy.ig", kept.get("instagram").getAsString());
    }

    /**
     * The older account tab (which nothing in the app opens) keeps the server's profile; a finger on her likes opens
     * the likes purchase; its photo opens her profile, drawn first from that copy.
     */
    @Test
    public void accountTabPhotoOpensTheProfileFromItsCopy() throws Exception {
        String no = server.createUser("amy@example.com", "secret1", "amy", "F", "19950301");
        HomeActivity home = OldAccountJobsTest.olderSplashLogsIn(app, no, "amy@example.com", "secret1");
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeOtherFragment.getInstance()).commitNow();
        View photo = home.findViewById(R.id.fragmentHomeOther_photoImageView);
        app.until("the account tab's profile", () -> photo.hasOnClickListeners() && !photo.getRootView().isLayoutRequested());
        AppDriver.tap(AppDriver.scrolledTo(home.findViewById(R.id.fragmentHomeOther_payLikeView)));
        app.followTo(PurchaseLikeActivity.class, 5_000).finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // back on the tab a moment later
        photo.performClick();

        TextView name = app.followTo(MyProfileActivity.class, 5_000).findViewById(R.id.bigname);
        app.until("her profile", () -> "amy".contentEquals(name.getText()));
    }

    /**
     * The older "who saw me" list: a visitor who has closed her account since the list loaded opens as closed (the
     * closed view's text over the page, none of her profile); an open visitor's profile shows him, not the closed view.
     */
    @Test
    public void aClosedMembersProfileShowsClosed() throws Exception {
        String no = server.createUser("amy@example.com", "secret1", "amy", "F", "19950301");
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        OtherMember zoe = OtherMember.join(server, "zoe@example.com", "F");
        bob.post("/gt/me/app_user_profile.php", "fno", no);
        zoe.post("/gt/me/app_user_profile.php", "fno", no);
        OldAccountJobsTest.olderSplashLogsIn(app, no, "amy@example.com", "secret1");
        ListView visitors = app.start(new Intent(context, SeemeActivity.class)).findViewById(R.id.listView);
        app.until("her latest visitor on top", () -> visitors.getCount() == 2 && OtherMember.showsText(visitors.getChildAt(0), "zoe"));
        server.closeAccount(zoe.no);

        visitors.performItemClick(visitors.getChildAt(0), 0, 0);
        OtherProfileV2 closed = app.followTo(OtherProfileV2.class, 5_000);
        View loading = closed.findViewById(R.id.progress);
        View cover = closed.findViewById(R.id.div_close_file);
        ViewGroup page = (ViewGroup) cover.getParent();
        app.until("the server's answer laid out", () -> loading.getVisibility() == View.GONE && !page.isLayoutRequested());
        TextView says = closed.findViewById(R.id.tv_close_file);
        assertTrue(says.isShown() && says.getHeight() > 0);
        assertEquals(closed.getString(R.string.profile_closed), says.getText().toString());
        assertEquals(page.getHeight() - closed.findViewById(R.id.toolbar).getBottom(), cover.getHeight());
        assertSame(cover, page.getChildAt(page.getChildCount() - 1)); // drawn last: over the profile's views

        closed.onBackPressed(); // back to the list: his row under hers
        app.until("his row", () -> OtherMember.showsText(visitors.getChildAt(1), "bob"));
        visitors.performItemClick(visitors.getChildAt(1), 1, 1);
        OtherProfileV2 open = app.followTo(OtherProfileV2.class, 5_000);
        TextView name = open.findViewById(R.id.bigname);
        app.until("his profile", () -> "bob".contentEquals(name.getText()));
        assertFalse(open.findViewById(R.id.div_close_file).isShown());
    }

    /** The older "who saw me" list, scrolled to its last row, goes on with the visitors of the server's next page. */
    @Test
    public void theVisitorListLoadsItsNextPageAtTheBottom() throws Exception {
        String no = server.createUser("amy@example.com", "secret1", "amy", "F", "19950301");
        for (int i = 0; i < 12; i++) {
            OtherMember.join(server, "m" + i + "@example.com", "M").post("/gt/me/app_user_profile.php", "fno", no);
        }
        OldAccountJobsTest.olderSplashLogsIn(app, no, "amy@example.com", "secret1");
        ListView visitors = app.start(new Intent(context, SeemeActivity.class)).findViewById(R.id.listView);
        app.until("the first page of her visitors", () -> visitors.getCount() >= 10);
        visitors.setSelection(visitors.getCount() - 1);
        app.until("all twelve visitors", () -> visitors.getCount() == 12);
    }

    /**
     * On a phone's screen a finger on her visitor's row (no loading or no-data note over the list) opens his page, where a
     * finger reaches the older member page's like, chat and more menu (which opens its entries);
     * with her likes of the day spent, the like opens the like cooldown that the older controller shows, whose offer a
     * finger reaches and which opens the likes purchase.
     */
    @Test
    public void aMembersPageActionsAreInReachAndALikeWithNoLikesLeftOpensTheCooldown() throws Exception {
        String no = server.createUser("amy@example.com", "secret1", "amy", "F", "19950301");
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/gt/me/app_user_profile.php", "fno", no);
        for (int i = 0; i < 20; i++) {
            server.likedEarlier(no, server.createUser("m" + i + "@example.com", "secret9", "m" + i, "M", "19900101"), 30);
        }
        OldAccountJobsTest.olderSplashLogsIn(app, no, "amy@example.com", "secret1");
        ListView visitors = app.start(new Intent(context, SeemeActivity.class)).findViewById(R.id.listView);
        app.until("her visitor", () -> visitors.getCount() == 1 && OtherMember.showsText(visitors.getChildAt(0), "bob")
                && !visitors.getRootView().isLayoutRequested());
        View list = visitors.getRootView();
        assertFalse("no loading or no-data note over her visitor",
                list.findViewById(R.id.progressBar).isShown() || list.findViewById(R.id.nodata_text).isShown());
        AppDriver.tap(visitors.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the row's pressed moment, then its click
        OtherProfileV2 page = app.followTo(OtherProfileV2.class, 5_000);
        View like = page.findViewById(R.id.tv_like);
        View root = like.getRootView();
        app.until("his page laid out", () -> like.hasOnClickListeners() && !root.isLayoutRequested());
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        for (int id : new int[] {R.id.tv_like, R.id.tv_chat, R.id.iv_moremenu}) {
            Rect at = AppDriver.inWindow(page.findViewById(id));
            assertTrue(page.getResources().getResourceEntryName(id) + " at " + at, !at.isEmpty() && window.contains(at));
        }
        AppDriver.tap(page.findViewById(R.id.iv_moremenu));
        assertTrue("the more menu's entries", page.findViewById(R.id.btn_block).isShown());

        AppDriver.tap(like);
        View offer = app.followTo(PurchaseLikeCDActivity.class, 10_000).findViewById(R.id.activityPurchaseLikeCD_contentContainer);
        app.until("the cooldown laid out", () -> !offer.getRootView().isLayoutRequested());
        AppDriver.tap(offer); // a finger on the cooldown's offer
        app.followTo(PurchaseLikeActivity.class, 5_000);
    }
}
