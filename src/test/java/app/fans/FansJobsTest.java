package app.fans;

import static com.torvivex.justdating.activity.home.OtherMember.showsText;
import static com.torvivex.justdating.activity.home.OtherMember.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.home.OtherMember;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Home's like-me tab: who liked me (#23) and who visited my profile (#24), as the server recorded them. */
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

    /** #23: a member likes me after I logged in; opening the like-me tab lists him. */
    @Test
    public void theLikeMeTabListsWhoLikedMe() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/gt/interest/index.php", "type", "interestYes", "target_no", UserPreferences.getInstance().getMemberId());

        homeTabs(home).getTabAt(2).select();

        until("bob in the like-me list", () -> showsText(home.getLikeMeFragment().getIntMinFragment().getView(), "bob"));
    }

    /** #23: a liker I liked back shows as a match in the like-me list, with no like button left to tap. */
    @Test
    public void theLikeMeTabShowsALikerILikedBackAsAMatch() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/gt/interest/index.php", "type", "interestYes", "target_no", UserPreferences.getInstance().getMemberId());
        server.likedEarlier(UserPreferences.getInstance().getMemberId(), bob.no, 1); // she liked him back on her other phone

        homeTabs(home).getTabAt(2).select();

        View[] row = new View[1];
        until("bob's row in the like-me list", () -> (row[0] = likeMeRow(home, "bob")) != null);
        assertTrue("the match mark", row[0].findViewById(R.id.adapterLikeMeItem_matchView).isShown());
        assertFalse("the like button", row[0].findViewById(R.id.adapterLikeMeItem_nextView).isShown());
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

    /** #24: a member opens my profile; the visitors page of the like-me tab lists him. */
    @Test
    public void theVisitorsPageListsWhoOpenedMyProfile() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        OtherMember carl = OtherMember.join(server, "carl@example.com", "M");
        carl.post("/gt/me/app_user_profile.php", "fno", UserPreferences.getInstance().getMemberId());
        homeTabs(home).getTabAt(2).select();
        until("the like-me page", () -> home.getLikeMeFragment().getView() != null);

        TabLayout pages = home.getLikeMeFragment().getView().findViewById(R.id.fragmentHomeLike_tabLayout);
        pages.getTabAt(1).select();

        until("carl among the visitors", () -> showsText(home.getLikeMeFragment().getVisitorFragment().getView(), "carl"));
    }
}
