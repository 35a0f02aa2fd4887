// Replacement of the app's backend: the greeting the server writes for a member (the "AI" greeting).
package stubs.server;

import static stubs.server.StubServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import stubs.server.Model.User;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

/**
 * "/user/app_user_mod_stmt_custom.php": every greeting list (t=get) also carries the greeting the server wrote for
 * the member from the profile (stmt_custom_ai, with the price of a new one); t=ai_get writes the next one for that
 * price in wine drops (-3 when the balance is short), and t=ai_set saves the written one among the member's own.
 */
final class MeetingRoutes {
    static final String STMT = "/user/app_user_mod_stmt_custom.php";
    static final int AI_COST = 5;
    static final String[] AI_LINES = {
            "Hi, I'm %s. %s What made you smile today?",
            "Hello! %s here. %s Shall we swap favourite weekend plans?",
            "Hey, it's %s. %s Tell me the best place you have travelled to.",
    };

    final Backend b;
    final Map<String, Integer> written = new HashMap<>(); // member -> greetings the server has written for them

    MeetingRoutes(Backend b) {
        this.b = b;
    }

    void register() {
        Backend.H base = b.routes.get(Backend.norm(STMT));
        b.on(r -> {
            User me = b.me(r);
            String t = r.p("t", "");
            if ("ai_get".equals(t)) {
                if (me.winedrop < AI_COST) {
                    throw new Fail(-3, "not enough wine drops");
                }
                me.winedrop -= AI_COST;
                written.merge(me.no, 1, Integer::sum);
            } else if ("ai_set".equals(t) && aiId(me).equals(r.p("ai_id", ""))) {
                b.more.addStmt(me, aiText(me), true);
                Model.Stmt s = b.more.stmts.get(me.no).get(b.more.stmts.get(me.no).size() - 1);
                return o("s", 1, "id", s.id, "sid", s.id, "msg", s.word, "word", s.word, "status", 1, "def", s.id.equals(me.stmtDefault) ? 1 : 0);
            }
            Object answer = base.run(r);
            if (("get".equals(t) || "ai_get".equals(t)) && answer instanceof JsonObject) {
                JsonArray ai = new JsonArray();
                ai.add(o("id", aiId(me), "msg", aiText(me)));
                ((JsonObject) answer).add("stmt_custom_ai", ai);
                ((JsonObject) answer).addProperty("stmt_custom_ai_cost", AI_COST);
                ((JsonObject) answer).addProperty("winedrop", me.winedrop);
            }
            return answer;
        }, STMT);
    }

    String aiId(User me) {
        return "ai" + written.getOrDefault(me.no, 0);
    }

    /** Written from the member's name and self-introduction; each new one takes the next line. */
    String aiText(User me) {
        int n = written.getOrDefault(me.no, 0);
        return String.format(AI_LINES[n % AI_LINES.length], me.nick, me.brief.isEmpty() ? "" : me.brief.trim() + ".").replace("  ", " ");
    }
}
