package app.fans;

import static com.torvivex.justdating.activity.home.OtherMember.showsText;
import static com.torvivex.justdating.activity.home.OtherMember.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.home.OtherMember;
import com.torvivex.justdating.activity.other.LikeMatchActivity;
import com.torvivex.justdating.activity.purchase.like.PurchaseLikeActivity;
import com.torvivex.justdating.activity.profile.UserProfileActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

/** Home's like-me tab: who liked me and who visited my profile, as the server recorded them. */
@RunWith(RobolectricTestRunner.class)
public class FansJobsTest {

    private StubServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        app.quiet();
        app.close();
        server.stop();
    }

    private TabLayout homeTabs(HomeActivity home) throws InterruptedException {
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        until("the tabs", () -> tabs.getTabCount() == 5);
        return tabs;
    }

    /**
     * A member likes me after I logged in; opening the like-me tab lists him. On a phone's screen his cell in the
     * list, and among the featured members above it, shows his photo and name, and a finger on it opens his profile.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theLikeMeTabListsWhoLikedMe() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/gt/interest/index.php", "type", "interestYes", "target_no", UserPreferences.getInstance().getMemberId());

        homeTabs(home).getTabAt(2).select();

        until("bob in the like-me list", () -> showsText(home.getLikeMeFragment().getIntMinFragment().getView(), "bob"));

        RecyclerView list = home.getLikeMeFragment().getIntMinFragment().getView().findViewById(R.id.fragmentLikeMe_recyclerView);
        aFingerOnHisCellOpensHisProfile(home, list, R.id.adapterLikeMeItem_photoImageView, R.id.adapterLikeMeItem_nicknameTextView, "bob");
        aFingerOnHisCellOpensHisProfile(home, list, R.id.adapterFeatureItem_photoImageView, R.id.adapterFeatureItem_nicknameTextView, "bob");
    }

    /** A liker I liked too shows as a match in the like-me list, with no like button left to tap. */
    @Test
    public void theLikeMeTabShowsALikerILikedBackAsAMatch() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        // she liked him on her other phone before he liked her, so no list load finds his like unmatched
        server.likedEarlier(UserPreferences.getInstance().getMemberId(), bob.no, 1);
        bob.post("/gt/interest/index.php", "type", "interestYes", "target_no", UserPreferences.getInstance().getMemberId());

        homeTabs(home).getTabAt(2).select();

        View[] row = new View[1];
        settledRow(home, row);
        assertTrue("the match mark", row[0].findViewById(R.id.adapterLikeMeItem_matchView).isShown());
        assertFalse("the like button", row[0].findViewById(R.id.adapterLikeMeItem_nextView).isShown());
    }

    /** Liking a liker back from her row opens the match; back on the list, his cell shows the match mark. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aLikeBackFromTheListShowsTheMatchMark() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/gt/interest/index.php", "type", "interestYes", "target_no", UserPreferences.getInstance().getMemberId());
        homeTabs(home).getTabAt(2).select();
        View[] row = new View[1];
        settledRow(home, row);
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager), home.getLikeMeFragment().getView().findViewById(R.id.fragmentHomeLike_viewPager));

        AppDriver.tap(AppDriver.scrolledTo(row[0].findViewById(R.id.adapterLikeMeItem_nextView)));

        app.followTo(LikeMatchActivity.class, 10_000).finish();
        app.current = home;
        // Back on the list: Home's window shows again, as the system shows it (Robolectric marks no window shown), and
        // the cell's match animation plays to its end.
        ReflectionHelpers.callInstanceMethod(home.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        until("the match mark in bob's cell", () -> (row[0] = likeMeRow(home, "bob")) != null
                && row[0].findViewById(R.id.adapterLikeMeItem_matchView).isShown());
        assertFalse("the like button", row[0].findViewById(R.id.adapterLikeMeItem_nextView).isShown());
    }

    /** Her likes of the day were spent on another device: liking a liker back from her row opens the likes purchase. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aLikeBackBeyondTheDaysAllowanceOpensTheLikesPurchase() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        String myNo = UserPreferences.getInstance().getMemberId();
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/gt/interest/index.php", "type", "interestYes", "target_no", myNo);
        for (int i = 0; i < 20; i++) {
            server.likedEarlier(myNo, server.createUser("m" + i + "@example.com", "secret9", "m" + i, "M", "19900101"), 30);
        }
        homeTabs(home).getTabAt(2).select();
        View[] row = new View[1];
        settledRow(home, row);
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager), home.getLikeMeFragment().getView().findViewById(R.id.fragmentHomeLike_viewPager));

        AppDriver.tap(AppDriver.scrolledTo(row[0].findViewById(R.id.adapterLikeMeItem_nextView)));

        app.followTo(PurchaseLikeActivity.class, 10_000);
    }

    /** A liker's profile opened from the like-me list offers the like button; liking him there matches them. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aLikeBackFromAProfileOpenedFromTheListMatches() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/gt/interest/index.php", "type", "interestYes", "target_no", UserPreferences.getInstance().getMemberId());
        homeTabs(home).getTabAt(2).select();
        View[] row = new View[1];
        settledRow(home, row);
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager), home.getLikeMeFragment().getView().findViewById(R.id.fragmentHomeLike_viewPager));
        AppDriver.tap(AppDriver.scrolledTo(row[0].findViewById(R.id.adapterLikeMeItem_nicknameTextView)));

        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 10_000);
        View like = profile.findViewById(R.id.activityUserProfile_likeImageView);
        until("the like button on his profile", () -> showsText(profile, "bob") && like.isShown() && like.hasOnClickListeners());
        AppDriver.tap(like);

        until("the match mark on his profile", () -> profile.findViewById(R.id.activityUserProfile_matchTagView).isShown());
    }

    /** Bob's row in the like-me list once the tab's loads have ended, as a user waits for the list to settle before a tap. */
    private void settledRow(HomeActivity home, View[] row) throws InterruptedException {
        until("bob's row in the like-me list", () -> likeMeRow(home, "bob") != null);
        app.quiet();
        until("bob's row in the settled list", () -> (row[0] = likeMeRow(home, "bob")) != null);
    }

    /** The like-me list's row (not a featured one) of the member, once the list, scrolled down, has laid it out. */
    private static View likeMeRow(HomeActivity home, String nick) {
        View page = home.getLikeMeFragment().getIntMinFragment().getView();
        RecyclerView list = page == null ? null : page.findViewById(R.id.fragmentLikeMe_recyclerView);
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.adapterLikeMeItem_nicknameTextView);
            if (name != null && name.getText().toString().startsWith(nick)) {
                return list.getChildAt(i);
            }
        }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return null;
    }

    /** A member opens my profile; the visitors page of the like-me tab lists him, and a finger on his cell opens his profile. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theVisitorsPageListsWhoOpenedMyProfile() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        OtherMember carl = OtherMember.join(server, "carl@example.com", "M");
        carl.post("/gt/me/app_user_profile.php", "fno", UserPreferences.getInstance().getMemberId());
        homeTabs(home).getTabAt(2).select();
        until("the like-me page", () -> home.getLikeMeFragment().getView() != null);

        TabLayout pages = home.getLikeMeFragment().getView().findViewById(R.id.fragmentHomeLike_tabLayout);
        pages.getTabAt(1).select();

        until("carl among the visitors", () -> showsText(home.getLikeMeFragment().getVisitorFragment().getView(), "carl"));

        RecyclerView list = home.getLikeMeFragment().getVisitorFragment().getView().findViewById(R.id.fragmentLookMe_recyclerView);
        aFingerOnHisCellOpensHisProfile(home, list, R.id.adapterLookMeItem_photoImageView, R.id.adapterLookMeItem_nicknameTextView, "carl");
    }

    /**
     * The cell of the grid (sized by its adapter) that names the member: his photo fills it, his name lies within it, and a
     * finger on his name, scrolled to as a user scrolls, opens his profile, which shows no chat button without its action.
     */
    private void aFingerOnHisCellOpensHisProfile(HomeActivity home, RecyclerView list, int photoId, int nameId, String member) throws InterruptedException {
        app.quiet();
        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager), home.getLikeMeFragment().getView().findViewById(R.id.fragmentHomeLike_viewPager));
        View cell = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(nameId);
            if (name != null && name.getText().toString().startsWith(member)) {
                cell = list.getChildAt(i);
            }
        }
        TextView name = (TextView) AppDriver.scrolledTo(cell.findViewById(nameId));
        app.step();
        Rect cellAt = AppDriver.inWindow(cell);
        assertEquals(member + "'s photo fills his cell", cellAt, AppDriver.inWindow(cell.findViewById(photoId)));
        assertTrue(member + "'s name within his cell: " + AppDriver.inWindow(name) + " in " + cellAt,
                AppDriver.inWindow(name).height() > 0 && cellAt.contains(AppDriver.inWindow(name)));

        AppDriver.tap(name);

        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 10_000);
        until(member + "'s profile", () -> showsText(profile, member));
        View chat = profile.findViewById(R.id.activityUserProfile_chatLottieImageView);
        assertFalse("no chat button without its action on his profile", chat.isShown() && !chat.hasOnClickListeners());
    }
}
