// Replacement of the app's backend: the fields and paths the older versions' screens (com.ed.mvc, com.galsarex) read.
package stubs.server;

import static stubs.server.StubServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Model.PrivatePhoto;
import stubs.server.Model.User;
import stubs.server.StubServer.Req;

/**
 * The older screens read some paths of the current app in shapes of their own. This wraps those paths and adds the
 * older fields, computed from the same state, without changing the fields the current app reads:
 * - the login answers (IPartUserInfo): gender, nickname, img, vip, age, user_email, chat_banner_info, authentication;
 * - /gt3/user (ProfileInfoV2): authentication, and JustFans for a member with a private album;
 * - /gt/me/app_user_profile.php: authentication (the older account tab keeps this answer as ProfileInfoV2);
 * - the service centre's list (app_user_sc.php?type=sel) also under "d", in ServiceResponseModel's fields;
 * - JustFans: subLevelItems on member.php's give_likes rows, the payout account on cash_init.php (set by
 *   cash_account.php do=set_account);
 * and serves /user/app_faq.php, the FAQ list (no entries unless the state holds some).
 * Photo verification: no reviewer approves a photo here, so authentication is always open (1) with auth 0.
 */
final class OlderRoutes {
    final Backend b;
    final List<JsonObject> faq = new ArrayList<>();                 // {title, sub_data: [{question, answer}]}
    final Map<String, String[]> payoutAccounts = new HashMap<>();   // member -> {account_id, paypal_mail}

    OlderRoutes(Backend b) {
        this.b = b;
    }

    void register() {
        for (String path : new String[]{"/user/app_user_login.php", "/user/app_user_login_360xg.php", "/user/app_user_login_mobile.php"}) {
            Backend.H login = b.routes.get(Backend.norm(path));
            b.on(r -> loginFields(login.run(r)), path);
        }
        Backend.H profile = b.routes.get("/gt3/user");
        b.on(r -> {
            JsonObject answer = (JsonObject) profile.run(r);
            return profileFields(r, answer);
        }, "/gt3/user");
        Backend.H userProfile = b.routes.get(Backend.norm("/gt/me/app_user_profile.php"));
        b.on(r -> {
            JsonObject answer = (JsonObject) userProfile.run(r);
            if (answer.has("data")) {
                answer.getAsJsonObject("data").add("authentication", authentication());
            }
            return answer;
        }, "/gt/me/app_user_profile.php");
        Backend.H sc = b.routes.get(Backend.norm("/user/app_user_sc.php"));
        b.on(r -> serviceReplies(r, sc.run(r)), "/user/app_user_sc.php");
        Backend.H member = b.routes.get(Backend.norm("/justfans/member.php"));
        b.on(r -> memberRows(r, member.run(r)), "/justfans/member.php");
        Backend.H cashInit = b.routes.get(Backend.norm("/justfans/cash_init.php"));
        b.on(r -> payoutAccount(r, cashInit.run(r)), "/justfans/cash_init.php");
        Backend.H cashAccount = b.routes.get(Backend.norm("/justfans/cash_account.php"));
        b.on(r -> {
            if ("set_account".equals(r.p("do"))) {
                User me = b.me(r);
                String id = payoutAccounts.containsKey(me.no) ? payoutAccounts.get(me.no)[0] : String.valueOf(payoutAccounts.size() + 1);
                payoutAccounts.put(me.no, new String[]{id, r.p("paypal_mail", "")});
            }
            return cashAccount.run(r);
        }, "/justfans/cash_account.php");
        b.on(r -> {
            JsonArray data = new JsonArray();
            faq.forEach(data::add);
            return o("s", 1, "data", data);
        }, "/user/app_faq.php");
    }

    static JsonObject authentication() {
        return o("auth", 0, "open", 1);
    }

    Object loginFields(Object answer) {
        if (answer instanceof JsonObject && ((JsonObject) answer).has("no")) {
            JsonObject a = (JsonObject) answer;
            User u = b.users.get(a.get("no").getAsString());
            a.addProperty("gender", u.gender);
            a.addProperty("nickname", u.nick);
            a.addProperty("img", u.photo());
            a.addProperty("vip", u.vip() ? 1 : 0);
            a.addProperty("age", u.age());
            a.addProperty("user_email", u.email == null ? "" : u.email);
            // no chat banner is running
            a.add("chat_banner_info", o("visible", 0, "icon_url", "", "title", "", "content", "", "landing_url", ""));
            a.add("authentication", authentication());
        }
        return answer;
    }

    Object profileFields(Req r, Object answer) {
        if (answer instanceof JsonObject && ((JsonObject) answer).has("no")) {
            JsonObject a = (JsonObject) answer;
            User viewer = b.me(r);
            User u = b.users.get(a.get("no").getAsString());
            a.add("authentication", authentication());
            a.remove("JustFans");
            int good = 0, votes = 0;
            long latest = 0;
            for (PrivatePhoto p : b.more.privatePhotos.values()) {
                if (p.owner.equals(u.no)) {
                    good += p.good.size();
                    votes += p.good.size() + p.bad.size();
                    latest = Math.max(latest, p.ts);
                }
            }
            if (latest > 0) {
                boolean subscribed = b.more.subscriptions.getOrDefault(viewer.no + ">" + u.no, 0L) > System.currentTimeMillis();
                a.add("JustFans", o("likes_member", good, "praise_rate", votes == 0 ? "0" : String.valueOf(100 * good / votes),
                        "sub_member", b.more.subscribers(u.no).size(), "sub_open", subscribed ? 1 : 0, "description", u.jfDescription,
                        "subLevel", u.jfSubLevel, "latest_ts", String.valueOf(latest / 1000), "subLevelItems", subLevelItem(u)));
            }
        }
        return answer;
    }

    /** The member's subscription price, its amount as the whole number SubLevelItem reads. */
    static JsonObject subLevelItem(User owner) {
        return o("amount", Integer.parseInt(More.SUB_LEVEL_PRICES.get(owner.jfSubLevel)), "currency", "USD", "unit", "");
    }

    Object serviceReplies(Req r, Object answer) {
        if ("sel".equals(r.p("type")) && answer instanceof JsonObject && ((JsonObject) answer).has("data")) {
            JsonObject a = (JsonObject) answer;
            User me = b.me(r);
            JsonArray d = new JsonArray();
            int n = 0;
            for (JsonElement e : a.getAsJsonArray("data")) {
                JsonObject row = e.getAsJsonObject();
                d.add(o("no", Integer.parseInt(me.no), "sc_no", ++n, "sc_contents", row.get("sc_contents").getAsString(),
                        "sc_dt", row.get("dt").getAsString(), "reply_contents", row.get("reply").getAsString(),
                        "admin_dt", row.get("reply_dt").getAsString()));
            }
            a.add("d", d);
        }
        return answer;
    }

    Object memberRows(Req r, Object answer) {
        if ("give_likes".equals(r.p("type")) && answer instanceof JsonObject && ((JsonObject) answer).has("data")) {
            for (JsonElement e : ((JsonObject) answer).getAsJsonArray("data")) {
                JsonObject row = e.getAsJsonObject();
                row.add("subLevelItems", subLevelItem(b.users.get(row.get("channel_uno").getAsString())));
            }
        }
        return answer;
    }

    Object payoutAccount(Req r, Object answer) {
        if (answer instanceof JsonObject) {
            String[] account = payoutAccounts.getOrDefault(b.me(r).no, new String[]{"", ""});
            ((JsonObject) answer).addProperty("account_id", account[0]);
            ((JsonObject) answer).addProperty("paypal_mail", account[1]);
        }
        return answer;
    }
}
