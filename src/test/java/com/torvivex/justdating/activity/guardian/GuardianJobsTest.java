package com.torvivex.justdating.activity.guardian;

import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.activity.chat.ChatMember;
import com.torvivex.justdating.activity.guardian.favorability.ChatGuardianInfoActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import static androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt.createEmptyComposeRule;

/** Guardian info (#51): the gift gallery the server keeps for a chat partner, shown on the Compose screen. */
@RunWith(RobolectricTestRunner.class)
public class GuardianJobsTest {

    @Rule
    public ComposeTestRule compose = createEmptyComposeRule();

    private StubServer server;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        app = new AppDriver();
        app.loginToHome(server, "amy@example.com", "secret1", "F");
    }

    @After
    public void tearDown() throws InterruptedException {
        app.quiet();
        server.stop();
    }

    @Test
    public void guardianInfoShowsTheServersGiftGallery() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        ActivityNavigator.openChatGuardianInfo(app.current, bob.no, "", null);
        app.followTo(ChatGuardianInfoActivity.class, 5_000);
        compose.waitUntil(10_000, () -> !compose.onAllNodes(androidx.compose.ui.test.FiltersKt.hasText("Rose", false, false), true)
                .fetchSemanticsNodes(false, "").isEmpty()); // the server's first gift
    }

    /** #52: the ranking screen (its entry is the "Me" hub's) lists the view model's rows, first place on top. */
    @Test
    public void guardianRankingShowsItsRows() throws Exception {
        android.content.Intent intent = new android.content.Intent(app.current, com.torvivex.justdating.activity.guardian.rank.GuardianRankingActivity.class);
        app.start(intent);
        // the view model fills its rows after a second: the looper's clock is run on (ChatMember.until)
        ChatMember.until(app, "the first place's name", () -> !compose.onAllNodes(androidx.compose.ui.test.FiltersKt.hasText("Alex", false, false), true)
                .fetchSemanticsNodes(false, "").isEmpty());
    }
}
