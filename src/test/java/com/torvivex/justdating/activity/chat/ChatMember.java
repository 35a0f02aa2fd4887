package com.torvivex.justdating.activity.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvivex.justdating.AppDriver;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** A second member who logs in and talks to the replacement server with his own requests, as his own app would. */
public final class ChatMember {

    public final String no;
    private final String base;
    private final String token;

    private ChatMember(String base, String no, String token) {
        this.base = base;
        this.no = no;
        this.token = token;
    }

    public static ChatMember create(StubServer server, String email, String nick, String gender) throws Exception {
        server.createUser(email, "secret2", nick, gender, "19930505");
        JsonObject login = request(server.baseUrl(), null, "/user/app_user_login.php", "uId", email, "token", "secret2");
        return new ChatMember(server.baseUrl(), login.get("no").getAsString(), login.get("LOGIN_TOKEN").getAsString());
    }

    /** The member the app is logged in as, for reading what the server keeps for her. */
    public static ChatMember loggedIn(StubServer server, String no, String loginToken) {
        return new ChatMember(server.baseUrl(), no, loginToken);
    }

    /** A form post under this member's login token; returns the server's answer. */
    public JsonObject post(String path, String... kv) throws Exception {
        return request(base, token, path, kv);
    }

    private static JsonObject request(String base, String token, String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(kv[i], StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("LOGINTOKEN", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public JsonObject send(String toNo, String text) throws Exception {
        return post("/chat/sendMsg", "uId", toNo, "msg", text, "type", "1");
    }

    // ----- polling the app (shared by the chat, call and guardian tests) -----

    /** Runs the app's main looper (its clock too, for the heartbeat's delayed polls) until the condition holds, or fails after 10 s. */
    public static void until(AppDriver app, String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return;
            }
            app.step();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        throw new AssertionError("never: " + what + "; screens: " + app.names());
    }

    /** True when a shown TextView under root has exactly this text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText())) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
