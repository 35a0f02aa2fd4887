/*
 * Builds the HTTP header maps sent with web service requests, as a new HashMap on each call with
 * values read at that moment. createTokenHeaders gives a short set of app, device, language and
 * time-zone values. getHeaders adds the stored location, login token, user agent, package name and
 * a few more fields.
 */
package com.torvivex.justdating.webservice;

import app.util.AppStateUtils;

import com.torvivex.justdating.manager.UserPreferences;

import java.util.HashMap;
import java.util.Map;

public class FactoryHeader {

    public static Map<String, String> createTokenHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("VN", AppStateUtils.getVersionName());
        headers.put("IMEI", AppStateUtils.getDeviceId());
        headers.put("SIDE", "JD");
        headers.put("LANG", AppStateUtils.getLanguage());
        headers.put("TIMEZONE", AppStateUtils.getTimeZone());
        return headers;
    }

    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("VN", AppStateUtils.getVersionName());
        // Location and login token come from UserPreferences, so they are whatever was stored when
        // the map is built.
        headers.put("LNG", UserPreferences.getInstance().getLongitude());
        headers.put("LAT", UserPreferences.getInstance().getLatitude());
        headers.put("IMEI", AppStateUtils.getDeviceId());
        headers.put("LOGINTOKEN", UserPreferences.getInstance().getLoginToken());
        headers.put("USER-AGENT", AppStateUtils.getUserAgent());
        headers.put("LANG", AppStateUtils.getLanguage());
        headers.put("TIMEZONE", AppStateUtils.getTimeZone());
        headers.put("PN", "com.torvivex.justdating");
        headers.put("SIDE", "JD");
        headers.put("TC", AppStateUtils.getTc());
        return headers;
    }

}
