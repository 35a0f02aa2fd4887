// Replacement of the app's backend: the chat list's pinned chat (the latest unknown sender) and its unpinning.
package stubs.server;

import static stubs.server.StubServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import stubs.server.Model.User;
import stubs.server.StubServer.Req;

/**
 * The chat tab's banners (init's "chat_banner_arr"): one a member who hosts the chat bar, opening a chat room with him;
 * while anyone hosts it, init's "chat_online" (1) shows the tab's chat-bar row.
 * "/chat/list" answers as Backend.chatList does; the first page of the whole list (no filter) also carries "pinChat":
 * the latest conversation of an unknown sender (one the member never wrote to, matched or accepted), which the app
 * pins over the list with the unknown count, unless the member unpinned that sender ("/chat/removePinChat", uId).
 * A row's "msg" (and a pin's, and a chat event's "roomMsg") is a short preview: a non-text message's kind in brackets,
 * the "content" of a reply, feed or story message, a text as it is.
 */
final class ChatListRoutes {

    final Backend b;
    final Map<String, Set<String>> unpinned = new HashMap<>(); // member -> senders whose pin he removed

    ChatListRoutes(Backend b) {
        this.b = b;
    }

    void register() {
        Backend.H list = b.routes.get(Backend.norm("/chat/list"));
        b.on(r -> {
            JsonObject answer = (JsonObject) list.run(r);
            String filter = r.p("filter", "0");
            if ("0".equals(filter) && r.p("nextKey", "").isEmpty() && answer.get("unknownMsgCnt").getAsInt() > 0) {
                JsonObject pin = pin(r, list);
                if (pin != null) {
                    answer.add("pinChat", pin);
                }
            }
            for (JsonElement row : answer.getAsJsonArray("data")) {
                JsonObject item = row.getAsJsonObject();
                item.addProperty("msg", preview(item.get("msg").getAsString(), item.get("type").getAsInt()));
            }
            return answer;
        }, "/chat/list");
        b.on(this::removePin, "/chat/removePinChat");
        Backend.H init = b.routes.get(Backend.norm("/init/init.php"));
        b.on(r -> {
            JsonObject answer = (JsonObject) init.run(r);
            User me = b.me(r);
            JsonArray banners = new JsonArray();
            for (User u : b.users.values()) {
                if (u != me && u.chatOnlineOpen == 1 && !u.blocked && !b.blocked(me.no, u.no)) {
                    banners.add(o("even_id", u.no, "even_type", "chatRoom", "even_banner", u.photo(), "even_url", u.no));
                }
            }
            answer.getAsJsonObject("data").add("chat_banner_arr", banners);
            answer.getAsJsonObject("data").addProperty("chat_online", banners.size() > 0 ? 1 : 0);
            return answer;
        }, "/init/init.php");
    }

    /** The newest row of the unknown-sender list (filter 16), unless its sender was unpinned. */
    JsonObject pin(Req r, Backend.H list) {
        String saved = r.query.put("filter", "16");
        JsonArray unknown;
        try {
            unknown = ((JsonObject) list.run(r)).getAsJsonArray("data");
        } finally {
            if (saved == null) {
                r.query.remove("filter");
            } else {
                r.query.put("filter", saved);
            }
        }
        if (unknown.size() == 0) {
            return null;
        }
        JsonObject row = unknown.get(0).getAsJsonObject();
        User sender = b.user(row.get("otherUId").getAsString());
        if (unpinned.getOrDefault(b.me(r).no, Set.of()).contains(sender.no)) {
            return null;
        }
        return o("uId", sender.no, "title", sender.nick, "msg", preview(row.get("msg").getAsString(), row.get("type").getAsInt()),
                "userImage", sender.photo());
    }

    static final Map<Integer, String> KINDS = Map.of(2, "[Sticker]", 3, "[Photo]", 4, "[Voice message]", 5, "[Private photo request]",
            9, "[Instagram request]", 14, "[GIF]", 16, "[Video]", 17, "[View-once media]", 21, "[Gift]", 22, "[Date invitation]");

    static String preview(String msg, int type) {
        if (KINDS.containsKey(type)) {
            return KINDS.get(type);
        }
        JsonObject body = ChatRoomRoutes.json(msg);
        return type != 1 && body.has("content") ? body.get("content").getAsString() : msg;
    }

    Object removePin(Req r) {
        User me = b.me(r);
        User sender = b.user(r.p("uId"));
        unpinned.computeIfAbsent(me.no, k -> new HashSet<>()).add(sender.no);
        return o("s", 1, "sysDesc", "");
    }
}
