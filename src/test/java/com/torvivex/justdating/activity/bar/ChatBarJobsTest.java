package com.torvivex.justdating.activity.bar;

import static com.torvivex.justdating.activity.chat.ChatMember.shows;
import static com.torvivex.justdating.activity.chat.ChatMember.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.chat.ChatMember;
import com.torvivex.justdating.activity.chat.room.ChatRoomActivity;
import com.torvivex.justdating.activity.home.HomeActivity;
import com.torvivex.justdating.activity.other.ChatBarHotLevelPromptDialogActivity;
import com.torvivex.justdating.activity.other.OtherActivity;
import com.torvivex.justdating.activity.purchase.winedrop.PurchaseWineDropActivity;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.HeartBeatManager;
import com.torvivex.justdating.manager.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * Chat bar and its hot-level prompt, reached from the "me" hub that the home screen's photo opens.
 * Bob opens his chat bar from his own app; the server lists the members whose chat bar is open.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatBarJobsTest {

    private StubServer server;
    private AppDriver app;
    private ChatMember bob;

    @Before
    public void setUp() throws Exception {
        HeartBeatManager.clearInstance(); // each test is a fresh start of the app; the JVM keeps the singleton's poll state
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        bob = ChatMember.create(server, "bob@example.com", "bob", "M");
        bob.post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        app = new AppDriver();
        HomeActivity home = app.loginToHome(server, "amy@example.com", "secret1", "F");
        app.tapHomePhoto(home);
        app.followTo(OtherActivity.class, 5_000);
    }

    @After
    public void tearDown() throws InterruptedException {
        app.quiet();
        app.close();
        server.stop();
    }

    private RecyclerView listedMembers(ChatBarListActivity bar) throws InterruptedException {
        RecyclerView users = bar.findViewById(R.id.activityChatBarList_userCustomRecyclerView);
        until(app, "the chat bar lists bob", () -> shows(users, "bob"));
        return users;
    }

    /** The chat-bar entry lists the members with an open chat bar; a member's photo opens the chat with him. */
    @Test
    public void chatBarListsOpenMembersAndAPhotoOpensTheirChat() throws Exception {
        app.current.findViewById(R.id.activityOther_femaleChatBarLinearLayout).performClick();
        ChatBarListActivity bar = app.followTo(ChatBarListActivity.class, 5_000);
        RecyclerView users = listedMembers(bar);

        users.getChildAt(0).findViewById(R.id.adapterChatBarUser_photoFrescoImageView).performClick();
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        assertEquals(bob.no, room.getIntent().getStringExtra("INPUT_STRING_USER_ID"));
    }

    /** A host who allows only voice calls is offered with the voice button, not the video one. */
    @Test
    public void aHostWhoAllowsOnlyVoiceCallsIsOfferedTheVoiceButton() throws Exception {
        bob.post("/chat_online/app_setting.php", "video_status", "0", "voice_status", "1");
        app.current.findViewById(R.id.activityOther_femaleChatBarLinearLayout).performClick();
        RecyclerView users = listedMembers(app.followTo(ChatBarListActivity.class, 5_000));

        View bobsRow = users.getChildAt(0);
        assertTrue(bobsRow.findViewById(R.id.adapterChatBarUser_voiceImageView).isShown());
        assertFalse(bobsRow.findViewById(R.id.adapterChatBarUser_videoImageView).isShown());
    }

    /**
     * A guest's video call to the host asks the price the host chose on her hub (step 3: 80 wine drops); short
     * of them, the guest gets the wine-drop purchase page.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aGuestSeesTheHostsVideoPriceAndShortOfWineDropsGetsThePurchasePage() throws Exception {
        bob.post("/chat_online/app_setting.php", "video_status", "1", "setting_video", "3");
        app.current.findViewById(R.id.activityOther_videoSwitchCompat).performClick(); // amy's own video calls on
        until(app, "amy's video calls on", () -> UserPreferences.getInstance().isVideoChatEnabled());
        app.current.findViewById(R.id.activityOther_femaleChatBarLinearLayout).performClick();
        RecyclerView users = listedMembers(app.followTo(ChatBarListActivity.class, 5_000));

        users.getChildAt(0).findViewById(R.id.adapterChatBarUser_videoImageView).performClick();
        until(app, "the price dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog price = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) price.findViewById(android.R.id.message)).getText().toString().contains("80"));
        price.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(app, "the wine-drop purchase page", () -> app.current instanceof PurchaseWineDropActivity);
    }

    /** The hot-level prompt explains the heat level; its chat-bar button opens the chat bar and closes the prompt. */
    @Test
    public void hotLevelPromptOpensTheChatBar() throws Exception {
        app.current.findViewById(R.id.activityOther_promptHotLevelChatBarLinearLayout).performClick();
        ChatBarHotLevelPromptDialogActivity prompt = app.followTo(ChatBarHotLevelPromptDialogActivity.class, 5_000);

        prompt.findViewById(R.id.activityChatBarHotLevelPromptDialog_hotLevelChatBarTextView).performClick();
        listedMembers(app.followTo(ChatBarListActivity.class, 5_000));
        assertEquals(true, prompt.isFinishing());
    }
}
