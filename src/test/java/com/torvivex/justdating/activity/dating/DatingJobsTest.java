package com.torvivex.justdating.activity.dating;

import static com.torvivex.justdating.activity.home.OtherMember.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.torvivex.justdating.activity.home.OtherMember.until;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.card.SearchSettingActivity;
import com.torvivex.justdating.activity.chat.room.ChatRoomActivity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.home.OtherMember;
import com.torvivex.justdating.activity.purchase.winedrop.PurchaseWineDropActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * Date posts: the dating tab lists another member's date and its detail opens from the list, the search
 * settings, the quick-apply dialog a new date of a liked member brings, my date's boost, close and repost,
 * accepting an applicant, then chatting with him, a date made in the five steps and a quick date from
 * home's panel; the dating tab's post and its prompt to the nearby dates.
 */
@RunWith(RobolectricTestRunner.class)
public class DatingJobsTest {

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

    /**
     * Bob lives in Taipei and posts a date in Taichung (as the create form sends it: anytime, a walk, one to one,
     * he pays); its row and its detail show the date's time, city, kind, people, pay and applicants, the detail when he posted it.
     */
    @Test
    public void theDatingTabListsAnotherMembersDateAndOpensItsDetail() throws Exception {
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/gt/me/index.php", "city", "101");
        bob.post("/want_to_date/add_date.php", "content", "Coffee by the river", "time", "3", "type", "4", "country", "1", "city", "102",
                "player", "2", "pay", "1");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        until("the tabs", () -> tabs.getTabCount() == 5);

        tabs.getTabAt(1).select();
        until("bob's date in the list", () -> showsText(home.findViewById(R.id.fragmentHomeDating_recyclerView), "Coffee by the river"));
        RecyclerView list = home.findViewById(R.id.fragmentHomeDating_recyclerView);

        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals("Anytime 2 I pay", texts(row, R.id.adapterDatingItem_timeTextView, R.id.adapterDatingItem_tag1TextView,
                R.id.adapterDatingItem_tag2TextView));
        row.performClick();
        DatingDetailActivity detail = app.followTo(DatingDetailActivity.class, 10_000);
        until("the detail's text", () -> showsText(detail, "Coffee by the river"));
        assertEquals("Anytime Taichung Walk 2 I pay 0", texts(detail.getWindow().getDecorView(), R.id.activityDatingDetail_timeView,
                R.id.activityDatingDetail_cityView, R.id.activityDatingDetail_typeStringView, R.id.activityDatingDetail_peopleCountView,
                R.id.activityDatingDetail_payView, R.id.activityDatingDetail_applyCountView));
        assertEquals("when he posted it", today(), texts(detail.getWindow().getDecorView(), R.id.activityDatingDetail_postTimeTextView).substring(0, 10));
    }

    /** Today's date as the screens show a time's day (yyyy-MM-dd). */
    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    /** The texts of the views with these ids under the view, joined by spaces. */
    private static String texts(View view, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            s.append(s.length() == 0 ? "" : " ").append(((TextView) view.findViewById(id)).getText());
        }
        return s.toString();
    }

    /**
     * A staff event heads the dating tab as a banner; it opens the list of the dates the server files under it, not
     * the tab's other dates (a member has one date at a time: the other date is another member's, and the newest, so it
     * would head any list that held it).
     */
    @Test
    public void theDatingBannerOpensTheDatesOfItsEvent() throws Exception {
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        String party = bob.post("/want_to_date/add_date.php", "content", "Rooftop party").get("mid").getAsString();
        OtherMember.join(server, "carl@example.com", "M").post("/want_to_date/add_date.php", "content", "Coffee by the river");
        server.addDatingEvent(server.baseUrl() + "/upload/summer.jpg", party);
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        until("the tabs", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(1).select();
        until("the banner over the newest date", () -> home.findViewById(R.id.adapterDatingBannerItem_photoImageView) != null
                && showsText(home.findViewById(R.id.fragmentHomeDating_recyclerView), "Coffee by the river"));

        home.findViewById(R.id.adapterDatingBannerItem_photoImageView).performClick();
        DatingBannerListActivity event = app.followTo(DatingBannerListActivity.class, 10_000);
        until("the event's date", () -> showsText(event, "Rooftop party"));
        assertFalse(showsText(event, "Coffee by the river"));
    }

    /**
     * The dating tab's search bar opens the search settings; choosing a country and one of its cities and saving
     * reloads the list with the server's dates of that city only.
     */
    @Test
    public void aCountryChosenInTheSearchSettingsFiltersTheDatingList() throws Exception {
        OtherMember.join(server, "bob@example.com", "M").post("/want_to_date/add_date.php", "content", "Tea in Tokyo", "country", "3", "city", "301");
        OtherMember.join(server, "dan@example.com", "M").post("/want_to_date/add_date.php", "content", "Takoyaki in Osaka", "country", "3", "city", "302");
        OtherMember.join(server, "carl@example.com", "M").post("/want_to_date/add_date.php", "content", "Noodles in Taipei", "country", "1");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        until("the tabs", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(1).select();
        until("the newest date on top", () -> showsText(home.findViewById(R.id.fragmentHomeDating_recyclerView), "Noodles in Taipei"));

        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager));
        AppDriver.tap(home.findViewById(R.id.fragmentHomeDating_searchFrameLayout)); // a finger on the search bar
        SearchSettingActivity settings = app.followTo(SearchSettingActivity.class, 10_000);
        until("the country list", () -> {
            settings.findViewById(R.id.activitySearchSetting_countryLinearLayout).performClick();
            AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
            if (shown.getListView().getCount() > 0) {
                return true;
            }
            shown.dismiss(); // opened before the server's country list arrived
            return false;
        });
        AlertDialog countries = (AlertDialog) ShadowDialog.getLatestDialog();
        countries.getListView().performItemClick(null, position(countries, "Japan"), 0);
        settings.findViewById(R.id.activitySearchSetting_cityLinearLayout).performClick();
        until("Japan's cities", () -> ShadowDialog.getLatestDialog() != countries);
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        cities.getListView().performItemClick(null, position(cities, "Tokyo"), 0);
        cities.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until("Tokyo chosen", () -> showsText(settings.findViewById(R.id.activitySearchSetting_cityTextView), "Tokyo"));
        settings.findViewById(R.id.activitySearchSetting_doneTextView).performClick();
        app.current = home;

        until("only the date in Tokyo", () -> showsText(home.findViewById(R.id.fragmentHomeDating_recyclerView), "Tea in Tokyo")
                && !showsText(home.findViewById(R.id.fragmentHomeDating_recyclerView), "Noodles in Taipei")
                && !showsText(home.findViewById(R.id.fragmentHomeDating_recyclerView), "Takoyaki in Osaka"));
    }

    /** The position of the dialog's item with this text. */
    private static int position(AlertDialog dialog, String item) {
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (item.equals(String.valueOf(dialog.getListView().getItemAtPosition(i)))) {
                return i;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** What the server answers another member (inside a wait). */
    private static JsonObject ask(OtherMember member, String path, String... kv) {
        try {
            return member.post(path, kv);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The date posts another member sees in the dating list. */
    private static JsonArray listed(OtherMember viewer) {
        return ask(viewer, "/want_to_date/get_msg_all.php").getAsJsonArray("data");
    }

    /** She liked him; his new date comes to her as the quick-apply dialog, and applying there lists her on his date; the dialog's way out is a finger high, with a word. */
    @Test
    public void aNewDateOfAMemberSheLikedOffersTheQuickApply() throws Exception {
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        String myNo = UserPreferences.getInstance().getMemberId();
        until("bob's card", () -> showsText(home.findViewById(R.id.fragmentCard_swipeCardRecyclerView), "bob"));
        home.findViewById(R.id.fragmentCard_yesButton).performClick();
        until("her like stored", () -> ask(bob, "/gt/interest/index.php", "type", "interestMe").toString().contains(myNo));

        String mid = bob.post("/want_to_date/add_date.php", "content", "Picnic in the park", "time", "1", "type", "1").get("mid").getAsString();

        until("the quick-apply dialog from the heartbeat", () -> {
            app.step();
            return app.reached(FastApplyDateDialogActivity.class);
        });
        FastApplyDateDialogActivity dialog = (FastApplyDateDialogActivity) app.current;
        until("the date's text", () -> showsText(dialog, "Picnic in the park"));
        TextView more = dialog.findViewById(R.id.activityFastApplyDateDialog_moreTextView); // its way out to the dating tab
        assertTrue("the way out a finger high, with a word", more.getHeight() >= 48 * more.getResources().getDisplayMetrics().density && more.length() > 0);
        dialog.findViewById(R.id.activityFastApplyDateDialog_applyTextView).performClick();
        until("amy among his applicants", () ->
                ask(bob, "/want_to_date/get_msg_one.php", "mid", mid).getAsJsonObject("data").getAsJsonArray("applyUsers").toString().contains(myNo));
    }

    /** From a date's detail (opened from the dating tab) she applies; the server lists her among its applicants. */
    @Test
    public void applyingFromADatesDetailListsHerOnIt() throws Exception {
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        String mid = bob.post("/want_to_date/add_date.php", "content", "Bowling on Saturday").get("mid").getAsString();
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        String myNo = UserPreferences.getInstance().getMemberId();
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        until("the tabs", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(1).select();
        until("bob's date in the list", () -> showsText(home.findViewById(R.id.fragmentHomeDating_recyclerView), "Bowling on Saturday"));
        RecyclerView list = home.findViewById(R.id.fragmentHomeDating_recyclerView);
        list.getChildAt(list.getChildCount() - 1).performClick();
        DatingDetailActivity detail = app.followTo(DatingDetailActivity.class, 10_000);
        until("the detail's text", () -> showsText(detail, "Bowling on Saturday"));

        detail.findViewById(R.id.activityDatingDetail_applyView).performClick();

        until("amy among his applicants", () ->
                ask(bob, "/want_to_date/get_msg_one.php", "mid", mid).getAsJsonObject("data").getAsJsonArray("applyUsers").toString().contains(myNo));
    }

    /** Blocking the date's owner from the detail's menu; the server then keeps them apart (he no longer meets her). */
    @Test
    public void blockingTheOwnerFromADatesDetailKeepsThemApart() throws Exception {
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        String mid = bob.post("/want_to_date/add_date.php", "content", "Karaoke tonight").get("mid").getAsString();
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        String myNo = UserPreferences.getInstance().getMemberId();
        ActivityNavigator.openDatingDetail(home, mid); // as the list, a profile, a link or a push opens it
        DatingDetailActivity detail = app.followTo(DatingDetailActivity.class, 10_000);
        until("the detail's text", () -> showsText(detail, "Karaoke tonight"));

        String herCard = "\"no\":\"" + myNo + "\"";
        assertTrue(ask(bob, "/gt/interest/index.php", "type", "interestPublic").toString().contains(herCard));

        org.robolectric.Shadows.shadowOf(detail).clickMenuItem(R.id.menuDatingDetail_blockItem);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        until("amy gone from bob's cards", () -> !ask(bob, "/gt/interest/index.php", "type", "interestPublic").toString().contains(herCard));
    }

    /** On her date's page she boosts it with her winedrops, closes it (it leaves the list) and reposts it. */
    @Test
    public void myDateIsBoostedClosedAndReposted() throws Exception {
        OtherMember amyElsewhere = OtherMember.join(server, "amy@example.com", "F");
        String mid = amyElsewhere.post("/want_to_date/add_date.php", "content", "Sushi on Friday").get("mid").getAsString();
        server.setPaid(amyElsewhere.no, "winedrop", 50);
        OtherMember carl = OtherMember.join(server, "carl@example.com", "M");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret9", "F");

        ActivityNavigator.openMyDating(home); // as the "myDate" link and the date notification open it
        MyDatingActivity mine = app.followTo(MyDatingActivity.class, 10_000);
        until("her date", () -> showsText(mine, "Sushi on Friday"));
        mine.findViewById(R.id.activityMyDating_boostDatingView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until("the date on top for others", () -> listed(carl).get(0).getAsJsonObject().get("top").getAsInt() == 1);

        mine.findViewById(R.id.activityMyDating_actionView).performClick();
        until("the date out of the list", () -> listed(carl).size() == 0);
        TextView action = mine.findViewById(R.id.activityMyDating_actionView);
        until("the repost button", () -> action.getText().toString().equals(mine.getString(R.string.justdating_string00001985)));
        action.performClick();
        until("the date back in the list", () -> listed(carl).toString().contains(mid));
    }

    /** Her date's applicants list (when each applied); tapping bob accepts him (he gets her date's text), tapping again opens the chat. */
    @Test
    public void acceptingAnApplicantThenOpensTheChatWithHim() throws Exception {
        OtherMember amyElsewhere = OtherMember.join(server, "amy@example.com", "F");
        String mid = amyElsewhere.post("/want_to_date/add_date.php", "content", "Jazz night at Blue Note").get("mid").getAsString();
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/want_to_date/add_apply.php", "mid", mid, "word", "I love jazz");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret9", "F");

        ActivityNavigator.openMyDating(home);
        MyDatingActivity mine = app.followTo(MyDatingActivity.class, 10_000);
        until("her date", () -> showsText(mine, "Jazz night at Blue Note"));
        AppDriver.tap(mine.findViewById(R.id.activityMyDating_applyView)); // a finger on the applicants
        ApplyDatingListActivity applicants = app.followTo(ApplyDatingListActivity.class, 10_000);
        RecyclerView list = applicants.findViewById(R.id.activityApplyDatingList_recyclerView);
        until("bob on the list", () -> showsText(list, "bob"));
        assertEquals("when he applied", today(), texts(list.getChildAt(0), R.id.adapterApplyDatingItem_timeTextView).substring(0, 10));

        list.getChildAt(0).performClick();
        until("bob accepted", () -> ask(bob, "/chat/detail", "uId", amyElsewhere.no).toString().contains("Jazz night at Blue Note"));
        until("the row marked", () -> {
            list.getChildAt(0).performClick();
            app.step();
            return app.reached(ChatRoomActivity.class);
        });
    }

    /** The dating tab's post, for a member without a date (the server's check says so), opens the five-step create screen. */
    @Test
    public void theDatingTabsPostOpensTheCreateScreenForAMemberWithoutADate() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        until("the tabs", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(1).select();
        androidx.viewpager.widget.ViewPager pages = home.findViewById(R.id.activityHome_customViewPager);
        until("the dating tab shown", () -> pages.getCurrentItem() == 1 && home.findViewById(R.id.fragmentHomeDating_recyclerView) != null);

        org.robolectric.Shadows.shadowOf(home).clickMenuItem(R.id.menuDating_postItem);

        app.followTo(CreateDatingActivity.class, 10_000);
    }

    /** The dating tab's post, once her login here expired (she logged in on another phone), doesn't leave the wait up. */
    @Test
    public void theDatingTabsPostAfterALoginElsewhereEndsItsWait() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        until("the tabs", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(1).select();
        androidx.viewpager.widget.ViewPager pages = home.findViewById(R.id.activityHome_customViewPager);
        until("the dating tab shown", () -> pages.getCurrentItem() == 1 && home.findViewById(R.id.fragmentHomeDating_recyclerView) != null);
        new com.torvivex.justdating.webservice.OtherDevice(server).login("amy@example.com", "secret1");

        org.robolectric.Shadows.shadowOf(home).clickMenuItem(R.id.menuDating_postItem);
        android.app.Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());

        until("the wait ended", () -> !wait.isShowing());
    }

    /** My date's page, opened by a member without a date (as its link does), still lets her post one. */
    @Test
    public void myDatesPageLetsAMemberWithoutADatePost() throws Exception {
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        ActivityNavigator.openMyDating(home);
        MyDatingActivity mine = app.followTo(MyDatingActivity.class, 10_000);

        mine.findViewById(R.id.activityMyDating_postTextView).performClick();

        app.followTo(CreateDatingActivity.class, 10_000);
    }

    /** Boosting her date with too few wine drops (the server answers -3) opens the wine-drop purchase. */
    @Test
    public void boostingWithTooFewWineDropsOpensTheirPurchase() throws Exception {
        OtherMember amyElsewhere = OtherMember.join(server, "amy@example.com", "F");
        amyElsewhere.post("/want_to_date/add_date.php", "content", "Sushi on Friday");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret9", "F");
        ActivityNavigator.openMyDating(home);
        MyDatingActivity mine = app.followTo(MyDatingActivity.class, 10_000);
        until("her date", () -> showsText(mine, "Sushi on Friday"));

        mine.findViewById(R.id.activityMyDating_boostDatingView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        app.followTo(PurchaseWineDropActivity.class, 10_000);
    }

    /** With dates nearby, the dating tab's prompt shows; it opens the nearby dates, which list them. */
    @Test
    public void theDatingTabsPromptOpensTheNearbyDates() throws Exception {
        OtherMember.join(server, "bob@example.com", "M").post("/want_to_date/add_date.php", "content", "Coffee by the river");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        until("the tabs", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(1).select();
        // The tab's page is laid out once selected: its views are looked up inside the wait.
        until("the prompt", () -> home.findViewById(R.id.fragmentHomeDating_promptLayout) != null
                && home.findViewById(R.id.fragmentHomeDating_promptLayout).getVisibility() == View.VISIBLE);

        app.drawUntilThePagesAreInView(home, home.findViewById(R.id.activityHome_customViewPager));
        AppDriver.tap(home.findViewById(R.id.fragmentHomeDating_promptLayout)); // a finger on the prompt

        NearDatingListActivity nearby = app.followTo(NearDatingListActivity.class, 10_000);
        until("bob's date nearby", () -> showsText(nearby, "Coffee by the river"));
    }

    /** The shown view whose text is exactly the given one. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The create screen (as my date's page and the VIP welcome open it) takes her through time, place, people,
     * activity and message, boosting it with her wine drops; others then see her date with what she chose, on top.
     * A count she picked stays on the people line when she comes back to that step.
     */
    @Test
    public void aDateMadeInFiveStepsIsListedWithHerChoices() throws Exception {
        OtherMember carl = OtherMember.join(server, "carl@example.com", "M");
        server.setPaid(server.createUser("amy@example.com", "secret1", "amy", "F", "19950301"), "winedrop", 50);
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        until("init", () -> UserPreferences.getInstance().getInitEntity() != null);

        ActivityNavigator.openCreateDating(home);
        CreateDatingActivity create = app.followTo(CreateDatingActivity.class, 10_000);
        View root = create.getWindow().getDecorView();
        until("the server's options", () -> withText(root, "Weekend") != null);
        withText(root, "Weekend").performClick();
        TextView otherCity = create.findViewById(R.id.fragmentDatingLocation_otherCityTitleTextView);
        assertTrue("the other city's name inside its option", otherCity.isShown() && otherCity.length() > 0
                && AppDriver.inWindow(create.findViewById(R.id.fragmentDatingLocation_otherCityLinearLayout)).contains(AppDriver.inWindow(otherCity)));
        create.findViewById(R.id.fragmentDatingLocation_ownCityTextView).performClick();
        TextView people = create.findViewById(R.id.fragmentDatingPlayer_multipleTextView);
        people.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2); // 5 people
        create.findViewById(R.id.activityCreateDating_backView).performClick(); // back from the activity step
        assertEquals("her count on the people line", create.getString(R.string.justdating_string00001216).replace("##", "5"), people.getText().toString());
        create.findViewById(R.id.fragmentDatingPlayer_oneTextView).performClick(); // she settles on one to one
        withText(root, "Dinner").performClick();
        ((EditText) create.findViewById(R.id.fragmentDatingMessage_messageEditText)).setText("Dinner by the harbour");
        create.findViewById(R.id.fragmentDatingMessage_boostSwitchCompat).performClick();
        create.findViewById(R.id.fragmentDatingMessage_postDatingTextView).performClick();

        until("her date listed", () -> listed(carl).size() == 1);
        JsonObject date = listed(carl).get(0).getAsJsonObject();
        assertEquals("Dinner by the harbour", date.get("title").getAsString());
        assertEquals("2", date.get("time").getAsString());
        assertEquals(2, date.get("type").getAsInt());
        assertEquals(2, date.get("player").getAsInt());
        assertEquals("boosted", 1, date.get("top").getAsInt());
    }

    /** A super-VIP member without a date is offered the quick date as home opens; she posts it with a line, others see it, also on her profile. */
    @Test
    public void theQuickDatePanelPostsADate() throws Exception {
        OtherMember carl = OtherMember.join(server, "carl@example.com", "M");
        String amyNo = server.createUser("amy@example.com", "secret1", "amy", "F", "19950301");
        server.setPaid(amyNo, "ssv", 30);
        app.loginToHome(server, "amy@example.com", "secret1", "F");

        FastCreateDatingActivity quick = app.followTo(FastCreateDatingActivity.class, 10_000);
        ((EditText) quick.findViewById(R.id.activityFastCreateDating_descriptionEditText)).setText("Coffee after work?");
        quick.findViewById(R.id.activityFastCreateDating_doneView).performClick();

        until("her date listed", () -> listed(carl).size() == 1);
        JsonObject date = listed(carl).get(0).getAsJsonObject();
        assertEquals("Coffee after work?", date.get("title").getAsString());
        assertEquals("1", date.get("time").getAsString());
        assertEquals(1, date.get("type").getAsInt());
        // her profile shows a date whose pay isn't "0"; the panel sends none, so she gets the create form's own for her (split)
        assertEquals("2", ask(carl, "/gt/me/app_user_profile.php", "fno", amyNo).getAsJsonObject("data").get("want_to_date_pay").getAsString());
    }
}
