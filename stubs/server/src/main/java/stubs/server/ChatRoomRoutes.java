// Replacement of the app's backend: what the chat room's calls add to the chat routes that Backend and More serve.
package stubs.server;

import static stubs.server.StubServer.o;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubs.server.Model.Msg;
import stubs.server.Model.User;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

/**
 * - "/chat/reqPrivate" (a private-photo request, sent from a profile) also puts a type 5 message {"content", "status": "0"}
 *   into the conversation, where the owner grants it; "/chat/authPrivate" then marks the requests of that member "status" 1.
 *   "/chat/reqInstagram" and "/chat/authInstagram" do the same with a type 9 message.
 * - "/chat/dateMatch" (type, msgTs): "req" puts a date invitation, a type 22 message {"content", "sender", "receiver",
 *   "status": 0}, into the conversation; "accept" and "reject" answer the other member's pending invitation sent at msgTs
 *   ("status" 1 or -1), "cancel" ends the asker's own pending one (-1).
 * - "/v2/search": the GIF search (GifSearch).
 * - "/chat/viewBurnMessage": the view-once message's "view" count goes up by one.
 * - "/chat/sendMsg" of a reply (type 13): "replyUId" names the quoted message as "sender-ts"; the message kept carries it as
 *   "oriMsg" {msg, sender, type, replyType}, which the reply rows show (a quoted reply's msg is its "content").
 * - "/chat/detail" of a chat-bar member (chat_online_open 1): "chatBarPoint" (the member's chat, video and voice costs and
 *   the asker's balance) and "chatOnlineFavor" (the favour the asker's gifts earned: their worth, and one level per goal of
 *   app_archive reached).
 */
final class ChatRoomRoutes {
    static final int[] FAVOR_GOALS = {1, 10, 50};

    final Backend b;

    ChatRoomRoutes(Backend b) {
        this.b = b;
    }

    void register() {
        request("/chat/reqPrivate", "/chat/authPrivate", 5);
        request("/chat/reqInstagram", "/chat/authInstagram", 9);
        Backend.H dateMatch = b.routes.get(Backend.norm("/chat/dateMatch"));
        b.on(r -> {
            dateMatch(r);
            return dateMatch.run(r);
        }, "/chat/dateMatch");
        new GifSearch(b).register();
        Backend.H burn = b.routes.get(Backend.norm("/chat/viewBurnMessage"));
        b.on(r -> {
            Object answer = burn.run(r);
            Msg m = b.more.find(b.me(r).no, r.p("uId", ""), Backend.parseLong(r.p("ts", ""), 0));
            JsonObject body = json(m.msg);
            body.addProperty("view", String.valueOf(Backend.parseLong(body.has("view") ? body.get("view").getAsString() : "0", 0) + 1));
            m.msg = body.toString();
            return answer;
        }, "/chat/viewBurnMessage");
        Backend.H send = b.routes.get(Backend.norm("/chat/sendMsg"));
        b.on(r -> {
            if (r.i("type", 1) == 13) {
                quote(r);
            }
            return send.run(r);
        }, "/chat/sendMsg");
        Backend.H detail = b.routes.get(Backend.norm("/chat/detail"));
        b.on(r -> {
            Object answer = detail.run(r);
            if (answer instanceof JsonObject && ((JsonObject) answer).has("ppl")) {
                chatBar((JsonObject) answer, b.me(r), b.user(r.p("uId")));
            }
            return answer;
        }, "/chat/detail");
    }

    /** A request (ask) puts a message of this type into the conversation; its grant marks that member's requests "status" 1. */
    void request(String ask, String grant, int type) {
        Backend.H request = b.routes.get(Backend.norm(ask));
        b.on(r -> {
            Object answer = request.run(r);
            User me = b.me(r);
            b.deliver(me, b.user(r.p("uId", "")), StubServer.GSON.toJson(o("content", me.nick, "status", "0")), type);
            return answer;
        }, ask);
        Backend.H granted = b.routes.get(Backend.norm(grant));
        b.on(r -> {
            Object answer = granted.run(r);
            String me = b.me(r).no, uid = r.p("uId", "");
            for (Msg m : b.msgs) {
                if (m.type == type && m.from.equals(uid) && m.to.equals(me)) {
                    JsonObject body = json(m.msg);
                    body.addProperty("status", "1");
                    m.msg = body.toString();
                }
            }
            return answer;
        }, grant);
    }

    void dateMatch(Req r) {
        User me = b.me(r), other = b.user(r.p("uId", ""));
        String type = r.p("type", "");
        if (type.equals("req")) {
            b.deliver(me, other, StubServer.GSON.toJson(o("content", me.nick, "sender", me.no, "receiver", other.no, "status", 0)), 22);
            return;
        }
        long ts = Backend.parseLong(r.p("msgTs", ""), 0);
        boolean answered = false;
        for (Msg m : b.msgs) {
            boolean asked = type.equals("cancel") ? m.from.equals(me.no) && m.to.equals(other.no)
                    : m.ts == ts && m.from.equals(other.no) && m.to.equals(me.no);
            if (m.type != 22 || !asked) {
                continue;
            }
            JsonObject body = json(m.msg);
            if (body.has("status") && body.get("status").getAsInt() == 0) {
                body.addProperty("status", type.equals("accept") ? 1 : -1);
                m.msg = body.toString();
                answered = true;
            }
        }
        if (!answered && !type.equals("cancel")) {
            throw new Fail(-1, "no such invitation");
        }
    }

    static JsonObject json(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    void quote(Req r) {
        User me = b.me(r);
        String to = r.p("uId", "");
        JsonObject body = json(r.p("msg", ""));
        String id = body.has("replyUId") ? body.get("replyUId").getAsString() : "";
        int dash = id.lastIndexOf('-');
        if (dash < 0) {
            return;
        }
        String sender = id.substring(0, dash);
        long ts = Backend.parseLong(id.substring(dash + 1), -1);
        for (Msg m : b.msgs) {
            if (m.ts == ts && m.from.equals(sender) && b.visible(m, me.no) && Backend.other(m, me.no).equals(to)) {
                JsonObject ori = o("msg", m.msg, "sender", m.from, "type", m.type);
                if (m.type == 13) {
                    ori.add("replyType", json(m.msg).get("replyType"));
                    ori.add("msg", json(m.msg).get("content"));
                }
                body.add("oriMsg", ori);
                r.form.put("msg", body.toString());
                return;
            }
        }
    }

    void chatBar(JsonObject answer, User me, User o) {
        if (o.chatOnlineOpen != 1) {
            return;
        }
        answer.add("chatBarPoint", ChatBarSettings.point(b, o, me));
        int qty = 0, favor = 0;
        for (JsonObject g : b.more.gifts) {
            if (g.get("from").getAsString().equals(me.no) && g.get("to").getAsString().equals(o.no)) {
                qty += g.get("qty").getAsInt();
                for (String[] x : More.GIFTS) {
                    if (x[0].equals(g.get("gift_id").getAsString())) {
                        favor += Integer.parseInt(x[2]) * g.get("qty").getAsInt();
                    }
                }
            }
        }
        int level = 0;
        for (int goal : FAVOR_GOALS) {
            level += qty >= goal ? 1 : 0;
        }
        answer.add("chatOnlineFavor", o("open", 1, "favorLV", level, "upgrade", 0, "upgrade_ratio", 0, "favor_action_plus", "",
                "favor", favor, "url", "", "backgroundUrl", ""));
    }
}
