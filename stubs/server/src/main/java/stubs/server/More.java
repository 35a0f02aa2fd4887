// Replacement of the app's backend for local runs and tests: uploads, settings, node chat actions, calls, feed, stories, dates, purchases, gifts, private photos.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubs.server.Model.Dating;
import stubs.server.Model.Feed;
import stubs.server.Model.Msg;
import stubs.server.Model.Notice;
import stubs.server.Model.PrivatePhoto;
import stubs.server.Model.Reply;
import stubs.server.Model.Stmt;
import stubs.server.Model.Story;
import stubs.server.Model.User;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Req;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.StubServer.o;

/** Handlers of the paths beyond the core ones in Backend. */
final class More {
    final Backend b;
    final Map<String, Feed> feeds = new LinkedHashMap<>();
    final Map<String, List<Notice>> notices = new HashMap<>();
    final Map<String, Story> stories = new LinkedHashMap<>();
    final Map<String, Dating> dates = new LinkedHashMap<>();
    final Map<String, List<Stmt>> stmts = new HashMap<>();
    final Map<String, PrivatePhoto> privatePhotos = new LinkedHashMap<>();
    final Map<String, Long> subscriptions = new HashMap<>(); // "viewer>owner" -> until
    final java.util.Set<String> photoAuth = new java.util.LinkedHashSet<>(); // "owner>viewer"
    final List<JsonObject> gifts = new ArrayList<>();             // sent gifts
    final List<JsonObject> requests = new ArrayList<>();          // instagram/private/call requests and other records
    final Map<String, Map<String, Integer>> votes = new HashMap<>(); // event -> candidate -> votes
    final Map<String, JsonObject> calls = new HashMap<>();        // callee -> pending call event
    final Map<String, JsonObject> dateEvents = new LinkedHashMap<>(); // the dating list's staff events: even_id -> action_even
    final Map<String, List<String>> eventDates = new HashMap<>();      // even_id -> the dates (mid) it lists
    int nextId = 1;
    static final String[][] GIFTS = {{"1", "Rose", "10"}, {"2", "Coffee", "30"}, {"3", "Cake", "50"}, {"4", "Ring", "200"}};
    static final String[][] PRODUCTS = {
            {"vip", "vip_1m", "1", "9.99"}, {"vip", "vip_3m", "3", "24.99"}, {"ssv", "ssv_1m", "1", "19.99"},
            {"like", "like_10", "10", "2.99"}, {"like", "like_50", "50", "9.99"}, {"winedrop", "winedrop_100", "100", "4.99"},
            {"winedrop", "winedrop_500", "500", "19.99"}};

    More(Backend b) {
        this.b = b;
    }

    void register() {
        b.on(this::uploadBinary, "/binary-upload", "/upload-video");
        b.on(this::uploadBase64, "/prod/ejd");
        b.on(this::uploadMultipart, "/chat/Upload/Video");
        b.on(this::me, "/gt/me/index.php");
        b.on(this::location, "/gt/location/index.php");
        b.on(this::modPhoto, "/user/app_user_mod_photo.php");
        b.on(this::delPhoto, "/user/app_user_del_photo.php");
        b.on(this::ai, "/user/app_user_ai.php");
        b.on(this::sasTerms, "/gt/me/app_user_sas_terms.php");
        b.on(this::webPage, WEB_PAGES.keySet().toArray(new String[0]));
        b.on(this::friends, "/gt/friends/index.php");
        b.on(this::photoAuthList, "/gt/photo/index.php", "/gt/photo");
        b.on(this::report, "/user/app_report_user.php");
        b.on(this::nodeAction, "/chat/favorite", "/chat/delFavorite", "/chat/acceptMessage", "/chat/authPrivate",
                "/chat/clearUnread", "/chat/clearAllUnread", "/chat/clearBadge", "/chat/clearOtherBadge", "/chat/dateMatch",
                "/chat/deleteMessage", "/chat/updateChatRead", "/chat/unknownMessage", "/chat/unsendMessage", "/chat/authInstagram",
                "/chat/likeChatMessage", "/chat/removePinChat", "/chat/viewBurnMessage", "/chat/reqInstagram", "/chat/reqJustFansLink",
                "/chat/reqPrivate", "/chat/silenceNotify");
        b.on(this::call, "/chat/reqVideoCall", "/chat/callingCheck", "/chat/chatBarHeartbeat", "/chat/reqChatBarCall",
                "/chat/videoCallStatus");
        b.on(this::feed, "/moodpost/add_msg.php", "/moodpost/add_video.php", "/moodpost/del_msg.php", "/moodpost/edit_msg.php",
                "/moodpost/add_msg_reply.php", "/moodpost/del_msg_reply.php", "/moodpost/get_msg_fall.php", "/moodpost/get_hashtag.php",
                "/moodpost/msgList.php", "/moodpost/get_notice_all.php", "/moodpost/set_msg.php", "/moodpost/get_msg_reply_all.php",
                "/moodpost/get_msg_one.php", "/moodpost/get_good_all.php", "/moodpost/add_msg_good.php");
        b.on(this::story, "/dynamic/add_dynamic.php", "/dynamic/clear_notify.php", "/dynamic/del_dynamic.php", "/dynamic/add_hit.php",
                "/dynamic/dynamicList.php", "/dynamic/add_view.php", "/dynamic/get_dynamic_one_viewList.php");
        b.on(this::dating, "/want_to_date/edit_apply.php", "/want_to_date/add_apply.php", "/want_to_date/add_date_top.php",
                "/want_to_date/app_date_valid.php", "/want_to_date/add_date.php", "/want_to_date/action_even.php",
                "/want_to_date/get_msg_one.php", "/want_to_date/get_interest_all.php", "/want_to_date/get_msg_all.php",
                "/want_to_date/app_func_date.php", "/want_to_date/del_date.php", "/want_to_date/get_msg_chat.php",
                "/want_to_date/get_msg_nearby.php");
        b.on(this::purchase, "/pay/apps.google.checkout.php", "/pay/apps.android.iap_jd.php", "/justfans/subscriber_api.php",
                "/user/app_pay_ipoint_checkV2.php");
        b.on(this::stmt, "/user/app_user_mod_stmt_custom.php", "/gt/chat/index.php", "/chat/app_send_love_add.php");
        b.on(this::chatOnline, "/chat_online/chatLists.php", "/chat_online/app_quiz.php", "/chat_online/app_archive.php",
                "/chat_online/app_gift.php", "/chat_online/init/gift_list.php", "/chat_online/app_pay_gift.php",
                "/chat_online/app_setting.php");
        b.on(this::justfans, "/justfans/newsfeed_add.php", "/justfans/cash_init.php", "/justfans/init.php",
                "/justfans/newsfeed_view.php", "/justfans/modify.php", "/justfans/newsfeed.php", "/justfans/newsfeed_single.php",
                "/justfans/member.php", "/justfans/cash_account.php");
        b.on(this::record, "/init/updEvent.php", "/user/app_reg_analysis.php", "/init/tracking_flow.php",
                "/init/tracking_analysis.php", "/init/app_track_event.php", "/user/app_open_push.php", "/user/app_user_opinion.php",
                "/user/app_user_sc.php", "/user/app_user_expert.php", "/user/app_user_photo_authentication.php",
                "/user/app_user_forget_pw.php", "/user/app_user_reset_pwd.php");
        b.on(this::info, "/init/versionControl.php", "/gt/me/app_user_vote_event.php",
                "/gt/me/app_user_vote.php", "/gt/me/app_user_vote_apply.php");
    }

    // ----- uploads: bytes are kept and served back under /files/ -----

    Object uploadBinary(Req r) {
        if (r.body.length == 0) {
            return o("status", "fail", "s", -1, "sysDesc", "empty upload");
        }
        boolean video = r.path.contains("video");
        String url = b.store(r, r.body, video ? ".mp4" : ".jpg");
        long now = System.currentTimeMillis();
        String id = url.substring(url.lastIndexOf('/') + 1);
        JsonObject d = video
                ? o("movie_host", r.base, "movie_path", url, "img_path", url, "movie_id", id, "movie_suffix", "mp4",
                "movie_upload_ts", now / 1000.0, "movie_upload_datetime", new java.util.Date(now).toString(), "movie_upload_uno", 0,
                "movie_original_url", url, "movie_desktop_url", url, "movie_mobile_url", url,
                "movie_original_md5", StubServer.md5(new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1)), "movie_duration", 0)
                : o("img_path", url, "imagePath", url, "image_path", url, "path", url, "url", url, "photo", url);
        return o("status", "success", "s", 1, "sysDesc", "", "data", d);
    }

    Object uploadBase64(Req r) {
        String data = r.p("imageData", r.p("audioData", ""));
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(data.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new Fail(-1, "bad base64");
        }
        if (bytes.length == 0) {
            throw new Fail(-1, "empty upload");
        }
        String url = b.store(r, bytes, r.p("audioData") != null ? ".m4a" : ".jpg");
        return o("s", 1, "sysDesc", "", "url", url, "path", url, "imageUrl", url, "audioUrl", url);
    }

    Object uploadMultipart(Req r) {
        String video = r.files.containsKey("video") ? b.store(r, r.files.get("video"), ".mp4") : "";
        String gallery = r.files.containsKey("gallery") ? b.store(r, r.files.get("gallery"), ".jpg") : "";
        if (video.isEmpty() && gallery.isEmpty()) {
            throw new Fail(-1, "no file");
        }
        return o("s", 1, "Video", video, "Gallery", gallery);
    }

    // ----- /gt/me/index.php: profile edits, settings and visitors, multiplexed by "type" -----

    Object me(Req r) {
        User me = b.me(r);
        String type = r.p("type", "");
        if ("GET".equals(r.method)) {
            if ("setting".equals(type)) {
                return o("s", 1, "palmPrint", me.palmPrint, "showFile", me.showFile, "vipTAG", me.vipTag);
            }
            if ("visitor".equals(type)) {
                List<String> vs = new ArrayList<>(b.visits.getOrDefault(me.no, new LinkedHashMap<>()).keySet());
                java.util.Collections.reverse(vs);
                vs.removeIf(no -> b.blocked(me.no, no) || b.users.get(no).blocked);
                JsonObject resp = o("s", 1, "sysDesc", "", "visitor_cnt", vs.size());
                JsonArray data = new JsonArray();
                for (String no : b.page(vs, r, r.i("size", 10), resp)) {
                    long ts = b.visits.get(me.no).get(no);
                    JsonObject j = b.brief(b.users.get(no), me);
                    j.addProperty("data_id", no + "-" + ts);
                    j.addProperty("update_dt", new java.util.Date(ts).toString());
                    j.addProperty("update_d", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(ts)));
                    j.addProperty("visit_num", "1");
                    j.addProperty("readed", "1");
                    j.addProperty("visible", 1);
                    data.add(j);
                }
                resp.add("data", data);
                if (r.i("click", 0) == 1) {
                    me.badge.put("USR_VST", 0);
                }
                return resp;
            }
            throw new Fail(-1, "unknown type");
        }
        switch (type) {
            case "drop_voice_brief": me.voice = ""; me.voiceSec = 0; break;
            case "set_palmPrint": me.palmPrint = r.i("palmPrint", me.palmPrint); break;
            case "set_vipTAG": me.vipTag = r.i("vipTAG", me.vipTag); break;
            case "set_natureFilter": me.natureFilter = r.i("natureFilter", me.natureFilter); break;
            case "set_SAS": me.enableSas = r.i("enableSAS", me.enableSas); break;
            case "set_showFile": me.showFile = r.i("showFile", me.showFile); break;
            case "":
                if (r.p("nick") != null && r.p("nick").trim().isEmpty()) {
                    throw new Fail(-2, "nickname is empty");
                }
                me.nick = r.p("nick", me.nick);
                me.instagram = val(r, "instagram", me.instagram);
                me.job = val(r, "job", me.job);
                me.height = val(r, "height", me.height);
                me.weight = val(r, "weight", me.weight);
                me.brief = val(r, "brief", val(r, "sign", me.brief));
                me.datePref = val(r, "date_pref", me.datePref);
                me.icebreak = val(r, "icebreak", me.icebreak);
                me.birth = r.p("birth", me.birth);
                me.mbti = val(r, "mbti_type", me.mbti);
                me.chatTopic = val(r, "chatTopic", me.chatTopic);
                me.ageHide = r.i("ageHide", me.ageHide);
                if (r.p("city") != null && !r.p("city").isEmpty()) {
                    me.city = r.p("city");
                    me.country = me.city; // a country picked as her place, as registration keeps it
                    Backend.CITIES.forEach((code, cities) -> { if (cities.containsKey(me.city)) { me.country = code; } });
                }
                if (r.p("voice_brief") != null) {
                    me.voice = r.p("voice_brief");
                    me.voiceSec = r.i("voice_brief_sec", 0);
                }
                break;
            default:
                throw new Fail(-1, "unknown type");
        }
        return o("s", 1);
    }

    static String val(Req r, String k, String def) {
        String v = r.p(k);
        return v == null ? def : v;
    }

    // ----- /gt/location/index.php: places, option lists, nearby and new members -----

    static final String[][] AI_LABELS = {{"hobby", "Hobbies", "Hiking", "Cooking", "Reading"}, {"style", "Style", "Calm", "Cheerful", "Curious"}};

    static JsonArray prefer(String... names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            a.add(o("code", String.valueOf(i + 1), "name", names[i], "txt", names[i], "icon", "", "isOther", 0));
        }
        return a;
    }

    Object location(Req r) {
        String type = r.p("type", "");
        switch (type) {
            case "big3":
            case "bigZone": {
                String f = r.p("f", "");
                Map<String, String> m = f.isEmpty() || !Backend.CITIES.containsKey(f) ? Backend.COUNTRIES : Backend.CITIES.get(f);
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> e : m.entrySet()) {
                    list.add(o(e.getKey(), e.getValue()));
                }
                return o("s", 1, "data", list, "d", list); // the older place picker (ZoneDialogV2) reads "d"
            }
            case "chatTopic":
                return o("s", 1, "data", prefer("Movies", "Music", "Travel", "Food", "Sports", "Pets"));
            case "mbtiType": {
                String[] t = {"INTJ", "INTP", "ENTJ", "ENTP", "INFJ", "INFP", "ENFJ", "ENFP", "ISTJ", "ISFJ", "ESTJ", "ESFJ", "ISTP", "ISFP", "ESTP", "ESFP"};
                JsonArray types = new JsonArray();
                for (String kind : t) { // a type is its own code: the profile shows mbti_type as it is kept
                    types.add(o("code", kind, "name", kind, "txt", kind, "icon", "", "isOther", 0));
                }
                return o("s", 1, "data", o("mbti_type", types, "mbti_button", o("txt", "", "url", "")));
            }
            case "aiBriefLabel": {
                JsonArray a = new JsonArray();
                for (String[] g : AI_LABELS) {
                    JsonArray labels = new JsonArray();
                    for (int i = 2; i < g.length; i++) {
                        // the app sums the chosen codes of a group into one value: bit flags
                        labels.add(o("code", String.valueOf(1 << (i - 2)), "message", g[i], "name", g[i], "label", g[i]));
                    }
                    a.add(o("type", g[0], "title", g[1], "items", 3, "label", labels));
                }
                return o("s", 1, "data", a);
            }
            case "datePref":
                return o("s", 1, "data", datePrefLists());
            case "searchNearby":
            case "newFriends": {
                User me = b.me(r);
                List<User> list = b.candidates(me, r, true);
                if ("searchNearby".equals(type)) {
                    int d = r.i("d", 0);
                    list.removeIf(u -> d > 0 && !b.distance(u, me).isEmpty() && Double.parseDouble(b.distance(u, me)) > d);
                    list.sort(Comparator.comparingDouble((User u) -> b.distance(u, me).isEmpty() ? 1e9 : Double.parseDouble(b.distance(u, me))));
                    return b.cardList(r, me, list, r.i("size", 54));
                }
                list.sort(Comparator.comparingLong((User u) -> -Long.parseLong(u.no)));
                JsonObject resp = o("s", 1, "sysDesc", "", "counts", list.size(), "new_watch", 0);
                JsonArray data = new JsonArray();
                for (User u : b.page(list, r, r.i("size", 54), resp)) {
                    JsonObject friend = b.brief(u, me);
                    friend.addProperty("blur", me.vip() || !me.male() ? 0 : 1); // rows are blurred for a viewer neither VIP nor female
                    data.add(friend);
                }
                resp.add("data", data);
                return resp;
            }
            default:
                throw new Fail(-1, "unknown type " + type);
        }
    }

    static JsonObject datePrefLists() {
        return o("date_action", prefer("Coffee", "Dinner", "Movie", "Walk"), "date_place", prefer("Cafe", "Restaurant", "Park"),
                "date_time", prefer("Weekday", "Weekend", "Anytime"), "date_pay", prefer("I pay", "Split"));
    }

    /** The name of a code in one of the date lists ("" for none). */
    static String dateName(String list, String code) {
        for (JsonElement e : datePrefLists().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    // ----- photos -----

    Object modPhoto(Req r) {
        User me = b.me(r);
        for (int n = 1; n <= 12; n++) {
            String p = r.p("photo" + n);
            if (p == null) {
                // a note of its own (the photo-note screen) goes to a photo the member has
                if (r.p("notes" + n) != null && n <= me.photos.size()) {
                    while (me.notes.size() < n) {
                        me.notes.add("");
                    }
                    me.notes.set(n - 1, r.p("notes" + n));
                }
                continue;
            }
            while (me.photos.size() < n) {
                me.photos.add("");
            }
            while (me.notes.size() < n) {
                me.notes.add("");
            }
            me.photos.set(n - 1, p);
            String note = r.p("notes" + n);
            if (note != null) {
                me.notes.set(n - 1, note);
            }
        }
        dropEmptyEnd(me);
        JsonObject full = b.profileData(me, me);
        List<String> shown = me.shownPhotos();
        return o("s", 1, "data", o("photo", shown, "photo_i", shown, "photo_ori", shown, "photo_open_i", shown,
                "photo_open", full.get("photo_open"), "photo_media", full.get("photo_media")));
    }

    Object delPhoto(Req r) {
        User me = b.me(r);
        int i = r.i("d_photo", 0) - 1;
        if (i < 0 || i >= me.photos.size()) {
            throw new Fail(-1, "no such photo");
        }
        // the other photos keep their numbers (the editors keep their slots' keys after a delete)
        me.photos.set(i, "");
        if (i < me.notes.size()) {
            me.notes.set(i, "");
        }
        dropEmptyEnd(me);
        return o("s", 1);
    }

    /** Drops the empty numbers after her last photo; an empty number before a photo stays, so that photo keeps its number. */
    static void dropEmptyEnd(User me) {
        for (int i = me.photos.size() - 1; i >= 0 && me.photos.get(i).isEmpty(); i--) {
            me.photos.remove(i);
            if (i < me.notes.size()) {
                me.notes.remove(i);
            }
        }
    }

    /** The AI service's terms page (the init's buttonSAS) for a member: her choice as set_SAS keeps it (0: not accepted yet). */
    Object sasTerms(Req r) {
        User u = b.user(r.p("uno"));
        String page = "AI service terms\n" + u.nick + ": enableSAS " + u.enableSas + "\n";
        return new StubServer.Raw(200, "text/plain; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The web host's pages the app opens in its web view, plain pages of a title each: WebServiceHostCenter's terms, privacy and
     *  subscription pages, and the add-feed screen's ad-share page. */
    static final Map<String, String> WEB_PAGES = Map.of("/rules_clause.php", "Terms of service", "/rules_protect.php", "Privacy policy",
            "/rules_autopay.php", "Subscription terms", "/social_share.php", "Sharing posts");

    Object webPage(Req r) {
        byte[] page = (WEB_PAGES.get(Backend.norm(r.path)) + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return new StubServer.Raw(200, "text/plain; charset=utf-8", page);
    }

    Object ai(Req r) {
        User me = b.me(r);
        if ("save_model".equals(r.p("opt"))) {
            me.brief = r.p("output_brief", me.brief);
            return o("s", 1);
        }
        String label = r.p("label", "");
        List<String> parts = new ArrayList<>();
        if (label.trim().startsWith("{")) {
            // the wizard sends {"group": "sum of chosen codes", free-text param: text}
            JsonObject chosen = JsonParser.parseString(label).getAsJsonObject();
            for (String[] g : AI_LABELS) {
                int bits = chosen.has(g[0]) ? Integer.parseInt(chosen.get(g[0]).getAsString()) : 0;
                for (int i = 2; i < g.length; i++) {
                    if ((bits & (1 << (i - 2))) != 0) {
                        parts.add(g[i]);
                    }
                }
            }
        } else {
            for (String part : label.split(",")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        String sb = String.join(", ", parts);
        String text = (me.nick.isEmpty() ? "" : me.nick + ": ") + sb + ("2".equals(r.p("model")) ? "." : "");
        return o("s", 1, "data", o("output_brief", text, "brief_id", String.valueOf(nextId++), "model", r.p("model", "1")));
    }

    // ----- blocks, photo authorisations, reports -----

    Object friends(Req r) {
        User me = b.me(r);
        if ("GET".equals(r.method)) {
            JsonArray data = new JsonArray();
            for (String k : b.blocks) {
                if (k.startsWith(me.no + ">")) {
                    data.add(b.brief(b.users.get(k.substring(k.indexOf('>') + 1)), me));
                }
            }
            return o("s", 1, "data", data);
        }
        String fno = r.p("fno", "");
        if ("DELETE".equals(r.method)) {
            b.blocks.remove(me.no + ">" + fno);
            return o("s", 1);
        }
        if (!"black".equals(r.p("type", "black"))) {
            return o("s", 1);
        }
        b.user(fno);
        b.blocks.add(me.no + ">" + fno);
        return o("s", 1);
    }

    Object photoAuthList(Req r) {
        User me = b.me(r);
        if ("DELETE".equals(r.method)) {
            photoAuth.remove(me.no + ">" + r.p("fno", ""));
            return o("s", 1);
        }
        JsonArray data = new JsonArray();
        for (String k : photoAuth) {
            if (k.startsWith(me.no + ">")) {
                data.add(b.brief(b.users.get(k.substring(k.indexOf('>') + 1)), me));
            }
        }
        return o("s", 1, "data", data);
    }

    Object report(Req r) {
        User me = b.me(r);
        b.reports.add(o("from", me.no, "t", r.p("t"), "u", r.p("u"), "p", r.p("p"), "mid", r.p("mid"), "caption", r.p("caption")));
        return o("s", 1);
    }

    // ----- node chat actions -----

    Object nodeAction(Req r) {
        User me = b.me(r);
        String path = Backend.norm(r.path);
        String uid = r.p("uId", "");
        long ts = Backend.parseLong(r.p("ts", r.p("msgTs", "")), 0);
        switch (path) {
            case "/chat/favorite": b.user(uid); me.favorites.add(uid); break;
            case "/chat/delFavorite": me.favorites.remove(uid); break;
            case "/chat/acceptMessage": me.accepted.add(uid); break;
            case "/chat/authPrivate":
                b.user(uid);
                photoAuth.add(me.no + ">" + uid);
                b.task(b.users.get(uid), "taskNotify", me.no, "uId", uid, "otherUId", me.no, "type", 1);
                break;
            case "/chat/clearUnread":
            case "/chat/updateChatRead":
            case "/chat/clearAllUnread":
                for (Msg m : b.msgs) {
                    if (m.to.equals(me.no) && !m.read && (path.equals("/chat/clearAllUnread") || m.from.equals(uid) && (ts == 0 || m.ts <= ts))) {
                        m.read = true;
                        User from = b.users.get(m.from);
                        b.task(from, "chatRead", me.no, "uId", from.no, "otherUId", me.no, "msgTs", m.ts);
                    }
                }
                break;
            case "/chat/clearBadge": me.badge.put("PAY_MSG", 0); me.badge.put("UNKNOWN_MSG", 0); break;
            case "/chat/clearOtherBadge":
                for (String k : r.p("keys", "").split(",")) {
                    me.badge.put(k.trim(), 0);
                }
                break;
            case "/chat/dateMatch": {
                User o = b.user(uid);
                b.task(o, "dateMatchDialog", me.no, "uId", o.no, "otherUId", me.no, "type", 0, "data", r.p("type", ""), "msgTs", ts,
                        "msg", me.nick);
                break;
            }
            case "/chat/deleteMessage":
                for (Msg m : b.msgs) {
                    if (b.visible(m, me.no) && Backend.other(m, me.no).equals(uid)) {
                        m.hiddenFor.add(me.no);
                    }
                }
                break;
            case "/chat/unsendMessage": {
                Msg m = find(me.no, uid, ts);
                if (m == null || !m.from.equals(me.no)) {
                    throw new Fail(-1, "no such message");
                }
                b.msgs.remove(m);
                b.task(b.users.get(uid), "unsendMsg", me.no, "uId", uid, "otherUId", me.no, "msgTs", ts);
                break;
            }
            case "/chat/likeChatMessage": {
                Msg m = find(me.no, uid, ts);
                if (m == null) {
                    throw new Fail(-1, "no such message");
                }
                m.liked = !m.liked;
                b.task(b.users.get(uid), "likeChatMsg", me.no, "uId", uid, "otherUId", me.no, "msgTs", ts, "type", m.liked ? 1 : 0);
                break;
            }
            case "/chat/viewBurnMessage": {
                Msg m = find(me.no, uid, ts);
                if (m == null) {
                    throw new Fail(-1, "no such message");
                }
                m.viewed = true;
                break;
            }
            case "/chat/unknownMessage": me.unknownMsgStatus = r.i("unknownMsgStatus", me.unknownMsgStatus); break;
            case "/chat/removePinChat": break;
            case "/chat/silenceNotify":
                if ("GET".equals(r.method)) {
                    JsonObject ns = new JsonObject();
                    for (String k : new String[]{"match", "applyDate", "chat", "likeMe", "liked", "likedDate", "visitor", "feedComment", "likedFeed"}) {
                        ns.addProperty(k, me.notify.getOrDefault(k, 1));
                    }
                    return o("s", 1, "notifyStatus", me.silenceStart.isEmpty() ? 0 : 1, "startTime", me.silenceStart,
                            "endTime", me.silenceEnd, "unknownMsgStatus", me.unknownMsgStatus, "notifySetting", ns);
                }
                for (Map.Entry<String, String> e : r.form.entrySet()) {
                    if (e.getKey().equals("startTime")) me.silenceStart = e.getValue();
                    else if (e.getKey().equals("endTime")) me.silenceEnd = e.getValue();
                    else if (e.getKey().equals("unknownMsgStatus")) me.unknownMsgStatus = Backend.num(e.getValue());
                    else if (!e.getKey().equals("API_TOKEN")) me.notify.put(e.getKey(), Backend.num(e.getValue()));
                }
                break;
            default: {
                // reqInstagram, authInstagram, reqJustFansLink, reqPrivate: a request recorded and told to the other member
                User o = b.user(uid);
                requests.add(o("kind", path, "from", me.no, "to", o.no, "ts", b.ts()));
                b.task(o, "taskNotify", me.no, "uId", o.no, "otherUId", me.no, "data", path.substring(path.lastIndexOf('/') + 1));
            }
        }
        return o("s", 1, "sysDesc", "");
    }

    Msg find(String me, String other, long ts) {
        for (Msg m : b.msgs) {
            if (m.ts == ts && b.visible(m, me) && Backend.other(m, me).equals(other)) {
                return m;
            }
        }
        return null;
    }

    // ----- calls -----

    Object call(Req r) {
        User me = b.me(r);
        String path = Backend.norm(r.path);
        switch (path) {
            case "/chat/reqVideoCall": {
                User o = b.user(r.p("uId"));
                String type = r.p("type", "start");
                String channel = type.endsWith("tart") ? "ch" + me.no + "x" + o.no + "x" + b.ts() : channelOf(me.no, o.no);
                JsonObject ev = o("uId", me.no, "otherUId", o.no, "channelName", channel, "token", b.token(), "ts", b.ts(), "type", type,
                        "userNickname", me.nick, "userPhoto", me.photo(), "chatOnlineAgent", me.chatOnlineOpen,
                        "wineDrop", me.chatOnlineOpen == 1 ? ChatBarSettings.cost(me, type.startsWith("audio") ? "voice" : "video") : 0);
                b.push(o, "call", ev, me.no);
                if (type.endsWith("tart")) {
                    calls.put(o.no, ev);
                } else {
                    calls.remove(o.no);
                    calls.remove(me.no);
                }
                return o("s", 1, "data", o("channelName", channel, "token", ev.get("token").getAsString(), "uId", me.no, "otherUId", o.no));
            }
            case "/chat/callingCheck":
                return o("s", 1, "data", calls.get(me.no));
            case "/chat/chatBarHeartbeat":
                return o("s", 1, "data", o("adjustSec", 0, "nextSec", 30, "wineNotice", 0));
            case "/chat/reqChatBarCall": {
                User o = b.user(r.p("uId"));
                return o("s", 1, "data", ChatBarSettings.point(b, o, me));
            }
            default: // videoCallStatus
                if ("POST".equals(r.method)) {
                    requests.add(o("kind", "callStatus", "from", me.no, "to", r.p("uId"), "status", r.p("status")));
                }
                return o("s", 1);
        }
    }

    String channelOf(String a, String c) {
        JsonObject ev = calls.getOrDefault(a, calls.get(c));
        return ev == null ? "" : ev.get("channelName").getAsString();
    }

    // ----- feed (moodpost) -----

    int feedImageCount(String no) {
        return feedImages(no).size();
    }

    List<String> feedImages(String no) {
        List<String> out = new ArrayList<>();
        for (Feed f : feeds.values()) {
            if (f.owner.equals(no)) {
                out.addAll(f.images);
            }
        }
        return out;
    }

    /** A member's profile album (post_album): her posts with a photo that the viewer may see, newest first; each opens its post. */
    JsonArray postAlbum(User u, User viewer) {
        List<Feed> posts = new ArrayList<>();
        for (Feed f : feeds.values()) {
            boolean hidden = f.open == 0 || "1".equals(f.type) || "2".equals(f.type);
            if (f.owner.equals(u.no) && !f.images.isEmpty() && (u == viewer || !hidden || b.match(viewer.no, u.no) && !"1".equals(f.type))) {
                posts.add(f);
            }
        }
        posts.sort(Comparator.comparingLong((Feed f) -> -Long.parseLong(f.t)));
        JsonArray album = new JsonArray();
        for (Feed f : posts) {
            album.add(o("_album", f.images.get(0), "_id", f.t, "_no", u.no, "_open", 0, "source", "dynamic", "_valid_cnt", posts.size()));
        }
        return album;
    }

    static List<String> tags(String msg) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("#([\\p{L}\\p{N}_]+)").matcher(msg == null ? "" : msg);
        while (m.find()) {
            out.add(m.group(1));
        }
        return out;
    }

    JsonObject replyJson(Reply rp, Feed f, User viewer) {
        User u = b.users.get(rp.from);
        User to = rp.to == null ? null : b.users.get(rp.to);
        return o("o_user_no", f.owner, "o_timestamp", f.t, "timestamp", rp.t, "msg", rp.msg, "nickname", u.nick,
                "age", String.valueOf(u.age()), "ageHide", u.ageHide, "vip", u.vip() ? 1 : 0, "img", u.photo(),
                "relation", b.match(viewer.no, u.no) ? 1 : 0, "reply_to_user_nickname", to == null ? "" : to.nick,
                "user_no", u.no, "vipTAG", u.vipTag, "ssv", u.ssv() ? 1 : 0);
    }

    JsonObject feedJson(Feed f, User viewer) {
        User u = b.users.get(f.owner);
        JsonArray images = new JsonArray();
        for (String img : f.images) {
            images.add(o("ori", img, "width", 0, "height", 0));
        }
        JsonArray replies = new JsonArray();
        for (Reply rp : f.replies.subList(Math.max(0, f.replies.size() - 3), f.replies.size())) {
            replies.add(replyJson(rp, f, viewer));
        }
        return o("age", String.valueOf(u.age()), "ageHide", u.ageHide, "nickname", u.nick, "city", b.cityName(u), "gender", u.gender,
                "vip", u.vip() ? 1 : 0, "timestamp", f.t, "msg", f.msg, "msg_tag", tags(f.msg), "img", u.photo(),
                "moodpost_img", f.images.isEmpty() ? "" : f.images.get(0), "share_url", "", "show_date", shownTime(Long.parseLong(f.t) / 1000),
                "good_cnt", f.likes.size(), "reply_cnt", f.replies.size(), "good_status", f.likes.contains(viewer.no) ? 1 : 0,
                "share", f.share, "no", u.no, "open", f.open, "to", f.type, "target_no", u.no, "posts", 0, // posts 1 marks a post whose photos others see blurred: none here
                "grid", 0, "vipTAG", u.vipTag, "blur", 0, "share_click_url", "", "late_night", f.lateNight,
                "type", 0, "reply_data", replies, "hot", f.likes.size() >= 10 ? 1 : 0, "image", images,
                "movie", f.movie, "ssv", u.ssv() ? 1 : 0, "chat_online_setting", ChatBarSettings.ofHost(u));
    }

    Feed feedOf(Req r, String key) {
        Feed f = feeds.get(r.p(key, ""));
        if (f == null) {
            throw new Fail(-3, "post not found");
        }
        return f;
    }

    void notice(String to, String kind, String from, Feed f, String msg) {
        if (to.equals(from)) {
            return;
        }
        Notice n = new Notice();
        n.kind = kind;
        n.from = from;
        n.feed = f.t;
        n.ts = String.valueOf(b.ts());
        n.msg = msg;
        notices.computeIfAbsent(to, k -> new ArrayList<>()).add(0, n);
        User u = b.users.get(to);
        b.bump(u, "good".equals(kind) ? "WAL_LIK" : "WAL_RPY", 1);
        b.task(u, "feedNotify", from, "uId", to, "otherUId", from, "msg", msg);
    }

    Object feed(Req r) {
        User me = b.me(r);
        String op = Backend.norm(r.path).substring("/moodpost/".length());
        switch (op) {
            case "add_msg.php":
            case "add_video.php": {
                Feed f = new Feed();
                f.t = String.valueOf(b.ts() * 1000); // the app reads a post's time from its id (id / 1000 = ms)
                f.owner = me.no;
                f.msg = r.p("msg", "");
                f.type = r.p("type", "");
                f.open = r.i("open", 1);
                f.share = r.i("share", 1);
                f.lateNight = r.i("LateNight", 0);
                f.movie = r.p("movie_path", "");
                String image = r.p("image", "");
                if (!image.isEmpty()) {
                    JsonElement e;
                    try {
                        e = JsonParser.parseString(image);
                    } catch (RuntimeException ex) {
                        e = null;
                    }
                    if (e != null && e.isJsonArray()) {
                        for (JsonElement item : e.getAsJsonArray()) {
                            if (item.isJsonPrimitive()) {
                                f.images.add(item.getAsString());
                            } else if (item.isJsonObject()) {
                                for (Map.Entry<String, JsonElement> kv : item.getAsJsonObject().entrySet()) {
                                    if (kv.getValue().isJsonPrimitive() && kv.getValue().getAsString().contains("/")) {
                                        f.images.add(kv.getValue().getAsString());
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        f.images.add(image);
                    }
                }
                if (f.msg.isEmpty() && f.images.isEmpty() && f.movie.isEmpty()) {
                    throw new Fail(-1, "empty post");
                }
                feeds.put(f.t, f);
                return o("s", 1, "t", f.t);
            }
            case "del_msg.php": {
                Feed f = feedOf(r, "t");
                if (!f.owner.equals(me.no)) {
                    throw new Fail(-1, "not your post");
                }
                feeds.remove(f.t);
                return o("s", 1);
            }
            case "edit_msg.php":
            case "set_msg.php": {
                Feed f = feedOf(r, "t");
                if (!f.owner.equals(me.no)) {
                    throw new Fail(-1, "not your post");
                }
                f.msg = r.p("msg", f.msg);
                f.type = r.p("type", f.type);
                f.open = r.i("open", f.open);
                f.share = r.i("share", f.share);
                return o("s", 1);
            }
            case "add_msg_good.php": {
                Feed f = feedOf(r, "ot");
                if (!f.likes.remove(me.no)) {
                    f.likes.add(me.no);
                    notice(f.owner, "good", me.no, f, "");
                }
                return o("s", 1, "good_cnt", f.likes.size(), "good_status", f.likes.contains(me.no) ? 1 : 0);
            }
            case "add_msg_reply.php": {
                Feed f = feedOf(r, "ot");
                String msg = r.p("msg", r.p("post_tag", "")); // a reply picked from the post's tags comes as post_tag
                if (msg.isEmpty()) {
                    throw new Fail(-1, "empty reply");
                }
                Reply rp = new Reply();
                rp.t = String.valueOf(b.ts() * 1000); // as a post's id: microseconds
                rp.from = me.no;
                rp.to = r.p("r_uno");
                rp.msg = msg;
                f.replies.add(rp);
                notice(f.owner, "reply", me.no, f, msg);
                if (rp.to != null && b.users.containsKey(rp.to) && !rp.to.equals(f.owner)) {
                    notice(rp.to, "reply", me.no, f, msg);
                }
                return o("s", 1, "data", replyJson(rp, f, me));
            }
            case "del_msg_reply.php": {
                Feed f = feedOf(r, "ot");
                String t = r.p("t", "");
                if (!f.replies.removeIf(rp -> rp.t.equals(t) && (rp.from.equals(me.no) || f.owner.equals(me.no)))) {
                    throw new Fail(-1, "no such reply");
                }
                return o("s", 1);
            }
            case "get_msg_reply_all.php": {
                Feed f = feedOf(r, "t");
                JsonArray data = new JsonArray();
                int page = Math.max(0, r.i("page", 0)), size = 20; // pages from 0, as FeedReplyListTask asks
                for (int i = page * size; i < Math.min(f.replies.size(), (page + 1) * size); i++) {
                    data.add(replyJson(f.replies.get(i), f, me));
                }
                return o("s", 1, "data", data);
            }
            case "get_msg_one.php": {
                Feed f = feedOf(r, "t");
                return o("s", 1, "data", feedJson(f, me), "post_tags", tags(f.msg));
            }
            case "get_good_all.php": {
                Feed f = feedOf(r, "t");
                JsonArray data = new JsonArray();
                // one page of likers: page (from 0) of page_data each, as LikeFeedListTask asks
                int size = Integer.parseInt(r.p("page_data", "40"));
                List<String> likers = new ArrayList<>(f.likes);
                int from = Math.min(likers.size(), Integer.parseInt(r.p("page", "0")) * size);
                for (String no : likers.subList(from, Math.min(likers.size(), from + size))) {
                    User u = b.users.get(no);
                    JsonObject j = b.brief(u, me);
                    j.addProperty("age", String.valueOf(u.age()));
                    data.add(j);
                }
                return o("s", 1, "data", data);
            }
            case "get_notice_all.php": {
                JsonArray data = new JsonArray();
                for (Notice n : notices.getOrDefault(me.no, List.of())) {
                    Feed f = feeds.get(n.feed);
                    User u = b.users.get(n.from);
                    if (f == null || u == null) {
                        continue;
                    }
                    JsonObject j = feedJson(f, me);
                    j.addProperty("nickname", u.nick);
                    j.addProperty("img", u.photo());
                    j.addProperty("target_no", u.no);
                    j.addProperty("type", n.kind.equals("good") ? 3 : 1); // notice kind: 3 like, 1 reply
                    j.addProperty("msg", n.kind.equals("reply") ? n.msg : f.msg);
                    j.addProperty("show_date", shownTime(Long.parseLong(n.ts))); // the like's or reply's time, not the post's
                    data.add(j);
                }
                me.badge.put("WAL_LIK", 0);
                me.badge.put("WAL_RPY", 0);
                return o("s", 1, "data", data);
            }
            case "get_hashtag.php": {
                Map<String, Integer> count = new LinkedHashMap<>();
                for (Feed f : feeds.values()) {
                    for (String t : tags(f.msg)) {
                        count.merge(t, 1, Integer::sum);
                    }
                }
                List<String> out = new ArrayList<>(count.keySet());
                out.sort(Comparator.comparingInt((String t) -> -count.get(t)));
                return o("s", 1, "data", out);
            }
            case "get_msg_fall.php":
            case "msgList.php": {
                String sType = r.p("sType", "nearbyList");
                String uno = r.p("uno", "");
                String tag = r.p("msgTAG", "");
                List<Feed> list = new ArrayList<>();
                for (Feed f : feeds.values()) {
                    User owner = b.users.get(f.owner);
                    if (owner == null || owner.blocked || b.blocked(me.no, f.owner)) {
                        continue;
                    }
                    boolean mine = f.owner.equals(me.no);
                    boolean keep;
                    switch (sType) {
                        case "meList": keep = f.owner.equals(uno.isEmpty() ? me.no : uno); break;
                        case "likeList": keep = f.likes.contains(me.no); break;
                        case "mutualList": keep = b.match(me.no, f.owner); break;
                        case "viewList": keep = !uno.isEmpty() ? f.owner.equals(uno) : b.visits.getOrDefault(f.owner, new LinkedHashMap<>()).containsKey(me.no); break;
                        default: keep = true;
                    }
                    if (!mine && f.open == 0 && !b.match(me.no, f.owner)) {
                        keep = false;
                    }
                    // privacy type: 1 only me, 2 friends (matches), 8 everyone
                    if (!mine && ("1".equals(f.type) || "2".equals(f.type) && !b.match(me.no, f.owner))) {
                        keep = false;
                    }
                    if (!tag.isEmpty() && !tags(f.msg).contains(tag.replace("#", ""))) {
                        keep = false;
                    }
                    if (op.equals("get_msg_fall.php") && f.images.isEmpty()) {
                        keep = false;
                    }
                    if (keep) {
                        list.add(f);
                    }
                }
                list.sort(Comparator.comparingLong((Feed f) -> -Long.parseLong(f.t)));
                JsonObject resp = o("s", 1, "sysDesc", "");
                JsonArray data = new JsonArray();
                for (Feed f : b.page(list, r, 20, resp)) {
                    data.add(feedJson(f, me));
                }
                resp.add("data", data);
                if (op.equals("get_msg_fall.php")) {
                    resp.addProperty("sType", sType);
                    resp.add("fallTag", new JsonObject());
                    resp.add("fallIconTag", new JsonObject());
                }
                return resp;
            }
            default:
                throw new Fail(-1, "unknown");
        }
    }

    // ----- stories (dynamic) -----

    Object story(Req r) {
        User me = b.me(r);
        String op = Backend.norm(r.path).substring("/dynamic/".length());
        switch (op) {
            case "add_dynamic.php": {
                Story s = new Story();
                s.ts = b.ts();
                s.id = String.valueOf(s.ts * 1_000_000L); // the app reads a story's time from its id (id / 1,000,000 = ms)
                s.owner = me.no;
                s.album = r.p("album_path", "");
                s.movie = r.p("movie_path", "");
                s.msg = r.p("msg", "");
                s.offsetY = r.p("offset_y", "0");
                if (s.album.isEmpty() && s.movie.isEmpty()) {
                    throw new Fail(-1, "no media");
                }
                stories.put(s.id, s);
                return o("s", 1, "_id", s.id);
            }
            case "del_dynamic.php": {
                Story s = stories.get(r.p("_id", ""));
                if (s == null || !s.owner.equals(me.no)) {
                    throw new Fail(-1, "no such story");
                }
                stories.remove(s.id);
                return o("s", 1);
            }
            case "add_view.php":
            case "add_hit.php": {
                Story s = stories.get(r.p("_id", ""));
                if (s == null) {
                    throw new Fail(-3, "no such story");
                }
                if (!s.owner.equals(me.no)) {
                    int hit = op.equals("add_hit.php") ? r.i("hit", 1) : s.views.getOrDefault(me.no, 0);
                    s.views.put(me.no, hit);
                    if (op.equals("add_hit.php") && hit == 1) {
                        b.bump(b.users.get(s.owner), "WAL_STORY", 1);
                    }
                }
                return o("s", 1);
            }
            case "clear_notify.php": {
                for (Story s : stories.values()) {
                    if (s.owner.equals(me.no)) {
                        s.readBy.addAll(s.views.keySet());
                    }
                }
                me.badge.put("WAL_STORY", 0);
                return o("s", 1);
            }
            case "get_dynamic_one_viewList.php": {
                Story s = stories.get(r.p("_id", ""));
                if (s == null) {
                    throw new Fail(-3, "no such story");
                }
                JsonArray data = new JsonArray();
                for (Map.Entry<String, Integer> v : s.views.entrySet()) {
                    User u = b.users.get(v.getKey());
                    data.add(o("no", u.no, "uno", u.no, "nickname", u.nick, "img", u.photo(), "photo", u.photo(), "age", u.age(),
                            "hit", v.getValue(), "like", v.getValue()));
                }
                return o("s", 1, "data", data);
            }
            default: { // dynamicList.php
                String sType = r.p("sType", "nearbyList");
                String u = r.p("u", me.no);
                Map<String, List<Story>> byOwner = new LinkedHashMap<>();
                List<Story> all = new ArrayList<>(stories.values());
                all.sort(Comparator.comparingLong((Story s) -> -s.ts));
                for (Story s : all) {
                    if (b.blocked(me.no, s.owner) || b.users.get(s.owner).blocked) {
                        continue;
                    }
                    boolean keep = "meList".equals(sType) ? s.owner.equals(u.isEmpty() ? me.no : u)
                            : "viewList".equals(sType) ? (r.p("u") != null ? s.owner.equals(u) : s.views.containsKey(me.no)) : !s.owner.equals(me.no);
                    if (keep) {
                        byOwner.computeIfAbsent(s.owner, k -> new ArrayList<>()).add(s);
                    }
                }
                JsonObject resp = o("s", 1, "sysDesc", "");
                JsonArray data = new JsonArray();
                if ("meList".equals(sType)) { // one item a story (its _id and photo), each with its owner's stories
                    List<Story> each = new ArrayList<>();
                    byOwner.values().forEach(each::addAll);
                    for (Story s : b.page(each, r, 20, resp)) {
                        JsonObject item = storyGroup(s.owner, byOwner.get(s.owner), me);
                        item.addProperty("_id", s.id);
                        item.add("photo", o("path", s.album));
                        data.add(item);
                    }
                } else {
                    for (String owner : b.page(new ArrayList<>(byOwner.keySet()), r, 20, resp)) {
                        data.add(storyGroup(owner, byOwner.get(owner), me));
                    }
                }
                resp.add("data", data);
                List<Story> mine = new ArrayList<>();
                for (Story s : all) {
                    if (s.owner.equals(me.no)) {
                        mine.add(s);
                    }
                }
                if (!mine.isEmpty()) { // no "self" while the member has no story: the row offers to add one
                    resp.add("self", storyGroup(me.no, mine, me));
                }
                return resp;
            }
        }
    }

    JsonObject storyGroup(String owner, List<Story> list, User viewer) {
        User u = b.users.get(owner);
        JsonArray items = new JsonArray();
        int unseen = 0, newViews = 0;
        for (Story s : list) {
            boolean seen = s.views.containsKey(viewer.no);
            if (!seen && !s.owner.equals(viewer.no)) {
                unseen++;
            }
            int unreadViews = 0;
            for (String v : s.views.keySet()) {
                if (!s.readBy.contains(v)) {
                    unreadViews++;
                }
            }
            newViews += unreadViews;
            items.add(o("_id", s.id, "_album", s.album, "_movie", s.movie, "_msg", s.msg, "_offset_y", s.offsetY, "ts", s.ts,
                    "view_cnt", s.views.size(), "unread", unreadViews, "hit", s.views.getOrDefault(viewer.no, 0),
                    "photo", o("path", s.album), "watched", seen ? 1 : 0));
        }
        Story latest = list.isEmpty() ? null : list.get(0);
        return o("no", u.no, "uno", u.no, "nickname", u.nick, "img", u.photo(), "gender", u.gender, "age", u.age(),
                "watched", unseen == 0 ? 1 : 0, "unread", owner.equals(viewer.no) ? newViews : unseen, "dynamic", items, "list", items, // her own: its unread viewers
                "_id", latest == null ? "" : latest.id, "photo", o("path", latest == null ? "" : latest.album),
                "chat_bar_setting", ChatBarSettings.ofHost(u));
    }

    // ----- dates (want_to_date) -----

    boolean hasDate(String no) {
        for (Dating d : dates.values()) {
            if (d.owner.equals(no) && !d.closed) {
                return true;
            }
        }
        return false;
    }

    Dating myDate(String no) {
        Dating out = null;
        for (Dating d : dates.values()) {
            if (d.owner.equals(no)) {
                out = d;
            }
        }
        return out;
    }

    void dateFields(User u, JsonObject profile) {
        Dating d = myDate(u.no);
        d = d == null || d.closed ? null : d;
        profile.addProperty("want_to_date_id", d == null ? "" : d.mid);
        profile.addProperty("want_to_date_msg", d == null ? "" : d.content);
        profile.addProperty("want_to_date_pay", d == null ? "" : d.pay);
        profile.addProperty("want_to_date_time", d == null ? "" : d.time);
        profile.addProperty("want_to_date_type", d == null ? "" : d.type);
        profile.addProperty("want_to_date_post_dt", d == null ? "" : shownTime(d.ts));
    }

    void likedDate(User me, String mid) {
        Dating d = dates.get(mid);
        if (d != null && !d.owner.equals(me.no)) {
            b.bump(b.users.get(d.owner), "DAT_NEW", 1);
        }
    }

    /** The name of a date's city, or of each of its cities (the create-date form joins several codes with commas). */
    String dateCity(Dating d) {
        List<String> names = new ArrayList<>();
        for (String city : d.city.split(",")) {
            names.add(b.cityName(city, d.country));
        }
        return String.join(", ", names);
    }

    JsonObject dateJson(Dating d, User viewer, boolean withApplies) {
        User u = b.users.get(d.owner);
        Model.Apply mine = d.applies.get(viewer.no);
        JsonArray applies = new JsonArray();
        if (withApplies) {
            for (Model.Apply a : d.applies.values()) {
                User au = b.users.get(a.uno);
                applies.add(o("no", au.no, "nickname", au.nick, "gender", au.gender, "signature", au.brief, "age", au.age(),
                        "ageHide", au.ageHide, "city", b.cityName(au), "title", a.word, "chose", a.agree, "img", au.photo(),
                        "img_big", au.photo(), "vip", au.vip() ? 1 : 0, "show_date", shownTime(a.ts),
                        "create_ts", String.valueOf(a.ts / 1000)));
            }
        }
        return o("top", d.topUntil > System.currentTimeMillis() ? 1 : 0, "hot_date", d.applies.size() >= 5 ? 1 : 0, "nature", 0,
                "msg_id", d.mid, "no", u.no, "nickname", u.nick, "vip", u.vip() ? 1 : 0, "img", u.photo(), "img_big", u.photo(),
                "city", b.cityName(u), "area", Backend.num(d.city), "area_c", dateCity(d), "gender", u.gender,
                "relation", b.match(viewer.no, u.no) ? 1 : 0, "type", Backend.num(d.type), "type_str", dateName("date_action", d.type),
                "brief", u.brief, "title", d.content, "people", d.applies.size(), "people_str", String.valueOf(d.applies.size()),
                "player", Backend.num(d.player), "player_str", "99".equals(d.player) ? "10+" : d.player, "time", d.time,
                "time_str", dateName("date_time", d.time), "pay", Backend.num(d.pay), "pay_str", dateName("date_pay", d.pay),
                "astro", "", "distance", b.distance(u, viewer), "popular", d.watched.size(), "nearby", 0, "msg", d.content,
                "slice_msg", d.content.length() > 40 ? d.content.substring(0, 40) : d.content, "ts", d.ts / 1000,
                "watched", d.watched.contains(viewer.no) ? 1 : 0, "apply_flag", mine == null ? 0 : 1,
                "apply_can", d.owner.equals(viewer.no) ? (d.closed ? 0 : 1) : mine == null && !d.closed ? 1 : 0, "is_online", u.online(), "ageHide", u.ageHide,
                "authTAG", 0, "applyUsers", applies, "age", u.age(), "show_date", shownTime(d.ts),
                "signature", u.brief, "apply_cost", 0, "create_ts", d.ts / 1000);
    }

    /** Puts her date on top for top_minute minutes for top_cost wine drops; -3 (which opens the wine-drop purchase) when she has fewer. */
    static void top(User me, Dating d, Req r) {
        int cost = r.i("top_cost", 0);
        if (cost > me.winedrop) {
            throw new Fail(-3, "not enough balance");
        }
        me.winedrop -= cost;
        d.topUntil = System.currentTimeMillis() + r.i("top_minute", 0) * 60_000L;
    }

    /** A time as the screens show it (show_date, post_dt): the date and the minute, as a post's show_date. */
    static String shownTime(long ms) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(ms));
    }

    Dating dateOf(Req r) {
        Dating d = dates.get(r.p("mid", ""));
        if (d == null) {
            throw new Fail(-3, "date not found");
        }
        return d;
    }

    Object dating(Req r) {
        User me = b.me(r);
        String op = Backend.norm(r.path).substring("/want_to_date/".length());
        switch (op) {
            case "add_date.php": {
                Dating again = dates.get(r.p("msg_id", ""));
                if (again != null && again.owner.equals(me.no)) { // the owner reposts a closed date
                    again.closed = false;
                    again.ts = b.ts();
                    return o("s", 1, "sysDesc", "", "mid", again.mid, "msg_id", again.mid);
                }
                // A quick date (time and activity picked, as the quick-create panel posts it) may come without text.
                if (r.p("content", "").isEmpty() && (r.p("time", "").isEmpty() || r.p("type", "").isEmpty())) {
                    throw new Fail(-1, "empty content");
                }
                Dating d = new Dating();
                d.mid = String.valueOf(nextId++);
                d.owner = me.no;
                d.country = r.p("country", me.country);
                d.city = r.p("city", me.city);
                d.time = r.p("time", "");
                d.type = r.p("type", "");
                d.pay = r.p("pay", me.male() ? "1" : "2"); // a quick date sends no pay: the create form's default (1 for a man, 2 for a woman with its pay switch left off)
                d.player = r.p("player", "0");
                d.content = r.p("content", "");
                d.ts = b.ts();
                top(me, d, r); // the boost chosen in the create form
                dates.values().removeIf(x -> x.owner.equals(me.no));
                dates.put(d.mid, d);
                DatingRules.inviteToDate(b, me, d);
                return o("s", 1, "sysDesc", "", "mid", d.mid, "msg_id", d.mid);
            }
            case "del_date.php": {
                Dating d = dateOf(r);
                if (!d.owner.equals(me.no)) {
                    throw new Fail(-1, "not your date");
                }
                d.closed = true;
                return o("s", 1);
            }
            case "add_date_top.php": {
                Dating d = dateOf(r);
                if (!d.owner.equals(me.no)) {
                    throw new Fail(-1, "not your date");
                }
                top(me, d, r);
                return o("s", 1);
            }
            case "add_apply.php": {
                Dating d = dateOf(r);
                if (d.owner.equals(me.no) || d.closed || d.applies.containsKey(me.no)) {
                    throw new Fail(-1, "cannot apply"); // -2 would read as the like limit
                }
                Model.Apply a = new Model.Apply();
                a.uno = me.no;
                a.word = r.p("word", "");
                a.ts = b.ts();
                d.applies.put(me.no, a);
                User owner = b.users.get(d.owner);
                b.bump(owner, "DAT_MIN", 1);
                return o("s", 1);
            }
            case "edit_apply.php": {
                Dating d = dateOf(r);
                Model.Apply a = d.applies.get(r.p("uno", ""));
                if (!d.owner.equals(me.no) || a == null) {
                    throw new Fail(-1, "no such application");
                }
                a.agree = r.i("agree", 0) == 1 ? 1 : -1;
                if (a.agree == 1) {
                    b.deliver(me, b.users.get(a.uno), d.content, 1);
                }
                return o("s", 1);
            }
            case "get_msg_one.php": {
                Dating d = dateOf(r);
                if (r.i("watched", 0) == 1) {
                    d.watched.add(me.no);
                }
                return o("s", 1, "data", dateJson(d, me, d.owner.equals(me.no)));
            }
            case "app_date_valid.php": {
                Dating d = myDate(me.no);
                JsonObject resp = o("s", 1, "uLikes", me.paidLikes, "nextDate", "", "top_minute", 30, "top_cost", 10, "post_cost", 0,
                        "winedrop", me.winedrop, "free_post_ts", 0, "free_post_cd", 0);
                if ("detail".equals(r.p("opt"))) {
                    if (d == null) {
                        resp.addProperty("s", 0);
                    } else {
                        resp.add("data", dateJson(d, me, true));
                        me.badge.put("DAT_MIN", 0);
                    }
                } else if ("init".equals(r.p("opt")) && d != null) { // the check before posting: the member has a date
                    resp.add("data", dateJson(d, me, true));
                }
                return resp;
            }
            case "app_func_date.php": {
                JsonObject lists = datePrefLists();
                return o("s", 1, "data", o("dateAction", o("title", "", "items", lists.get("date_action")),
                        "datePlace", o("title", "", "items", lists.get("date_place")), "dateTime", o("title", "", "items", lists.get("date_time")),
                        "datePlayer", o("title", "", "items", prefer("Anyone", "Matches")), "dateMsg", o("title", "", "items", new JsonArray()),
                        "datePay", o("title", "", "items", lists.get("date_pay")), "winedrop", me.winedrop,
                        "top_minute", 30, "top_cost", 10, "allow_post_date", 1, "latest_msg_id", dates.isEmpty() ? 0 : nextId - 1));
            }
            default: { // lists: get_msg_all, get_interest_all, get_msg_nearby, get_msg_chat, action_even
                List<Dating> list = new ArrayList<>();
                String country = r.p("country", ""), city = r.p("city", "all");
                for (Dating d : dates.values()) {
                    User owner = b.users.get(d.owner);
                    if (owner.blocked || b.blocked(me.no, d.owner) || d.owner.equals(me.no) || d.closed) {
                        continue;
                    }
                    if ("get_interest_all.php".equals(op) && !d.applies.containsKey(me.no)) {
                        continue;
                    }
                    if ("action_even.php".equals(op) && !eventDates.getOrDefault(r.p("even_id", ""), List.of()).contains(d.mid)) {
                        continue;
                    }
                    if ("get_msg_chat.php".equals(op) && !b.match(me.no, d.owner)) {
                        continue;
                    }
                    if (!country.isEmpty() && !"0".equals(country) && !country.equals(d.country) && !"get_interest_all.php".equals(op)) {
                        continue;
                    }
                    if (!"all".equals(city) && java.util.Collections.disjoint(List.of(city.split(",")), List.of(d.city.split(","))) && !"get_interest_all.php".equals(op)) {
                        continue; // none of the search's cities (comma-joined) is one of the date's
                    }
                    int age = owner.age(), af = r.i("af", 0), at = r.i("at", 0);
                    if (af > 0 && age > 0 && age < af || at > 0 && at < 99 && age > at) {
                        continue;
                    }
                    list.add(d);
                }
                list.sort(Comparator.comparingLong((Dating d) -> -(d.topUntil > System.currentTimeMillis() ? Long.MAX_VALUE / 2 : 0) - d.ts));
                JsonObject resp = o("s", 1, "sysDesc", "", "has_online_post", hasDate(me.no) ? 1 : 0, "can_post", 1, "can_post_ts", "0");
                dateEvents.values().stream().reduce((first, last) -> last).ifPresent(ev -> resp.add("action_even", ev)); // the latest event heads the list
                JsonArray data = new JsonArray();
                for (Dating d : b.page(list, r, 20, resp)) {
                    data.add(dateJson(d, me, false));
                }
                resp.add("data", data);
                return resp;
            }
        }
    }

    // ----- purchases: item lists, and receipts that are never granted -----

    /** The private-album subscription levels an owner can pick, with their monthly price. */
    static final Map<String, String> SUB_LEVEL_PRICES = new LinkedHashMap<>();

    static {
        SUB_LEVEL_PRICES.put("1", "5");
        SUB_LEVEL_PRICES.put("2", "10");
        SUB_LEVEL_PRICES.put("3", "15");
    }

    JsonObject subLevelItems() {
        JsonObject items = new JsonObject();
        SUB_LEVEL_PRICES.forEach((level, price) -> items.add(level, o("amount", price, "currency", "USD")));
        return items;
    }

    Object purchase(Req r) {
        User me = b.me(r);
        String path = Backend.norm(r.path);
        if (path.endsWith("apps.google.checkout.php") || path.endsWith("app_pay_ipoint_checkV2.php")) {
            b.receipts.add(o("no", me.no, "gD", r.p("gD"), "gS", r.p("gS"), "t", r.p("t"), "ts", b.ts()));
            return o("s", -1, "sysDesc", "payment not verified", "paid", 0);
        }
        if (path.endsWith("subscriber_api.php")) {
            User owner = b.user(r.p("uno"));
            return o("s", 1, "uno", owner.no, "amount", SUB_LEVEL_PRICES.get(owner.jfSubLevel), "currency", "USD", "product_code", "sub_" + owner.jfSubLevel,
                    "sub_status", subscribed(me.no, owner.no) ? 1 : 0);
        }
        String mode = r.p("mode", "all");
        JsonObject d = new JsonObject();
        for (String kind : new String[]{"vip", "ssv", "like", "winedrop"}) {
            if (!"all".equals(mode) && !kind.equals(mode)) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (String[] p : PRODUCTS) {
                if (p[0].equals(kind)) {
                    boolean subscription = kind.equals("vip") || kind.equals("ssv");
                    items.add(o("product_code", p[1], "productCode", p[1], "product_name", p[1], "title", p[1],
                            "month", subscription ? p[2] : "0", "unit", "", "price", p[3], "amount", p[3], "trials_amount", p[3],
                            "countdown", 0, "discount", "", "promotion", "", "icon", "", "select", false));
                }
            }
            d.add(kind, o("items", items, "list", items, "item", items, "banner", o("title", "", "list", new JsonArray())));
        }
        d.add("invite_set", o("invite_text", "", "invite_url", ""));
        return o("s", 1, "data", d);
    }

    boolean subscribed(String viewer, String owner) {
        return viewer.equals(owner) || subscriptions.getOrDefault(viewer + ">" + owner, 0L) > System.currentTimeMillis();
    }

    // ----- greeting messages -----

    void addStmt(User u, String word, boolean ai) {
        Stmt s = new Stmt();
        s.id = String.valueOf(nextId++);
        s.word = word;
        s.ai = ai;
        stmts.computeIfAbsent(u.no, k -> new ArrayList<>()).add(s);
        if (u.stmtDefault.isEmpty()) {
            u.stmtDefault = s.id;
        }
    }

    static final String[] SYSTEM_STMTS = {"Hi, nice to meet you!", "Would you like to chat?", "Your profile caught my eye."};

    String stmtText(User u, String sid) {
        for (Stmt s : stmts.getOrDefault(u.no, List.of())) {
            if (s.id.equals(sid)) {
                return s.word;
            }
        }
        int i = Backend.num(sid.replace("sys", "")) - 1;
        return i >= 0 && i < SYSTEM_STMTS.length ? SYSTEM_STMTS[i] : "";
    }

    JsonObject stmtList(User me) {
        JsonArray sys = new JsonArray(), custom = new JsonArray();
        for (int i = 0; i < SYSTEM_STMTS.length; i++) {
            String id = "sys" + (i + 1);
            sys.add(o("id", id, "sid", id, "msg", SYSTEM_STMTS[i], "word", SYSTEM_STMTS[i], "status", 1, "def", id.equals(me.stmtDefault) ? 1 : 0));
        }
        for (Stmt s : stmts.getOrDefault(me.no, List.of())) {
            // status is the review state (0 under review); this server reviews nothing, so every message is usable at once.
            custom.add(o("id", s.id, "sid", s.id, "msg", s.word, "word", s.word, "status", 1, "def", s.id.equals(me.stmtDefault) ? 1 : 0));
        }
        return o("s", 1, "stmt", sys, "stmt_custom", custom, "stmt_custom_status", 1, "stmt_custom_ai", new JsonArray(),
                "stmt_custom_ai_cost", 0, "winedrop", me.winedrop);
    }

    Object stmt(Req r) {
        User me = b.me(r);
        String path = Backend.norm(r.path);
        if (path.equals("/gt/chat/index.php")) {
            return stmtList(me);
        }
        if (path.equals("/chat/app_send_love_add.php")) {
            // The app names the greeting by id: one of the system ones (statement) or one of the member's own (statement_custom).
            String text = stmtText(me, r.p("statement", r.p("statement_custom", "")));
            if (text.isEmpty()) {
                throw new Fail(-1, "no message");
            }
            int from = r.i("from", 0), to = r.i("to", 0), n = r.i("number", 20), sent = 0;
            for (User u : b.candidates(me, r, true)) {
                int age = u.age();
                // An age bound of 0 is unset, as in the search (the app sends its search's bounds).
                if (sent >= n || age > 0 && (from > 0 && age < from || to > 0 && to < 99 && age > to)) {
                    continue;
                }
                b.deliver(me, u, text, 1);
                sent++;
            }
            return o("s", 1, "sysDesc", "", "count", sent);
        }
        switch (r.p("t", "")) {
            case "get":
            case "ai_get":
                return stmtList(me);
            case "set":
            case "ai_set": {
                String word = "ai_set".equals(r.p("t")) ? stmtText(me, r.p("ai_id", "")) : r.p("word", "");
                if (word.isEmpty()) {
                    throw new Fail(-1, "empty message");
                }
                addStmt(me, word, "ai_set".equals(r.p("t")));
                Stmt s = stmts.get(me.no).get(stmts.get(me.no).size() - 1);
                return o("s", 1, "id", s.id, "sid", s.id, "msg", s.word, "word", s.word, "status", 1, "def", s.id.equals(me.stmtDefault) ? 1 : 0);
            }
            case "del": {
                String sid = r.p("sid", "");
                if (!stmts.getOrDefault(me.no, new ArrayList<>()).removeIf(s -> s.id.equals(sid))) {
                    throw new Fail(-1, "no such message");
                }
                return o("s", 1);
            }
            case "set_def":
                me.stmtDefault = r.p("sid", "");
                return o("s", 1);
            default:
                throw new Fail(-1, "unknown t");
        }
    }

    // ----- chat bar, gifts, quiz, achievements -----

    JsonObject gift(String[] g, int qty) {
        return o("gift_id", g[0], "gift_name", g[1], "winedrop", g[2], "gift_path", "", "dynamic_path", "", "gift_qty", qty,
                "gift_type", "1", "blindBox", 0, "lock", 0, "quiz", 0, "sketch", 0, "favor", g[2], "favorLV", "1");
    }

    Object chatOnline(Req r) {
        User me = b.me(r);
        String op = Backend.norm(r.path).substring("/chat_online/".length());
        switch (op) {
            case "chatLists.php": {
                JsonArray data = new JsonArray();
                for (User u : b.users.values()) {
                    if (u != me && u.chatOnlineOpen == 1 && !u.blocked && !b.blocked(me.no, u.no)) {
                        data.add(o("no", u.no, "img", u.photo(), "nickname", u.nick, "age", String.valueOf(u.age()),
                                "chat_online_show", ChatBarSettings.buttons(u), "is_online", u.online() ? 1 : 0, "title_frame_square", "", "voice_brief_url", u.voice,
                                "winedrop_ratio", 0));
                    }
                }
                return o("s", 1, "data", data, "tag", new JsonArray(), "opt", r.p("opt", ""), "banner_arr", new JsonArray());
            }
            case "app_setting.php":
                if ("set_open".equals(r.p("opt"))) {
                    me.chatOnlineOpen = r.i("chat_online_open", me.chatOnlineOpen);
                } else {
                    for (String k : new String[]{"video_status", "voice_status", "setting_chat", "setting_video", "setting_voice", "setting_free"}) {
                        me.chatBar.put(k, r.i(k, me.chatBar.getOrDefault(k, 0)));
                    }
                }
                return o("s", 1);
            case "init/gift_list.php": {
                JsonArray data = new JsonArray();
                for (String[] g : GIFTS) {
                    data.add(gift(g, 0));
                }
                return o("s", 1, "data", data);
            }
            case "app_pay_gift.php": {
                User agent = b.user(r.p("agent_uno"));
                String[] g = null;
                for (String[] x : GIFTS) {
                    if (x[0].equals(r.p("gift_id"))) {
                        g = x;
                    }
                }
                int qty = Math.max(1, r.i("gift_qty", 1));
                if (g == null) {
                    throw new Fail(-1, "no such gift");
                }
                int cost = Integer.parseInt(g[2]) * qty;
                if (cost > me.winedrop) {
                    return o("s", -2, "sysDesc", "not enough balance", "cost", cost, "winedrop", me.winedrop);
                }
                me.winedrop -= cost;
                gifts.add(o("from", me.no, "to", agent.no, "gift_id", g[0], "qty", qty, "ts", b.ts()));
                b.deliver(me, agent, StubServer.GSON.toJson(o("giftId", g[0], "giftName", g[1], "count", qty, "giftPath", "",
                        "giftDynamicPath", "", "blindBox", 0, "integral", String.valueOf(cost), "content", r.p("msg", ""))), 21);
                return o("s", 1, "cost", cost, "winedrop", me.winedrop);
            }
            case "app_gift.php": {
                String agent = r.p("agent_uno", me.no);
                Map<String, Integer> got = new LinkedHashMap<>();
                for (JsonObject x : gifts) {
                    if (x.get("to").getAsString().equals(agent)) {
                        got.merge(x.get("gift_id").getAsString(), x.get("qty").getAsInt(), Integer::sum);
                    }
                }
                JsonArray data = new JsonArray();
                for (String[] g : GIFTS) {
                    data.add(gift(g, got.getOrDefault(g[0], 0)));
                }
                return o("s", 1, "data", data, "activityData", new JsonArray());
            }
            case "app_archive.php": {
                String agent = r.p("agent_uno", me.no);
                int total = 0;
                for (JsonObject x : gifts) {
                    if (x.get("to").getAsString().equals(agent) && x.get("from").getAsString().equals(r.p("giver_uno", me.no))) {
                        total += x.get("qty").getAsInt();
                    }
                }
                JsonArray data = new JsonArray();
                int[] goals = {1, 10, 50};
                for (int i = 0; i < goals.length; i++) {
                    data.add(o("ach_id", String.valueOf(i + 1), "ach_name", goals[i] + " gifts", "ach_desc", "", "ach_icon", "",
                            "ach_cond", String.valueOf(goals[i]), "ach_type", "gift", "favor", String.valueOf(goals[i]), "gain", total >= goals[i] ? 1 : 0));
                }
                return o("s", 1, "data", data);
            }
            case "app_quiz.php": {
                if ("reply_quiz".equals(r.p("opt"))) {
                    requests.add(o("kind", "quiz", "from", me.no, "agent", r.p("agent_uno"), "quizId", r.p("quizId"), "quiz", r.p("quiz")));
                    User agent = b.user(r.p("agent_uno"));
                    b.task(agent, "taskNotify", me.no, "uId", agent.no, "otherUId", me.no, "data", r.p("quizId", ""));
                    return o("s", 1);
                }
                JsonArray quiz = new JsonArray();
                String[][] qs = {{"Favourite season?", "Spring", "Summer", "Autumn", "Winter"}, {"Tea or coffee?", "Tea", "Coffee"}};
                for (int i = 0; i < qs.length; i++) {
                    JsonArray answers = new JsonArray();
                    for (int k = 1; k < qs[i].length; k++) {
                        answers.add(o("answerId", String.valueOf(k), "answer", qs[i][k]));
                    }
                    quiz.add(o("id", String.valueOf(i + 1), "title", qs[i][0], "question", qs[i][0], "answer", answers));
                }
                return o("s", 1, "data", o("quiz", quiz, "quiz_title", "Quiz " + r.p("quizId", "1")));
            }
            default:
                throw new Fail(-1, "unknown");
        }
    }

    // ----- private photos and creator subscriptions -----

    JsonObject ppJson(PrivatePhoto p, User viewer) {
        User u = b.users.get(p.owner);
        boolean open = subscribed(viewer.no, p.owner) || photoAuth.contains(p.owner + ">" + viewer.no);
        return o("newsfeed_id", p.id, "uno", u.no, "nickname", u.nick, "photo", open ? p.album : "", "album_path", open ? p.album : "",
                "movie_path", open ? p.movie : "", "newsfeed", p.text, "message", p.text, "offset_y", p.offsetY,
                "newsfeed_type", p.movie.isEmpty() ? 2 : 4, "good_cnt", p.good.size(), "bad_cnt", p.bad.size(),
                "push_status", p.good.contains(viewer.no) ? 1 : p.bad.contains(viewer.no) ? -1 : 0, "sub_status", open ? 1 : 0,
                "ts", p.ts / 1000);
    }

    Object justfans(Req r) {
        User me = b.me(r);
        String op = Backend.norm(r.path).substring("/justfans/".length());
        switch (op) {
            case "newsfeed_add.php": {
                PrivatePhoto p = new PrivatePhoto();
                p.id = String.valueOf(nextId++);
                p.owner = me.no;
                p.album = r.p("album_path", "");
                p.movie = r.p("movie_path", "");
                p.text = r.p("newsfeed", "");
                p.offsetY = r.p("offset_y", "0");
                p.ts = b.ts();
                if (p.album.isEmpty() && p.movie.isEmpty()) {
                    throw new Fail(-1, "no media");
                }
                privatePhotos.put(p.id, p);
                return o("s", 1);
            }
            case "newsfeed_view.php":
            case "newsfeed.php": {
                User owner = op.equals("newsfeed.php") ? me : b.user(r.p("uno"));
                List<PrivatePhoto> list = new ArrayList<>();
                for (PrivatePhoto p : privatePhotos.values()) {
                    if (p.owner.equals(owner.no)) {
                        list.add(p);
                    }
                }
                list.sort(Comparator.comparingLong((PrivatePhoto p) -> -p.ts));
                JsonObject resp = o("s", 1, "sysDesc", "", "photo", owner.photo(), "nickname", owner.nick,
                        "sub_status", subscribed(me.no, owner.no) ? 1 : 0, "subLevelItems", o("amount", SUB_LEVEL_PRICES.get(owner.jfSubLevel), "currency", "USD"));
                JsonArray data = new JsonArray();
                for (PrivatePhoto p : b.page(list, r, 30, resp)) {
                    data.add(ppJson(p, me));
                }
                resp.add("data", data);
                return resp;
            }
            case "newsfeed_single.php": {
                PrivatePhoto p = privatePhotos.get(r.p("newsfeed_id", ""));
                if (p == null) {
                    throw new Fail(-3, "not found");
                }
                return o("s", 1, "data", ppJson(p, me));
            }
            case "modify.php":
                switch (r.p("modify_type", "")) {
                    case "edit_description": me.jfDescription = r.p("description", ""); break;
                    case "edit_sub_level":
                        if (!SUB_LEVEL_PRICES.containsKey(r.p("sub_level", ""))) {
                            throw new Fail(-1, "unknown subscription level");
                        }
                        me.jfSubLevel = r.p("sub_level");
                        break;
                    case "push_newsfeed": {
                        PrivatePhoto p = privatePhotos.get(r.p("newsfeed_id", ""));
                        if (p == null || !subscribed(me.no, p.owner)) {
                            throw new Fail(-3, "not allowed");
                        }
                        p.good.remove(me.no);
                        p.bad.remove(me.no);
                        int push = r.i("push", 0);
                        if (push == 1) p.good.add(me.no);
                        else if (push == -1) p.bad.add(me.no);
                        break;
                    }
                    default: throw new Fail(-1, "unknown modify_type");
                }
                return o("s", 1);
            case "init.php": {
                int good = 0, votes = 0;
                for (PrivatePhoto p : privatePhotos.values()) {
                    if (p.owner.equals(me.no)) {
                        good += p.good.size();
                        votes += p.good.size() + p.bad.size();
                    }
                }
                return o("s", 1, "description", me.jfDescription, "likes_member", String.valueOf(good),
                        "praise_rate", votes == 0 ? "0" : String.valueOf(100 * good / votes), "sub_member", String.valueOf(subscribers(me.no).size()),
                        "broadcast_ts", 0, "subLevel", me.jfSubLevel, "subLevelItems", subLevelItems());
            }
            case "cash_init.php": { // her share of the subscriptions in her records (nothing is paid out here), and that share in percent
                double waiting = 0;
                for (JsonObject record : b.profiles.records) {
                    waiting += record.get("channel_uno").getAsString().equals(me.no) ? record.get("sub_profit").getAsDouble() : 0;
                }
                return o("s", 1, "wait_amount", ProfileRoutes.money(waiting), "wait_currency", "USD",
                        "sub-run", String.valueOf(Math.round(ProfileRoutes.PROFIT_SHARE * 100)));
            }
            case "member.php": {
                JsonArray data = new JsonArray();
                if ("give_likes".equals(r.p("type"))) { // every member with a private album, newest album first
                    Map<String, Long> latest = new LinkedHashMap<>();
                    for (PrivatePhoto p : privatePhotos.values()) {
                        latest.merge(p.owner, p.ts, Math::max);
                    }
                    List<String> owners = new ArrayList<>(latest.keySet());
                    owners.sort(Comparator.comparingLong((String no) -> -latest.get(no)));
                    for (String no : owners) {
                        User u = b.users.get(no);
                        long count = privatePhotos.values().stream().filter(p -> p.owner.equals(no)).count();
                        data.add(o("user_nickname", u.nick, "user_age", String.valueOf(u.age()), "user_photo", u.photo(), "channel_uno", u.no,
                                "latest_ts", latest.get(no) / 1000, "newsfeed_cnts", String.valueOf(count), "sub_member",
                                String.valueOf(subscribers(no).size()), "sub_status", subscribed(me.no, no) ? 1 : 0, "vip", u.vip() ? 1 : 0,
                                "ssv", u.ssv() ? 1 : 0, "vipTAG", u.vipTag, "ageHide", u.ageHide, "description", u.jfDescription));
                    }
                    return o("s", 1, "data", data);
                }
                boolean fans = "channel_list".equals(r.p("type")); // subscriber_list: the albums I subscribe to
                for (Map.Entry<String, Long> e : subscriptions.entrySet()) {
                    String[] k = e.getKey().split(">");
                    String other = fans ? (k[1].equals(me.no) ? k[0] : null) : (k[0].equals(me.no) ? k[1] : null);
                    if (other == null) {
                        continue;
                    }
                    User u = b.users.get(other);
                    data.add(o("user_nickname", u.nick, "user_age", String.valueOf(u.age()), "user_photo", u.photo(), "channel_uno", u.no,
                            "subscriber", u.no, "expiry_dt", Backend.day(e.getValue()), "status", e.getValue() > System.currentTimeMillis() ? 1 : 0,
                            "sub_status", 1, "vip", u.vip() ? 1 : 0, "ssv", u.ssv() ? 1 : 0, "vipTAG", u.vipTag, "ageHide", u.ageHide,
                            "amount", SUB_LEVEL_PRICES.get((fans ? me : u).jfSubLevel), "currency", "USD", "description", u.jfDescription));
                }
                return o("s", 1, "data", data);
            }
            default: // cash_account.php: nothing is ever paid here, so no records
                return o("s", 1, "data", new JsonArray());
        }
    }

    List<String> subscribers(String owner) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : subscriptions.entrySet()) {
            if (e.getKey().endsWith(">" + owner) && e.getValue() > System.currentTimeMillis()) {
                out.add(e.getKey().split(">")[0]);
            }
        }
        return out;
    }

    // ----- records: tracking, feedback, contact, expert, photo check, password -----

    Object record(Req r) {
        String path = Backend.norm(r.path);
        User me = b.session(r);
        JsonObject rec = o("path", path, "no", me == null ? null : me.no, "ts", b.ts());
        rec.add("params", StubServer.GSON.toJsonTree(r.form.isEmpty() ? r.query : r.form));
        if (path.endsWith("app_user_reset_pwd.php")) {
            // a verified SMS reset token names the account by its number; without one (the "Me" hub's
            // password screen sends the password alone) the logged-in member changes their own
            User target = r.p("reset_token", "").isEmpty() ? me : null;
            for (Model.AuthCode a : b.authCodes.values()) {
                if (target == null && a.verified && a.resetToken != null && a.resetToken.equals(r.p("reset_token"))) {
                    for (User u : b.users.values()) {
                        if (a.number.equals(u.mobile)) {
                            target = u;
                        }
                    }
                }
            }
            if (target == null) {
                throw new Fail(-1, "reset not verified");
            }
            if (!r.p("resetPW", "").equals(r.p("confirmPW", "")) || r.p("resetPW", "").length() < 4) {
                throw new Fail(-2, "password rejected");
            }
            target.pwd = r.p("resetPW");
            return o("s", 1);
        }
        if (path.endsWith("app_user_forget_pw.php")) {
            // uId is the account's e-mail; an unknown one is refused (the older screen reads mail_msg, the current one message)
            for (User u : b.users.values()) {
                if (u.email != null && u.email.equalsIgnoreCase(r.p("uId", "").trim())) {
                    String sent = "A reset link was sent to " + u.email;
                    return o("s", 1, "message", sent, "mail_msg", sent, "sysDesc", "");
                }
            }
            throw new Fail(-1, "no account with this e-mail");
        }
        b.tracking.add(rec);
        if (path.endsWith("app_user_sc.php") || path.endsWith("app_user_expert.php")) {
            User u = b.me(r);
            boolean list = "sel".equals(r.p("type")) || "get".equals(r.p("opt"));
            if (!list) {
                return o("s", 1);
            }
            JsonArray data = new JsonArray();
            for (JsonObject t : b.tracking) {
                if (t.get("path").getAsString().equals(path) && u.no.equals(t.has("no") ? t.get("no").getAsString() : null)) {
                    JsonObject p = t.getAsJsonObject("params");
                    String text = p.has("sc_contents") ? p.get("sc_contents").getAsString() : p.has("consultation") ? p.get("consultation").getAsString() : null;
                    if (text != null) {
                        String dt = new java.util.Date(t.get("ts").getAsLong()).toString();
                        data.add(o("message", text, "sc_contents", text, "consultation", text, "dt", dt, "timestamp", dt,
                                "reply", "", "expert_reply", "", "reply_dt", "", "photo1", p.has("photo1") ? p.get("photo1").getAsString() : null));
                    }
                }
            }
            return o("s", 1, "data", data);
        }
        return o("s", 1);
    }

    // ----- version, votes -----

    int regMode; // the server's registration setting: 1 = the app's multi-step wizard, 0 = its single page

    Object info(Req r) {
        String path = Backend.norm(r.path);
        if (path.endsWith("versionControl.php")) {
            return o("s", 1, "country", "", "reg_apple", 0, "reg_google", 1, "reg_mobile", 1, "reg_mode", regMode, "versionStatus", 0);
        }
        User me = b.me(r);
        String ev = r.p("even_id", "1");
        Map<String, Integer> tally = votes.computeIfAbsent(ev, k -> new LinkedHashMap<>());
        if (path.endsWith("app_user_vote_apply.php")) {
            tally.putIfAbsent(me.no, 0);
            return o("s", 1, "msg", "");
        }
        if (path.endsWith("app_user_vote.php")) {
            String uno = r.p("uno", "");
            if (!tally.containsKey(uno)) {
                throw new Fail(-1, "not a candidate");
            }
            tally.merge(uno, 1, Integer::sum);
            return o("s", 1, "msg", "", "vote_cnts", tally.get(uno));
        }
        List<String> cands = new ArrayList<>(tally.keySet());
        cands.sort(Comparator.comparingInt((String no) -> -tally.get(no)));
        JsonObject resp = o("s", 1, "sysDesc", "", "action_even", o("even_id", ev, "even_outside", 0, "even_url", "", "even_type", "vote", "even_banner", ""),
                "apply_button", o("txt", "", "url", r.base + "/gt/me/app_user_vote_apply.php?even_id=" + ev, "open_type", "api"));
        JsonArray data = new JsonArray();
        int sort = 1;
        for (String no : b.page(cands, r, 30, resp)) {
            User u = b.users.get(no);
            data.add(o("uno", no, "nickname", u.nick, "pic", u.photo(), "sort", String.valueOf(sort++), "gender", u.gender, "vote_cost", 0,
                    "vote_url", r.base + "/gt/me/app_user_vote.php?even_id=" + ev + "&uno=" + no, "vote_icon", "",
                    "vote_cnts", String.valueOf(tally.get(no)), "fix_vote_cnts", String.valueOf(tally.get(no)), "age", String.valueOf(u.age()),
                    "country", u.country, "city", u.city, "citySTR", b.cityName(u), "ageHide", u.ageHide));
        }
        resp.add("data", data);
        return resp;
    }
}
