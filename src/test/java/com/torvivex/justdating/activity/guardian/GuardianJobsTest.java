package com.torvivex.justdating.activity.guardian;

import androidx.compose.ui.test.junit4.ComposeTestRule;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.activity.chat.ChatMember;
import com.torvivex.justdating.activity.guardian.favorability.ChatGuardianInfoActivity;
import com.torvivex.justdating.activity.guardian.favorability.viewmodel.ChatGuardianInfoViewModel;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.profile.entity.ChatOnlineFavorEntity;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import static androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt.createEmptyComposeRule;

/** Guardian info: the gift gallery the server keeps for a chat partner, shown on the Compose screen. */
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
        app.close();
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

    /** With the chat's favor open, a member who doesn't host the chat bar (no missions to show) keeps the gift gallery. */
    @Test
    public void anOrdinaryMembersOpenFavorKeepsTheGiftGallery() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        ChatOnlineFavorEntity favor = new ChatOnlineFavorEntity();
        favor.setOpen(1);
        ActivityNavigator.openChatGuardianInfo(app.current, bob.no, "", favor);
        ChatGuardianInfoActivity info = app.followTo(ChatGuardianInfoActivity.class, 5_000);
        ChatGuardianInfoViewModel model = new ViewModelProvider(info).get(ChatGuardianInfoViewModel.class);
        ChatMember.until(app, "the gifts to send", () -> !model.giftItems().isEmpty());

        compose.waitUntil(10_000, () -> !compose.onAllNodes(FiltersKt.hasText("Rose", false, false), true)
                .fetchSemanticsNodes(false, "").isEmpty());
    }

    /** The ranking screen (its entry is the "Me" hub's) lists the view model's rows, first place on top. */
    @Test
    public void guardianRankingShowsItsRows() throws Exception {
        android.content.Intent intent = new android.content.Intent(app.current, com.torvivex.justdating.activity.guardian.rank.GuardianRankingActivity.class);
        app.start(intent);
        // the view model fills its rows after a second: the looper's clock is run on (ChatMember.until)
        ChatMember.until(app, "the first place's name", () -> !compose.onAllNodes(androidx.compose.ui.test.FiltersKt.hasText("Alex", false, false), true)
                .fetchSemanticsNodes(false, "").isEmpty());
    }

    /**
     * With the chat's favor open, the missions page shows the gifts to send (amy hosts the chat bar, which gives
     * the missions their gift layer); the chosen gift, sent, is paid to bob on the server.
     */
    @Test
    public void anOpenFavorShowsTheMissionsWhoseSendPaysTheChosenGift() throws Exception {
        ChatMember bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        String amyNo = UserPreferences.getInstance().getMemberId();
        ChatMember.loggedIn(server, amyNo, UserPreferences.getInstance().getLoginToken())
                .post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        server.setPaid(amyNo, "winedrop", 10);
        app.close(); // amy starts the app again: its init has her chat bar open
        app = new AppDriver();
        app.launch();
        HomeActivity home = app.followTo(HomeActivity.class, 15_000);
        app.until("Home's init", home.findViewById(R.id.activityHome_photoFrescoImageView)::hasOnClickListeners);

        ChatOnlineFavorEntity favor = new ChatOnlineFavorEntity();
        favor.setOpen(1);
        ActivityNavigator.openChatGuardianInfo(app.current, bob.no, "", favor);
        app.followTo(ChatGuardianInfoActivity.class, 5_000);
        // the message field, the gifts of the first page, the photo button, the send button
        ChatMember.until(app, "the gifts to send", () -> clickable().size() >= 4);
        int count = clickable().size();
        ActionsKt.performClick(compose.onAllNodes(FiltersKt.hasClickAction(), true).get(1)); // the first gift
        ActionsKt.performClick(ActionsKt.performScrollTo(compose.onAllNodes(FiltersKt.hasClickAction(), true).get(count - 1))); // the send button, below the gifts

        ChatMember.until(app, "bob got the rose", () -> {
            try {
                return bob.post("/chat_online/app_gift.php", "agent_uno", bob.no).getAsJsonArray("data").get(0)
                        .getAsJsonObject().get("gift_qty").getAsInt() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private java.util.List<androidx.compose.ui.semantics.SemanticsNode> clickable() {
        return compose.onAllNodes(FiltersKt.hasClickAction(), true).fetchSemanticsNodes(false, "");
    }
}
