// Replacement of the app's backend for local runs and tests: an in-memory HTTP server on the loopback (JDK HttpServer, no framework).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every host of the app (API, node, web, upload) from one base URL http://127.0.0.1:PORT.
 * The app builds its URLs as host + path with no separator, so the paths registered here are the
 * paths the task classes append (for example "/init/init.php", "/chat/listen/").
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final Backend backend;

    private StubServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.backend = new Backend();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, pool);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's host setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Replacement backend listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ----- hooks for a test's own Java calls (the server never grants these by itself) -----

    /** Sets a paid state: kind is vip|ssv (days), like|winedrop (amount), or sub:<ownerNo> (days). */
    public void setPaid(String userNo, String kind, int amount) {
        synchronized (backend) {
            backend.setPaid(userNo, kind, amount);
        }
    }

    /** A staff event of the dating list: its banner heads the list and opens the given dates (/want_to_date/action_even.php); returns its even_id. */
    public String addDatingEvent(String bannerUrl, String... dateIds) {
        synchronized (backend) {
            String id = String.valueOf(backend.more.nextId++);
            backend.more.dateEvents.put(id, o("even_id", id, "even_outside", 0, "even_url", "", "even_type", "date", "even_banner", bannerUrl));
            backend.more.eventDates.put(id, java.util.List.of(dateIds));
            return id;
        }
    }

    /** The last SMS code issued for a full number such as "+886912345678" (there is no SMS here). */
    public String lastAuthCode(String number) {
        synchronized (backend) {
            return backend.lastAuthCode(number);
        }
    }

    /** Creates an account directly (for seeding other members); returns its member number. */
    public String createUser(String email, String password, String nick, String gender, String birth) {
        synchronized (backend) {
            return backend.createUser(email, password, nick, gender, birth);
        }
    }

    /** Gives an account a verified phone number, full form such as "+886912345678" (for seeding phone members). */
    public void setMobile(String userNo, String number) {
        synchronized (backend) {
            backend.users.get(userNo).mobile = number;
        }
    }

    /** Closes an account as the member's own deletion does: its logins then answer -902 with recovery data. */
    public void closeAccount(String userNo) {
        synchronized (backend) {
            Model.User u = backend.users.get(userNo);
            u.blocked = true;
            u.loginToken = "";
            u.apiToken = "";
            u.recoverData = backend.token();
        }
    }

    /** A like the member made from another device minutesAgo (it counts toward the day's allowance of likes). */
    public void likedEarlier(String fromNo, String toNo, int minutesAgo) {
        synchronized (backend) {
            backend.likes.computeIfAbsent(fromNo, k -> new java.util.LinkedHashMap<>())
                    .put(toNo, System.currentTimeMillis() - minutesAgo * 60_000L);
        }
    }

    /** Dates a post (by its id, which is its time in microseconds) minutesAgo earlier, as if made then; its id moves with it. */
    public void postedEarlier(String feedId, int minutesAgo) {
        synchronized (backend) {
            Model.Feed f = backend.more.feeds.remove(feedId);
            f.t = String.valueOf(Long.parseLong(f.t) - minutesAgo * 60_000_000L);
            backend.more.feeds.put(f.t, f);
        }
    }

    /** The server's registration setting (reg_mode of versionControl): 1 = multi-step wizard, 0 = single page. */
    public void setRegisterMode(int mode) {
        synchronized (backend) {
            backend.more.regMode = mode;
        }
    }

    /** The stored bytes behind an upload URL the server returned, or null. */
    public byte[] uploaded(String url) {
        synchronized (backend) {
            return backend.files.get(url.substring(url.lastIndexOf('/') + 1));
        }
    }

    // ----- HTTP plumbing -----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = Req.parse(ex);
            Object out;
            synchronized (backend) {
                out = backend.dispatch(r);
            }
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                send(ex, raw.status, raw.type, raw.bytes, raw.cookies);
            } else {
                send(ex, 200, "application/json; charset=utf-8",
                        GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8), r.setCookies);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> cookies) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (cookies != null) {
            for (Map.Entry<String, String> c : cookies.entrySet()) {
                ex.getResponseHeaders().add("Set-Cookie", c.getKey() + "=" + c.getValue() + "; Path=/");
            }
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** A non-JSON answer (stored upload bytes, plain pages). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        Map<String, String> cookies;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A failed call answered in the app's envelope: {"s": code, "sysDesc": message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One parsed request: query, form/multipart text parts, JSON body, raw bytes and headers. */
    static final class Req {
        String method;
        String path;
        String base;
        Headers headers;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonObject json;
        byte[] body = new byte[0];
        String contentType = "";
        Map<String, String> setCookies;

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.headers = ex.getRequestHeaders();
            r.path = ex.getRequestURI().getRawPath();
            String host = r.headers.getFirst("Host");
            r.base = "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
            decodeInto(ex.getRequestURI().getRawQuery(), r.query);
            r.body = readAll(ex.getRequestBody());
            String ct = r.headers.getFirst("Content-Type");
            r.contentType = ct == null ? "" : ct.toLowerCase();
            if (r.contentType.startsWith("application/x-www-form-urlencoded")) {
                decodeInto(new String(r.body, StandardCharsets.UTF_8), r.form);
            } else if (r.contentType.startsWith("multipart/form-data")) {
                Multipart.parse(r, ct);
            } else if (r.contentType.contains("json") || (r.body.length > 0 && r.body[0] == '{')) {
                try {
                    JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        r.json = e.getAsJsonObject();
                    }
                } catch (RuntimeException ignore) {
                    // not JSON after all: keep the raw bytes
                }
            }
            return r;
        }

        /** A parameter from the form, then the JSON body, then the query. */
        String p(String name) {
            String v = form.get(name);
            if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            if (v == null) {
                v = query.get(name);
            }
            return v;
        }

        String p(String name, String def) {
            String v = p(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        String cookie(String name) {
            String all = headers.getFirst("Cookie");
            if (all == null) {
                return null;
            }
            for (String part : all.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                    return part.substring(eq + 1).trim();
                }
            }
            return null;
        }

        /** The absolute URL of this request's path and query with one parameter replaced. */
        String urlWith(String key, String value) {
            Map<String, String> q = new LinkedHashMap<>(query);
            q.put(key, value);
            StringBuilder sb = new StringBuilder(base).append(path).append('?');
            boolean first = true;
            for (Map.Entry<String, String> e : q.entrySet()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                sb.append(enc(e.getKey())).append('=').append(enc(e.getValue()));
            }
            return sb.toString();
        }

        /**
         * The form signature the app computes for x-www-form-urlencoded posts: md5(apiToken + the
         * values of (form fields without API_TOKEN, then VN/IMEI/SIDE/LANG/TIMEZONE headers) in key order).
         */
        String formSignature(String key, String excluded) {
            TreeMap<String, String> sorted = new TreeMap<>(form);
            sorted.remove(excluded);
            for (String h : new String[]{"VN", "IMEI", "SIDE", "LANG", "TIMEZONE"}) {
                String v = headers.getFirst(h);
                if (v != null) {
                    sorted.put(h, v);
                }
            }
            StringBuilder sb = new StringBuilder(key == null ? "" : key);
            for (String v : sorted.values()) {
                sb.append(v);
            }
            return md5(sb.toString());
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    static void decodeInto(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(k, v); // legacy callers do not URL-encode; keep the text as sent
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Minimal multipart/form-data reader: text parts go to form, file parts to files. */
    static final class Multipart {
        static void parse(Req r, String contentType) {
            int bi = contentType.indexOf("boundary=");
            if (bi < 0) {
                return;
            }
            String boundary = contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] b = r.body;
            int pos = indexOf(b, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF
                int next = indexOf(b, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
                int dataStart = headEnd + 4;
                int dataEnd = next - 2; // CRLF before the delimiter
                byte[] data = java.util.Arrays.copyOfRange(b, dataStart, Math.max(dataStart, dataEnd));
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (name != null) {
                    if (filename != null) {
                        r.files.put(name, data);
                        r.fileNames.put(name, filename);
                    } else {
                        r.form.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf(key + "=\"");
            if (i < 0) {
                return null;
            }
            if (key.equals("name") && i > 0 && Character.isLetter(head.charAt(i - 1))) {
                int j = head.indexOf(" " + key + "=\"");
                if (j < 0) {
                    j = head.indexOf(";" + key + "=\"");
                }
                if (j < 0) {
                    return null;
                }
                i = j + 1;
            }
            int s = i + key.length() + 2;
            return head.substring(s, head.indexOf('"', s));
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** Builds a JsonObject from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) {
                obj.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
            }
        }
        return obj;
    }

    // ----- hooks of the account checks (AccountRoutes) -----

    /**
     * Holds an e-mail address or a full phone number (such as "+886912345678") as unverified: a login with it answers
     * -904 (address) or -903 (number), and the init asks the member of a held number to verify it.
     */
    public void setUnverified(String addressOrNumber) {
        synchronized (backend) {
            backend.account.unverified.add(addressOrNumber.toLowerCase());
        }
    }

    /** The member a verification mail to this address went for (/user/app_user_email.php), or null. */
    public String verificationMailFor(String address) {
        synchronized (backend) {
            return backend.account.mails.get(address.toLowerCase());
        }
    }

    /** The link the verification mail to this address holds (opened, it verifies the address), or null. */
    public String verificationLinkFor(String address) {
        synchronized (backend) {
            return backend.account.links.get(address.toLowerCase());
        }
    }

    /** The device ids of the first opens announced with the push token (/user/app_open_push.php), in order. */
    public java.util.List<String> firstOpens() {
        return tracked("/user/app_open_push.php", "imei");
    }

    /** The opinions sent through the rating screen's contact form (/user/app_user_opinion.php), in order. */
    public java.util.List<String> opinions() {
        return tracked("/user/app_user_opinion.php", "opinion");
    }

    /** One parameter of each request to the path that the server kept, in order. */
    private java.util.List<String> tracked(String path, String param) {
        synchronized (backend) {
            java.util.List<String> values = new java.util.ArrayList<>();
            for (JsonObject t : backend.tracking) {
                if (t.get("path").getAsString().equals(path)) {
                    values.add(t.getAsJsonObject("params").get(param).getAsString());
                }
            }
            return values;
        }
    }

    /** Makes the member one who joined days ago (Home's profile panels come from the day after joining). */
    public void joinedDaysAgo(String userNo, int days) {
        synchronized (backend) {
            backend.profiles.joined.put(userNo, System.currentTimeMillis() - days * ProfileRoutes.DAY);
        }
    }
}
