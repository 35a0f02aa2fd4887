// Replacement of the app's backend: a member's chat-bar call settings as the init data carries them ("chat_online_setting").
package stubs.server;

import static stubs.server.StubServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubs.server.Model.User;

/**
 * The settings "/chat_online/app_setting.php" keeps (video/voice on or off, the price step chosen for a message, a video
 * and a voice call, first message free), with each step's price list and the price of the chosen step.
 */
final class ChatBarSettings {
    static final int[] CHAT = {0, 5, 10, 20};
    static final int[] VIDEO = {20, 40, 60, 80};
    static final int[] VOICE = {10, 20, 30, 40};

    private ChatBarSettings() {
    }

    static JsonObject of(User u) {
        return o("video_status", get(u, "video_status"), "voice_status", get(u, "voice_status"),
                "setting_chat", get(u, "setting_chat"), "setting_video", get(u, "setting_video"),
                "setting_voice", get(u, "setting_voice"), "setting_free", get(u, "setting_free"),
                "chat_cost", cost(CHAT, get(u, "setting_chat")), "video_cost", cost(VIDEO, get(u, "setting_video")),
                "voice_cost", cost(VOICE, get(u, "setting_voice")), "chat_class", steps(CHAT), "video_class", steps(VIDEO),
                "voice_class", steps(VOICE), "integral", String.valueOf(u.winedrop), "winedrop", u.winedrop, "url", "");
    }

    /** The settings a chat-bar host's posts and stories carry (their message buttons go to her chat bar); null for a member who hosts none. */
    static JsonObject ofHost(User u) {
        return u.chatOnlineOpen == 1 ? of(u) : null;
    }

    private static int get(User u, String key) {
        return u.chatBar.getOrDefault(key, 0);
    }

    /** The price of the step the member chose for a message, a video or a voice call ("chat", "video", "voice"). */
    static int cost(User u, String kind) {
        return cost(kind.equals("chat") ? CHAT : kind.equals("video") ? VIDEO : VOICE, get(u, "setting_" + kind));
    }

    /** The call button the chat-bar list offers for the member ("chat_online_show"): 1 video, 2 voice, 0 none. */
    static int buttons(User u) {
        return get(u, "video_status") == 1 ? 1 : get(u, "voice_status") == 1 ? 2 : 0;
    }

    /** A chat-bar member's point as the asker sees it: the member, the three prices and the asker's balance. */
    static JsonObject point(Backend b, User host, User asker) {
        return o("agentInfo", b.ppl(host), "chatCost", cost(host, "chat"), "videoCost", cost(host, "video"),
                "voiceCost", cost(host, "voice"), "winedrop", asker.winedrop);
    }

    private static int cost(int[] prices, int step) {
        return prices[Math.max(0, Math.min(prices.length - 1, step))];
    }

    private static JsonArray steps(int[] prices) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < prices.length; i++) {
            list.add(o("step", i, "cost", prices[i]));
        }
        return list;
    }
}
