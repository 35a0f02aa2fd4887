package com.torvivex.justdating.activity.home;

import static com.torvivex.justdating.activity.home.OtherMember.showsText;
import static com.torvivex.justdating.activity.home.OtherMember.until;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.card.CardFragment;
import com.torvivex.justdating.activity.dating.DatingFragment;
import com.torvivex.justdating.activity.friend.NewFriendActivity;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.other.PriorityDialogActivity;
import com.torvivex.justdating.activity.purchase.vip.PurchaseVipActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.receiver.fcm.MyFirebaseMessagingService;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;

import app.fans.BadgeTabsFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/**
 * Home after logging in: its tabs as the server's init sets them, the heartbeat badges, the "Me" hub, the priority panel
 * and the new-friends list a push opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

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

    /** §1c: card, dating (the server's init has dateShow 1), like-me, chat and feed tabs, one page each. */
    @Test
    public void homeBuildsItsTabsFromTheServersInit() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        ViewPager pager = home.findViewById(R.id.activityHome_customViewPager);
        until("the pager after init", () -> pager.getAdapter() != null);

        assertEquals(5, tabs.getTabCount());
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(home.getCardFragment() instanceof CardFragment);
        tabs.getTabAt(1).select();
        until("the dating page", () -> pager.getCurrentItem() == 1 && home.getDateFragment().isAdded());
        assertTrue(home.getDateFragment() instanceof DatingFragment);
        tabs.getTabAt(2).select();
        until("the like-me page", () -> pager.getCurrentItem() == 2 && home.getLikeMeFragment() instanceof BadgeTabsFragment);
    }

    /**
     * An earlier login's init hid the dating tab (dateShow 0); the server's init now has dateShow 1: the tabs match
     * the pages, and the feed tab shows the feed page.
     */
    @Test
    public void homesTabsFollowTheServersInitOverAnEarlierOne() throws Exception {
        InitEntity earlier = new InitEntity();
        earlier.setDateShow(0);
        UserPreferences.getInstance().setInitEntity(earlier);
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        ViewPager pager = home.findViewById(R.id.activityHome_customViewPager);
        until("the pager after init", () -> pager.getAdapter() != null);

        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, tabs.getTabCount());
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        until("the feed page", () -> pager.getCurrentItem() == 4);
    }

    /** Another member likes me; the next heartbeat shows the like-me tab's badge. */
    @Test
    public void aLikeFromAnotherMemberBadgesTheLikeMeTab() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        String myNo = com.torvivex.justdating.manager.UserPreferences.getInstance().getMemberId();
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        until("the tabs", () -> tabs.getTabCount() == 5);
        View likeMeBadge = tabs.getTabAt(2).getCustomView().findViewById(R.id.viewTab_unreadCountTextView);
        assertEquals(View.GONE, likeMeBadge.getVisibility());

        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/gt/interest/index.php", "type", "interestYes", "target_no", myNo);

        until("the like-me badge", () -> likeMeBadge.getVisibility() == View.VISIBLE);
    }

    /** The toolbar photo opens the "Me" hub. */
    @Test
    public void theToolbarPhotoOpensTheMeHub() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        until("init", () -> ((ViewPager) home.findViewById(R.id.activityHome_customViewPager)).getAdapter() != null);

        app.tapHomePhoto(home);

        app.followTo(OtherActivity.class, 10_000);
    }

    /** A member bids bought likes to be put first; her home opens with him in the priority panel, and liking him there matches them. */
    @Test
    public void aPriorityLikeShowsTheLikerInThePanelAndLikingHimMatches() throws Exception {
        String amyNo = server.createUser("amy@example.com", "secret1", "amy", "F", "19950301");
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        server.setPaid(bob.no, "like", 5);
        bob.post("/gt/interest/index.php", "type", "interestYes", "target_no", amyNo, "bidding_likes", "3");
        app.loginToHome(server, "amy@example.com", "secret1", "F");

        PriorityDialogActivity panel = app.followTo(PriorityDialogActivity.class, 10_000);
        until("bob on the panel", () -> showsText(panel, "bob"));
        panel.findViewById(R.id.activityPriorityDialog_likeView).performClick();

        until("amy and bob matched", () -> {
            try {
                return bob.post("/gt/interest/index.php", "type", "interestMutual").getAsJsonArray("data").toString().contains(amyNo);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A new-friend push arrives (as the messaging service gets it) and is tapped; the list shows the server's new member. */
    @Test
    public void aNewFriendPushOpensTheNewFriendsList() throws Exception {
        app.loginToHome(server, "amy@example.com", "secret1", "F");
        OtherMember.join(server, "bob@example.com", "M");
        NewFriendActivity list = tapNewFriendPush();
        until("bob among the new friends", () -> showsText(list, "bob"));
    }

    /**
     * A man without VIP taps the new-friend push: each new friend shows blurred, without name or age, under the
     * upgrade banner (its text in its frame); a finger on the row opens the VIP page.
     */
    @Test
    public void aManWithoutVipSeesHisNewFriendsBlurredAndTheirRowsOpenTheVipPage() throws Exception {
        OtherMember.join(server, "cleo@example.com", "F");
        app.loginToHome(server, "dan@example.com", "secret1", "M");
        NewFriendActivity list = tapNewFriendPush();
        View banner = list.findViewById(R.id.activityNewFriendItem_bannerFrameLayout);
        until("cleo's blurred row and the banner", () -> list.findViewById(R.id.adapterNewFriendItem_noVipInfoLayout) != null
                && list.findViewById(R.id.adapterNewFriendItem_noVipInfoLayout).isShown() && banner.isShown());

        assertFalse(showsText(list, "cleo"));
        assertFalse(showsText(list, ((TextView) list.findViewById(R.id.adapterNewFriendItem_ageTextView)).getText().toString()));
        TextView bannerText = list.findViewById(R.id.activityNewFriendItem_bannerTextView);
        Rect text = AppDriver.inWindow(bannerText);
        assertTrue("the banner's text in its frame", bannerText.isShown() && bannerText.length() > 0 && !text.isEmpty()
                && AppDriver.inWindow(banner).contains(text));

        AppDriver.tap(list.findViewById(R.id.adapterNewFriendItem_cardView));

        app.followTo(PurchaseVipActivity.class, 10_000);
    }

    /** A new-friend push for the logged-in member arrives (as the messaging service gets it) and its notification is tapped. */
    private NewFriendActivity tapNewFriendPush() throws Exception {
        Map<String, String> push = Map.of("title", "JustDating", "body", "NEWFRIEND", "actionType", "NEWFRIEND",
                "UNO", UserPreferences.getInstance().getMemberId());
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(push).build());
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent.send();
        return app.followTo(NewFriendActivity.class, 15_000);
    }
}
