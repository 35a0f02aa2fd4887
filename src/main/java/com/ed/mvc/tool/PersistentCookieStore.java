/*
 * Mirrors a concurrent map of cookies into one preferences entry per cookie, stored as a JSON
 * string under a prefixed key. The constructor rebuilds the map from the prefixed entries and then
 * prunes expired ones. addCookie, clearExpired and clear change the map and the preferences
 * together, so both hold the same names. getCookies prunes first and returns a new list, so
 * callers can't change the map through it.
 */
package com.ed.mvc.tool;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A cookie store of the older HTTP stack that keeps its cookies in a private SharedPreferences
 * file, so the login cookies (REF, NICK, SID) survive a restart. Cookies are keyed by name;
 * expired ones are dropped when read.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    private final ConcurrentHashMap<String, Cookie> cookies = new ConcurrentHashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (String key : cookiePrefs.getAll().keySet()) {
            // Keys without the prefix are skipped, so other values kept in the same file are never
            // read as cookies.
            if (!key.startsWith(COOKIE_NAME_PREFIX)) {
                continue;
            }
            // An entry that fails to decode is skipped here but stays in the preferences file.
            Cookie cookie = decode(cookiePrefs.getString(key, null));
            if (cookie != null) {
                // Keyed by name alone, so two cookies of one name for different domains or paths
                // keep only the one read last.
                cookies.put(cookie.getName(), cookie);
            }
        }
        clearExpired(new Date());
    }

    @Override
    public void addCookie(Cookie cookie) {
        if (cookie == null) {
            return;
        }
        String name = cookie.getName();
        // A cookie that arrives already expired deletes the stored cookie of that name; this is
        // how a server's expiring header removes it.
        if (cookie.isExpired(new Date())) {
            cookies.remove(name);
            cookiePrefs.edit().remove(COOKIE_NAME_PREFIX + name).commit();
        } else {
            cookies.put(name, cookie);
            cookiePrefs.edit().putString(COOKIE_NAME_PREFIX + name, encode(cookie)).commit();
        }
    }

    @Override
    public List<Cookie> getCookies() {
        clearExpired(new Date());
        return new ArrayList<>(cookies.values());
    }

    @Override
    public boolean clearExpired(Date date) {
        boolean cleared = false;
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // Removing through the values iterator of a ConcurrentHashMap removes the map entry and
        // does not throw while other threads add cookies.
        for (Iterator<Cookie> it = cookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.isExpired(date)) {
                it.remove();
                editor.remove(COOKIE_NAME_PREFIX + cookie.getName());
                cleared = true;
            }
        }
        // The file is written only when something expired, so a read with nothing to prune costs
        // no disk write.
        if (cleared) {
            editor.commit();
        }
        return cleared;
    }

    @Override
    public void clear() {
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // Only names present in the map are removed; prefixed entries that never decoded stay in
        // the file.
        for (String name : cookies.keySet()) {
            editor.remove(COOKIE_NAME_PREFIX + name);
        }
        editor.commit();
        cookies.clear();
    }

    private static String encode(Cookie cookie) {
        try {
            JSONObject o = new JSONObject();
            o.put("name", cookie.getName());
            o.put("value", cookie.getValue());
            // putOpt leaves out a null domain or path, so decode leaves them unset instead of
            // setting the text "null".
            o.putOpt("domain", cookie.getDomain());
            o.putOpt("path", cookie.getPath());
            // A cookie without an expiry date is stored without one; isExpired is then false, so
            // it is kept until it is replaced or cleared.
            if (cookie.getExpiryDate() != null) {
                o.put("expiry", cookie.getExpiryDate().getTime());
            }
            o.put("secure", cookie.isSecure());
            return o.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static Cookie decode(String s) {
        if (s == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(s);
            // A missing name throws, and the entry decodes to null; a missing value becomes "".
            BasicClientCookie cookie = new BasicClientCookie(o.getString("name"), o.optString("value", ""));
            if (o.has("domain")) {
                cookie.setDomain(o.getString("domain"));
            }
            if (o.has("path")) {
                cookie.setPath(o.getString("path"));
            }
            if (o.has("expiry")) {
                cookie.setExpiryDate(new Date(o.getLong("expiry")));
            }
            cookie.setSecure(o.optBoolean("secure", false));
            return cookie;
        } catch (Exception e) {
            return null;
        }
    }
}
