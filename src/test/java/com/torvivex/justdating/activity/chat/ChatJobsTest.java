/*
 * Robolectric tests that run the app as amy against a local stub server, while bob, a ChatMember,
 * posts to the same server over his own HTTP requests. setUp clears the heartbeat singleton,
 * starts the server, points the app's preferences at it, logs amy in up to Home and creates bob;
 * tearDown quiets and closes the driver before stopping the server. Each test seeds messages
 * through bob, reaches a screen either by reopening the app on the chat tab or through
 * ActivityNavigator, and then polls with until, which steps the main looper, before checking views
 * or what the server stores.
 */
package com.torvivex.justdating.activity.chat;

import static com.torvivex.justdating.activity.chat.ChatMember.shows;
import static com.torvivex.justdating.activity.chat.ChatMember.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.chat.list.UnknownMsgListActivity;
import com.torvivex.justdating.activity.chat.photo.ChatPhotoListActivity;
import com.torvivex.justdating.activity.chat.room.ChatRoomActivity;
import com.torvivex.justdating.activity.chat.room.ChatRoomDraftActivity;
import com.torvivex.justdating.activity.chat.room.VideoPreviewActivity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.photo.PhotoPreviewActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.HeartBeatManager;
import com.torvivex.justdating.manager.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import chat.ChatFragment;

/**
 * Chat jobs against the replacement server: amy uses the app, bob is a second member with his own requests.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    private StubServer server;
    private AppDriver app;
    private ChatMember bob;
    /**
     * Amy's member number, read from UserPreferences after her login; bob's posts use it as the
     * receiver (uId, agent_uno).
     */
    private String amyNo;

    @Before
    public void setUp() throws Exception {
        HeartBeatManager.clearInstance(); // each test is a fresh start of the app; the JVM keeps the singleton's poll state
        server = StubServer.start(0);
        // Set before the driver is built and logs in, so every request the app makes goes to this
        // test's server.
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        app = new AppDriver();
        app.loginToHome(server, "amy@example.com", "secret1", "F");
        // Read only after loginToHome, the step that stores amy's member id.
        amyNo = UserPreferences.getInstance().getMemberId();
        // Bob logs in with his own request and keeps his own token, so the app's stored login
        // stays amy's.
        bob = ChatMember.create(server, "bob@example.com", "bob", "M");
    }

    @After
    public void tearDown() throws InterruptedException {
        // The driver is quieted and closed before the server stops, so the app is not left running
        // against a stopped server.
        app.quiet();
        app.close();
        server.stop();
    }

    /** Amy opens the app again after bob wrote; the chat tab lists his conversation. */
    private ChatFragment reopenOnChatTab() throws Exception {
        // Replaces the running driver with a fresh launch, so Home reads the chat list again and
        // sees what bob sent before this call.
        app.close();
        app = new AppDriver();
        app.launch();
        HomeActivity home = app.followTo(HomeActivity.class, 15_000);
        // Counting from the end picks chat whether or not the optional dating tab is there: with
        // five tabs this is getTabAt(3), with four getTabAt(2).
        TabLayout tabs = home.findViewById(R.id.activityHome_tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 2).select(); // card, [dating], like-me, chat, feed
        ChatFragment chat = home.getChatFragment();
        // getView is null until the fragment has built its view, so it is checked before the text
        // search.
        until(app, "the chat list shows the message", () -> chat.getView() != null && shows(chat.getView(), "hello amy"));
        return chat;
    }

    /**
     * findViewById's generic return is cast to RecyclerView here; an id that is not found gives
     * null.
     */
    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void chatTabListsTheConversationAndItsRowOpensTheRoom() throws Exception {
        bob.send(amyNo, "hello amy");
        ChatFragment chat = reopenOnChatTab();

        RecyclerView rows = list(chat.getView(), R.id.fragmentHomeChatList_recyclerView);
        rows.getChildAt(rows.getChildCount() - 1).performClick(); // bob, an unknown sender, is also pinned over the list
        // followTo returns the room once the driver reaches it, waiting at most 5 000 ms.
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        until(app, "the room shows bob's message", () -> shows(room.getWindow().getDecorView(), "hello amy"));
    }

    @Test
    public void chatRoomSendsTextAndShowsTheReplyThatArrivesThroughTheHeartbeat() throws Exception {
        bob.send(amyNo, "hello amy");
        // Opens the room directly with bob's number instead of going through the chat list.
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        until(app, "history loaded", () -> shows(room.getWindow().getDecorView(), "hello amy"));

        ((EditText) room.findViewById(R.id.activityChatRoom_msgEditText)).setText("hi bob");
        room.findViewById(R.id.activityChatRoom_sendImageView).performClick();
        // The send counts as done only when the server's history for the pair has amy's text as
        // its first entry.
        until(app, "bob's history on the server has amy's text", () -> lastMessageFromServer().equals("hi bob"));

        bob.send(amyNo, "how are you?");
        until(app, "the reply arrives in the open room", () -> shows(room.getWindow().getDecorView(), "how are you?"));
        // Three rows: bob's "hello amy" from the history, amy's "hi bob" and bob's "how are you?"
        // from the heartbeat; a duplicate row would make it four.
        assertEquals("the heartbeat adds no second row for the message the history brought", 3,
                list(room.getWindow().getDecorView(), R.id.activityChatRoom_recyclerView).getAdapter().getItemCount());
    }

    /**
     * A sticker, a GIF and a voice note as bob's app sends them, and a gift he pays for, each in the row of its kind;
     * a gift shows only to chat-bar VIPs, which amy is not. The rows are taller than the list, so each is scrolled to.
     */
    @Test
    public void stickerGifVoiceNoteAndGiftGetTheRowsOfTheirKind() throws Exception {
        String files = server.baseUrl() + "/files/";
        // Each post carries the msg JSON and type number that the trailing comment names, so the
        // room parses it as a message from the app would.
        bob.post("/chat/sendMsg", "uId", amyNo, "msg", "{\"id\":\"1\"}", "type", "2"); // as SendChatMsgTask.sendSticker sends it
        bob.post("/chat/sendMsg", "uId", amyNo, "msg", "{\"url\":\"" + files + "a.gif\",\"width\":120,\"height\":90}", "type", "14"); // sendGifMsg
        bob.post("/chat/sendMsg", "uId", amyNo, "msg", "{\"url\":\"" + files + "v.m4a\",\"sec\":65}", "type", "4"); // sendAudio
        // Bob is marked as paid for winedrop before the gift post, which the server takes as a
        // paid purchase.
        server.setPaid(bob.no, "winedrop", 10);
        bob.post("/chat_online/app_pay_gift.php", "agent_uno", amyNo, "giver_uno", bob.no, "gift_id", "1", "gift_qty", "1");

        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        RecyclerView rows = list(room.getWindow().getDecorView(), R.id.activityChatRoom_recyclerView);
        // Waits until all four posts reached the adapter through the room's history load.
        until(app, "four messages", () -> rows.getAdapter().getItemCount() == 4);
        // View types by position in send order: the three posted types 2, 14 and 4, then 21 for
        // the gift row.
        int[] kinds = {2, 14, 4, 21};
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], rows.getAdapter().getItemViewType(i));
        }
        assertEquals(View.VISIBLE, row(rows, 0).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 1).getVisibility());
        // The voice note's 65 seconds show as one minute and five seconds, "01:05".
        assertTrue("the voice note's length", shows(row(rows, 2), "01:05"));
        // The gift row exists in the adapter but its view is hidden for a member who is not a VIP.
        assertEquals(View.GONE, row(rows, 3).getVisibility());
    }

    private View row(RecyclerView rows, int position) throws InterruptedException {
        // A position gets a view holder only once it is laid out; rows taller than the list need a
        // scroll first, or findViewHolderForAdapterPosition returns null.
        rows.scrollToPosition(position);
        until(app, "row " + position + " laid out", () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A video bob sent opens full screen from its row, in the player. */
    @Test
    public void aChatVideoOpensInThePlayer() throws Exception {
        String clip = server.baseUrl() + "/files/clip.mp4";
        // The video's length goes as the string "7", and the row is then expected to show it as
        // "0:07".
        bob.post("/chat/sendMsg", "uId", amyNo, "msg", "{\"url\":\"" + clip + "\",\"cover\":\"\",\"sec\":\"7\"}", "type", "16"); // as SendChatMsgTask.sendVideo sends it
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        until(app, "the video row shows its length", () -> shows(room.getWindow().getDecorView(), "0:07"));

        // The video image in the other member's row, the only video in this room, starts the
        // preview.
        room.findViewById(R.id.adapterChatRoomItem_yourMsgVideoImageView).performClick();
        VideoPreviewActivity preview = app.followTo(VideoPreviewActivity.class, 5_000);
        androidx.media3.ui.PlayerView player = preview.findViewById(R.id.activityVideoPreview_playerView);
        // The player's current item must be the clip URL that bob sent, so the preview plays the
        // message's file.
        assertEquals(clip, player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /**
     * Reads bob's view of the pair's history; the first entry of data is taken as the latest
     * message.
     */
    private String lastMessageFromServer() {
        try {
            JsonArray data = bob.post("/chat/detail", "uId", amyNo).getAsJsonArray("data");
            // An empty history gives "" so that until keeps polling instead of failing on get(0).
            return data.size() == 0 ? "" : data.get(0).getAsJsonObject().get("msg").getAsString();
        } catch (Exception e) {
            // BooleanSupplier cannot throw checked exceptions, so a failed request becomes an
            // AssertionError that ends the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void unknownSenderInboxOpensTheRoomWhereAcceptingMovesItToTheChatList() throws Exception {
        bob.send(amyNo, "hello amy");
        ChatFragment chat = reopenOnChatTab();

        // Opens the inbox of unknown senders from the chat tab, as the pinned row would.
        ActivityNavigator.openUnknownMsgList(chat, false);
        UnknownMsgListActivity inbox = app.followTo(UnknownMsgListActivity.class, 5_000);
        RecyclerView rows = list(inbox.getWindow().getDecorView(), R.id.activityUnknownMsgList_recyclerView);
        // Bob is the only sender, so exactly one row is expected.
        until(app, "the inbox lists bob", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();

        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        View check = room.findViewById(R.id.activityChatRoom_bottomUnknownMsgCheckLayout);
        // The accept bar shows only while the room's member is still an unknown sender.
        assertTrue(check.isShown());
        room.findViewById(R.id.activityChatRoom_bottomUnknownMsgCheckOkTextView).performClick();
        until(app, "accepted", () -> check.getVisibility() == View.GONE);

        // Amy's server view is read with the token the app stored at login, not through the app.
        ChatMember amy = ChatMember.loggedIn(server, amyNo, UserPreferences.getInstance().getLoginToken());
        // The list asked with filter 16 carries unknownMsgCnt, which must fall to 0 once amy
        // accepts.
        assertEquals("the server no longer counts bob as unknown", 0,
                amy.post("/chat/list", "filter", "16").get("unknownMsgCnt").getAsInt());
    }

    @Test
    public void photosExchangedAreListedAndOneOpensFullScreen() throws Exception {
        String url = server.baseUrl() + "/files/none.jpg";
        // The photo goes first and a text follows, so the photo list has one photo among two
        // messages.
        bob.post("/chat/sendMsg", "uId", amyNo, "msg", "{\"url\":\"" + url + "\"}", "type", "3"); // as SendChatMsgTask.sendPhoto sends it
        bob.send(amyNo, "hello amy");

        ActivityNavigator.openChatPhotoList(app.current, bob.no);
        ChatPhotoListActivity photos = app.followTo(ChatPhotoListActivity.class, 5_000);
        View count = photos.findViewById(R.id.activityAllChatPhotoList_photoCountTextView);
        until(app, "the photo count shows", count::isShown);
        RecyclerView grid = photos.findViewById(R.id.activityAllChatPhotoList_customRecyclerView);
        // Waits until the adapter has bound a clickable photo view, not just any child.
        until(app, "one photo in the grid", () -> grid.getChildCount() > 0 && firstPhoto(grid) != null);
        firstPhoto(grid).performClick();
        app.followTo(PhotoPreviewActivity.class, 5_000);
        // The preview receives the photo's URL as its intent data.
        assertEquals(url, app.current.getIntent().getData().toString());
    }

    @Test
    public void aPhotoConfirmedInThePreviewIsUploadedAndSentToTheRoom() throws Exception {
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        // The photo file is written into the room's cache directory, from which the preview reads
        // it.
        java.io.File photo = new java.io.File(room.getCacheDir(), "shot.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        // These bytes are compared later with what the server stored for the upload.
        java.nio.file.Files.write(photo.toPath(), bytes);

        // Opens the send preview for the file's URI, as picking a photo in the room would.
        ActivityNavigator.openChatSendMediaPreview(room, android.net.Uri.fromFile(photo), 0, 0);
        app.followTo(com.torvivex.justdating.activity.chat.room.ChatSendMediaPreviewActivity.class, 5_000)
                .findViewById(R.id.activityChatSendMediaPreview_sendTextView).performClick();

        until(app, "bob's history on the server has a photo message", () -> {
            try {
                JsonArray data = bob.post("/chat/detail", "uId", amyNo).getAsJsonArray("data");
                // Exactly one message of type 3 (photo) means the upload finished and the photo
                // message went out.
                return data.size() == 1 && data.get(0).getAsJsonObject().get("type").getAsInt() == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        String msg = bob.post("/chat/detail", "uId", amyNo).getAsJsonArray("data").get(0).getAsJsonObject().get("msg").getAsString();
        // The message's msg field is JSON whose url names the uploaded file on the server.
        String url = com.google.gson.JsonParser.parseString(msg).getAsJsonObject().get("url").getAsString();
        // The server must hold exactly the bytes written to the local file.
        org.junit.Assert.assertArrayEquals(bytes, server.uploaded(url));
    }

    /**
     * Saved draft replies, kept on the device: the add row appends a blank draft, typing saves it, its remove
     * button drops it. Opened by the navigator call the chat room's draft button would make (that button is not in the tree).
     */
    @Test
    public void draftScreenAddsSavesAndRemovesDrafts() throws Exception {
        ActivityNavigator.openChatRoomDraft(app.current);
        ChatRoomDraftActivity drafts = app.followTo(ChatRoomDraftActivity.class, 5_000);
        RecyclerView rows = drafts.findViewById(R.id.activityChatRoomDraft_recyclerView);
        // Only the add row at first, so the screen starts with no saved drafts.
        until(app, "the add row", () -> rows.getChildCount() == 1);

        rows.getChildAt(0).performClick();
        until(app, "a blank draft above the add row", () -> rows.getChildCount() == 2);
        // The new draft sits at position 0 above the add row; its first child is the text field
        // and its second the remove button.
        ViewGroup draft = (ViewGroup) rows.getChildAt(0);
        ((EditText) draft.getChildAt(0)).setText("see you at eight");
        // Checked right after setText with no looper step, so the draft is saved to preferences as
        // the text changes.
        assertEquals(java.util.List.of("see you at eight"), AppPreferences.getInstance().getDraftList());

        draft.getChildAt(1).performClick();
        // Removing the draft leaves the add row alone and empties the saved list.
        until(app, "the draft removed", () -> rows.getChildCount() == 1);
        assertTrue(AppPreferences.getInstance().getDraftList().isEmpty());
    }

    /** The first view in the grid that the adapter made clickable. */
    private static View firstPhoto(View view) {
        // Depth-first in child order: the first view with a click listener wins, the given view
        // itself included.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstPhoto(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the subtree has a click listener, which lets until keep waiting.
        return null;
    }
}
