package com.torvivex.justdating.activity.card;

import static com.torvivex.justdating.activity.home.OtherMember.showsText;
import static com.torvivex.justdating.activity.home.OtherMember.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.dating.DatingDetailActivity;
import com.torvivex.justdating.activity.dating.LikeWaitTimeActivity;
import com.torvivex.justdating.activity.home.OtherMember;
import com.torvivex.justdating.activity.other.LikeMatchActivity;
import com.torvivex.justdating.activity.profile.UserProfileActivity;
import com.torvivex.justdating.activity.profile.ai.AIBriefActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.OtherDevice;
import com.torvivex.justdating.ui.swipecard.SwipeCardLayoutManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.server.StubServer;

/**
 * The card tab, a match, the daily greeting pick before a man's first like, the like limit's
 * countdown, the greeting panel behind the greet button with the server's AI greeting, the
 * card tab's nearby list with its search settings' distance, and the AI brief wizard a like offers.
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {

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

    /** The card stack is a page of the card tab, made once the tab has laid out: it is looked up while waiting. */
    private static RecyclerView cardsShown(HomeActivity home, String nick) throws InterruptedException {
        until("the card of " + nick, () -> {
            RecyclerView cards = home.findViewById(R.id.fragmentCard_swipeCardRecyclerView);
            return cards != null && cards.getChildCount() > 0 && showsText(cards, nick);
        });
        return home.findViewById(R.id.fragmentCard_swipeCardRecyclerView);
    }

    /** A woman likes the man on her top card; the server lists her among those who liked him. */
    @Test
    public void theYesButtonLikesTheMemberOnTheTopCard() throws Exception {
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        String myNo = UserPreferences.getInstance().getMemberId();
        cardsShown(home, "bob");

        home.findViewById(R.id.fragmentCard_yesButton).performClick();

        until("bob's likers to include amy", () -> {
            try {
                JsonArray likers = bob.post("/gt/interest/index.php", "type", "interestMe").getAsJsonArray("data");
                for (JsonElement e : likers) {
                    if (myNo.equals(e.getAsJsonObject().get("no").getAsString())) {
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** On a phone's screen the name on the top card lies within the card, and a finger on it opens his profile. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theNameOnTheCardLiesWithinItAndOpensTheProfile() throws Exception {
        OtherMember.join(server, "bob@example.com", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        RecyclerView cards = cardsShown(home, "bob");
        View card = ((SwipeCardLayoutManager) cards.getLayoutManager()).getTopCard();
        TextView name = card.findViewById(R.id.adapterCard_nicknameTextView);
        Rect nameAt = AppDriver.inWindow(name);
        assertTrue("bob's name within his card: " + nameAt + " in " + AppDriver.inWindow(card),
                name.getText().toString().startsWith("bob") && nameAt.height() > 0 && AppDriver.inWindow(card).contains(nameAt));

        AppDriver.tap(name);

        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 10_000);
        until("bob's profile", () -> showsText(profile, "bob"));
    }

    /**
     * A finger on the right side of a two-photo card shows his second photo, on a small phone's screen (Robolectric's
     * default) too: the tab bar and the card's buttons leave the card its room.
     */
    @Test
    public void theRightAreaOfTheCardShowsTheNextPhoto() throws Exception {
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/user/app_user_mod_photo.php", "photo1", server.baseUrl() + "/files/b1.jpg", "photo2", server.baseUrl() + "/files/b2.jpg");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        RecyclerView cards = cardsShown(home, "bob");
        View card = ((SwipeCardLayoutManager) cards.getLayoutManager()).getTopCard();
        ViewPager2 photos = card.findViewById(R.id.adapterCard_photoViewPager);
        assertEquals("his photos fill his card", AppDriver.inWindow(card), AppDriver.inWindow(photos));

        AppDriver.tap(card.findViewById(R.id.adapterCard_rightClickArea));

        until("his second photo", () -> photos.isShown() && photos.getCurrentItem() == 1);
    }

    /**
     * Bob stands in a vote event and carl has a live date: their cards show the vote and the date (its time, the
     * date's city and its kind); the yes button on bob's card votes for him and brings carl's card, which a finger opens
     * as his date; on carl's it applies. Bob's card, shown first and with no hint due, has no empty hint strip above it.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theYesButtonVotesOnAVoteCardAndAppliesOnADateCard() throws Exception {
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/gt/me/app_user_vote_apply.php", "even_id", "7");
        OtherMember carl = OtherMember.join(server, "carl@example.com", "M");
        carl.post("/gt/me/index.php", "city", "101"); // he lives in Taipei and posts his date in Taichung
        String mid = carl.post("/want_to_date/add_date.php", "content", "Meet by the river", "time", "1", "type", "1", "country", "1", "city", "102")
                .get("mid").getAsString();
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        String myNo = UserPreferences.getInstance().getMemberId();
        RecyclerView cards = cardsShown(home, "carl");
        View bobsCard = cards.findViewHolderForAdapterPosition(0).itemView, carlsCard = cards.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(showsText(bobsCard, "bob") && bobsCard.findViewById(R.id.adapterCard_voteLinearLayout).isShown() && showsText(bobsCard, "Vote 7"));
        assertFalse("no empty hint strip above the vote card shown first", home.findViewById(R.id.fragmentCard_backgroundView).isShown()
                || home.findViewById(R.id.fragmentCard_promptView).isShown());
        assertTrue(showsText(carlsCard, "carl") && carlsCard.findViewById(R.id.adapterCard_datingViewGroup).isShown()
                && showsText(carlsCard, "Weekday") && showsText(carlsCard, "Taichung") && showsText(carlsCard, "Coffee"));

        AppDriver.tap(home.findViewById(R.id.fragmentCard_yesButton));
        until("bob's vote on the server", () -> {
            try {
                return bob.post("/gt/me/app_user_vote_event.php", "even_id", "7").getAsJsonArray("data").toString().contains("\"vote_cnts\":\"1\"");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // carl's card comes next as after any swipe: a finger on it opens his date
        until("carl's card on top", () -> showsText(((SwipeCardLayoutManager) cards.getLayoutManager()).getTopCard(), "carl"));
        AppDriver.tap(((SwipeCardLayoutManager) cards.getLayoutManager()).getTopCard().findViewById(R.id.adapterCard_nicknameTextView));
        app.followTo(DatingDetailActivity.class, 10_000).finish();
        app.current = home;
        Thread.sleep(600); // the card stack's 500 ms between swipes
        AppDriver.tap(home.findViewById(R.id.fragmentCard_yesButton));
        until("amy among the applicants of carl's date", () -> {
            try {
                return carl.post("/want_to_date/get_msg_one.php", "mid", mid).getAsJsonObject("data").getAsJsonArray("applyUsers").toString().contains(myNo);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * A man's first like of the day first asks for his greeting (the dialog stamps the day), and
     * liking a member who liked him opens the match screen with her name.
     */
    @Test
    public void aMansFirstLikeAsksForTheGreetingThenAMutualLikeOpensTheMatch() throws Exception {
        OtherMember cleo = OtherMember.join(server, "cleo@example.com", "F");
        HomeActivity home = app.loginToHome(server, "dan@example.com", "secret1", "M");
        cleo.post("/gt/interest/index.php", "type", "interestYes", "target_no", UserPreferences.getInstance().getMemberId());
        cardsShown(home, "cleo");

        home.findViewById(R.id.fragmentCard_yesButton).performClick();
        // The card stack refuses a swipe or rewind within 500 ms of the last one by the wall clock, while the
        // looper's clock here runs ahead of it: wait out that window, as the 600 ms delay before the card comes
        // back does on a device.
        Thread.sleep(600);
        Activity greeting = app.followTo(CustomMessageDialogActivity.class, 10_000);
        greeting.finish();
        app.current = home;
        RecyclerView cards = cardsShown(home, "cleo");
        until("her card back on top", () -> ((SwipeCardLayoutManager) cards.getLayoutManager()).getTopCardIndex() == 0);
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the card's way back

        home.findViewById(R.id.fragmentCard_yesButton).performClick();
        until("the match screen", () -> {
            app.step();
            return app.reached(LikeMatchActivity.class);
        });
        until("her name on it", () -> showsText(app.current, "cleo"));
    }

    /**
     * The day's free likes were spent on another device half an hour ago and none were bought; the next like is
     * refused, and the countdown page shows the server's wait until the first of them is a day old.
     */
    @Test
    public void aLikeBeyondTheDaysAllowanceOpensTheCountdown() throws Exception {
        OtherMember.join(server, "bob@example.com", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        String myNo = UserPreferences.getInstance().getMemberId();
        cardsShown(home, "bob");
        for (int i = 0; i < 20; i++) {
            server.likedEarlier(myNo, server.createUser("m" + i + "@example.com", "secret9", "m" + i, "M", "19900101"), 30);
        }

        home.findViewById(R.id.fragmentCard_yesButton).performClick();

        LikeWaitTimeActivity wait = app.followTo(LikeWaitTimeActivity.class, 10_000);
        until("23 hours 29 minutes to wait", () ->
                "23".equals(((TextView) wait.findViewById(R.id.activityLikeWaitTime_HourTextView)).getText().toString())
                && "29".equals(((TextView) wait.findViewById(R.id.activityLikeWaitTime_minuteTextView)).getText().toString()));
    }

    /** A woman whose brief has stayed empty a week (Home offers her the AI brief wizard) is offered it after a like. */
    @Test
    public void aLikeOffersTheAiBriefWizardToAMemberWithoutABrief() throws Exception {
        OtherMember.join(server, "bob@example.com", "M");
        String amy = server.createUser("amy@example.com", "secret1", "amy", "F", "19950301");
        new OtherDevice(server).login("amy@example.com", "secret1").post("/user/app_user_mod_photo.php", "photo1", server.baseUrl() + "/files/amy.jpg");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        cardsShown(home, "bob");
        server.joinedDaysAgo(amy, 7);

        home.findViewById(R.id.fragmentCard_yesButton).performClick();

        app.followTo(AIBriefActivity.class, 10_000);
    }

    /** A man's greet button opens the greeting panel; sending the system greeting delivers it to a woman he may meet. */
    @Test
    public void theGreetButtonSendsTheSystemGreeting() throws Exception {
        OtherMember cleo = OtherMember.join(server, "cleo@example.com", "F");
        HomeActivity home = app.loginToHome(server, "dan@example.com", "secret1", "M");
        String myNo = UserPreferences.getInstance().getMemberId();
        cardsShown(home, "cleo");

        home.findViewById(R.id.fragmentCard_greetButton).performClick();
        CustomMessageActivity panel = app.followTo(CustomMessageActivity.class, 10_000);
        until("the system greeting", () -> showsText(panel, "Hi, nice to meet you!"));
        panel.findViewById(R.id.activityCustomMessage_sendView).performClick();

        until("cleo to have the greeting", () -> {
            try {
                return cleo.post("/chat/detail", "uId", myNo).getAsJsonArray("data").toString().contains("Hi, nice to meet you!");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** From the greeting panel he writes a greeting of his own, and sending it delivers his text. */
    @Test
    public void aGreetingOfHisOwnIsWrittenThenSent() throws Exception {
        OtherMember cleo = OtherMember.join(server, "cleo@example.com", "F");
        HomeActivity home = app.loginToHome(server, "dan@example.com", "secret1", "M");
        String myNo = UserPreferences.getInstance().getMemberId();
        cardsShown(home, "cleo");
        home.findViewById(R.id.fragmentCard_greetButton).performClick();
        CustomMessageActivity panel = app.followTo(CustomMessageActivity.class, 10_000);
        until("the system greeting", () -> showsText(panel, "Hi, nice to meet you!"));

        panel.findViewById(R.id.activityCustomMessage_setupView).performClick();
        Activity list = app.followTo(CustomMessageListActivity.class, 10_000);
        until("the add cell", () -> list.findViewById(R.id.adapterCustomMessageListItem_addView) != null);
        list.findViewById(R.id.adapterCustomMessageListItem_addView).performClick();
        EditCustomMessageActivity edit = app.followTo(EditCustomMessageActivity.class, 10_000);
        EditText text = findFirst(edit.getWindow().getDecorView(), EditText.class);
        text.setText("Fancy a coffee on Sunday?");
        findFirst(edit.getWindow().getDecorView(), android.widget.Button.class).performClick();
        until("the list to show it", () -> {
            app.step();
            return showsText(list, "Fancy a coffee on Sunday?");
        });
        list.finish();
        panel.finish();
        app.current = home;

        home.findViewById(R.id.fragmentCard_greetButton).performClick();
        CustomMessageActivity again = app.followTo(CustomMessageActivity.class, 10_000);
        View tab = again.findViewById(R.id.activityCustomMessage_customMessageLinearLayout);
        until("his greeting on his tab", () -> showsText(tab, "Fancy a coffee on Sunday?"));
        AppDriver.tap(tab); // as a finger picks the tab
        again.findViewById(R.id.activityCustomMessage_sendView).performClick();
        until("cleo to have his greeting", () -> {
            try {
                return cleo.post("/chat/detail", "uId", myNo).getAsJsonArray("data").toString().contains("Fancy a coffee on Sunday?");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The card tab's menu turns to the nearby list; it lists the member near her, and a row opens his profile. */
    @Test
    public void theNearbyListOfTheCardTabOpensAMembersProfile() throws Exception {
        OtherMember.join(server, "bob@example.com", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        cardsShown(home, "bob");

        shadowOf(home).clickMenuItem(R.id.menuCard_switchItem);
        until("bob on the nearby list", () -> showsText(home.findViewById(R.id.fragmentNearList_recyclerView), "bob"));
        ((RecyclerView) home.findViewById(R.id.fragmentNearList_recyclerView)).getChildAt(0).performClick();

        UserProfileActivity profile = app.followTo(UserProfileActivity.class, 10_000);
        until("bob's profile", () -> showsText(profile, "bob"));
    }

    /** Play services' location client, which Robolectric lacks: it keeps the callback the app asks for updates with. */
    @Implements(LocationServices.class)
    public static class ShadowLocationServices {
        static LocationCallback callback;

        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        if (method.getName().equals("requestLocationUpdates")) {
                            callback = (LocationCallback) args[1];
                        }
                        return null;
                    });
        }
    }

    /** The phone's location is on and the app may use it. */
    private static void locationOn() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** When the location fix arrives the nearby list reloads: the server measures from it and drops a member beyond the nearby distance. */
    @Test
    @Config(shadows = ShadowLocationServices.class, instrumentedPackages = "com.google.android.gms.location")
    public void theNearbyListReloadsWhenTheLocationFixArrives() throws Exception {
        OtherMember.join(server, "bob@example.com", "M").locatedAt(25.04, 121.56);
        OtherMember.join(server, "carl@example.com", "M").locatedAt(22.63, 120.30);
        locationOn();
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        cardsShown(home, "bob");
        shadowOf(home).clickMenuItem(R.id.menuCard_switchItem);
        until("carl on the list and the location asked", () ->
                showsText(home.findViewById(R.id.fragmentNearList_recyclerView), "carl") && ShadowLocationServices.callback != null);

        Location fix = new Location(LocationManager.FUSED_PROVIDER);
        fix.setLatitude(25.03);
        fix.setLongitude(121.56);
        ShadowLocationServices.callback.onLocationResult(LocationResult.create(List.of(fix)));

        until("bob 1.1 km away, carl beyond the nearby distance", () -> {
            View list = home.findViewById(R.id.fragmentNearList_recyclerView);
            return showsText(list, "1.1") && !showsText(list, "carl");
        });
    }

    /** Play services' location client with a fix at hand: it answers a request for updates at once, on the looper it is given. */
    @Implements(LocationServices.class)
    public static class ShadowCachedLocationServices {
        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        if (method.getName().equals("requestLocationUpdates")) {
                            Location fix = new Location(LocationManager.FUSED_PROVIDER);
                            fix.setLatitude(25.03);
                            fix.setLongitude(121.56);
                            new Handler((Looper) args[2]).post(() -> ((LocationCallback) args[1]).onLocationResult(LocationResult.create(List.of(fix))));
                        }
                        return null;
                    });
        }
    }

    /** The rows of members on the nearby list (its first delegate's rows, before its footers). */
    private static int memberRows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows += list.getAdapter().getItemViewType(i) == 0 ? 1 : 0;
        }
        return rows;
    }

    /**
     * The location fix is at hand when the nearby list first opens, so the list reloads before the first page comes: with
     * more members than a page holds (54), it lists the page's members once each, not the two answers' both.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp", shadows = ShadowCachedLocationServices.class, instrumentedPackages = "com.google.android.gms.location")
    public void aLocationFixBeforeTheNearbyListsFirstPageListsEachMemberOnce() throws Exception {
        for (int i = 0; i < 55; i++) {
            server.createUser("m" + i + "@example.com", "secret9", "man" + i, "M", "19900101");
        }
        locationOn();
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        cardsShown(home, "man");

        shadowOf(home).clickMenuItem(R.id.menuCard_switchItem);
        RecyclerView list = home.findViewById(R.id.fragmentNearList_recyclerView);
        until("the first page on the nearby list", () -> memberRows(list) >= 54);
        Thread.sleep(1000); // the answer to the first page's first request, had it not been dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("each member of the first page once", 54, memberRows(list));
    }

    /**
     * A refresh of the nearby list whose first page comes back empty with a link to the next: bob, who has left since, goes
     * from the list, which shows carl from the following page.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aNearbyRefreshWhoseFirstPageIsEmptyDropsTheMembersShownBefore() throws Exception {
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        cardsShown(home, "bob");
        shadowOf(home).clickMenuItem(R.id.menuCard_switchItem);
        View list = home.findViewById(R.id.fragmentNearList_recyclerView);
        until("bob on the nearby list", () -> showsText(list, "bob"));
        server.closeAccount(bob.no);
        OtherMember.join(server, "carl@example.com", "M");

        // The first page answers empty; its next link is the server's own first page.
        HttpServer gap = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gap.createContext("/", exchange -> {
            JsonObject page = new JsonObject();
            page.addProperty("s", 1);
            page.add("data", new JsonArray());
            page.addProperty("nxtUri", server.baseUrl() + exchange.getRequestURI());
            byte[] answer = page.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        gap.start();
        try {
            AppPreferences.getInstance().setServerBaseUrl("http://127.0.0.1:" + gap.getAddress().getPort());
            ((NearListFragment) FragmentManager.findFragment(list)).onRefresh(); // as the list's pull does
            until("carl on the refreshed list", () -> showsText(list, "carl"));
        } finally {
            AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
            gap.stop(0);
        }
        assertFalse("bob, who left, no longer on the list", showsText(list, "bob"));
    }

    /** On the nearby list the search settings come with the distance; saving them reloads the list from the server. */
    @Test
    public void theNearbyListsSearchSettingsShowTheDistanceAndReloadIt() throws Exception {
        OtherMember.join(server, "bob@example.com", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        cardsShown(home, "bob");
        shadowOf(home).clickMenuItem(R.id.menuCard_switchItem);
        until("bob on the nearby list", () -> showsText(home.findViewById(R.id.fragmentNearList_recyclerView), "bob"));
        OtherMember.join(server, "carl@example.com", "M");

        shadowOf(home).clickMenuItem(R.id.menuCard_searchItem);
        SearchSettingActivity settings = app.followTo(SearchSettingActivity.class, 10_000);
        until("the distance bar", () -> settings.findViewById(R.id.activitySearchSetting_distanceSeekBarView).getVisibility() == View.VISIBLE);
        assertFalse("no country or city row with the distance", settings.findViewById(R.id.activitySearchSetting_countryTextView).isShown()
                || settings.findViewById(R.id.activitySearchSetting_cityTextView).isShown());
        settings.findViewById(R.id.activitySearchSetting_doneTextView).performClick();
        app.current = home;

        until("carl on the reloaded list", () -> showsText(home.findViewById(R.id.fragmentNearList_recyclerView), "carl"));
    }

    /** The greeting pick before a man's first like shows the server's AI greeting; asking for a new one (paid in wine drops) shows the next. */
    @Test
    public void theGreetingPickAsksTheServerForANewAiGreeting() throws Exception {
        OtherMember.join(server, "cleo@example.com", "F");
        server.setPaid(server.createUser("dan@example.com", "secret1", "dan", "M", "19950301"), "winedrop", 20);
        HomeActivity home = app.loginToHome(server, "dan@example.com", "secret1", "M");
        cardsShown(home, "cleo");
        home.findViewById(R.id.fragmentCard_yesButton).performClick();
        CustomMessageDialogActivity greeting = app.followTo(CustomMessageDialogActivity.class, 10_000);
        until("the server's greeting", () -> showsText(greeting, "Hi, I'm dan."));

        greeting.findViewById(R.id.activityCustomMessageDialog_generateAiMsgTextView).performClick();

        until("the next greeting, and no loading left", () -> showsText(greeting, "Hello! dan here.") && !greeting.isProgressDialogShowing());
    }

    /** On his greeting list the server's AI greeting is saved among his own with a tap; the greeting panel then offers it. */
    @Test
    public void theAiGreetingIsSavedFromTheGreetingList() throws Exception {
        OtherMember.join(server, "cleo@example.com", "F");
        HomeActivity home = app.loginToHome(server, "dan@example.com", "secret1", "M");
        cardsShown(home, "cleo");
        home.findViewById(R.id.fragmentCard_greetButton).performClick();
        CustomMessageActivity panel = app.followTo(CustomMessageActivity.class, 10_000);
        until("the system greeting", () -> showsText(panel, "Hi, nice to meet you!"));
        panel.findViewById(R.id.activityCustomMessage_setupView).performClick();
        CustomMessageListActivity list = app.followTo(CustomMessageListActivity.class, 10_000);
        until("the server's greeting", () -> showsText(list, "Hi, I'm dan."));

        list.findViewById(R.id.activityCustomMessageList_aiMsgTextView).performClick();
        until("the list closed", list::isFinishing);
        panel.finish();
        app.current = home;

        home.findViewById(R.id.fragmentCard_greetButton).performClick();
        CustomMessageActivity again = app.followTo(CustomMessageActivity.class, 10_000);
        until("the AI greeting among his own", () -> showsText(again, "Hi, I'm dan."));
    }

    /** On his greeting list he asks for a new AI greeting while the network is down: the loading goes when the request fails. */
    @Test
    public void aNewAiGreetingAskedForWithoutTheNetworkLeavesNoLoadingOnTheList() throws Exception {
        OtherMember.join(server, "cleo@example.com", "F");
        HomeActivity home = app.loginToHome(server, "dan@example.com", "secret1", "M");
        cardsShown(home, "cleo");
        home.findViewById(R.id.fragmentCard_greetButton).performClick();
        CustomMessageActivity panel = app.followTo(CustomMessageActivity.class, 10_000);
        until("the system greeting", () -> showsText(panel, "Hi, nice to meet you!"));
        panel.findViewById(R.id.activityCustomMessage_setupView).performClick();
        CustomMessageListActivity list = app.followTo(CustomMessageListActivity.class, 10_000);
        View generate = list.findViewById(R.id.activityCustomMessageList_generateAiMsgTextView);
        until("the server's greeting and the button for a new one", () -> showsText(list, "Hi, I'm dan.") && generate.isShown());

        AppPreferences.getInstance().setServerBaseUrl("http://127.0.0.1:1"); // nothing answers there: no network
        generate.performClick();
        assertTrue(list.isProgressDialogShowing());

        until("no loading left", () -> !list.isProgressDialogShowing());
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
