package com.torvivex.justdating.activity.dating;

import static com.torvivex.justdating.activity.home.OtherMember.showsText;
import static com.torvivex.justdating.activity.home.OtherMember.until;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.card.SearchSettingActivity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.home.OtherMember;
import com.torvivex.justdating.manager.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Date posts: the dating tab lists another member's date (#29) and its detail opens from the list (#32). */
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
        server.stop();
    }

    @Test
    public void theDatingTabListsAnotherMembersDateAndOpensItsDetail() throws Exception {
        OtherMember bob = OtherMember.join(server, "bob@example.com", "M");
        bob.post("/want_to_date/add_date.php", "content", "Coffee by the river", "time", "1", "type", "1");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        until("the tabs", () -> tabs.getTabCount() == 5);

        tabs.getTabAt(1).select();
        until("bob's date in the list", () -> showsText(home.findViewById(R.id.fragmentHomeDating_recyclerView), "Coffee by the river"));
        RecyclerView list = home.findViewById(R.id.fragmentHomeDating_recyclerView);

        View row = list.getChildAt(list.getChildCount() - 1);
        row.performClick();
        DatingDetailActivity detail = app.followTo(DatingDetailActivity.class, 10_000);
        until("the detail's text", () -> showsText(detail, "Coffee by the river"));
    }

    /**
     * #20: the dating tab's search bar opens the search settings; choosing a country and saving reloads the list
     * with the server's dates of that country only.
     */
    @Test
    public void aCountryChosenInTheSearchSettingsFiltersTheDatingList() throws Exception {
        OtherMember.join(server, "bob@example.com", "M").post("/want_to_date/add_date.php", "content", "Tea in Tokyo", "country", "3");
        OtherMember.join(server, "carl@example.com", "M").post("/want_to_date/add_date.php", "content", "Noodles in Taipei", "country", "1");
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        until("the tabs", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(1).select();
        until("the newest date on top", () -> showsText(home.findViewById(R.id.fragmentHomeDating_recyclerView), "Noodles in Taipei"));

        home.findViewById(R.id.fragmentHomeDating_searchFrameLayout).performClick();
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
        int japan = -1;
        for (int i = 0; i < countries.getListView().getCount(); i++) {
            if ("Japan".equals(String.valueOf(countries.getListView().getItemAtPosition(i)))) {
                japan = i;
            }
        }
        countries.getListView().performItemClick(null, japan, japan);
        settings.findViewById(R.id.activitySearchSetting_doneTextView).performClick();
        app.current = home;

        until("only the date in Japan", () -> showsText(home.findViewById(R.id.fragmentHomeDating_recyclerView), "Tea in Tokyo")
                && !showsText(home.findViewById(R.id.fragmentHomeDating_recyclerView), "Noodles in Taipei"));
    }
}

