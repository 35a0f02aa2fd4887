// Replacement of the app's backend for local runs and tests: routing, accounts, init, listen queue, cards/likes, chat and profiles.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.Model.Event;
import stubs.server.Model.Msg;
import stubs.server.Model.User;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Raw;
import stubs.server.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubs.server.StubServer.o;

/** All state and the handlers of the core paths; the remaining paths are in More. */
final class Backend {
    /**
     * The handler of one route. run answers a JsonObject, another JsonElement or a StubServer.Raw,
     * and may throw Fail, which dispatch turns into an error answer carrying the Fail's code.
     */
    interface H {
        Object run(Req r);
    }

    /**
     * Every badge answer carries each of these keys as {"n": count}, with 0 where the member has
     * no count. badge recomputes the TOTAL_* sums and chat_unread before they are sent; a counter
     * under any other key is never sent.
     */
    static final String[] BADGE_KEYS = {"DAT_MIN", "DAT_NEW", "INT_MIN", "INT_MUT", "PAY_MSG", "USR_INV", "USR_SRV", "USR_GEC",
            "USR_VST", "WAL_LIK", "WAL_MSG", "WAL_NEW", "WAL_RPY", "WAL_STORY", "USR_FEB", "DTS_SIN", "TOTAL_INT", "TOTAL_DAT",
            "TOTAL_WAL", "chat_unread", "UNKNOWN_MSG"};
    /**
     * Country code -> name in table order; the ordered map makes the country list of get_local
     * keep that order.
     */
    static final Map<String, String> COUNTRIES = new LinkedHashMap<>();
    /**
     * Country code -> (city code -> city name), filled from the same table.
     */
    static final Map<String, Map<String, String>> CITIES = new LinkedHashMap<>();
    /** Country code -> international dial prefix (without "+"), sent with the country list for phone login. */
    static final Map<String, String> DIAL_PREFIXES = Map.of("1", "886", "2", "852", "3", "81", "4", "1");

    static {
        // Each row is a country code and name, followed by pairs of city code and city name.
        String[][] table = {
                {"1", "Taiwan", "101", "Taipei", "102", "Taichung", "103", "Kaohsiung"},
                {"2", "Hong Kong", "201", "Hong Kong Island", "202", "Kowloon"},
                {"3", "Japan", "301", "Tokyo", "302", "Osaka"},
                {"4", "United States", "401", "New York", "402", "Los Angeles"}};
        for (String[] row : table) {
            COUNTRIES.put(row[0], row[1]);
            Map<String, String> cities = new LinkedHashMap<>();
            // Steps two at a time from the first pair, so {"2", "Hong Kong", "201", "Hong Kong
            // Island", "202", "Kowloon"} gives cities 201 and 202; the i + 1 bound drops a
            // trailing code that has no name.
            for (int i = 2; i + 1 < row.length; i += 2) {
                cities.put(row[i], row[i + 1]);
            }
            CITIES.put(row[0], cities);
        }
    }

    /**
     * Normalized path -> handler. A later on(...) for the same path replaces the earlier handler.
     */
    final Map<String, H> routes = new HashMap<>();
    /**
     * Member number -> member in creation order. The login scans walk this order and do not stop
     * at the first hit, so when several members match an id, the last one created wins.
     */
    final Map<String, User> users = new LinkedHashMap<>();
    /**
     * Uploaded bytes by file id (20 hex characters plus an extension), served back under /files/
     * by dispatch.
     */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Map<String, Long>> likes = new HashMap<>();   // liker -> target -> ts
    final Set<String> passes = new HashSet<>();                      // "a>b" disliked
    final Map<String, LinkedHashMap<String, Long>> visits = new HashMap<>(); // target -> visitor -> ts
    final Set<String> blocks = new HashSet<>();                      // "a>b" a blocked b
    /**
     * Closed accounts ("delete") and violation reports are appended here as JSON objects.
     */
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> tracking = new ArrayList<>();
    final List<JsonObject> receipts = new ArrayList<>();
    /**
     * Every message in send order. Because ts() only rises, this is also ts order, and chatList
     * relies on that to keep each partner's newest message.
     */
    final List<Msg> msgs = new ArrayList<>();
    /**
     * Code id -> SMS code request in request order. Ids are "1", "2", ... taken from the map's
     * size, and lastAuthCode finds the newest one by walking this order.
     */
    final Map<String, Model.AuthCode> authCodes = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();
    /**
     * The event counter shared by all members. push takes ++seq for every event, so each event's
     * seq is unique and rising; listen's nextTs is taken from it.
     */
    long seq = 1000;
    long lastTs;
    /**
     * The number the next member gets: members are numbered 100001, 100002, ... in creation order.
     */
    int nextNo = 100001;
    final More more;

    /**
     * Core routes are registered first and the route classes after them. Because on(...)
     * overwrites, a class registered later can replace a core handler for the same path.
     */
    Backend() {
        more = new More(this);
        on(this::login, "/user/app_user_login.php", "/user/app_user_login_360xg.php");
        on(this::loginMobile, "/user/app_user_login_mobile.php");
        on(this::loginThird, "/user/app_user_login_auth.php");
        on(this::mobileAuth, "/user/app_user_mobile.php");
        on(this::registerMobile, "/user/app_user_reg_mobile.php");
        on(this::registerThird, "/user/app_user_reg_auth.php");
        on(this::logout, "/user/app_user_logout.php");
        on(this::recover, "/user/app_recover_block.php");
        on(this::blockData, "/user/app_user_blockdata.php");
        on(this::init, "/init/init.php");
        on(this::chatInit, "/chat/init");
        on(this::listen, "/chat/listen");
        on(this::interest, "/gt/interest/index.php");
        on(this::chatList, "/chat/list");
        on(this::chatDetail, "/chat/detail");
        on(this::sendMsg, "/chat/sendMsg");
        on(this::profile, "/gt/me/app_user_profile.php");
        // The older screens read /gt3/user as the profile itself, without the "data" wrapper.
        on(r -> {
            JsonObject answer = (JsonObject) profile(r);
            return answer.has("data") ? answer.get("data") : answer;
        }, "/gt3/user");
        more.register();
        new PanelRoutes(this).register();
        new OlderRoutes(this).register();
        account.register();
        profiles.register();
        new ChatRoomRoutes(this).register();
        new MeetingRoutes(this).register();
        new ChatListRoutes(this).register();
    }

    /**
     * Each path is normalized the same way dispatch normalizes request paths, so both sides meet
     * in one key.
     */
    void on(H h, String... paths) {
        for (String p : paths) {
            routes.put(norm(p), h);
        }
    }

    /**
     * Collapses each run of slashes and strips trailing slashes, except for a lone "/":
     * "//chat//list/" gives "/chat/list".
     */
    static String norm(String p) {
        String s = p.replaceAll("/{2,}", "/");
        while (s.length() > 1 && s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    Object dispatch(Req r) {
        String path = norm(r.path);
        // Files are answered before the route lookup, so they need no session and no signature. An
        // unknown file id or path gives a 404 Raw rather than a JSON error.
        if (path.startsWith("/files/")) {
            byte[] b = files.get(path.substring(7));
            return b == null ? new Raw(404, "text/plain", new byte[0]) : new Raw(200, mime(path), b);
        }
        H h = routes.get(path);
        if (h == null) {
            return new Raw(404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
        }
        // The signature check and the handler may both throw Fail. Each Fail becomes an ordinary
        // answer whose s is the Fail's code, with the message in both sysDesc and msg.
        try {
            checkSignature(r);
            User u = session(r);
            // A request with a session marks its member as seen now. When LAT and LNG headers
            // come, it also stores the location that distance uses.
            if (u != null) {
                u.lastSeen = System.currentTimeMillis();
                // A header that is missing or not a number makes parseDouble throw, which ends the
                // location update at that header.
                try {
                    u.lat = Double.parseDouble(r.header("LAT"));
                    u.lng = Double.parseDouble(r.header("LNG"));
                } catch (RuntimeException ignore) {
                    // no location sent
                }
            }
            Object out = h.run(r);
            // A JsonObject answer without its own s or status gets s 1, so a handler that succeeds
            // may leave s out. Raw answers and JSON arrays pass unchanged.
            if (out instanceof JsonObject && !((JsonObject) out).has("s") && !((JsonObject) out).has("status")) {
                ((JsonObject) out).addProperty("s", 1);
            }
            return out;
        } catch (Fail f) {
            return o("s", f.code, "sysDesc", f.getMessage(), "msg", f.getMessage());
        }
    }

    static String mime(String path) {
        // Lower-cased first, so ".JPG" and ".jpg" match alike; any other extension is served as
        // application/octet-stream.
        String p = path.toLowerCase();
        if (p.endsWith(".jpg")) return "image/jpeg";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".m4a") || p.endsWith(".aac")) return "audio/aac";
        return "application/octet-stream";
    }

    /** Checks the MD5 signature the app adds to form posts (API_TOKEN) and multipart posts (token). */
    void checkSignature(Req r) {
        User u = session(r);
        // Login paths skip the check entirely. On other paths, a request that carries neither
        // API_TOKEN (form post) nor token (multipart post) is not checked either.
        if (norm(r.path).startsWith("/user/app_user_login")) {
            return; // a login's check is its password: a saved login is signed with the API token a login elsewhere replaced
        }
        // A form post passes when API_TOKEN equals its signature keyed with "" or, with a session,
        // keyed with that member's apiToken. A multipart post passes the same way with token and
        // the member's loginToken.
        if (r.contentType.startsWith("application/x-www-form-urlencoded") && r.form.containsKey("API_TOKEN")) {
            String sent = r.form.get("API_TOKEN");
            if (!sent.equals(r.formSignature("", "API_TOKEN")) && (u == null || !sent.equals(r.formSignature(u.apiToken, "API_TOKEN")))) {
                throw new Fail(-1, "API_TOKEN mismatch");
            }
        } else if (r.contentType.startsWith("multipart/form-data") && r.form.containsKey("token")) {
            String sent = r.form.get("token");
            if (!sent.equals(r.formSignature("", "token")) && (u == null || !sent.equals(r.formSignature(u.loginToken, "token")))) {
                throw new Fail(-1, "token mismatch");
            }
        }
    }

    /**
     * The LOGINTOKEN header is tried before the SID cookie. Empty values never match: logout sets
     * loginToken and sid to "", and the isEmpty checks keep an empty header or cookie from finding
     * such a member. A closed member has no session. Each login replaces the tokens, so only the
     * latest login's tokens find the member.
     */
    User session(Req r) {
        String token = r.header("LOGINTOKEN");
        if (!token.isEmpty()) {
            for (User u : users.values()) {
                if (token.equals(u.loginToken) && !u.blocked) {
                    return u;
                }
            }
        }
        String sid = r.cookie("SID");
        if (sid != null && !sid.isEmpty()) {
            for (User u : users.values()) {
                if (sid.equals(u.sid) && !u.blocked) {
                    return u;
                }
            }
        }
        return null;
    }

    /**
     * For handlers that need a logged-in member: without a session the request ends in Fail -996.
     */
    User me(Req r) {
        User u = session(r);
        if (u == null) {
            throw new Fail(-996, "login token expired");
        }
        return u;
    }

    User user(String no) {
        // Only the part before the first "-" is used, so a likeMeItem data_id such as
        // "100001-1700000000000" finds member 100001. A null id, an unknown number or a closed
        // account fails with -3.
        User u = no == null ? null : users.get(no.split("-")[0]);
        if (u == null || u.blocked) {
            throw new Fail(-3, "member not found");
        }
        return u;
    }

    /**
     * 16 bytes from SecureRandom as 32 lowercase hex characters. These are used for login tokens,
     * SIDs, recoverData, login data, verify links and file ids.
     */
    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /**
     * Milliseconds that never repeat or go back. Two calls in millisecond 5000 give 5000 and 5001,
     * and if the clock steps back, counting goes on from the last value. Message ts serve as chat
     * paging keys, so they must be unique; synchronized keeps concurrent callers distinct too.
     */
    synchronized long ts() {
        long now = System.currentTimeMillis();
        lastTs = Math.max(now, lastTs + 1);
        return lastTs;
    }

    /**
     * A block in either direction counts, so a member who blocked another is hidden from them and
     * they from the member.
     */
    boolean blocked(String a, String b) {
        return blocks.contains(a + ">" + b) || blocks.contains(b + ">" + a);
    }

    /**
     * Whether a has a like on b, however old it is; a member with no likes gets the empty
     * Map.of().
     */
    boolean liked(String a, String b) {
        return likes.getOrDefault(a, Map.of()).containsKey(b);
    }

    boolean match(String a, String b) {
        return liked(a, b) && liked(b, a);
    }

    /**
     * Adds by to the counter, starting from 0 for a key not yet present.
     */
    void bump(User u, String key, int by) {
        u.badge.merge(key, by, Integer::sum);
    }

    void push(User to, String kind, JsonObject body, String about) {
        // Each event takes the next global seq. A member keeps only the newest 500 events,
        // dropping the oldest first, so a listen with a much older ts gets only those 500. about
        // names the other member, whose ppl entry listen adds to its answer.
        to.events.add(new Event(++seq, kind, body, about));
        if (to.events.size() > 500) {
            to.events.remove(0);
        }
    }

    void task(User to, String task, String about, Object... kv) {
        // A task event is the given key/value pairs plus task and a unique ts.
        JsonObject body = o(kv);
        body.addProperty("task", task);
        body.addProperty("ts", ts());
        push(to, "task", body, about);
    }

    String cityName(User u) {
        return cityName(u.city, u.country);
    }

    String cityName(String city, String country) {
        // Tries the code as a city of any country, then as a country code, then falls back to the
        // member's country, and last to the code itself. "102" gives "Taichung"; "3" (a country
        // code fillProfile stored as city) gives "Japan"; "999" with country "4" gives "United
        // States"; "999" with an unknown country gives "999".
        for (Map<String, String> c : CITIES.values()) {
            if (c.containsKey(city)) {
                return c.get(city);
            }
        }
        return COUNTRIES.getOrDefault(city, COUNTRIES.getOrDefault(country, city));
    }

    static int num(String s) {
        // Null, blank or any non-integer gives 0; " 42 " gives 42.
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ----- shared entity shapes -----

    JsonObject ppl(User u) {
        // The member shape of the ppl maps, keyed by member number, in listen, chatList and
        // chatDetail. want_to_date is "1" while More holds a date for the member.
        return o("user_no", u.no, "user_nickname", u.nick, "user_photo", u.photo(), "user_sex", u.gender, "user_age", u.age(),
                "user_city", cityName(u), "user_brief", u.brief, "album", u.shownPhotos(), "vip_level", u.vip() ? 1 : 0,
                "ssv_level", u.ssv() ? 1 : 0, "is_online", u.online() ? 1 : 0, "authTAG", 0, "birthTAG", 0, "vipTAG", u.vipTag,
                "voteTAG", 0, "role", 0, "chat_online_agent", u.chatOnlineOpen, "chat_online_setting", ChatBarSettings.ofHost(u),
                "icebreak", u.icebreak, "astro", "",
                "want_to_date", more.hasDate(u.no) ? "1" : "0", "new_cover", 0, "chatHot", 0, "vip_initial_ts", 0);
    }

    JsonObject pplMap(Iterable<String> nos) {
        JsonObject map = new JsonObject();
        for (String no : nos) {
            User u = users.get(no);
            // Numbers with no member are left out instead of failing.
            if (u != null) {
                map.add(no, ppl(u));
            }
        }
        return map;
    }

    /** The short member shape shared by card, like-me, visitor, block and new-friend lists. */
    JsonObject brief(User u, User viewer) {
        // likeMe is 1 when u has liked the viewer. With no viewer, distance is "" and likeMe is 0.
        // img and img_s are both the first shown photo.
        return o("no", u.no, "nickname", u.nick, "gender", u.gender, "age", u.age(), "ageHide", u.ageHide, "city", cityName(u),
                "country", COUNTRIES.getOrDefault(u.country, u.country), "img", u.photo(), "img_s", u.photo(),
                "vip", u.vip() ? 1 : 0, "ssv", u.ssv() ? 1 : 0, "vipTAG", u.vipTag, "authTAG", 0, "birthTAG", 0, "voteTAG", 0,
                "blur", 0, "is_online", u.online() ? 1 : 0, "online", u.online() ? 1 : 0, "signature", u.brief, "brief", u.brief,
                "distance", distance(u, viewer), "likeMe", viewer != null && liked(u.no, viewer.no) ? 1 : 0, "new_cover", 0,
                "want_to_date", more.hasDate(u.no) ? 1 : 0, "lat", u.lat, "lng", u.lng, "zone", "");
    }

    String distance(User a, User b) {
        // A location of exactly 0,0 counts as unknown and gives "". Otherwise this is the
        // haversine great-circle distance in km with an Earth radius of 6371, to one decimal: one
        // degree of latitude apart gives "111.2".
        if (b == null || (a.lat == 0 && a.lng == 0) || (b.lat == 0 && b.lng == 0)) {
            return "";
        }
        double dLat = Math.toRadians(b.lat - a.lat), dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return String.format("%.1f", 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)));
    }

    JsonObject badge(User u) {
        JsonObject b = new JsonObject();
        // chat_unread and the three TOTAL_* sums are written back into the member's counters
        // before the copy. For example, INT_MIN 2 and INT_MUT 1 give TOTAL_INT 3.
        int unread = unreadTotal(u);
        u.badge.put("chat_unread", unread);
        u.badge.put("TOTAL_INT", u.badge.getOrDefault("INT_MIN", 0) + u.badge.getOrDefault("INT_MUT", 0));
        u.badge.put("TOTAL_DAT", u.badge.getOrDefault("DAT_MIN", 0) + u.badge.getOrDefault("DAT_NEW", 0));
        u.badge.put("TOTAL_WAL", u.badge.getOrDefault("WAL_MSG", 0) + u.badge.getOrDefault("WAL_RPY", 0)
                + u.badge.getOrDefault("WAL_LIK", 0) + u.badge.getOrDefault("WAL_NEW", 0) + u.badge.getOrDefault("WAL_STORY", 0));
        for (String k : BADGE_KEYS) {
            b.add(k, o("n", u.badge.getOrDefault(k, 0)));
        }
        return b;
    }

    /** Pages a list by an "offset" query parameter and answers with an absolute nxtUri while more remain. */
    <T> List<T> page(List<T> all, Req r, int size, JsonObject resp) {
        // A negative offset counts as 0. With 25 items and size 10: offset 10 gives items 10-19
        // and nxtUri offset=20; offset 20 gives items 20-24 and no nxtUri; offset 30 gives an
        // empty list and no nxtUri.
        int off = Math.max(0, r.i("offset", 0));
        int end = Math.min(all.size(), off + size);
        if (end < all.size()) {
            resp.addProperty("nxtUri", r.urlWith("offset", String.valueOf(end)));
        }
        return off >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(off, end));
    }

    // ----- accounts -----

    User newUser() {
        // The member is put into users at once, so scans see them before the caller fills in the
        // other fields.
        User u = new User();
        u.no = String.valueOf(nextNo++);
        u.lastSeen = System.currentTimeMillis();
        users.put(u.no, u);
        return u;
    }

    String createUser(String email, String password, String nick, String gender, String birth) {
        for (User u : users.values()) {
            // An address already on a member, in any letter case, returns that member's number and
            // changes nothing. The password, nick, gender and birth given here are then dropped.
            if (email.equalsIgnoreCase(u.email)) {
                return u.no; // an email names one account
            }
        }
        User u = newUser();
        u.email = email;
        u.pwd = password;
        u.nick = nick;
        u.gender = gender;
        u.birth = birth;
        return u.no;
    }

    void setPaid(String no, String kind, int amount) {
        // Errors are IllegalArgumentException, not Fail, so dispatch would not turn them into an s
        // answer.
        User u = users.get(no);
        if (u == null) {
            throw new IllegalArgumentException("no member " + no);
        }
        long now = System.currentTimeMillis();
        switch (kind) {
            // vip and ssv days extend from the later of now and the current end. 30 days on an
            // expired vip end 30 days from now; on one with 10 days left they end 40 days from
            // now.
            case "vip": u.vipUntil = Math.max(now, u.vipUntil) + amount * 86_400_000L; break;
            case "ssv": u.ssvUntil = Math.max(now, u.ssvUntil) + amount * 86_400_000L; break;
            case "like": u.paidLikes += amount; break;
            case "winedrop": u.winedrop += amount; break;
            default:
                // "sub:<no>" stores a subscription to that member that ends amount days from now,
                // set anew rather than extended, and tells ProfileRoutes when it began.
                if (kind.startsWith("sub:")) {
                    more.subscriptions.put(no + ">" + kind.substring(4), now + amount * 86_400_000L);
                    profiles.subscribed(no, kind.substring(4), now);
                } else {
                    throw new IllegalArgumentException("unknown kind " + kind);
                }
        }
    }

    String lastAuthCode(String number) {
        // The code of the newest request for that full number, found by walking authCodes in
        // request order; null when there is none.
        String code = null;
        for (Model.AuthCode a : authCodes.values()) {
            if (a.number.equals(number)) {
                code = a.code;
            }
        }
        return code;
    }

    JsonObject loggedIn(User u, Req r) {
        // A closed account is not logged in: it answers -902 with recoverData, which recover takes
        // to reopen the account. The same recoverData is reused across attempts.
        if (u.blocked) {
            if (u.recoverData == null) {
                u.recoverData = token();
            }
            return o("s", -902, "sysDesc", "account closed", "recoverData", u.recoverData);
        }
        // Every token is new, which ends any earlier login's session. loginSeq takes the current
        // seq, so a listen without ts skips events from before this login.
        u.apiToken = token();
        u.loginToken = token();
        u.chatToken = token();
        u.sid = token();
        u.loginSeq = seq;
        u.lastSeen = System.currentTimeMillis();
        // Handed to the server through r.setCookies. SID is what session accepts when no
        // LOGINTOKEN header is sent.
        Map<String, String> cookies = new LinkedHashMap<>();
        cookies.put("REF", u.no);
        cookies.put("NICK", StubServer.enc(u.nick));
        cookies.put("SID", u.sid);
        r.setCookies = cookies;
        return o("s", 1, "sysDesc", "", "no", u.no, "uCode", StubServer.md5("member" + u.no), "API_TOKEN_KEY", u.apiToken,
                "LOGIN_TOKEN", u.loginToken, "CCUID", u.chatToken, "loginData", "");
    }

    Object login(Req r) {
        // The id and the password may each come under either of two names. The id matches a
        // member's address in any case, or their phone number or member number exactly.
        String id = r.p("uId", r.p("ac", ""));
        String pwd = r.p("token", r.p("pw", ""));
        User found = null;
        for (User u : users.values()) {
            if (id.equalsIgnoreCase(u.email) || id.equals(u.mobile) || id.equals(u.no)) {
                found = u;
            }
        }
        if (found == null) {
            throw new Fail(-4, "account not found");
        }
        // The password is checked before the hold, so a -904 answer means the password was right.
        if (!found.pwd.equals(pwd)) {
            throw new Fail(-2, "wrong password");
        }
        // Only a login by address is stopped for an unverified address; loginMobile does the same
        // for held numbers.
        if (id.equalsIgnoreCase(found.email) && account.held(found.email)) {
            return account.verifyFirst(found, -904);
        }
        return loggedIn(found, r);
    }

    /**
     * With prefix "+886", "0912345678" gives "+886912345678" and "912345678" gives the same.
     * "+8860912345678" drops the trunk 0 and gives "+886912345678"; "+15551234" is kept as it is.
     * A null mobile gives just "+" and the prefix.
     */
    static String fullNumber(String prefix, String mobile) {
        String m = mobile == null ? "" : mobile.trim();
        String p = prefix == null ? "" : prefix.replace("+", "");
        if (m.startsWith("+")) {
            // the login sheet sends "+" + prefix + the number as typed, trunk 0 included
            return !p.isEmpty() && m.startsWith("+" + p + "0") ? "+" + p + m.substring(p.length() + 2) : m;
        }
        if (m.startsWith("0")) {
            m = m.substring(1);
        }
        return "+" + p + m;
    }

    Object loginMobile(Req r) {
        // Takes the first member with that exact full number. A wrong password fails -2 and an
        // unknown number fails -4.
        String number = fullNumber(r.p("prefix"), r.p("mobile"));
        for (User u : users.values()) {
            if (number.equals(u.mobile)) {
                if (!u.pwd.equals(r.p("token", ""))) {
                    throw new Fail(-2, "wrong password");
                }
                if (account.held(number)) {
                    return account.verifyFirst(u, -903);
                }
                return loggedIn(u, r);
            }
        }
        throw new Fail(-4, "account not found");
    }

    Object loginThird(Req r) {
        String uid = r.p("uId", "");
        String ts = r.p("ts", "");
        User found = null;
        for (User u : users.values()) {
            if (uid.equals(u.third)) {
                found = u;
            }
        }
        String sent = r.p("token", "");
        // The token must be MD5 of uId + ts, or of uId + apiToken + ts, using the apiToken either
        // of the member who owns the id or of the current session's member.
        if (!sent.equals(StubServer.md5(uid + ts)) && (found == null || !sent.equals(StubServer.md5(uid + found.apiToken + ts)))) {
            User s = session(r);
            if (s == null || !sent.equals(StubServer.md5(uid + s.apiToken + ts))) {
                throw new Fail(-1, "bad token");
            }
        }
        // Returned rather than thrown, so that the id goes along as recoverData.
        if (found == null) {
            return o("s", -4, "sysDesc", "account not found", "recoverData", uid);
        }
        return loggedIn(found, r);
    }

    Object mobileAuth(Req r) {
        // One path multiplexed by opt.
        String opt = r.p("opt", "");
        switch (opt) {
            case "get_local": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> c : COUNTRIES.entrySet()) {
                    // the older phone screen reads the prefix as dialCode
                    String dial = DIAL_PREFIXES.getOrDefault(c.getKey(), "");
                    list.add(o("code", c.getKey(), "name", c.getValue(), "prefix", dial, "dialCode", dial));
                }
                return o("s", 1, "data", list, "d", list, "reCaptcha", 0); // the older phone screen reads the list as "d"
            }
            case "get_code": {
                Model.AuthCode a = new Model.AuthCode();
                // Each request gets an id from the map's size ("1", "2", ...), a six-digit
                // zero-padded code (42 gives "000042") and a timestamp in seconds. The code itself
                // is sent back in the answer.
                a.id = String.valueOf(authCodes.size() + 1);
                a.local = r.p("local", "");
                a.prefix = r.p("prefix", "").replace("+", "");
                // Only one leading 0 is dropped: "0912" gives "912".
                a.national = r.p("mobile", "").replaceFirst("^0", "");
                a.number = fullNumber(a.prefix, r.p("mobile"));
                a.type = r.p("type", "");
                a.code = String.format("%06d", random.nextInt(1_000_000));
                a.ts = String.valueOf(System.currentTimeMillis() / 1000);
                authCodes.put(a.id, a);
                // auth_uno is the member who already has the number (the last one in creation
                // order), or 0 if none.
                int uno = 0;
                for (User u : users.values()) {
                    if (a.number.equals(u.mobile)) {
                        uno = num(u.no);
                    }
                }
                return o("s", 1, "sysDesc", "", "auth_code", a.code, "auth_code_id", a.id, "auth_ts", a.ts, "auth_type", a.type,
                        "auth_uno", uno, "country_code", a.local, "country_prefix", a.prefix, "national_number", a.national, "number", a.number);
            }
            case "auth_code": {
                Model.AuthCode a = authCodes.get(r.p("auth_code_id", ""));
                // An unknown id or wrong code fails -2. A right code marks the request verified,
                // which AccountRoutes' wrapper reads to lift the hold on the number, and each
                // check issues a new reg_token and reset_token; registerMobile needs the current
                // reg_token.
                if (a == null || !a.code.equals(r.p("auth_code", ""))) {
                    throw new Fail(-2, "wrong code");
                }
                a.verified = true;
                User me = session(r);
                // For type "auth", a logged-in member's mobile becomes the verified number; other
                // types change no member.
                if ("auth".equals(a.type) && me != null) {
                    me.mobile = a.number; // a logged-in member's own number, verified
                }
                a.regToken = token();
                a.resetToken = token();
                return o("s", 1, "sysDesc", "", "auth_code_id", a.id, "authDesc", "", "auth_ts", a.ts, "auth_type", a.type,
                        "auth_uno", r.p("auth_uno", "0"), "country", a.local, "country_code", a.local, "country_prefix", a.prefix,
                        "national_number", a.national, "number", a.number, "reg_token", a.regToken, "reset_token", a.resetToken);
            }
            case "voice_code":
                // Only checks that the id exists; no code is made or sent again.
                if (!authCodes.containsKey(r.p("auth_code_id", ""))) {
                    throw new Fail(-1, "no such code");
                }
                return o("s", 1);
            default:
                throw new Fail(-1, "unknown opt");
        }
    }

    void fillProfile(User u, Req r) {
        // Each field keeps its old value when the request leaves it out. A photo becomes a new
        // slot at the end, and set_custom adds a statement through More.
        u.nick = r.p("nick", u.nick);
        u.gender = r.p("gender", u.gender);
        u.birth = r.p("birth", u.birth);
        String city = r.p("city", "");
        if (!city.isEmpty()) {
            u.city = city;
            // A city code sets the country whose city list holds it. A code in no list is also
            // stored as the country when none is set yet: city "3" with no country sets country
            // "3".
            for (Map.Entry<String, Map<String, String>> c : CITIES.entrySet()) {
                if (c.getValue().containsKey(city)) {
                    u.country = c.getKey();
                }
            }
            if (u.country.isEmpty()) {
                u.country = city;
            }
        }
        String photo = r.p("user_photo", "");
        if (!photo.isEmpty()) {
            u.photos.add(photo);
        }
        String custom = r.p("set_custom", "");
        if (!custom.isEmpty()) {
            more.addStmt(u, custom, false);
        }
    }

    void checkRegisterToken(Req r) {
        // The token must be MD5 of ts plus a fixed suffix, checked before the profile fields. A
        // missing nick, gender or birth fails -5.
        if (!r.p("token", "").equals(StubServer.md5(r.p("ts", "") + "YOUR_TOKEN_SALT"))) {
            throw new Fail(-1, "bad register token");
        }
        if (r.p("nick", "").isEmpty() || r.p("gender", "").isEmpty() || r.p("birth", "").isEmpty()) {
            throw new Fail(-5, "missing profile fields");
        }
    }

    Object registerMobile(Req r) {
        checkRegisterToken(r);
        Model.AuthCode a = authCodes.get(r.p("auth_code_id", ""));
        // Failures are returned, not thrown, so each carries a failure_code. The code must be
        // verified, its reg_token sent back, and uId must equal the code's full number.
        if (a == null || !a.verified || !a.regToken.equals(r.p("reg_token", "")) || !a.number.equals(r.p("uId", ""))) {
            return o("s", -3, "sysDesc", "phone number not verified", "failure_code", "auth");
        }
        // The password and its confirmation must match and be at least 4 characters. A number
        // already on any member gives -4.
        if (!r.p("pwd", "").equals(r.p("pwdc", "")) || r.p("pwd", "").length() < 4) {
            return o("s", -2, "sysDesc", "password rejected", "failure_code", "pwd");
        }
        for (User u : users.values()) {
            if (a.number.equals(u.mobile)) {
                return o("s", -4, "sysDesc", "phone number already registered", "failure_code", "dup");
            }
        }
        User u = newUser();
        u.mobile = a.number;
        u.pwd = r.p("pwd");
        fillProfile(u, r);
        return o("s", 1, "sysDesc", "", "no", u.no);
    }

    Object registerThird(Req r) {
        checkRegisterToken(r);
        String uid = r.p("uId", "");
        String fmt = r.p("regFormat", "");
        String reg = r.p("regTOKEN", "");
        User s = session(r);
        // regTOKEN must be MD5 of uId + regFormat, or of the session's apiToken + uId + regFormat.
        // It is checked before the empty id, so an empty uId with a bad token reports the token.
        if (!reg.equals(StubServer.md5(uid + fmt)) && (s == null || !reg.equals(StubServer.md5(s.apiToken + uid + fmt)))) {
            return o("s", -1, "sysDesc", "bad regTOKEN", "failure_code", "token");
        }
        if (uid.isEmpty()) {
            return o("s", -5, "sysDesc", "missing id", "failure_code", "uid");
        }
        for (User u : users.values()) {
            if (uid.equals(u.third)) {
                return o("s", -4, "sysDesc", "already registered", "failure_code", "dup");
            }
        }
        User u = newUser();
        u.third = uid;
        u.email = r.p("email");
        fillProfile(u, r);
        return o("s", 1, "sysDesc", "", "no", u.no);
    }

    Object logout(Req r) {
        // Clears the token and SID that session matches, so that login no longer has a session;
        // chatToken stays.
        User u = me(r);
        u.loginToken = "";
        u.apiToken = "";
        u.sid = "";
        return o("s", 1);
    }

    Object recover(Req r) {
        String data = r.p("recoverData", "");
        // Reopens the closed account whose recoverData matches and clears it, so each recoverData
        // works only once.
        for (User u : users.values()) {
            if (u.blocked && data.equals(u.recoverData)) {
                u.blocked = false;
                u.recoverData = null;
                return o("s", 1);
            }
        }
        throw new Fail(-1, "nothing to recover");
    }

    /** The reasons offered before an account is closed; id "1" is the member's own words. */
    static final String[][] DELETE_REASONS = {{"2", "I met someone"}, {"3", "Too many messages"}, {"1", "Other"}};

    Object blockData(Req r) {
        User u = me(r);
        // "apply" sends the verify code, MD5 of "close" + member number, with the reasons. "block"
        // needs that code back.
        if ("apply".equals(r.p("t"))) {
            JsonArray reasons = new JsonArray();
            for (String[] reason : DELETE_REASONS) {
                reasons.add(o("id", reason[0], "text", reason[1]));
            }
            return o("s", 1, "code", StubServer.md5("close" + u.no), "title", "", "reason", reasons);
        }
        if ("block".equals(r.p("t"))) {
            if (!StubServer.md5("close" + u.no).equals(r.p("code"))) {
                throw new Fail(-1, "wrong verify code");
            }
            // Closing clears the login tokens and makes fresh recoverData for the -902 answer of a
            // later login, then records a "delete" report with the chosen reason r and the text o.
            u.blocked = true;
            u.loginToken = "";
            u.apiToken = "";
            u.recoverData = token();
            reports.add(o("kind", "delete", "no", u.no, "r", r.p("r"), "o", r.p("o")));
            return o("s", 1);
        }
        throw new Fail(-1, "unknown t");
    }

    // ----- init and listen -----

    Object init(Req r) {
        User u = me(r);
        // profileFinish needs a nick and at least one photo slot.
        boolean finished = !u.nick.isEmpty() && !u.photos.isEmpty();
        String ctry = COUNTRIES.getOrDefault(u.country, "");
        // country and city go as numbers through num, so a non-numeric code is 0, with the names
        // in country_c and city_c. mobile_auth is 1 while AccountRoutes holds the member's number
        // unverified.
        JsonObject d = o("nickname", u.nick, "gender", u.gender, "img", u.photo(), "age", String.valueOf(u.age()),
                "profileFinish", finished ? "1" : "0", "likes", u.paidLikes, "no", u.no, "uCode", StubServer.md5("member" + u.no),
                "country", num(u.country), "country_c", ctry, "city", num(u.city), "city_c", cityName(u),
                "user_show_file", u.showFile, "ssv", u.ssv() ? 1 : 0, "ssv_free_likes", 0, "ssv_day", day(u.ssvUntil),
                "vip", u.vip() ? 1 : 0, "vip_day", day(u.vipUntil), "free_likes", DatingRules.freeLikesLeft(this, u), "feed_album_cnts",
                String.valueOf(more.feedImageCount(u.no)), "moodpostLateNight", 0, "activity", "", "activity_red_dot", "0",
                "activity_url", "", "winedrop", u.winedrop, "winedrop_free", 0, "winedrop_paid", u.winedrop, "like_level", 0,
                "like_day", "", "natureFilter", u.natureFilter, "palm_print_state", u.palmPrint, "chat_online_section", 0,
                "chat_online_agent", u.chatOnlineOpen, "chat_online", 0, "chat_online_open", u.chatOnlineOpen,
                "chat_online_open_show", u.male() ? 0 : 1, "chat_online_setting", ChatBarSettings.of(u), "enableSAS", u.enableSas, "settingSAS", 0, "footer_menu_tag", "",
                "footer_menu_date_show", 1, "footer_menu_meet_switch", 0, "footer_menu_meet", "", "ad_banner", new JsonArray(),
                "nearby_dist", 50, "open_mobile_auth", 0, "mobile_auth", account.mustVerifyMobile(u) ? 1 : 0, "agoraCertificate", "",
                "expert_consultation", 1, "nearby_block", 0, "chat_banner_arr", new JsonArray(),
                "buttonSAS", o("url", r.base + "/gt/me/app_user_sas_terms.php?uno=" + u.no)); // the AI terms page that enableSAS 0 is asked to read
        return o("s", 1, "sysDesc", "", "data", d);
    }

    static String day(long until) {
        // "yyyy-MM-dd" of an end time still ahead, or "" once it has passed or was never set (0).
        return until > System.currentTimeMillis() ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(until)) : "";
    }

    Object chatInit(Req r) {
        User u = me(r);
        // Keeps the nodeAgent sent by the app's chat init on the member.
        u.nodeAgent = r.p("nodeAgent", "");
        return o("s", 1);
    }

    Object listen(Req r) {
        // Without a session this answers -999, not me's -996.
        User u = session(r);
        if (u == null) {
            return o("s", -999, "sysDesc", "not logged in");
        }
        long since;
        // ts is the nextTs of the previous answer; a missing or non-numeric one starts from
        // loginSeq.
        try {
            since = Long.parseLong(r.p("ts"));
        } catch (RuntimeException e) {
            since = u.loginSeq;
        }
        JsonArray chat = new JsonArray(), tasks = new JsonArray(), calls = new JsonArray();
        Set<String> about = new HashSet<>();
        about.add(u.no);
        // Events stay in the queue, so a repeated ts gets them again. Example: since 1005, events
        // 1006 and 1008, global seq 1010 give both events and nextTs "1010". "chat" events go to
        // chat, "call" events to videoCallList and any other kind to taskList.
        for (Event e : u.events) {
            if (e.seq > since) {
                (e.kind.equals("chat") ? chat : e.kind.equals("call") ? calls : tasks).add(e.body);
                if (e.about != null) {
                    about.add(e.about);
                }
            }
        }
        return o("s", 1, "nextTs", String.valueOf(Math.max(since, seq)), "badge", badge(u),
                "chat", o("unread", unreadTotal(u), "events", chat, "eventList", chat), "taskList", tasks, "videoCallList", calls,
                "ppl", pplMap(about), "coverList", new JsonArray(), "optionalData", o("lateNightStart", 22, "lateNightEnd", 6));
    }

    // ----- cards, likes, fans (/gt/interest/index.php is one path multiplexed by "type") -----

    List<User> candidates(User me, Req r, boolean oppositeOnly) {
        // Excludes me, closed members and blocks in either direction; oppositeOnly keeps the other
        // gender. An age bound of 0 is unset, a member of unknown age (0) passes both bounds, and
        // an upper bound of 99 or more is no bound. age_s 20 and age_e 30 drop a 35-year-old;
        // age_e 99 keeps them.
        int ageS = r.i("age_s", 0), ageE = r.i("age_e", 0);
        List<User> out = new ArrayList<>();
        for (User u : users.values()) {
            if (u == me || u.blocked || blocked(me.no, u.no)) {
                continue;
            }
            if (oppositeOnly && u.male() == me.male()) {
                continue;
            }
            int age = u.age();
            if (ageS > 0 && age > 0 && age < ageS || ageE > 0 && age > 0 && ageE < 99 && age > ageE) {
                continue;
            }
            String country = r.p("country", "");
            // Country "" or "0", and city "all" or "0", mean any.
            if (!country.isEmpty() && !"0".equals(country) && !country.equals(u.country)) {
                continue;
            }
            String city = r.p("city", "all"); // the search's cities, comma-joined ("all": any)
            if (!"all".equals(city) && !"0".equals(city) && !java.util.Arrays.asList(city.split(",")).contains(u.city)) {
                continue;
            }
            out.add(u);
        }
        return out;
    }

    JsonObject card(Req r, User u, User me) {
        JsonObject c = brief(u, me);
        c.addProperty("show_id", u.no);
        // "new" is 1 for a member seen in the last 24 hours. vote_data and wantToDate are added
        // only when present or open.
        c.addProperty("new", u.lastSeen > System.currentTimeMillis() - 86_400_000L ? 1 : 0);
        c.addProperty("stars", 0);
        c.add("cardTAG", new JsonArray());
        c.addProperty("role", 0);
        c.addProperty("stype", 0);
        c.addProperty("bidding_likes", 0);
        JsonObject vote = profiles.voteData(r, u);
        if (vote != null) {
            c.addProperty("voteTAG", 1);
            c.add("vote_data", vote);
        }
        Model.Dating d = more.myDate(u.no);
        c.addProperty("panel_card", d != null && !d.closed ? 1 : 0);
        if (d != null && !d.closed) {
            c.add("wantToDate", o("msg_id", d.mid, "city", more.dateCity(d), "time_str", More.dateName("date_time", d.time),
                    "type_str", More.dateName("date_action", d.type), "need_points", 0));
        }
        c.addProperty("message", "");
        c.addProperty("astro", "");
        c.addProperty("stars_show", "");
        // the card pages through the member's photos (CardPhotoEntity)
        JsonArray photos = new JsonArray();
        // _id is the 1-based slot number, so an id stays with its photo past a deleted slot: slots
        // "a", "", "c" give ids "1" and "3".
        for (int i = 0; i < u.photos.size(); i++) {
            if (u.photos.get(i).isEmpty()) {
                continue; // a deleted photo's number
            }
            photos.add(o("_id", String.valueOf(i + 1), "_pic", u.photos.get(i), "_sPic", u.photos.get(i), "_uno", u.no, "_movie", "",
                    "_type", "photo", "_note", i < u.notes.size() ? u.notes.get(i) : ""));
        }
        c.add("photo_media", photos);
        return c;
    }

    JsonObject cardList(Req r, User me, List<User> list, int size) {
        JsonObject resp = o("s", 1, "sysDesc", "");
        JsonArray data = new JsonArray();
        for (User u : page(list, r, size, resp)) {
            data.add(card(r, u, me));
        }
        resp.add("data", data);
        // The filter echoes the search the app sent (0 for an unset age bound): the app drops an answer whose filter
        // differs from its saved search as stale.
        resp.add("filter", o("d", r.i("d", 0), "age_s", r.i("age_s", 0), "age_e", r.i("age_e", 0), "l1", r.p("country", ""),
                "l2", r.p("city", ""), "natureFilter", me.natureFilter, "authTAG", r.i("authTAG", 0), "vipFilter", r.i("vipFilter", 0)));
        resp.addProperty("cache_key", false);
        resp.addProperty("ts", System.currentTimeMillis() / 1000);
        resp.addProperty("likes", me.paidLikes);
        resp.addProperty("limit_status", 0);
        return resp;
    }

    Object interest(Req r) {
        User me = me(r);
        String type = r.p("type", "");
        // Removes my like on fno (or target_no); a missing like is not an error.
        if ("DELETE".equals(r.method) || "interestMutualDel".equals(type)) {
            String fno = r.p("fno", r.p("target_no", ""));
            likes.getOrDefault(me.no, new HashMap<>()).remove(fno);
            return o("s", 1);
        }
        switch (type) {
            case "interestPublic": {
                List<User> list = candidates(me, r, true);
                list.removeIf(u -> liked(me.no, u.no) || passes.contains(me.no + ">" + u.no));
                return cardList(r, me, list, r.i("size", 50));
            }
            case "interestYes":
            case "interestNo":
                return like(me, r, "interestYes".equals(type));
            case "LIKECD": { // the current LikeWaitTimeTask reads data, the older InterestController datas
                JsonObject cd = o("wait_time", DatingRules.waitSeconds(this, me), "img", user(r.p("tno")).photo());
                return o("s", 1, "data", cd, "datas", cd);
            }
            case "FeaturedUsers": {
                List<User> list = candidates(me, r, true);
                // The ten candidates with the most likers, most first. Each row's ts is when that
                // member liked me, or 0 if never.
                list.sort(Comparator.comparingInt((User u) -> -likersOf(u.no).size()));
                JsonArray data = new JsonArray();
                for (User u : list.subList(0, Math.min(10, list.size()))) {
                    data.add(likeMeItem(u, me, likes.getOrDefault(u.no, Map.of()).getOrDefault(me.no, 0L)));
                }
                return o("s", 1, "data", data);
            }
            case "mixture":
            case "interestMe":
            case "interestMutual": {
                List<String> from = new ArrayList<>();
                for (String liker : likersOf(me.no)) {
                    boolean mutual = liked(me.no, liker);
                    if ("mixture".equals(type) || mutual == "interestMutual".equals(type)) {
                        from.add(liker);
                    }
                }
                from.removeIf(no -> blocked(me.no, no) || users.get(no).blocked);
                // Newest like first, 10 per page by default; click=1 clears the INT_MIN and
                // INT_MUT counters.
                from.sort(Comparator.comparingLong((String no) -> -likes.get(no).get(me.no)));
                JsonObject resp = o("s", 1, "sysDesc", "", "mixture_cnt", from.size());
                JsonArray data = new JsonArray();
                for (String no : page(from, r, r.i("size", 10), resp)) {
                    data.add(likeMeItem(users.get(no), me, likes.get(no).get(me.no)));
                }
                resp.add("data", data);
                if (r.i("click", 0) == 1) {
                    me.badge.put("INT_MIN", 0);
                    me.badge.put("INT_MUT", 0);
                }
                return resp;
            }
            case "violation":
                reports.add(o("kind", "violation", "from", me.no, "target", r.p("fno", r.p("target_no"))));
                return o("s", 1);
            default:
                throw new Fail(-1, "unknown type " + type);
        }
    }

    List<String> likersOf(String no) {
        // The order follows the HashMap, so callers sort the result themselves.
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Long>> e : likes.entrySet()) {
            if (e.getValue().containsKey(no)) {
                out.add(e.getKey());
            }
        }
        return out;
    }

    JsonObject likeMeItem(User u, User me, long ts) {
        JsonObject j = brief(u, me);
        // data_id joins number and like ts, which user() splits apart again. datetime uses the
        // server's default time zone.
        j.addProperty("data_id", u.no + "-" + ts);
        j.addProperty("datetime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(ts)));
        j.addProperty("timesticker", String.valueOf(ts / 1000));
        j.addProperty("from", match(u.no, me.no) ? "mutual" : "like");
        j.addProperty("show", "1");
        j.addProperty("new", 0);
        j.addProperty("astro", "");
        j.addProperty("role", match(u.no, me.no) ? "1" : "0"); // "1": she liked him back (the row shows the match)
        return j;
    }

    Object like(User me, Req r, boolean yes) {
        User t = user(r.p("target_no"));
        // Liking yourself fails -1; a block either way fails -3, and a closed or unknown target
        // fails -3 in user().
        if (t == me) {
            throw new Fail(-1, "cannot like yourself");
        }
        if (blocked(me.no, t.no)) {
            throw new Fail(-3, "member not available");
        }
        JsonObject panel = profiles.profilePanel(me); // while Home offers her the AI brief wizard, a like or pass offers it too
        int aiBrief = panel != null && "ai_brief_use".equals(panel.get("panel_id").getAsString()) ? 1 : 0;
        // A pass records "me>target", spends no like and changes no badge.
        if (!yes) {
            passes.add(me.no + ">" + t.no);
            return o("s", 1, "likes", DatingRules.likesLeft(this, me), "match", 0, "cd_datas", 0, "refresh", "0", "like_msg", "", "ai_brief_panel", aiBrief);
        }
        // Only the first like on a target spends a like and bumps badges; liking again only moves
        // the like's timestamp. A -2 from spendLike (the day's limit) becomes an s 0 answer, and
        // any other Fail goes on to dispatch.
        boolean first = !liked(me.no, t.no);
        if (first) {
            try {
                DatingRules.spendLike(this, me, t, r.i("bidding_likes", 1));
            } catch (Fail f) {
                if (f.code != -2) {
                    throw f;
                }
                // the day's limit as every like screen reads it (s 0, cd_datas 1); the card stack reads -2 as well
                return o("s", 0, "sysDesc", f.getMessage(), "likes", 0, "cd_datas", 1);
            }
        }
        likes.computeIfAbsent(me.no, k -> new LinkedHashMap<>()).put(t.no, ts());
        boolean match = liked(t.no, me.no);
        String sid = r.p("sid", "");
        // sid names one of my statements in More; its text goes to the target as a type 1 chat
        // message.
        String likeMsg = sid.isEmpty() ? "" : more.stmtText(me, sid);
        if (!likeMsg.isEmpty()) {
            deliver(me, t, likeMsg, 1);
        }
        String mid = r.p("mid", "");
        if (!mid.isEmpty()) {
            more.likedDate(me, mid);
        }
        if (first) {
            // On a match both members get INT_MUT and the target gets a dateMatchDialog task
            // naming me; otherwise only the target's INT_MIN rises.
            if (match) {
                bump(t, "INT_MUT", 1);
                bump(me, "INT_MUT", 1);
                task(t, "dateMatchDialog", me.no, "uId", t.no, "otherUId", me.no, "userImage", me.photo(), "title", me.nick);
            } else {
                bump(t, "INT_MIN", 1);
            }
        }
        JsonObject resp = o("s", 1, "sysDesc", "", "likes", DatingRules.likesLeft(this, me), "match", match ? 1 : 0, "cd_datas", 0, "refresh", "0",
                "like_msg", likeMsg, "ai_brief_panel", aiBrief);
        if (match) {
            resp.add("matchInfo", o("no", t.no, "userName", t.nick, "photo", t.photo(), "photoArr", t.shownPhotos()));
        }
        return resp;
    }

    // ----- chat (node host) -----

    Msg deliver(User from, User to, String text, int type) {
        // The message gets a unique ts. One chat event then goes to each side: the receiver's with
        // self 0 and the unread count from this sender, the sender's with self 1 and unread 0.
        Msg m = new Msg();
        m.ts = ts();
        m.from = from.no;
        m.to = to.no;
        m.msg = text;
        m.type = type;
        msgs.add(m);
        // Counts this message too: two earlier unread messages from A to B plus this one give 3.
        int unread = 0;
        for (Msg x : msgs) {
            if (x.to.equals(to.no) && x.from.equals(from.no) && !x.read) {
                unread++;
            }
        }
        String preview = ChatListRoutes.preview(text, type);
        push(to, "chat", o("task", "chat", "uId", to.no, "otherUId", from.no, "detailUId", from.no, "detailMsg", text,
                "roomMsg", preview, "ts", m.ts, "type", type, "self", 0, "unread", unread, "favorite", to.favorites.contains(from.no) ? 1 : 0,
                "like", liked(to.no, from.no) ? 1 : 0, "likeMsg", 0, "point", 0, "vip", from.vip() ? 1 : 0), from.no);
        push(from, "chat", o("task", "chat", "uId", from.no, "otherUId", to.no, "detailUId", to.no, "detailMsg", text,
                "roomMsg", preview, "ts", m.ts, "type", type, "self", 1, "unread", 0, "favorite", from.favorites.contains(to.no) ? 1 : 0,
                "like", liked(from.no, to.no) ? 1 : 0, "likeMsg", 0, "point", 0, "vip", to.vip() ? 1 : 0), to.no);
        return m;
    }

    static String other(Msg m, String me) {
        return m.from.equals(me) ? m.to : m.from;
    }

    /**
     * hiddenFor is per member, so a message hidden by one side still shows for the other.
     */
    boolean visible(Msg m, String me) {
        return (m.from.equals(me) || m.to.equals(me)) && !m.hiddenFor.contains(me);
    }

    int unreadTotal(User u) {
        int n = 0;
        for (Msg m : msgs) {
            // Counts unread messages from all senders that the member has not hidden.
            if (m.to.equals(u.no) && !m.read && !m.hiddenFor.contains(u.no)) {
                n++;
            }
        }
        return n;
    }

    Object sendMsg(Req r) {
        User me = me(r);
        // uId names the recipient. type defaults to 1, and empty text fails -1.
        User to = user(r.p("uId"));
        if (to == me) {
            throw new Fail(-1, "cannot message yourself");
        }
        if (blocked(me.no, to.no)) {
            throw new Fail(-3, "member not available");
        }
        String text = r.p("msg", "");
        int type = r.i("type", 1);
        if (text.isEmpty()) {
            throw new Fail(-1, "empty message");
        }
        Msg m = deliver(me, to, text, type);
        return o("s", 1, "ts", m.ts, "uId", me.no, "msg", text);
    }

    Object chatList(Req r) {
        User me = me(r);
        Map<String, Msg> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        Set<String> sent = new HashSet<>();
        for (Msg m : msgs) {
            if (!visible(m, me.no)) {
                continue;
            }
            String o = other(m, me.no);
            last.put(o, m);
            if (m.from.equals(me.no)) {
                sent.add(o);
            } else if (!m.read) {
                unread.merge(o, 1, Integer::sum);
            }
        }
        String filter = r.p("filter", "0");
        List<Msg> rows = new ArrayList<>();
        int unknown = 0;
        for (Map.Entry<String, Msg> e : last.entrySet()) {
            String o = e.getKey();
            User ou = users.get(o);
            if (ou == null || ou.blocked || blocked(me.no, o)) {
                continue;
            }
            boolean isUnknown = !sent.contains(o) && !match(me.no, o) && !me.accepted.contains(o);
            if (isUnknown) {
                unknown++;
            }
            boolean keep;
            // "2" keeps favorites, "4" partners with unread messages, "16" unknown ones, "32"
            // none, and anything else all.
            switch (filter) {
                case "2": keep = me.favorites.contains(o); break;
                case "4": keep = unread.getOrDefault(o, 0) > 0; break;
                case "16": keep = isUnknown; break;
                case "32": keep = false; break;
                default: keep = true;
            }
            if (keep) {
                rows.add(e.getValue());
            }
        }
        rows.sort(Comparator.comparingLong((Msg m) -> -m.ts));
        // Paging by time: nextKey is the ts of the last row sent, and only older rows remain. 45
        // rows give pages of 20, 20 and 5, the last with nextKey null; because message ts are
        // unique, no row is skipped or repeated.
        long before = parseLong(r.p("nextKey"), Long.MAX_VALUE);
        rows.removeIf(m -> m.ts >= before);
        JsonArray data = new JsonArray();
        Set<String> about = new HashSet<>();
        about.add(me.no);
        for (Msg m : rows.subList(0, Math.min(20, rows.size()))) {
            String o = other(m, me.no);
            about.add(o);
            data.add(o("favorite", me.favorites.contains(o) ? 1 : 0, "msg", m.msg, "otherUId", o, "self", m.from.equals(me.no) ? 1 : 0,
                    "showReply", 0, "ts", m.ts, "type", m.type, "uId", me.no, "unread", unread.getOrDefault(o, 0)));
        }
        String next = rows.size() > 20 ? String.valueOf(rows.get(19).ts) : null;
        return o("s", 1, "sysDesc", "", "data", data, "ppl", pplMap(about), "nextKey", next, "unknownMsgCnt", unknown,
                "activitySticker", new JsonArray());
    }

    static long parseLong(String s, long def) {
        // Null (its trim throws), blank or a non-number gives def.
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    JsonObject roomItem(Msg m, User me) {
        // uId is the sender and otherUId the recipient, whoever is asking; self tells which of
        // them is me.
        return o("uId", m.from, "otherUId", m.to, "msg", m.msg, "ts", m.ts, "type", m.type, "self", m.from.equals(me.no) ? 1 : 0,
                "read", m.read ? 1 : 0, "likeMsg", m.liked ? 1 : 0);
    }

    /** A photo message's text is the JSON object the app sends ({"url": ...}); its "url", or "" when it is none. */
    static String photoUrl(String msg) {
        try {
            JsonElement url = com.google.gson.JsonParser.parseString(msg).getAsJsonObject().get("url");
            return url == null || url.isJsonNull() ? "" : url.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    Object chatDetail(Req r) {
        User me = me(r);
        User ou = user(r.p("uId"));
        // msgType 3 keeps only photo messages and adds their url. photoCount counts all photo
        // messages of the conversation, not just this page, and paging is by nextKey like
        // chatList, 30 at a time.
        boolean photosOnly = "3".equals(r.p("msgType"));
        List<Msg> rows = new ArrayList<>();
        int photoCount = 0;
        for (Msg m : msgs) {
            if (visible(m, me.no) && other(m, me.no).equals(ou.no)) {
                if (m.type == 3) {
                    photoCount++;
                }
                if (!photosOnly || m.type == 3) {
                    rows.add(m);
                }
            }
        }
        rows.sort(Comparator.comparingLong((Msg m) -> -m.ts));
        long before = parseLong(r.p("nextKey"), Long.MAX_VALUE);
        rows.removeIf(m -> m.ts >= before);
        int size = 30;
        JsonArray data = new JsonArray();
        for (Msg m : rows.subList(0, Math.min(size, rows.size()))) {
            JsonObject item = roomItem(m, me);
            if (photosOnly) {
                item.addProperty("url", photoUrl(m.msg));
            }
            data.add(item);
        }
        String next = rows.size() > size ? String.valueOf(rows.get(size - 1).ts) : null;
        if (photosOnly) {
            return o("s", 1, "sysDesc", "", "data", data, "nextKey", next, "photoCount", String.valueOf(photoCount));
        }
        // block reports only my block on them; likeByOther reports their like on me.
        return o("s", 1, "sysDesc", "", "data", data, "nextKey", next, "ppl", pplMap(List.of(me.no, ou.no)), "photoCount", photoCount,
                "favorite", me.favorites.contains(ou.no) ? 1 : 0, "block", blocks.contains(me.no + ">" + ou.no) ? 1 : 0,
                "like", liked(me.no, ou.no) ? 1 : 0, "likeByOther", liked(ou.no, me.no) ? 1 : 0, "freeChat", 1,
                "wineDropFreeMsg", 0, "wineDropSayHiMsg", "", "aiMsgArr", new JsonArray(), "showAIDialog", 0, "targetPointsCnt", 0);
    }

    // ----- profile -----

    Object profile(Req r) {
        User me = me(r);
        // A missing or empty fno shows my own profile.
        String fno = r.p("fno", me.no);
        User u = users.get(fno.isEmpty() ? me.no : fno);
        // a member it can't show is answered s 0 with why (block 2 unknown or closed, 1 blocking the viewer): the profile screens show it so
        if (u == null || u.blocked) {
            return o("s", 0, "sysDesc", "member not found", "block", 2);
        }
        if (blocks.contains(u.no + ">" + me.no)) {
            return o("s", 0, "sysDesc", "member not available", "block", 1);
        }
        // Another member's view moves them to the newest place in the visit order (remove, then
        // put) with a new ts, and bumps USR_VST on every view, repeats included; my own views are
        // not recorded.
        if (u != me) {
            visits.computeIfAbsent(u.no, k -> new LinkedHashMap<>()).remove(me.no);
            visits.get(u.no).put(me.no, ts());
            bump(u, "USR_VST", 1);
        }
        return o("s", 1, "sysDesc", "", "data", profileData(u, me));
    }

    JsonObject profileData(User u, User me) {
        JsonArray media = new JsonArray();
        List<Integer> open = new ArrayList<>();
        for (int i = 0; i < u.photos.size(); i++) {
            String p = u.photos.get(i);
            if (p.isEmpty()) {
                continue; // a deleted photo's number: the others keep theirs
            }
            String note = i < u.notes.size() ? u.notes.get(i) : "";
            // the *_i fields name the slot's form keys, which the editors send back
            media.add(o("photo", p, "photo_i", "photo" + (i + 1), "photo_ori", p, "photo_open", 1, "photo_open_i", "status" + (i + 1),
                    "movie", "", "movie_ori", "", "movie_i", "", "notes", note, "notes_i", "notes" + (i + 1), "type", "photo", "JustFansOpen", 0, "instagram_auth", 0, "instagram", ""));
            open.add(1);
        }
        // brief's fields come first, and the extra fields replace those with the same key. So city
        // and country become codes here, not brief's names.
        JsonObject d = brief(u, me);
        List<String> shown = u.shownPhotos();
        // likes, free_likes, winedrop and winedrop_paid are 0 for anyone but the member
        // themselves.
        JsonObject extra = o("ageModify", 1, "ai_brief_use", me == u && profiles.briefWizardOpen(u) ? 1 : 0, "astro", "", "astro_c", "", "voice_brief", u.voice,
                "voice_brief_sec", u.voiceSec, "voice_brief_url", u.voice, "bidding_likes", 0, "birth", u.birth,
                "block", 0, "brief", u.brief, "chat_status", 1, "chatTopic", topics(u), "chatTopic_show", u.chatTopic.isEmpty() ? "0" : "1",
                "chatTopic_txt", new JsonArray(), "city", u.city, "city_c", cityName(u), "country", u.country, "cover", 0, "date_day", "",
                "def_brief", 0, "def_signature", 0, "feed_album", more.feedImages(u.no), "feed_album_open", new JsonArray(), "figure", "",
                "figure_c", "", "free_likes", me == u ? DatingRules.freeLikesLeft(this, u) : 0, "height", u.height, "icebreak", u.icebreak,
                "instagram", u.instagram, "instagram_auth", 0, "interested", liked(me.no, u.no) ? "1" : "0", "invite_button", "", "invite_click", "", "ipoint", 0,
                "is_black", blocks.contains(me.no + ">" + u.no) ? 1 : 0, "is_marriage", 0, "job", u.job, "last_login", "",
                "like_day", "", "like_level", 0, "likes", me == u ? u.paidLikes : 0, "marriage", "", "marriage_c", "",
                "match", match(me.no, u.no) ? 1 : 0, "mbti_type", u.mbti,
                "mbti_show", u.mbti.isEmpty() ? null : o("code", u.mbti, "name", u.mbti), "meet_day", "", "monthly_free_likes", 0, "nature", 0,
                "new_cover", 0, "nicknameModify", 1, "photo", shown, "photo_auth", 0, "photo_i", shown,
                "photo_media", media, "photo_open", open, "photo_open_i", shown, "photo_ori", shown, "photo_s", shown,
                "post_album", more.postAlbum(u, me), "profileFinish", u.photos.isEmpty() ? "0" : "100", "race", "", "race_c", "", // profileFinish: the percent the editor shows
                "regular_free_likes", 0, "ssv_day", day(u.ssvUntil), "ssv_free_likes", 0, "user_last_login_date", "",
                "user_logintime_viewable", "1", "vip_day", day(u.vipUntil), "want_to_date", more.hasDate(u.no) ? 1 : 0,
                "weight", u.weight, "winedrop_ratio", 0, "winedrop", me == u ? u.winedrop : 0, "winedrop_free", 0,
                "winedrop_paid", me == u ? u.winedrop : 0, "wish", new JsonArray(), "wish_c", new JsonArray(), "zone", "", "zone_c", "");
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        // dateFields adds the date fields last, after all others.
        more.dateFields(u, d);
        return d;
    }

    static JsonArray topics(User u) {
        JsonArray a = new JsonArray();
        // Integer entries only, signs allowed: "3, x,12,-1" gives [3, 12, -1].
        for (String s : u.chatTopic.split(",")) {
            if (!s.trim().isEmpty() && s.trim().matches("-?\\d+")) {
                a.add(Integer.parseInt(s.trim()));
            }
        }
        return a;
    }

    /** Stores uploaded bytes and answers the absolute URL that serves them back. */
    String store(Req r, byte[] bytes, String ext) {
        // 20 of the token's 32 hex characters plus ext; dispatch serves it under /files/.
        String id = token().substring(0, 20) + ext;
        files.put(id, bytes);
        return r.base + "/files/" + id;
    }

    static TreeMap<String, String> sorted(Map<String, String> m) {
        // A copy ordered by key.
        return new TreeMap<>(m);
    }

    /**
     * Instance field initializers run before the constructor body, so account and profiles already
     * exist when the constructor registers their routes; at that point more is still null, since
     * the constructor assigns it first.
     */
    final AccountRoutes account = new AccountRoutes(this);
    /** The current app's profile, profile-panel, chat-topic and album-earnings answers (ProfileRoutes). */
    final ProfileRoutes profiles = new ProfileRoutes(this);
}
