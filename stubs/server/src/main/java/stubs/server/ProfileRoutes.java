// Replacement of the app's backend: the current app's profile answer (its vote event, private photos and JustFans album),
// Home's profile panels, chat topics kept as the app sends them, and the private-album owner's earnings records.
package stubs.server;

import static stubs.server.StubServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.server.Model.PrivatePhoto;
import stubs.server.Model.User;
import stubs.server.StubServer.Req;

/**
 * Wraps the core handlers of the current app's paths:
 * - "/gt/me/app_user_profile.php" and "/user/app_user_mod_photo.php": a photo's statusN (1 open, 0 private) is kept
 *   and answered as photo_open; the profile carries photo_auth (the owner let the viewer see her private photos),
 *   instagram_auth (she granted the viewer's request for her Instagram, "/chat/authInstagram"), the vote event the
 *   member stands in (voteTAG, vote_data), her private album ("JustFans") and her chat topics.
 * - "/user/app_panel_content.php": when no other panel is due, from the day after the member joined (her first Home),
 *   a profile panel for the first part of her profile left empty: upload_photo, then def_brief (ai_brief_use, the AI
 *   wizard, once the brief has stayed empty for a week), icebreak, date_pref. Like the dating panels it is shown on
 *   each request until answered (the part filled), so a stale Home cannot use it up.
 * - "/gt/location/index.php?type=chatTopic": the topics' codes are bit flags, as the app sends the sum of the chosen
 *   codes (UpdateChatTopicTask); the sum is kept and answered back as the codes.
 * - "/gt/location/index.php?type=datePref": the date preference lists with bit-flag codes, as the profile editor sends each
 *   list's sum (date_pref); the profile answers the chosen items back as date_pref.
 * - "/justfans/cash_account.php": profit_list and profit_month_list from the subscriptions bought to the owner's album.
 */
final class ProfileRoutes {
    static final long DAY = 86_400_000L;
    /** The owner's share of a subscription's price. */
    static final double PROFIT_SHARE = 0.7;
    static final String[] TOPICS = {"Movies", "Music", "Travel", "Food", "Sports", "Pets"};
    /** How long an empty brief is asked for with def_brief before the AI wizard (ai_brief_use) is offered. */
    static final long BRIEF_DAYS = 7 * DAY;

    final Backend b;
    final Map<String, Set<String>> privatePhotos = new HashMap<>(); // member -> her photo URLs set private (status 0)
    final Map<String, Long> joined = new HashMap<>();               // member -> her first Home panel request
    final List<JsonObject> records = new ArrayList<>();             // subscriptions bought, oldest first

    ProfileRoutes(Backend b) {
        this.b = b;
    }

    void register() {
        Backend.H profile = b.routes.get(Backend.norm("/gt/me/app_user_profile.php"));
        b.on(r -> {
            JsonObject answer = (JsonObject) profile.run(r);
            if (answer.has("data")) {
                fill(r, answer.getAsJsonObject("data"));
            }
            return answer;
        }, "/gt/me/app_user_profile.php");
        Backend.H modPhoto = b.routes.get(Backend.norm("/user/app_user_mod_photo.php"));
        b.on(r -> {
            User me = b.me(r);
            Map<Integer, String> status = new LinkedHashMap<>();
            for (int n = 1; n <= 12; n++) {
                if (r.p("status" + n) != null) {
                    status.put(n, r.p("photo" + n) != null ? r.p("photo" + n) : n <= me.photos.size() ? me.photos.get(n - 1) : null);
                }
            }
            Object answer = modPhoto.run(r);
            status.forEach((n, url) -> {
                if (url != null) {
                    setPrivate(me, url, "0".equals(r.p("status" + n).trim()));
                }
            });
            if (answer instanceof JsonObject && ((JsonObject) answer).has("data")) {
                photoOpen(me, ((JsonObject) answer).getAsJsonObject("data"));
            }
            return answer;
        }, "/user/app_user_mod_photo.php");
        Backend.H panel = b.routes.get(Backend.norm("/user/app_panel_content.php"));
        b.on(r -> {
            JsonObject answer = (JsonObject) panel.run(r);
            JsonObject profilePanel = answer.get("s").getAsInt() == 1 ? null : profilePanel(b.me(r));
            return profilePanel != null ? profilePanel : answer;
        }, "/user/app_panel_content.php");
        Backend.H location = b.routes.get(Backend.norm("/gt/location/index.php"));
        b.on(r -> {
            if ("datePref".equals(r.p("type"))) {
                return o("s", 1, "data", datePrefLists());
            }
            if (!"chatTopic".equals(r.p("type"))) {
                return location.run(r);
            }
            JsonArray list = new JsonArray();
            for (int i = 0; i < TOPICS.length; i++) {
                list.add(o("code", String.valueOf(1 << i), "name", TOPICS[i], "txt", TOPICS[i], "icon", "", "isOther", 0));
            }
            return o("s", 1, "data", list);
        }, "/gt/location/index.php");
        Backend.H cashAccount = b.routes.get(Backend.norm("/justfans/cash_account.php"));
        b.on(r -> {
            String kind = r.p("do", "");
            return kind.equals("profit_list") || kind.equals("profit_month_list") ? records(r, kind) : cashAccount.run(r);
        }, "/justfans/cash_account.php");
    }

    // ----- the profile answer -----

    void setPrivate(User u, String url, boolean closed) {
        Set<String> set = privatePhotos.computeIfAbsent(u.no, k -> new HashSet<>());
        if (closed) {
            set.add(url);
        } else {
            set.remove(url);
        }
    }

    int open(User u, String url) {
        return privatePhotos.getOrDefault(u.no, Set.of()).contains(url) ? 0 : 1;
    }

    /** photo_open of the member's photos and of each photo_media entry. */
    void photoOpen(User u, JsonObject d) {
        JsonArray open = new JsonArray();
        for (String url : u.shownPhotos()) {
            open.add(open(u, url));
        }
        d.add("photo_open", open);
        if (d.has("photo_media")) {
            for (JsonElement e : d.getAsJsonArray("photo_media")) {
                JsonObject media = e.getAsJsonObject();
                media.addProperty("photo_open", open(u, media.get("photo").getAsString()));
            }
        }
    }

    void fill(Req r, JsonObject d) {
        User me = b.me(r);
        User u = b.users.get(d.get("no").getAsString());
        photoOpen(u, d);
        d.addProperty("photo_auth", u == me || b.more.photoAuth.contains(u.no + ">" + me.no) ? 1 : 0);
        d.addProperty("instagram_auth", b.more.requests.stream().anyMatch(q -> q.get("kind").getAsString().equals("/chat/authInstagram")
                && q.get("from").getAsString().equals(u.no) && q.get("to").getAsString().equals(me.no)) ? 1 : 0);
        JsonArray codes = topicCodes(u);
        JsonArray names = new JsonArray();
        List<String> shown = new ArrayList<>();
        for (JsonElement code : codes) {
            String name = TOPICS[Integer.numberOfTrailingZeros(code.getAsInt())];
            names.add(name);
            shown.add(name);
        }
        JsonObject datePref = datePref(u);
        if (datePref != null) {
            d.add("date_pref", datePref);
        }
        d.add("chatTopic", codes);
        d.add("chatTopic_txt", names);
        d.addProperty("chatTopic_show", String.join(", ", shown));
        JsonObject vote = voteData(r, u);
        if (vote != null) {
            d.addProperty("voteTAG", 1);
            d.add("vote_data", vote);
        }
        int photos = 0, good = 0, votes = 0;
        long latest = 0;
        for (PrivatePhoto p : b.more.privatePhotos.values()) {
            if (p.owner.equals(u.no)) {
                photos++;
                good += p.good.size();
                votes += p.good.size() + p.bad.size();
                latest = Math.max(latest, p.ts);
            }
        }
        d.add("JustFans", o("open", photos > 0 ? 1 : 0, "subLevel", u.jfSubLevel, "description", u.jfDescription,
                "sub_open", b.more.subscribed(me.no, u.no) ? 1 : 0, "sub_member", String.valueOf(b.more.subscribers(u.no).size()),
                "praise_rate", votes == 0 ? "0" : String.valueOf(100 * good / votes), "likes_member", String.valueOf(good),
                "latest_ts", latest / 1000));
    }

    /** The vote event the member stands in (its page and the vote for her, as the profile and the card read them), or null. */
    JsonObject voteData(Req r, User u) {
        JsonObject out = null;
        for (Map.Entry<String, Map<String, Integer>> event : b.more.votes.entrySet()) {
            if (event.getValue().containsKey(u.no)) {
                String ev = event.getKey();
                String vote = r.base + "/gt/me/app_user_vote.php?even_id=" + ev + "&uno=" + u.no;
                out = o("icon", "", "title", "Vote " + ev, "title_url", r.base + "/gt/me/app_user_vote_event.php?even_id=" + ev,
                        "button", "Vote", "button_type", "app", "button_url", vote, "vote_cost", 0, "vote_url", vote);
            }
        }
        return out;
    }

    /** The date lists of the preference editor: as the create-date form's, but their codes are bit flags (the editor sends their sum). */
    static JsonObject datePrefLists() {
        JsonObject lists = More.datePrefLists();
        for (String[] kind : DATE_PREF_KINDS) {
            JsonArray items = lists.getAsJsonArray(kind[1]);
            for (int i = 0; i < items.size(); i++) {
                items.get(i).getAsJsonObject().addProperty("code", String.valueOf(1 << i));
            }
        }
        return lists;
    }

    /** The sent sum's key of each date list. */
    static final String[][] DATE_PREF_KINDS = {{"time", "date_time"}, {"place", "date_place"}, {"action", "date_action"}};

    /**
     * The member's date preferences as the profile reads them (date_pref): the items of each list whose bits the editor's
     * sum holds ({"time": sum, "place": sum, "action": sum}), and their names as one text each; null while none is kept.
     */
    static JsonObject datePref(User u) {
        JsonObject sent;
        try {
            sent = com.google.gson.JsonParser.parseString(u.datePref).getAsJsonObject();
        } catch (RuntimeException e) {
            return null; // none kept, or not the editor's form
        }
        JsonObject lists = datePrefLists();
        JsonObject pref = new JsonObject();
        for (String[] kind : DATE_PREF_KINDS) {
            int sum = sent.has(kind[0]) && sent.get(kind[0]).isJsonPrimitive() ? Backend.num(sent.get(kind[0]).getAsString()) : 0;
            JsonArray chosen = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonElement item : lists.getAsJsonArray(kind[1])) {
                if ((sum & item.getAsJsonObject().get("code").getAsInt()) != 0) {
                    chosen.add(item);
                    names.add(item.getAsJsonObject().get("name").getAsString());
                }
            }
            pref.add(kind[1], chosen);
            pref.addProperty(kind[0] + "_txt", names.isEmpty() ? "" : String.join(", ", names) + "\n"); // the profile joins the three texts as they are
        }
        return pref;
    }

    /** The chosen topics' codes: the bits of the sum the app sent. */
    static JsonArray topicCodes(User u) {
        JsonArray codes = new JsonArray();
        int sum = Backend.num(u.chatTopic);
        for (int i = 0; i < TOPICS.length; i++) {
            if ((sum & (1 << i)) != 0) {
                codes.add(1 << i);
            }
        }
        return codes;
    }

    // ----- Home's profile panels -----

    JsonObject profilePanel(User me) {
        long now = System.currentTimeMillis();
        joined.putIfAbsent(me.no, now);
        long member = now - joined.get(me.no);
        String panel = member < DAY ? null
                : me.photos.isEmpty() ? "upload_photo"
                : me.brief.isEmpty() ? (briefWizardOpen(me) ? "ai_brief_use" : "def_brief")
                : me.icebreak.isEmpty() ? "icebreak"
                : me.datePref.isEmpty() ? "date_pref"
                : null;
        return panel == null ? null : o("s", 1, "sysDesc", "", "panel_id", panel);
    }

    /** The AI brief wizard is open to a member of BRIEF_DAYS or more: Home's ai_brief_use panel, her profile's ai_brief_use. */
    boolean briefWizardOpen(User me) {
        Long since = joined.get(me.no);
        return since != null && System.currentTimeMillis() - since >= BRIEF_DAYS;
    }

    // ----- the album owner's earnings -----

    /** A subscription bought to the owner's album, at the price of her level then. */
    void subscribed(String subscriber, String owner, long ts) {
        User o = b.users.get(owner);
        String level = o == null ? "1" : o.jfSubLevel;
        double amount = Double.parseDouble(String.valueOf(More.SUB_LEVEL_PRICES.getOrDefault(level, More.SUB_LEVEL_PRICES.get("1"))));
        records.add(o("sub_id", String.valueOf(records.size() + 1), "channel_uno", owner, "subscriber", subscriber, "sub_level", level,
                "sub_currency", "USD", "sub_amount", money(amount), "sub_profit", money(amount * PROFIT_SHARE),
                "trade_dt", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(ts)),
                "sub_month", new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(ts)), "ts", ts));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    Object records(Req r, String kind) {
        User me = b.me(r);
        List<JsonObject> mine = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).get("channel_uno").getAsString().equals(me.no)) {
                mine.add(records.get(i));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        if (kind.equals("profit_list")) {
            for (JsonObject rec : mine) {
                JsonObject row = rec.deepCopy();
                User s = b.users.get(rec.get("subscriber").getAsString());
                row.addProperty("user_nickname", s == null ? "" : s.nick);
                row.addProperty("user_sex", s == null ? "" : s.gender);
                row.addProperty("user_photo", s == null ? "" : s.photo());
                rows.add(row);
            }
        } else {
            Map<String, double[]> months = new LinkedHashMap<>();
            for (JsonObject rec : mine) {
                double[] sum = months.computeIfAbsent(rec.get("sub_month").getAsString(), k -> new double[2]);
                sum[0] += rec.get("sub_amount").getAsDouble();
                sum[1] += rec.get("sub_profit").getAsDouble();
            }
            months.forEach((month, sum) -> rows.add(o("sub_month", month, "sub_currency", "USD", "sub_amount", money(sum[0]),
                    "sub_profit", money(sum[1]))));
        }
        JsonObject resp = o("s", 1, "sysDesc", "");
        JsonArray data = new JsonArray();
        for (JsonObject row : b.page(rows, r, r.i("size", 30), resp)) {
            data.add(row);
        }
        resp.add("data", data);
        return resp;
    }
}
