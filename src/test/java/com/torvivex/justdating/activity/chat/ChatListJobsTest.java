/*
 * Robolectric tests of the chat tab's list, with amy driven through the app and bob, plus carl in
 * one test, posting to a local stub server as ChatMember. Amy is also kept as a ChatMember holding
 * the app's login token, so the tests can read what the server keeps for her after acting through
 * the screens. Most tests make server requests first and then relaunch the app on the chat tab,
 * because the list is read when Home starts. One test keeps the tab open instead and waits for the
 * heartbeat to add the row. Each test then clicks a row or a menu item and checks the next screen
 * or the server's answer.
 */
package com.torvivex.justdating.activity.chat;

import static com.torvivex.justdating.activity.chat.ChatMember.shows;
import static com.torvivex.justdating.activity.chat.ChatMember.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.chat.list.EditChatListActivity;
import com.torvivex.justdating.activity.chat.list.UnknownMsgListActivity;
import com.torvivex.justdating.activity.chat.room.ChatRoomActivity;
import com.torvivex.justdating.activity.dating.DatingDetailActivity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.HeartBeatManager;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.chat.SendChatMsgTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomReplyItemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import chat.ChatFragment;
import stubs.server.StubServer;

/**
 * The chat tab: rows the heartbeat adds while it is open, the pinned row of unknown senders and the strip of
 * a match's dates. Amy uses the app; bob is a second member with his own requests.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListJobsTest {

    private StubServer server;
    private AppDriver app;
    private ChatMember bob;
    /**
     * Amy's server identity, with the app's member id and token, used to read her lists straight
     * from the server.
     */
    private ChatMember amy;
    /**
     * Held so tests can click Home's menu; reopenOnChatTab replaces it with the new launch's Home.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        HeartBeatManager.clearInstance(); // each test is a fresh start of the app; the JVM keeps the singleton's poll state
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        app = new AppDriver();
        home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        // Built from what the login stored, so amy's requests match the app's own session.
        amy = ChatMember.loggedIn(server, UserPreferences.getInstance().getMemberId(), UserPreferences.getInstance().getLoginToken());
        bob = ChatMember.create(server, "bob@example.com", "bob", "M");
    }

    @After
    public void tearDown() throws InterruptedException {
        app.quiet();
        app.close();
        server.stop();
    }

    /** Amy opens the app again after bob's requests, on the chat tab: its list is read when Home starts. */
    private ChatFragment reopenOnChatTab() throws InterruptedException {
        // Closing and relaunching makes Home read the chat list again, after bob's requests.
        app.close();
        app = new AppDriver();
        app.launch();
        home = app.followTo(HomeActivity.class, 15_000);
        amy = ChatMember.loggedIn(server, amy.no, UserPreferences.getInstance().getLoginToken()); // the new start's login
        return openChatTab();
    }

    private ChatFragment openChatTab() throws InterruptedException {
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        // The tab layout is filled during Home's init, so the index is taken only once all five
        // tabs exist; index 3 is then the chat tab.
        until(app, "the tabs after init", () -> tabs.getTabCount() == 5);
        tabs.getTabAt(tabs.getTabCount() - 2).select(); // card, dating, like-me, chat, feed
        ChatFragment chat = home.getChatFragment();
        // The fragment's view is null until it is created, and the tests reach into it right after
        // this.
        until(app, "the chat tab", () -> chat.getView() != null);
        return chat;
    }

    @Test
    public void aMessageArrivingWhileTheTabIsOpenAddsItsRow() throws Exception {
        ChatFragment chat = openChatTab();
        RecyclerView rows = chat.getView().findViewById(R.id.fragmentHomeChatList_recyclerView);
        // The list must finish its first load, empty, before bob sends, so the row that appears
        // can only come from the heartbeat.
        until(app, "the empty list loaded", () -> rows.getAdapter().getItemCount() == 0);

        bob.send(amy.no, "hello amy");

        until(app, "the heartbeat's row shows bob's message", () -> shows(chat.getView(), "hello amy"));
    }

    @Test
    public void anUnknownSenderIsPinnedAndThePinOpensTheInbox() throws Exception {
        bob.send(amy.no, "hello amy");
        ChatFragment chat = reopenOnChatTab();
        // The pin's title view exists only once the pinned row is bound, so its presence is
        // checked before the name.
        until(app, "the pinned row names bob", () -> chat.getView().findViewById(R.id.adapterChatListPin_titleTextView) != null
                && shows(chat.getView(), "bob"));

        ((View) chat.getView().findViewById(R.id.adapterChatListPin_titleTextView).getParent()).performClick();
        app.followTo(UnknownMsgListActivity.class, 5_000);
    }

    @Test
    public void unpinningTheUnknownSenderTakesThePinOffTheServersList() throws Exception {
        bob.send(amy.no, "hello amy");
        ChatFragment chat = reopenOnChatTab();
        // The mark image lives in the pinned row, so its presence means the row is shown.
        until(app, "the pinned row", () -> chat.getView().findViewById(R.id.adapterChatListPin_markImageView) != null);

        chat.getView().findViewById(R.id.adapterChatListPin_markImageView).performClick();

        until(app, "the pin is gone", () -> chat.getView().findViewById(R.id.adapterChatListPin_markImageView) == null);
        // The list answer still has s set to 1 but no pinChat key.
        assertEquals(1, amy.post("/chat/list").get("s").getAsInt());
        assertFalse(amy.post("/chat/list").has("pinChat"));
        // Unpinning does not accept bob, so the unknown-sender count stays above zero.
        assertTrue("bob is still an unknown sender", amy.post("/chat/list", "filter", "16").get("unknownMsgCnt").getAsInt() > 0);
    }

    @Test
    public void aMatchsDateIsInTheStripAndOpensItsDetail() throws Exception {
        // Both members post interestYes for each other, making them a match before bob adds a
        // date.
        bob.post("/gt/interest/index.php", "type", "interestYes", "target_no", amy.no);
        amy.post("/gt/interest/index.php", "type", "interestYes", "target_no", bob.no);
        bob.post("/want_to_date/add_date.php", "content", "Coffee by the river", "time", "1", "type", "1");
        ChatFragment chat = reopenOnChatTab();
        // The strip must be present and hold exactly bob's one date before its item is clicked.
        until(app, "the strip of dates", () -> chat.getView().findViewById(R.id.adapterChatListDating_datingRecyclerView) != null
                && ((RecyclerView) chat.getView().findViewById(R.id.adapterChatListDating_datingRecyclerView)).getChildCount() == 1);

        ((RecyclerView) chat.getView().findViewById(R.id.adapterChatListDating_datingRecyclerView)).getChildAt(0).performClick();

        app.followTo(DatingDetailActivity.class, 5_000);
    }

    @Test
    public void aChatBarHostsBannerOpensHisChatRoom() throws Exception {
        // Bob turns on his chat-bar hosting before amy's app starts.
        bob.post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        ChatFragment chat = reopenOnChatTab();
        until(app, "the banner", () -> chat.getView().findViewById(R.id.adapterChatList_bannerImageView) != null);

        chat.getView().findViewById(R.id.adapterChatList_bannerImageView).performClick();

        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        // The room is opened for bob, the banner's host.
        assertEquals(bob.no, room.getIntent().getStringExtra("INPUT_STRING_USER_ID"));
    }

    @Test
    public void whileSomeoneHostsTheChatBarItsRowOpensTheChatBarList() throws Exception {
        bob.post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        ChatFragment chat = reopenOnChatTab();
        // The chat-bar row's content view exists only while someone hosts the bar.
        until(app, "the chat-bar row", () -> chat.getView().findViewById(R.id.adapterChatListBar_contentTextView) != null);

        ((View) chat.getView().findViewById(R.id.adapterChatListBar_contentTextView).getParent()).performClick();

        app.followTo(com.torvivex.justdating.activity.bar.ChatBarListActivity.class, 5_000);
    }

    /** The tab's edit item lists its conversations; the checked one, deleted, leaves the tab (bob keeps his side). */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theEditItemDeletesTheCheckedConversation() throws Exception {
        bob.send(amy.no, "hello amy");
        ChatFragment chat = reopenOnChatTab();
        until(app, "the conversation", () -> shows(chat.getView(), "hello amy"));

        // The edit item is clicked through Robolectric's shadow of Home's menu.
        shadowOf(home).clickMenuItem(R.id.menuChat_editItem);
        EditChatListActivity edit = app.followTo(EditChatListActivity.class, 5_000);
        RecyclerView rows = edit.findViewById(R.id.activityEditChatList_recyclerView);
        until(app, "the edit list shows the conversation", () -> rows.getChildCount() == 1);
        // Clicking the only row checks it for deletion.
        rows.getChildAt(0).performClick();
        edit.findViewById(R.id.activityEditChatList_deleteTextView).performClick();

        // The edit screen finishes after the delete.
        until(app, "the edit list closed", edit::isFinishing);
        RecyclerView tab = chat.getView().findViewById(R.id.fragmentHomeChatList_recyclerView);
        // The tab's adapter must drop to zero rows after the edit screen closes.
        until(app, "the tab refreshed without the conversation", () -> tab.getAdapter().getItemCount() == 0);
        // Bob's own list still holds the conversation that amy deleted.
        assertEquals("bob keeps his side of it", 1, bob.post("/chat/list").getAsJsonArray("data").size());
    }

    /** The tab's read-all item reads every conversation on the server; the list, read again, counts none unread. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void readAllLeavesNoConversationUnread() throws Exception {
        bob.send(amy.no, "hello amy");
        ChatFragment chat = reopenOnChatTab();
        // Bob's message arrives unread, so the badge shows before read-all.
        until(app, "bob's row counts an unread message", () -> unreadCountShown(chat));

        shadowOf(home).clickMenuItem(R.id.menuChat_readAllItem);

        // Requiring bob's text as well keeps a list that has not yet rebuilt from passing as
        // having no unread badge.
        until(app, "the row counts none", () -> shows(chat.getView(), "hello amy") && !unreadCountShown(chat));
        // The server also counts no unread message for the first conversation in amy's list.
        assertEquals(0, amy.post("/chat/list").getAsJsonArray("data").get(0).getAsJsonObject().get("unread").getAsInt());
    }

    /** A reply whose content is a photo (an object, as SendChatMsgTask.sendReplyMsg sends it) is previewed as one. */
    @Test
    public void aReplyWithAPhotoKeepsTheTabLoadingAndIsPreviewed() throws Exception {
        String photo = "{\"url\":\"" + server.baseUrl() + "/photo.jpg\"}";
        // The server's ts for bob's photo forms the reply id, bob's number, a hyphen and ts, as
        // the reply entity below uses.
        long ts = bob.post("/chat/sendMsg", "uId", amy.no, "msg", photo, "type", "3").get("ts").getAsLong();
        ChatRoomReplyItemEntity reply = new ChatRoomReplyItemEntity(); // as the room keeps a reply to bob's photo
        reply.setReplyUId(bob.no + "-" + ts);
        reply.setReplyType(3);
        reply.setSendContentJsonObject(JsonParser.parseString(photo).getAsJsonObject());
        ChatRoomItemEntity item = new ChatRoomItemEntity();
        // Type 13, with the photo reply attached, is what sendReplyMsg sends as a reply message.
        item.setType(13);
        item.setOtherUId(bob.no);
        item.setReplyItem(reply);
        WebServiceTaskManager.getInstance().startTask(SendChatMsgTask.sendReplyMsg(bob.no, item, null), this);
        // The task sets the item's status; SUCCESS means the server took the reply.
        until(app, "the reply sent", () -> item.getStatus() == ChatRoomItemEntity.SendStatus.SUCCESS);

        ChatFragment chat = reopenOnChatTab();

        // The tab shows the reply's content as "[Photo]" rather than as its JSON.
        until(app, "bob's row previews the reply", () -> shows(chat.getView(), "[Photo]"));
    }

    /** A VIP member's row shows the VIP icon, another member's row doesn't. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aVipMembersRowShowsTheVipIcon() throws Exception {
        ChatMember carl = ChatMember.create(server, "carl@example.com", "carl", "M");
        // Only bob is marked as paid for vip, so carl's row serves as the case without the icon.
        server.setPaid(bob.no, "vip", 30);
        // Amy writes to both, so each has a conversation in her list with her own text as its last
        // message.
        amy.send(bob.no, "hi bob");
        amy.send(carl.no, "hi carl");
        ChatFragment chat = reopenOnChatTab();
        until(app, "both rows", () -> shows(chat.getView(), "hi bob") && shows(chat.getView(), "hi carl"));

        // Only bob, paid for vip, gets a shown VIP icon in his row.
        assertTrue(rowShowing(chat, "hi bob").findViewById(R.id.adapterChatList_vipImageView).isShown());
        assertFalse(rowShowing(chat, "hi carl").findViewById(R.id.adapterChatList_vipImageView).isShown());
    }

    private static View rowShowing(ChatFragment chat, String msg) {
        // Searches only the laid-out children, so the row must be on screen.
        RecyclerView rows = chat.getView().findViewById(R.id.fragmentHomeChatList_recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), msg)) {
                return rows.getChildAt(i);
            }
        }
        // A missing row fails the test at once instead of returning null.
        throw new AssertionError("no row shows " + msg);
    }

    private static boolean unreadCountShown(ChatFragment chat) {
        // A row without an unread badge has no such view, which is why null counts as not shown.
        View unread = chat.getView().findViewById(R.id.adapterChatList_unreadTextView);
        return unread != null && unread.isShown();
    }
}
