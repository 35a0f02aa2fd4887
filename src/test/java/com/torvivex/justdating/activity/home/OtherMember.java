package com.torvivex.justdating.activity.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Another member acting from their own phone: logs in to the replacement server over HTTP and posts the
 * same forms the app's tasks post. The app under test never sees this client; only the server's answers to it.
 */
public final class OtherMember {

    private final String baseUrl;
    private final String loginToken;
    public final String no;

    private OtherMember(String baseUrl, String loginToken, String no) {
        this.baseUrl = baseUrl;
        this.loginToken = loginToken;
        this.no = no;
    }

    /** Creates the account on the server and logs it in. */
    public static OtherMember join(StubServer server, String email, String gender) throws Exception {
        server.createUser(email, "secret9", email.split("@")[0], gender, "19940505");
        JsonObject answer = send(server.baseUrl(), null, "/user/app_user_login.php", "uId", email, "token", "secret9");
        return new OtherMember(server.baseUrl(), answer.get("LOGIN_TOKEN").getAsString(), answer.get("no").getAsString());
    }

    public JsonObject post(String path, String... kv) throws Exception {
        JsonObject answer = send(baseUrl, loginToken, path, kv);
        if (answer.get("s").getAsInt() < 0) {
            throw new AssertionError(path + " -> " + answer);
        }
        return answer;
    }

    /** Sends the member's place, as the member's phone sends it with each request (the LAT/LNG headers). */
    public void locatedAt(double lat, double lng) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/gt3/user").openConnection();
        c.setRequestProperty("LOGINTOKEN", loginToken);
        c.setRequestProperty("LAT", String.valueOf(lat));
        c.setRequestProperty("LNG", String.valueOf(lng));
        c.getResponseCode();
    }

    private static JsonObject send(String base, String token, String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=')
                    .append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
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
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ----- waiting on the app's main looper -----

    /** Runs the main looper (advancing its clock, so animations and delayed posts run) until the condition holds or ~15 s pass. */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Whether a shown TextView under the activity's window holds the given text. */
    public static boolean showsText(Activity activity, String text) {
        return showsText(activity.getWindow().getDecorView(), text);
    }

    public static boolean showsText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
