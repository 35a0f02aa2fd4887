package com.torvivex.justdating.webservice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubs.server.StubServer;

/** A second client of the replacement server (another phone of the same or another member), speaking plain HTTP forms. */
public final class OtherDevice {

    private final StubServer server;
    private String loginToken = "";

    public OtherDevice(StubServer server) {
        this.server = server;
    }

    /** Logs in by e-mail; the server hands out a new login token, so the one other clients hold for this member expires. */
    public OtherDevice login(String email, String password) throws Exception {
        JsonObject answer = post("/user/app_user_login.php", "ac", email, "pw", password);
        loginToken = answer.get("LOGIN_TOKEN").getAsString();
        return this;
    }

    public JsonObject post(String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("LOGINTOKEN", loginToken);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (answer.get("s").getAsInt() != 1) {
                throw new AssertionError(path + ": " + answer);
            }
            return answer;
        }
    }
}
