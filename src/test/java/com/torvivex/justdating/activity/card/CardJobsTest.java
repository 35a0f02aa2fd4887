package com.torvivex.justdating.activity.card;

import static com.torvivex.justdating.activity.home.OtherMember.showsText;
import static com.torvivex.justdating.activity.home.OtherMember.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.home.OtherMember;
import com.torvivex.justdating.activity.other.LikeMatchActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.swipecard.SwipeCardLayoutManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The card tab (#17), a match (#19) and the daily greeting pick before a man's first like (#27). */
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
        server.stop();
    }

    private static RecyclerView cardsShown(HomeActivity home, String nick) throws InterruptedException {
        RecyclerView cards = home.findViewById(R.id.fragmentCard_swipeCardRecyclerView);
        until("the card of " + nick, () -> cards != null && cards.getChildCount() > 0 && showsText(cards, nick));
        return cards;
    }

    /** #17: a woman likes the man on her top card; the server lists her among those who liked him. */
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

    /**
     * #27 then #19: a man's first like of the day first asks for his greeting (the dialog stamps the day), and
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
            return app.current instanceof LikeMatchActivity;
        });
        until("her name on it", () -> showsText(app.current, "cleo"));
    }
}
