/*
 * Robolectric tests that log amy into the app against a freshly started StubServer, create bob as
 * a second member through ChatMember, then drive ChatRoomActivity with clicks, long presses, taps
 * and typed text. Each result is checked two ways: through requests amy or bob post to the server,
 * and through the views of the open room. openRoom, row, find, rows and menu reach the room's
 * views, while bobsHistory and unreadFromBob read server state. The condition lambdas are handed
 * to until together with a label. Fields are rebuilt in setUp for every test, so no server, member
 * or activity is shared between tests.
 */
package com.torvivex.justdating.activity.chat;

import static com.torvivex.justdating.activity.chat.ChatMember.shows;
import static com.torvivex.justdating.activity.chat.ChatMember.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.chat.room.ChatRoomActivity;
import com.torvivex.justdating.activity.chat.room.ChatRoomDraftActivity;
import com.torvivex.justdating.activity.chat.room.ChatSendMediaPreviewActivity;
import com.torvivex.justdating.activity.guardian.favorability.ChatGuardianInfoActivity;
import com.torvivex.justdating.activity.privacy.male.PrivatePhotoListActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.HeartBeatManager;
import com.torvivex.justdating.manager.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import stubs.server.StubServer;

/**
 * The chat room's own jobs: amy uses the app, bob is a second member with his own requests; each result is
 * checked on the replacement server (through the members' own requests) and on the room's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomJobsTest {

    /**
     * setUp reads the running method's name from this rule, so a test's name can change how amy
     * logs in.
     */
    @Rule
    public final TestName test = new TestName();

    /**
     * Started anew in setUp and stopped in tearDown; its base URL is what the app is pointed at.
     */
    private StubServer server;
    /**
     * Drives the app's activities; app.current is the activity the helpers navigate from.
     */
    private AppDriver app;
    /**
     * A second member created on the server for each test; his number is the room every test
     * opens.
     */
    private ChatMember bob;
    /**
     * Amy as a server client built from the app's own member id and login token, so her requests
     * act on the same account the app is logged into.
     */
    private ChatMember amy;
    /**
     * Amy's member id, used as the uId in bob's requests because his conversation is keyed by her.
     */
    private String amyNo;

    @Before
    public void setUp() throws Exception {
        HeartBeatManager.clearInstance();
        // Port 0; the address actually used is read back through baseUrl() on the next line.
        server = StubServer.start(0);
        // Set before AppDriver is built and logs in, so the login and every later request of the
        // app go to this test's server.
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        app = new AppDriver();
        // a date invitation goes to a man: its test logs in as one
        app.loginToHome(server, "amy@example.com", "secret1", test.getMethodName().startsWith("aDateInvitation") ? "M" : "F");
        // Read only after loginToHome, because the id and token come from the session that login
        // saved.
        amyNo = UserPreferences.getInstance().getMemberId();
        amy = ChatMember.loggedIn(server, amyNo, UserPreferences.getInstance().getLoginToken());
        // Created after amy's login, so the app's own account is the one logged in.
        bob = ChatMember.create(server, "bob@example.com", "bob", "M");
    }

    @After
    public void tearDown() throws InterruptedException {
        // The app is quieted and closed before the server stops, so the server is the last thing
        // torn down.
        app.quiet();
        app.close();
        server.stop();
    }

    /**
     * Opens bob's room from whatever activity is current, waits for the room to become current
     * (5_000 passed as the limit), then waits until the text `shown` appears anywhere in its
     * window, so callers get a room whose history is already on screen.
     */
    private ChatRoomActivity openRoom(String shown) throws Exception {
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        until(app, "the room shows " + shown, () -> shows(room.getWindow().getDecorView(), shown));
        return room;
    }

    /**
     * The message list; its adapter positions follow the room's order, with bob's first message at
     * position 0 in these tests.
     */
    private static RecyclerView rows(ChatRoomActivity room) {
        return room.findViewById(R.id.activityChatRoom_recyclerView);
    }

    /** The row of the message with this text (a text row of either side). */
    private View row(ChatRoomActivity room, String text) throws InterruptedException {
        // Waits for the row to exist, then looks it up again to return it.
        until(app, "a row shows " + text, () -> find(room, text) != null);
        return find(room, text);
    }

    /**
     * Scans only children the RecyclerView has laid out, so a row scrolled out of view is not
     * found; the first matching child wins, and null means no match yet.
     */
    private static View find(ChatRoomActivity room, String text) {
        RecyclerView rows = rows(room);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Looks a row up by adapter position rather than by text, because an unsent row no longer
     * shows its text. A holder that is not laid out gives false, so a waiting condition keeps
     * checking instead of failing.
     */
    private static boolean unsent(ChatRoomActivity room, int position) {
        RecyclerView.ViewHolder holder = rows(room).findViewHolderForAdapterPosition(position);
        return holder != null && holder.itemView.findViewById(R.id.adapterChatRoomItem_unsendLayout).isShown();
    }

    /**
     * Sets the box's text and clicks the send icon without waiting; callers wait on the server or
     * on the row themselves.
     */
    private void type(ChatRoomActivity room, String text) {
        ((EditText) room.findViewById(R.id.activityChatRoom_msgEditText)).setText(text);
        room.findViewById(R.id.activityChatRoom_sendImageView).performClick();
    }

    /** Long press on the message's bubble, then the menu's option. */
    private void menu(ChatRoomActivity room, View bubble, int option) throws InterruptedException {
        // The long press is what raises the message menu; the dialog is then read through
        // ShadowDialog.
        bubble.performLongClick();
        // The condition needs both checks: the latest dialog could be an earlier one or not yet
        // showing.
        until(app, "the message menu", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter options = dialog.getListView().getAdapter();
        for (int i = 0; i < options.getCount(); i++) {
            // Items are matched by their displayed string against the resource text, so the test
            // does not depend on the order of the options.
            if (room.getString(option).equals(String.valueOf(options.getItem(i)))) {
                // Clicking by position i (and id i) fires the list's item listener without needing
                // a view for the item.
                dialog.getListView().performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no item's text equals the option's string.
        throw new AssertionError("no option " + room.getString(option));
    }

    /** Bob's copy of the conversation on the server, newest first. */
    private JsonArray bobsHistory() {
        try {
            // Posts as bob to /chat/detail with amy's id; entry 0 is the newest message, so after
            // amy sends, get(0) is her latest. Any failure becomes an AssertionError, so callers,
            // including condition lambdas, need no throws clause.
            return bob.post("/chat/detail", "uId", amyNo).getAsJsonArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private int unreadFromBob() {
        try {
            // Reads amy's chat list; only the first entry is looked at, which is bob's
            // conversation because he is the only other member.
            JsonArray data = amy.post("/chat/list").getAsJsonArray("data");
            // -1 tells an empty list apart from a conversation with zero unread. For example,
            // three sends from bob give 3.
            return data.size() == 0 ? -1 : data.get(0).getAsJsonObject().get("unread").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Three unread messages must show as 3 on the server and on Home's tab badge, drop to 0 when
     * the room opens, and stay at 0 for a message that arrives while the room is open.
     */
    @Test
    public void openingTheRoomAndEachMessageArrivingInItClearTheUnreadCount() throws Exception {
        bob.send(amyNo, "one");
        bob.send(amyNo, "two");
        bob.send(amyNo, "three");
        assertEquals(3, unreadFromBob());
        com.google.android.material.tabs.TabLayout tabs = app.current.findViewById(R.id.activityHome_tabLayout);
        // The chat tab is the second-to-last tab: with five tabs it is index 3.
        android.widget.TextView badge = tabs.getTabAt(tabs.getTabCount() - 2).getCustomView().findViewById(R.id.viewTab_unreadCountTextView);
        until(app, "Home's chat tab counts 3", () -> badge.getVisibility() == View.VISIBLE && "3".contentEquals(badge.getText()));

        openRoom("three");
        until(app, "the server counts bob's messages read", () -> unreadFromBob() == 0);
        // The /chat/listen reply carries its own unread count, checked as well so that it also
        // drops to 0.
        assertEquals("the badge the heartbeat carries", 0, amy.post("/chat/listen").getAsJsonObject("chat").get("unread").getAsInt());
        until(app, "Home's chat tab badge is gone", () -> badge.getVisibility() == View.GONE);

        bob.send(amyNo, "four");
        // After openRoom the room is the current activity, so the cast holds.
        ChatRoomActivity room = (ChatRoomActivity) app.current;
        until(app, "the new message shows in the open room", () -> shows(room.getWindow().getDecorView(), "four"));
        // Proves the open room marks each arriving message read, not only the history present when
        // it opened.
        until(app, "and is read on the server", () -> unreadFromBob() == 0);
    }

    @Test
    public void longPressUnsendsHerOwnMessage() throws Exception {
        bob.send(amyNo, "hello amy");
        ChatRoomActivity room = openRoom("hello amy");
        type(room, "oops");
        // Two entries means bob's "hello amy" plus her "oops".
        until(app, "bob has amy's message", () -> bobsHistory().size() == 2);
        // Her time label is used as the sign that the send finished; the menu is opened only after
        // that.
        until(app, "her row shows it sent", () -> {
            View mine = find(room, "oops");
            return mine != null && mine.findViewById(R.id.adapterChatRoomItem_myTimeTextView).isShown();
        });

        menu(room, row(room, "oops").findViewById(R.id.adapterChatRoomItem_myMsgLayout), R.string.chat_room_menu_unsend);
        // Unsending removes her message from bob's copy, leaving only his own.
        until(app, "the server no longer has it", () -> bobsHistory().size() == 1);
        // Position 1 is her message, after bob's at 0.
        until(app, "her row shows it unsent", () -> unsent(room, 1));
    }

    @Test
    public void longPressRepliesQuotingTheMessage() throws Exception {
        bob.send(amyNo, "dinner tonight?");
        ChatRoomActivity room = openRoom("dinner tonight?");
        // Reply is picked on bob's bubble (the "your" side of the row).
        menu(room, row(room, "dinner tonight?").findViewById(R.id.adapterChatRoomItem_yourMsgLayout), R.string.chat_room_menu_reply);
        View bar = room.findViewById(R.id.activityChatRoom_bottomReplyLayout);
        assertTrue(bar.isShown());
        assertTrue(shows(room.findViewById(R.id.activityChatRoom_bottomReplyContentTextView), "dinner tonight?"));

        type(room, "yes!");
        // Sending a reply hides the reply bar at once, before the server answers.
        assertEquals(View.GONE, bar.getVisibility());
        until(app, "bob has the reply", () -> bobsHistory().size() == 2);
        JsonObject reply = bobsHistory().get(0).getAsJsonObject();
        // A reply goes out as type 13; its msg is a JSON string holding her content and the quoted
        // message under oriMsg.
        assertEquals(13, reply.get("type").getAsInt());
        JsonObject body = JsonParser.parseString(reply.get("msg").getAsString()).getAsJsonObject();
        assertEquals("yes!", body.get("content").getAsString());
        assertEquals("dinner tonight?", body.getAsJsonObject("oriMsg").get("msg").getAsString());
        until(app, "the reply row", () -> shows(room.getWindow().getDecorView(), "yes!"));

        // bob's reply quoting her reply: its quote shows her words
        JsonObject quote = new JsonObject();
        // Bob's quote names her reply as amy's id, a dash, then the ts the server gave her reply;
        // replyType 1 and the content complete his type-13 body.
        quote.addProperty("replyUId", amyNo + "-" + reply.get("ts").getAsString());
        quote.addProperty("replyType", 1);
        quote.addProperty("content", "at eight");
        bob.post("/chat/sendMsg", "uId", amyNo, "msg", quote.toString(), "type", "13");
        // His row's quote area must show her earlier words "yes!", resolved from that id.
        until(app, "his reply quotes her words", () -> {
            View row = find(room, "at eight");
            return row != null && shows(row.findViewById(R.id.adapterChatRoomItem_yourMsgReplyContentTextView), "yes!");
        });
        // her reply quoting his reply: her own row's quote shows his words
        menu(room, row(room, "at eight").findViewById(R.id.adapterChatRoomItem_yourMsgLayout), R.string.chat_room_menu_reply);
        // Her reply to his reply; the next check looks in her own row's quote area for his "at
        // eight".
        type(room, "see you");
        until(app, "her reply quotes his words", () -> {
            View row = find(room, "see you");
            return row != null && shows(row.findViewById(R.id.adapterChatRoomItem_myMsgReplyContentTextView), "at eight");
        });
    }

    @Test
    public void longPressCopiesTheText() throws Exception {
        bob.send(amyNo, "call me at 555-0101");
        ChatRoomActivity room = openRoom("call me at 555-0101");
        // Copy is picked on bob's bubble.
        menu(room, row(room, "call me at 555-0101").findViewById(R.id.adapterChatRoomItem_yourMsgLayout), R.string.chat_room_menu_copy);
        android.content.ClipboardManager clipboard = room.getSystemService(android.content.ClipboardManager.class);
        // The clipboard's first item must hold the whole message text.
        assertEquals("call me at 555-0101", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
    }

    @Test
    public void doubleTapLikesTheMessage() throws Exception {
        bob.send(amyNo, "hello amy");
        ChatRoomActivity room = openRoom("hello amy");
        View bubble = row(room, "hello amy").findViewById(R.id.adapterChatRoomItem_yourMsgLayout);
        // Both taps share one clock base: each lasts 30 ms and the second goes down 100 ms after
        // the first, inside the platform's double-tap timeout, so the pair reads as a double tap
        // rather than two single taps.
        long t = SystemClock.uptimeMillis();
        tap(bubble, t, t + 30);
        tap(bubble, t + 100, t + 130);

        // Bob's only message is entry 0; likeMsg 1 means the server kept her like.
        until(app, "the server keeps the like", () -> bobsHistory().get(0).getAsJsonObject().get("likeMsg").getAsInt() == 1);
        until(app, "the heart shows", () -> {
            View row = find(room, "hello amy");
            return row != null && row.findViewById(R.id.adapterChatRoomItem_yourLikeLottieView).isShown();
        });
    }

    /** A finger's tap at the centre of where the view lies on screen, sent to its window. */
    private static void tap(View view, long down, long up) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // The down event's time is its down time; the up event keeps that down time with its own
        // later event time, as a real gesture would.
        MotionEvent d = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent u = MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0);
        // Sent to the root view so the events pass through the window's normal touch dispatch to
        // whatever view lies under the point.
        view.getRootView().dispatchTouchEvent(d);
        view.getRootView().dispatchTouchEvent(u);
        // The events came from MotionEvent's pool, so they are recycled once dispatched.
        d.recycle();
        u.recycle();
    }

    /** Bob's private-photo post: a finger's tap on its bubble opens his private photos. */
    @Test
    public void aTapOnAPrivatePhotoPostOpensThePrivatePhotos() throws Exception {
        // Bob posts a type-7 message with a content text and an empty cover.
        bob.post("/chat/sendMsg", "uId", amyNo, "msg", "{\"content\":\"new private photos\",\"cover\":\"\"}", "type", "7");
        ChatRoomActivity room = openRoom("new private photos");
        AppDriver.tap(row(room, "new private photos").findViewById(R.id.adapterChatRoomItem_yourMsgLayout));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // past the double-tap wait
        PrivatePhotoListActivity photos = app.followTo(PrivatePhotoListActivity.class, 5_000);
        // The photo list must open for bob, passed under the STRING_MEMBER_ID extra.
        assertEquals(bob.no, photos.getIntent().getStringExtra("STRING_MEMBER_ID"));
    }

    /** A request bob sent from her profile is granted in the room; the server lists him among her authorised members. */
    @Test
    public void aPrivatePhotoRequestIsGrantedInTheRoom() throws Exception {
        // Bob's request is sent before the room opens, so the room shows it in its history.
        bob.post("/chat/reqPrivate", "uId", amyNo);
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        until(app, "the request row offers to agree", () -> {
            View agree = room.findViewById(R.id.adapterChatRoomItem_yourAgreeTextView);
            return agree != null && agree.isShown();
        });
        // The agree control of the request row grants the request.
        room.findViewById(R.id.adapterChatRoomItem_yourAgreeTextView).performClick();

        until(app, "the server lists bob as authorised", () -> {
            try {
                // Amy's authorised list must hold exactly one entry, bob, so a duplicate grant or
                // a wrong member fails the check.
                JsonArray data = amy.post("/gt/photo/index.php").getAsJsonArray("data");
                return data.size() == 1 && data.get(0).getAsJsonObject().get("no").getAsString().equals(bob.no);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Once granted, the row hides the whole check layout that held the agree control.
        until(app, "the row no longer offers to agree", () -> !room.findViewById(R.id.adapterChatRoomItem_yourCheckLayout).isShown());
    }

    @Test
    public void whatTheOtherMemberUnsendsLeavesTheOpenRoom() throws Exception {
        // send returns the server's record of the message; its ts is what unsend is keyed on.
        JsonObject sent = bob.send(amyNo, "wrong chat");
        ChatRoomActivity room = openRoom("wrong chat");
        // Bob unsends while amy's room is open, so the change has to reach the room without
        // reopening it.
        bob.post("/chat/unsendMessage", "uId", amyNo, "ts", sent.get("ts").getAsString());
        // Position 0, because bob's message is the only one in the room.
        until(app, "the row shows it unsent", () -> unsent(room, 0));
    }

    @Test
    public void aLikeTheOtherMemberGivesShowsOnHerMessageInTheOpenRoom() throws Exception {
        bob.send(amyNo, "hello amy");
        ChatRoomActivity room = openRoom("hello amy");
        type(room, "hi bob");
        until(app, "bob has her message", () -> bobsHistory().size() == 2);
        // Bob likes the newest message in his history, which is hers, by its ts.
        bob.post("/chat/likeChatMessage", "uId", amyNo, "ts", bobsHistory().get(0).getAsJsonObject().get("ts").getAsString());
        until(app, "her message shows the heart", () -> {
            View mine = find(room, "hi bob");
            return mine != null && mine.findViewById(R.id.adapterChatRoomItem_myLikeLottieView).isShown();
        });
    }

    /** A chat-bar member's room shows the guardian favour amy's gifts earned; its bar opens the guardian info. */
    @Test
    public void aChatBarMembersRoomShowsTheGuardianFavourAndOpensItsInfo() throws Exception {
        // Bob turns on the chat-bar setting first, so the room treats him as a chat-bar member.
        bob.post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        // Amy gets a balance of 100 winedrop, which the gift below is paid from.
        server.setPaid(amyNo, "winedrop", 100);
        // Amy pays one of gift 1 to bob as agent; the room's favour level comes from this.
        amy.post("/chat_online/app_pay_gift.php", "agent_uno", bob.no, "giver_uno", amyNo, "gift_id", "1", "gift_qty", "1");

        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        View bar = room.findViewById(R.id.activityChatRoom_agentStatusLayout);
        until(app, "the guardian bar shows", bar::isShown);
        // One gift reaches the first goal, so the level text is "1".
        assertTrue("one goal reached: level 1", shows(room.findViewById(R.id.activityChatRoom_agentStatusLevelTextView), "1"));
        bar.performClick();
        ChatGuardianInfoActivity info = app.followTo(ChatGuardianInfoActivity.class, 5_000);
        // The guardian info opens for bob, passed under INPUT_STRING_TARGET_ID.
        assertEquals(bob.no, info.getIntent().getStringExtra("INPUT_STRING_TARGET_ID"));
    }

    /** A video confirmed in the preview, view-once, with a caption: uploaded, sent as view-once media, the caption after it. */
    @Test
    public void aVideoFromThePreviewIsSentViewOnceWithItsCaption() throws Exception {
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        // The clip lives in the room's cache directory so the preview can read it through a file
        // Uri.
        java.io.File clip = new java.io.File(room.getCacheDir(), "clip.mp4");
        // The same bytes are later compared with what the server received, proving the file was
        // uploaded unchanged.
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        java.nio.file.Files.write(clip.toPath(), bytes);
        ActivityNavigator.openChatSendMediaPreview(room, android.net.Uri.fromFile(clip), 1, 0);
        ChatSendMediaPreviewActivity preview = app.followTo(ChatSendMediaPreviewActivity.class, 5_000);
        ((EditText) preview.findViewById(R.id.activityChatSendMediaPreview_editText)).setText("from the beach");
        // The options control is clicked once before send; per the test's description this selects
        // view-once.
        preview.findViewById(R.id.activityChatSendMediaPreview_optionsTextView).performClick();
        preview.findViewById(R.id.activityChatSendMediaPreview_sendTextView).performClick();

        app.until("bob has the media, then the caption", () -> bobsHistory().size() == 2);
        // bobsHistory is newest first, so with two entries the media (sent first) is at 1 and the
        // caption at 0.
        JsonObject media = bobsHistory().get(1).getAsJsonObject(), caption = bobsHistory().get(0).getAsJsonObject();
        // View-once media is type 17, with contentType "video" and view "0" before anyone opens
        // it.
        assertEquals(17, media.get("type").getAsInt());
        JsonObject body = JsonParser.parseString(media.get("msg").getAsString()).getAsJsonObject();
        assertEquals("video", body.get("contentType").getAsString());
        assertEquals("0", body.get("view").getAsString());
        org.junit.Assert.assertArrayEquals(bytes, server.uploaded(body.get("url").getAsString()));
        assertEquals("from the beach", caption.get("msg").getAsString());
        app.until("the room shows the caption", () -> shows(room.getWindow().getDecorView(), "from the beach"));
    }

    /** Without the view-once option a video goes out as a video message, with the cover the upload kept. */
    @Test
    public void aVideoFromThePreviewIsSentAsAVideoMessage() throws Exception {
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        java.io.File clip = new java.io.File(room.getCacheDir(), "clip.mp4");
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        java.nio.file.Files.write(clip.toPath(), bytes);
        ActivityNavigator.openChatSendMediaPreview(room, android.net.Uri.fromFile(clip), 1, 0);
        // Sent straight away, without the options click, so the clip goes out as a plain video.
        app.followTo(ChatSendMediaPreviewActivity.class, 5_000).findViewById(R.id.activityChatSendMediaPreview_sendTextView).performClick();

        app.until("bob has the video", () -> bobsHistory().size() == 1);
        JsonObject video = bobsHistory().get(0).getAsJsonObject();
        // A plain video is type 16; its body keeps the uploaded url and a cover on the same
        // server.
        assertEquals(16, video.get("type").getAsInt());
        JsonObject body = JsonParser.parseString(video.get("msg").getAsString()).getAsJsonObject();
        org.junit.Assert.assertArrayEquals(bytes, server.uploaded(body.get("url").getAsString()));
        assertTrue(body.get("cover").getAsString().startsWith(server.baseUrl()));
    }

    /** Ten of a gift (the count popup) picked in the gift panel are paid from amy's balance and arrive in bob's conversation. */
    @Test
    public void aGiftPickedInThePanelIsPaidAndSent() throws Exception {
        // A balance of 100 to pay for the gift; the check below expects "0" once ten are sent.
        server.setPaid(amyNo, "winedrop", 100);
        bob.send(amyNo, "hello amy");
        ChatRoomActivity room = openRoom("hello amy");
        room.findViewById(R.id.activityChatRoom_giftImageView).performClick();
        RecyclerView panel = room.findViewById(R.id.activityChatRoom_giftRecyclerView);
        until(app, "the panel lists the gifts", () -> panel.getChildCount() > 0);
        // Selects the first gift in the panel.
        panel.getChildAt(0).performClick();
        room.findViewById(R.id.activityChatRoom_giftSendCountLayout).performClick();
        // The count choice opens as a PopupWindow, which Robolectric records on the application's
        // shadow.
        android.widget.PopupWindow counts = org.robolectric.Shadows.shadowOf(room.getApplication()).getLatestPopupWindow();
        counts.getContentView().findViewById(R.id.viewMenuChatGiftSendCountItem_number10TextView).performClick();
        // The picked count is shown in the count text before sending.
        assertTrue(shows(room.findViewById(R.id.activityChatRoom_giftSendCountTextView), "10"));
        room.findViewById(R.id.activityChatRoom_giftSendTextView).performClick();

        // Bob's newest message must be a type-21 gift message.
        until(app, "bob has the gift", () -> bobsHistory().get(0).getAsJsonObject().get("type").getAsInt() == 21);
        // Amy's gift record with bob as agent holds the quantity; the first entry must show 10.
        JsonObject received = amy.post("/chat_online/app_gift.php", "agent_uno", bob.no).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(10, received.get("gift_qty").getAsInt());
        android.widget.TextView balance = room.findViewById(R.id.activityChatRoom_giftPointTextView);
        // Her balance starts at 100 and must read "0" after the ten are paid.
        until(app, "her balance: ten roses of 10 paid", () -> "0".contentEquals(balance.getText()));
        // The room's list holds bob's message at 0 and the gift row at 1, with view type 21.
        until(app, "the room's history has the gift row", () -> rows(room).getAdapter().getItemCount() == 2
                && rows(room).getAdapter().getItemViewType(1) == 21);
        // Sending closes the gift panel.
        assertEquals(View.GONE, room.findViewById(R.id.activityChatRoom_giftContainer).getVisibility());
    }

    /** A voice note recorded in the room is uploaded and sent as an audio message with its length. */
    @Test
    public void aVoiceNoteIsRecordedUploadedAndSent() throws Exception {
        // Granted before the record click, so the room finds the permission already held.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        bob.send(amyNo, "hello amy");
        ChatRoomActivity room = openRoom("hello amy");
        room.findViewById(R.id.activityChatRoom_recordAudioImageView).performClick();
        View record = room.findViewById(R.id.activityChatRoom_recordAudioRecordButton);
        assertTrue(record.isShown());
        // The first click starts recording and creates the note's file in the audio folder of the
        // external cache.
        record.performClick();
        // Robolectric's recorder writes nothing: the test writes the note into the file the recorder was given
        java.io.File[] notes = new java.io.File(room.getExternalCacheDir(), "audio").listFiles();
        // Exactly one file, so notes[0] is the file of this recording.
        assertEquals(1, notes.length);
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '};
        java.nio.file.Files.write(notes[0].toPath(), bytes);
        // Three seconds pass on the main looper between start and stop, which gives the length of
        // 3 checked below.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // The second click stops the recording and sends the note.
        record.performClick();

        app.until("bob has the note", () -> bobsHistory().size() == 2);
        JsonObject note = bobsHistory().get(0).getAsJsonObject();
        // A voice note is type 4, its body holding sec 3 and the upload's url; the row shows the
        // length as "00:03".
        assertEquals(4, note.get("type").getAsInt());
        JsonObject body = JsonParser.parseString(note.get("msg").getAsString()).getAsJsonObject();
        assertEquals(3, body.get("sec").getAsInt());
        org.junit.Assert.assertArrayEquals(bytes, server.uploaded(body.get("url").getAsString()));
        app.until("her row shows its length", () -> shows(room.getWindow().getDecorView(), "00:03"));
    }

    /** View-once media bob sent opens in the preview; the server counts the view. */
    @Test
    public void viewOnceMediaOpensInThePreviewAndIsCounted() throws Exception {
        String url = server.baseUrl() + "/files/once.jpg";
        // Posted with view "0", meaning not yet viewed.
        bob.post("/chat/sendMsg", "uId", amyNo, "msg", "{\"url\":\"" + url + "\",\"contentType\":\"photo\",\"view\":\"0\"}", "type", "17"); // sendLimitedMedia
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        // Waits for exactly one row, the view-once message, since bob sent nothing else.
        until(app, "the view-once row", () -> rows(room).getChildCount() == 1);
        rows(room).getChildAt(0).findViewById(R.id.adapterChatRoomItem_yourMsgTextView).performClick();

        app.followTo(com.torvivex.justdating.activity.photo.PhotoPreviewActivity.class, 5_000);
        // The preview is opened with the media's url as its intent data.
        assertEquals(url, app.current.getIntent().getData().toString());
        JsonObject body = JsonParser.parseString(bobsHistory().get(0).getAsJsonObject().get("msg").getAsString()).getAsJsonObject();
        // Opening it turns view into "1" in bob's copy, so the server counts the view.
        assertEquals("1", body.get("view").getAsString());
    }

    /** An emoji of the quick-reply row goes out at once, as its own message; what she was typing stays in the box. */
    @Test
    public void anEmojiOfTheQuickReplyRowIsSent() throws Exception {
        bob.send(amyNo, "hello amy");
        ChatRoomActivity room = openRoom("hello amy");
        RecyclerView emojis = room.findViewById(R.id.activityChatRoom_bottomEmojiRecyclerView);
        until(app, "the emoji row", () -> emojis.getChildCount() > 0);
        EditText box = room.findViewById(R.id.activityChatRoom_msgEditText);
        // Text is typed but not sent, to show the emoji click leaves it alone.
        box.setText("see you at");
        android.widget.TextView first = emojis.getChildAt(0).findViewById(R.id.adapterChatEmoji_emojiTextView);
        // The emoji's text is read before clicking, to be matched against bob's newest message.
        String emoji = String.valueOf(first.getText());
        first.performClick();
        until(app, "bob has the emoji", () -> bobsHistory().get(0).getAsJsonObject().get("msg").getAsString().equals(emoji));
        // Two entries: bob's "hello amy" and the emoji alone, without her typed words.
        assertEquals("the emoji went alone", 2, bobsHistory().size());
        assertEquals("her words stay in the box", "see you at", box.getText().toString());
    }

    /** The draft tab lists the saved drafts; a tapped draft goes into the message box. */
    @Test
    public void aSavedDraftFromTheDraftRowFillsTheMessageBox() throws Exception {
        // One draft is saved before the room opens, so the draft tab shows the draft list rather
        // than the editor.
        AppPreferences.getInstance().saveDraftList(new java.util.ArrayList<>(java.util.List.of("see you at eight")));
        bob.send(amyNo, "hello amy");
        ChatRoomActivity room = openRoom("hello amy");
        room.findViewById(R.id.activityChatRoom_draftTabImageView).performClick();
        RecyclerView row = room.findViewById(R.id.activityChatRoom_draftRecyclerView);
        until(app, "the draft row", () -> row.isShown() && row.getChildCount() == 1);
        // Tapping the draft's text puts it in the message box, replacing what was there.
        row.getChildAt(0).findViewById(R.id.adapterChatSocial_contentTextView).performClick();
        assertEquals("see you at eight", ((EditText) room.findViewById(R.id.activityChatRoom_msgEditText)).getText().toString());
    }

    /** With no draft saved, the draft tab opens the draft editor; left without a draft, it brings her back to the room. */
    @Test
    public void theDraftEditorLeftWithoutADraftReturnsToTheRoom() throws Exception {
        bob.send(amyNo, "hello amy");
        ChatRoomActivity room = openRoom("hello amy");
        // With no draft saved, the draft tab opens the editor activity.
        room.findViewById(R.id.activityChatRoom_draftTabImageView).performClick();
        ChatRoomDraftActivity editor = app.followTo(ChatRoomDraftActivity.class, 5_000);
        // Back from the editor without saving a draft.
        editor.getOnBackPressedDispatcher().onBackPressed();
        until(app, "the editor closed", editor::isFinishing);
        // Passes the editor's intent, result code and result intent to the room through its
        // shadow, so the room handles the result as it would on returning.
        Shadows.shadowOf(room).receiveResult(editor.getIntent(), Shadows.shadowOf(editor).getResultCode(), Shadows.shadowOf(editor).getResultIntent());
        app.step();
        app.quiet();
        // app.names() must list the editor once; a second entry would mean the room reopened the
        // editor when the result came back.
        assertEquals("the editor opened once: " + app.names(), 1, Collections.frequency(app.names(), "ChatRoomDraftActivity"));
    }

    /** A voice note bob sent that can't be played (Robolectric plays none) is tapped twice: the room stays, the note idle. */
    @Test
    public void aVoiceNoteThatCannotPlayCanBeTappedAgain() throws Exception {
        // A type-4 note whose sec "3" is shown as "00:03", which openRoom waits for.
        bob.post("/chat/sendMsg", "uId", amyNo, "msg", "{\"url\":\"" + server.baseUrl() + "/files/note.m4a\",\"sec\":\"3\"}", "type", "4");
        ChatRoomActivity room = openRoom("00:03");
        View note = rows(room).getChildAt(0).findViewById(R.id.adapterChatRoomItem_yourMsgLayout);
        // Two clicks in a row; the room must stay open and keep showing the note's length.
        note.performClick();
        note.performClick();
        app.quiet();
        assertTrue(shows(room.getWindow().getDecorView(), "00:03"));
        assertFalse(room.isFinishing());
    }

    /** A sticker bob sent shows its picture; one picked in the sticker panel reaches him, and her row shows it too. */
    @Test
    public void aStickerPickedInThePanelIsSentAndBothSeeIt() throws Exception {
        // Bob's sticker is sent before the room opens; its id is looked up by the app to show a
        // picture.
        bob.post("/chat/sendMsg", "uId", amyNo, "msg", "{\"id\":\"smile_2\"}", "type", "2"); // sendSticker
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        // One row only, whose image must hold a loaded bitmap and not the placeholder.
        until(app, "bob's sticker shows its picture", () -> rows(room).getChildCount() == 1
                && picture(rows(room).getChildAt(0), R.id.adapterChatRoomItem_yourMsgImageView));

        room.findViewById(R.id.activityChatRoom_stickerImageView).performClick();
        RecyclerView stickers = room.findViewById(R.id.activityChatRoom_stickerRecyclerView);
        // The panel opens on the first group, which has three stickers; the first of them is
        // heart_1.
        until(app, "the panel shows the first group's stickers", () -> stickers.getChildCount() == 3);
        stickers.getChildAt(0).performClick();

        until(app, "bob has her sticker", () -> bobsHistory().size() == 2);
        JsonObject sticker = bobsHistory().get(0).getAsJsonObject();
        assertEquals(2, sticker.get("type").getAsInt());
        assertEquals("heart_1", JsonParser.parseString(sticker.get("msg").getAsString()).getAsJsonObject().get("id").getAsString());
        // Amy's chat list shows "[Sticker]" as the last message instead of the sticker's JSON.
        assertEquals("[Sticker]", amy.post("/chat/list").getAsJsonArray("data").get(0).getAsJsonObject().get("msg").getAsString());
        until(app, "her row shows its picture", () -> {
            // Her sticker is at adapter position 1, after bob's at 0.
            RecyclerView.ViewHolder mine = rows(room).findViewHolderForAdapterPosition(1);
            return mine != null && picture(mine.itemView, R.id.adapterChatRoomItem_myMsgImageView);
        });
    }

    /** A picture the row loaded (the layout's placeholder is a shape). */
    private static boolean picture(View row, int image) {
        // True only once the view's drawable is a BitmapDrawable; false while the placeholder
        // shape is still shown.
        return ((android.widget.ImageView) row.findViewById(image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
    }

    /** The GIF panel finds the server's GIFs by a word; a tapped one reaches bob as a GIF message. */
    @Test
    public void aGifFoundByAWordIsSent() throws Exception {
        bob.send(amyNo, "hello amy");
        ChatRoomActivity room = openRoom("hello amy");
        room.findViewById(R.id.activityChatRoom_gifTabImageView).performClick();
        EditText search = room.findViewById(R.id.activityChatRoom_gifSearchEditText);
        search.setText("cat");
        // The search is fired through the editor action, as the keyboard's search key would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView gifs = room.findViewById(R.id.activityChatRoom_gifSearchRecyclerView);
        // The server's search for "cat" gives two GIFs; the second is tapped.
        until(app, "the two cat GIFs", () -> gifs.getChildCount() == 2);
        gifs.getChildAt(1).findViewById(R.id.adapterGifItem_imageView).performClick();

        until(app, "bob has the GIF", () -> bobsHistory().size() == 2);
        JsonObject gif = bobsHistory().get(0).getAsJsonObject();
        // A GIF message is type 14, its body's url pointing at the second GIF's file on the
        // server.
        assertEquals(14, gif.get("type").getAsInt());
        assertEquals(server.baseUrl() + "/files/gif/2.gif",
                JsonParser.parseString(gif.get("msg").getAsString()).getAsJsonObject().get("url").getAsString());
    }

    /** A date invitation bob sent is accepted by a finger on its agree button (a finger high, with a word): the server keeps it accepted, and the row shows it so. */
    @Test
    public void aDateInvitationIsAcceptedOnItsRow() throws Exception {
        // Bob's date invitation is sent before the room opens; setUp logs amy in as "M" for tests
        // whose name starts with aDateInvitation.
        bob.post("/chat/dateMatch", "uId", amyNo, "type", "req");
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        until(app, "the invitation offers to agree", () -> {
            View agree = room.findViewById(R.id.adapterChatRoomItemDatingMatch_agreeTextView);
            return agree != null && agree.isShown();
        });
        TextView agree = (TextView) AppDriver.scrolledTo(room.findViewById(R.id.adapterChatRoomItemDatingMatch_agreeTextView));
        // 48 dp in pixels: with density 2 the button must be at least 96 px high, and its text
        // must not be empty.
        assertTrue("the agree button a finger high, with a word", agree.getHeight() >= 48 * agree.getResources().getDisplayMetrics().density && agree.length() > 0);
        AppDriver.tap(agree);

        // The invitation's body in bob's copy must hold status 1 after she agrees.
        until(app, "the server keeps it accepted", () -> JsonParser.parseString(bobsHistory().get(0).getAsJsonObject().get("msg").getAsString())
                .getAsJsonObject().get("status").getAsInt() == 1);
        // Once accepted, the row shows its match content.
        until(app, "the row shows it accepted", () -> room.findViewById(R.id.adapterChatRoomItemDatingMatch_datingMatchContentTextView).isShown());
    }

    /**
     * A received text row shows her side only (none of the sender's bubble, time or marks), low enough that several
     * share a phone's screen; a gift bob sent, hidden from her (only a chat-bar host sees incoming gifts), takes no room.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aReceivedTextRowShowsHerSideOnlyAndSeveralFitTheScreen() throws Exception {
        // Bob gets a balance so he can pay a gift to amy as the agent.
        server.setPaid(bob.no, "winedrop", 100);
        bob.send(amyNo, "one");
        bob.send(amyNo, "two");
        // Sent between "two" and "three", so its row would sit between them if it took any space.
        bob.post("/chat_online/app_pay_gift.php", "agent_uno", amyNo, "giver_uno", bob.no, "gift_id", "1", "gift_qty", "1");
        bob.send(amyNo, "three");
        ChatRoomActivity room = openRoom("three");
        View row = row(room, "two");
        assertTrue("her side shows her text", shows(row.findViewById(R.id.adapterChatRoomItem_yourContentLayout), "two"));
        // Each of these six views belongs to the sender's side of a row; none may show on a row of
        // bob's.
        for (int mine : new int[] {R.id.adapterChatRoomItem_myContentLayout, R.id.adapterChatRoomItem_myLikeLottieView,
                R.id.adapterChatRoomItem_myMsgTextView, R.id.adapterChatRoomItem_myTimeTextView,
                R.id.adapterChatRoomItem_readImageView, R.id.adapterChatRoomItem_mySendErrorImageView}) {
            // The resource name is the failure message, naming the view that showed.
            assertFalse(room.getResources().getResourceEntryName(mine), row.findViewById(mine).isShown());
        }
        RecyclerView list = rows(room);
        // Four children: "one", "two", the hidden gift and "three"; each must lie wholly inside
        // the list's height of a 360 by 800 dp screen.
        until(app, "the four rows lie whole in the list", () -> {
            if (list.getChildCount() != 4) {
                return false;
            }
            for (int i = 0; i < 4; i++) {
                View child = list.getChildAt(i);
                if (child.getTop() < 0 || child.getBottom() > list.getHeight()) {
                    return false;
                }
            }
            return true;
        });
        // "two" ending exactly where "three" begins proves the gift row between them has zero
        // height.
        assertEquals("no blank between the texts around the gift", row(room, "two").getBottom(), row(room, "three").getTop());
    }

    /** One panel at a time (stickers, then gifts: the list keeps its height); the strips show several items; the gift count popup opens above the count, 1 first. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void panelsOpenOneAtATimeAndTheGiftCountPopupShowsAboveTheCount() throws Exception {
        bob.send(amyNo, "hello amy");
        ChatRoomActivity room = openRoom("hello amy");
        RecyclerView emojis = room.findViewById(R.id.activityChatRoom_bottomEmojiRecyclerView);
        until(app, "several emoji in the row", () -> emojis.getChildCount() > 1);
        room.findViewById(R.id.activityChatRoom_stickerImageView).performClick();
        RecyclerView tabs = room.findViewById(R.id.activityChatRoom_stickerGroupRecyclerView);
        // Two sticker groups give two tabs in the group strip.
        until(app, "both sticker groups' tabs", () -> tabs.isShown() && tabs.getChildCount() == 2);
        room.findViewById(R.id.activityChatRoom_giftImageView).performClick();
        RecyclerView gifts = room.findViewById(R.id.activityChatRoom_giftRecyclerView);
        until(app, "the gift panel lists the gifts", () -> gifts.isShown() && gifts.getChildCount() > 0);
        // Opening the gift panel closes the sticker panel.
        assertTrue("the sticker panel closes", !room.findViewById(R.id.activityChatRoom_stickerLayout).isShown());
        assertTrue("the message list keeps a height", rows(room).getHeight() > 0);

        View count = room.findViewById(R.id.activityChatRoom_giftSendCountLayout);
        count.performClick();
        ViewGroup popup = (ViewGroup) Shadows.shadowOf(room.getApplication()).getLatestPopupWindow().getContentView();
        until(app, "the count popup is laid out", () -> popup.getHeight() > 0);
        // The popup's first entry is "1" and its fifth is "100".
        assertTrue(shows(popup.getChildAt(0), "1") && shows(popup.getChildAt(4), "100"));
        int[] at = new int[2];
        count.getLocationInWindow(at);
        // The popup window's y is its top edge in the window. E.g. with the count at 700 and a
        // popup 300 high, top must be between 0 and 400, so the whole popup lies above the count.
        int top = ((WindowManager.LayoutParams) popup.getRootView().getLayoutParams()).y;
        assertTrue("popup " + top + "+" + popup.getRootView().getHeight() + ", count at " + at[1],
                top >= 0 && top + popup.getRootView().getHeight() <= at[1]);
    }
}
