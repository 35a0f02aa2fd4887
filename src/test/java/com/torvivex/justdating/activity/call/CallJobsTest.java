package com.torvivex.justdating.activity.call;

import static com.torvivex.justdating.activity.chat.ChatMember.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvivex.justdating.AppDriver;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.chat.ChatMember;
import com.torvivex.justdating.activity.chat.room.ChatRoomActivity;
import com.torvivex.justdating.activity.purchase.winedrop.PurchaseWineDropActivity;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.HeartBeatManager;
import com.torvivex.justdating.manager.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/**
 * Calls up to the point where the RTC engine would start: Agora's native libraries don't load on the
 * host JVM, so the tests check the requests the screens make and the call state the server keeps. The screens
 * start without the camera/microphone permissions granted, so they wait on the permission request instead of
 * creating the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    private StubServer server;
    private AppDriver app;
    private ChatMember bob;
    private String amyNo;

    @Before
    public void setUp() throws Exception {
        HeartBeatManager.clearInstance(); // each test is a fresh start of the app; the JVM keeps the singleton's poll state
        server = StubServer.start(0);
        AppPreferences.getInstance().setServerBaseUrl(server.baseUrl());
        app = new AppDriver();
        app.loginToHome(server, "amy@example.com", "secret1", "F");
        amyNo = UserPreferences.getInstance().getMemberId();
        bob = ChatMember.create(server, "bob@example.com", "bob", "M");
    }

    @After
    public void tearDown() throws InterruptedException {
        app.quiet();
        app.close();
        server.stop();
    }

    private JsonElement bobsPendingCall() {
        try {
            return bob.post("/chat/callingCheck").get("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void videoCallFromTheChatRoomRingsTheOtherMemberOnTheServer() throws Exception {
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        room.findViewById(R.id.activityChatRoom_videoCallTextView).performClick();
        VideoChatActivity call = app.followTo(VideoChatActivity.class, 5_000);
        TextView change = (TextView) AppDriver.scrolledTo(call.findViewById(R.id.activityVideoChat_changeStatusTextView));
        assertTrue("the change-status row a finger high, with a word", change.getHeight() >= 48 * change.getResources().getDisplayMetrics().density && change.length() > 0);
        AppDriver.tap(change);
        until(app, "the agree sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());

        call.findViewById(R.id.activityVideoChat_callButton).performClick();
        until(app, "bob has amy's call pending", () -> bobsPendingCall() != null && !bobsPendingCall().isJsonNull());
        JsonObject ev = bobsPendingCall().getAsJsonObject();
        assertEquals(amyNo, ev.get("uId").getAsString());
        assertEquals("start", ev.get("type").getAsString());
    }

    /** A video call to a chat-bar host: the call screen's wine-drop button, below a small phone's screen, is scrolled to and opens the wine-drop purchase. */
    @Test
    public void aCallToAChatBarHostOffersItsWineDropPurchase() throws Exception {
        bob.post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        ActivityNavigator.openChatRoom(app.current, bob.no);
        ChatRoomActivity room = app.followTo(ChatRoomActivity.class, 5_000);
        until(app, "the room knows bob", () -> ChatMember.shows(room.findViewById(R.id.activityChatRoom_toolbarTitleTextView), "bob"));
        room.findViewById(R.id.activityChatRoom_videoCallTextView).performClick();
        VideoChatActivity call = app.followTo(VideoChatActivity.class, 5_000);

        AppDriver.tap(AppDriver.scrolledTo(call.findViewById(R.id.activityVideoChat_wineDropTextView)));
        app.followTo(PurchaseWineDropActivity.class, 5_000);
    }

    @Test
    public void anIncomingVoiceCallOpensTheCallScreenAndHangingUpCancelsItOnTheServer() throws Exception {
        // HeartBeatManager opens an incoming call's screen only for a caller who has his chat bar open (an agent)
        bob.post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        bob.post("/chat/reqVideoCall", "uId", amyNo, "type", "audioStart");
        until(app, "amy's heartbeat opens the call screen", () -> app.reached(VoiceChatActivity.class));
        VoiceChatActivity call = (VoiceChatActivity) app.current;
        assertTrue(call.findViewById(R.id.activityVoiceChat_catchButton).isShown());
        assertEquals("his voice call's price", "10", ((TextView) call.findViewById(R.id.activityVoiceChat_wineDropTextView)).getText().toString());

        call.findViewById(R.id.activityVoiceChat_hangUpButton).performClick();
        until(app, "bob hears of the cancel", () -> {
            try {
                for (JsonElement e : bob.post("/chat/listen", "ts", "0").getAsJsonArray("videoCallList")) {
                    if (e.getAsJsonObject().get("type").getAsString().toLowerCase().contains("cancel")) {
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A host's voice call notified while amy was away: Home's calling check, when she comes back to the app, opens it with his price. */
    @Test
    public void aHostsCallFoundByHomesCallingCheckShowsHisPrice() throws Exception {
        bob.post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        AppPreferences.getInstance().setIncomingCallPending(true); // as the call's notification does while the app is away
        bob.post("/chat/reqVideoCall", "uId", amyNo, "type", "audioStart");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(app.current);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(app.current);
        until(app, "Home's calling check opens the call screen", () -> app.reached(VoiceChatActivity.class));
        assertEquals("his voice call's price", "10", ((TextView) app.current.findViewById(R.id.activityVoiceChat_wineDropTextView)).getText().toString());
    }

    /** An incoming video call from a chat-bar host: the call screen shows his video call's price. */
    @Test
    public void anIncomingVideoCallFromAChatBarHostShowsHisPrice() throws Exception {
        bob.post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        bob.post("/chat/reqVideoCall", "uId", amyNo, "type", "start");
        until(app, "amy's heartbeat opens the call screen", () -> app.reached(VideoChatActivity.class));
        TextView price = app.current.findViewById(R.id.activityVideoChat_wineDropInfoTextView);
        assertTrue(price.isShown());
        assertTrue("his video call's price: " + price.getText(), price.getText().toString().contains(" 20"));
    }

    /** With the microphone allowed, the call engine (Agora's native libraries) fails to start here: the catcher's screen cancels the call and closes. */
    @Test
    public void aVoiceCallWhoseEngineFailsToStartIsCancelledAndTheScreenCloses() throws Exception {
        org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        bob.post("/chat_online/app_setting.php", "opt", "set_open", "chat_online_open", "1");
        bob.post("/chat/reqVideoCall", "uId", amyNo, "type", "audioStart");
        until(app, "amy's heartbeat opens the call screen", () -> app.reached(VoiceChatActivity.class));
        VoiceChatActivity call = (VoiceChatActivity) app.current;

        until(app, "the call screen closed", call::isFinishing);
        assertTrue("bob hears of the cancel", bob.post("/chat/listen", "ts", "0").getAsJsonArray("videoCallList").toString().toLowerCase().contains("cancel"));
    }
}
