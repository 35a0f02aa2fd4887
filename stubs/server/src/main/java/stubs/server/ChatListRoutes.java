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
 * the text "content" of a reply, feed or story message (a reply's sticker or photo "content": the kind of its "replyType"),
 * a text as it is; any other message body: "[Message]".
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

    static final Map<Integer, String> KINDS = Map.ofEntries(Map.entry(2, "[Sticker]"), Map.entry(3, "[Photo]"),
            Map.entry(4, "[Voice message]"), Map.entry(5, "[Private photo request]"), Map.entry(9, "[Instagram request]"),
            Map.entry(14, "[GIF]"), Map.entry(16, "[Video]"), Map.entry(17, "[View-once media]"), Map.entry(21, "[Gift]"),
            Map.entry(22, "[Date invitation]"), Map.entry(23, "[Quiz]"));

    static String preview(String msg, int type) {
        if (KINDS.containsKey(type)) {
            return KINDS.get(type);
        }
        JsonObject body = ChatRoomRoutes.json(msg);
        if (type == 1 || body.size() == 0) {
            return msg;
        }
        JsonElement content = body.get("content");
        if (content != null && content.isJsonObject() && body.has("replyType")) {
            return preview(content.toString(), body.get("replyType").getAsInt()); // a reply's sticker or photo: its kind
        }
        return content != null && content.isJsonPrimitive() ? content.getAsString() : "[Message]";
    }

    Object removePin(Req r) {
        User me = b.me(r);
        User sender = b.user(r.p("uId"));
        unpinned.computeIfAbsent(me.no, k -> new HashSet<>()).add(sender.no);
        return o("s", 1, "sysDesc", "");
    }
}
