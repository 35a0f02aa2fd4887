/*
 * Every getter and setter looks up the same file through prefs() on each call, so the only state
 * held here is the fixed instance. Setters use apply(), so a read right after a write already sees
 * the new value. Badge data and the lists are stored as Gson JSON and are read back as a new empty
 * object or list when the key is missing. The host type goes through getHostType, which reads the
 * saved type only while hostTypeOverridden is true.
 */
package com.torvivex.justdating.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvivex.justdating.receiver.local.entity.LocalNotificationDataEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter.HostType;
import com.torvivex.justdating.webservice.task.heart.entity.BadgeDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Settings of the app on this device (not of a member): the host the web services go to, the
 * heartbeat position, badges, call and notification flags and drafts, in one private
 * SharedPreferences file. The context comes from ApplicationManager, which the Application sets.
 */
public class AppPreferences {

    private static final String FILE = "SHARED_PREFERENCES_FILE_APP";
    private static final String KEY_HOST_TYPE = "HOST_TYPE";
    private static final String KEY_LAST_HOST_TYPE = "LAST_HOST_TYPE";
    private static final String KEY_SERVER_BASE_URL = "SERVER_BASE_URL";
    private static final String KEY_FCM_TOKEN = "FCM_TOKEN";
    private static final String KEY_LAST_HB_TS = "LAST_HB_TS";
    private static final String KEY_BADGE_DATA = "BADGE_DATA";
    private static final String KEY_LOGIN_PROMPT_NOTIFICATIONS = "LOGIN_PROMPT_NOTIFICATIONS";
    private static final String KEY_DRAFT_LIST = "DRAFT_LIST";
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_LOGGED_IN = "LOGGED_IN";
    private static final String KEY_VIP = "VIP";
    private static final String KEY_CALL_ENABLED = "CALL_ENABLED";
    private static final String KEY_NEED_CHECK_CALL = "NEED_CHECK_CALL";
    private static final String KEY_BADGE_SHOWN = "BADGE_SHOWN";
    private static final String KEY_NOTIFICATION_ON = "NOTIFICATION_ON";
    private static final String KEY_FIRST_SHOW_CHANGE_BIRTH_TIP = "FIRST_SHOW_CHANGE_BIRTH_TIP";

    /**
     * Created eagerly when the class loads, so getInstance needs no lock; the context is needed
     * only later, when a method first calls prefs().
     */
    public static final AppPreferences instance = new AppPreferences();

    /**
     * Off in this build: the host type is always PRODUCTION and the debug host screen and debug
     * logging stay off; the saved host type is read only when this is on.
     */
    private final boolean hostTypeOverridden = false;

    public static AppPreferences getInstance() {
        return instance;
    }

    /**
     * Each call asks ApplicationManager again, so nothing here holds on to a context.
     */
    public Context getContext() {
        return ApplicationManager.getInstance().getContext();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public boolean isHostTypeOverridden() {
        return hostTypeOverridden;
    }

    /**
     * Same result as isHostTypeOverridden, for callers that use the get-prefix.
     */
    public boolean getHostTypeOverridden() {
        return isHostTypeOverridden();
    }

    public HostType getHostType() {
        if (isHostTypeOverridden()) {
            // A saved value that maps to null, as the empty default does according to
            // getLastHostType, falls through to PRODUCTION.
            HostType saved = HostType.getHostType(prefs().getString(KEY_HOST_TYPE, ""));
            if (saved != null)
                return saved;
        }
        return HostType.PRODUCTION;
    }

    public void saveHostType(HostType hostType) {
        // Stored even while the override is off; getHostType ignores it until hostTypeOverridden
        // is true.
        prefs().edit().putString(KEY_HOST_TYPE, hostType.getHostTypeString()).apply();
    }

    /** Null when no host was used yet. */
    public HostType getLastHostType() {
        return HostType.getHostType(prefs().getString(KEY_LAST_HOST_TYPE, ""));
    }

    public void saveLastHostType(HostType hostType) {
        // A null type is stored as the empty string, which getLastHostType reads back as null.
        prefs().edit().putString(KEY_LAST_HOST_TYPE, hostType == null ? "" : hostType.getHostTypeString()).apply();
    }

    /**
     * Base URL (scheme://host:port) of the server all web service hosts are sent to, keeping
     * their paths; empty for the hosts of the host type.
     */
    public String getServerBaseUrl() {
        return prefs().getString(KEY_SERVER_BASE_URL, "");
    }

    public void setServerBaseUrl(String baseUrl) {
        // Null is stored as "", the same value a missing key reads as.
        prefs().edit().putString(KEY_SERVER_BASE_URL, baseUrl == null ? "" : baseUrl).apply();
    }

    /** The language the web services answer in ("pn"), as language_country in lower case. */
    public String getLocale() {
        Locale locale = Locale.getDefault();
        // Built from the default locale's language and country; for example, German in Germany
        // gives "de_DE", and a locale with no country gives a trailing underscore, such as "fr_".
        String value = locale.getLanguage() + "_" + locale.getCountry();
        // Older Java runtimes report Indonesian as "in", so this maps it to "id_ID" before it is
        // lower-cased.
        if (value.equalsIgnoreCase("in_ID"))
            value = "id_ID";
        // Any value that contains "en" anywhere becomes "en_US", so "en_GB" and "en_IN" both end
        // up as "en_us".
        if (value.contains("en"))
            value = "en_US";
        // Lower-cased with Locale.ROOT so that the result does not depend on the device locale;
        // for example, "id_ID" becomes "id_id".
        return value.toLowerCase(Locale.ROOT);
    }

    public String getFcmToken() {
        return prefs().getString(KEY_FCM_TOKEN, "");
    }

    public void saveFcmToken(String token) {
        prefs().edit().putString(KEY_FCM_TOKEN, token).apply();
    }

    public String getLastHeartbeatTs() {
        // Empty until the first heartbeat timestamp is saved.
        return prefs().getString(KEY_LAST_HB_TS, "");
    }

    public void saveLastHeartbeatTs(String ts) {
        prefs().edit().putString(KEY_LAST_HB_TS, ts).apply();
    }

    /** The badge counts of the last heartbeat; all zero when none was saved. */
    public BadgeDataEntity getBadgeData() {
        String json = prefs().getString(KEY_BADGE_DATA, "");
        // Skips Gson for the empty default; Gson also returns null for a stored "null", which the
        // next line turns into a new entity.
        BadgeDataEntity badgeData = json.isEmpty() ? null : new Gson().fromJson(json, BadgeDataEntity.class);
        return badgeData == null ? new BadgeDataEntity() : badgeData;
    }

    public void saveBadgeData(BadgeDataEntity badgeData) {
        // Saving null writes "null", which getBadgeData reads back as a new empty entity.
        prefs().edit().putString(KEY_BADGE_DATA, new Gson().toJson(badgeData)).apply();
    }

    public List<LocalNotificationDataEntity> getLoginPromptNotifications() {
        String json = prefs().getString(KEY_LOGIN_PROMPT_NOTIFICATIONS, "");
        List<LocalNotificationDataEntity> list = json.isEmpty() ? null
                : new Gson().fromJson(json, new TypeToken<List<LocalNotificationDataEntity>>() { }.getType());
        // Missing or "null" JSON gives a new empty list, so callers can add to it and pass it back
        // to saveLoginPromptNotifications.
        return list == null ? new ArrayList<>() : list;
    }

    public void saveLoginPromptNotifications(List<LocalNotificationDataEntity> notifications) {
        prefs().edit().putString(KEY_LOGIN_PROMPT_NOTIFICATIONS, new Gson().toJson(notifications)).apply();
    }

    public List<String> getDraftList() {
        String json = prefs().getString(KEY_DRAFT_LIST, "");
        List<String> list = json.isEmpty() ? null : new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
        // Same rule as for the notification list: never null, and a fresh empty list when nothing
        // usable is stored.
        return list == null ? new ArrayList<>() : list;
    }

    public void saveDraftList(List<String> drafts) {
        prefs().edit().putString(KEY_DRAFT_LIST, new Gson().toJson(drafts)).apply();
    }

    public String getUserId() {
        return prefs().getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        prefs().edit().putString(KEY_USER_ID, userId).apply();
    }

    public boolean isLoggedIn() {
        // Defaults to false, so a fresh install reads as logged out.
        return prefs().getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs().edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public boolean isVip() {
        return prefs().getBoolean(KEY_VIP, false);
    }

    public void setVip(boolean vip) {
        prefs().edit().putBoolean(KEY_VIP, vip).apply();
    }

    public boolean isCallEnabled() {
        return prefs().getBoolean(KEY_CALL_ENABLED, false);
    }

    public void setCallEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_CALL_ENABLED, enabled).apply();
    }

    public boolean isNeedCheckCall() {
        return prefs().getBoolean(KEY_NEED_CHECK_CALL, false);
    }

    public void setNeedCheckCall(boolean needCheckCall) {
        prefs().edit().putBoolean(KEY_NEED_CHECK_CALL, needCheckCall).apply();
    }

    /** An incoming call notified while the app was away; the next start checks for the call. */
    public void setIncomingCallPending(boolean pending) {
        // Writes the same key as setNeedCheckCall, so isNeedCheckCall reports it.
        setNeedCheckCall(pending);
    }

    public boolean isBadgeShown() {
        return prefs().getBoolean(KEY_BADGE_SHOWN, false);
    }

    public void setBadgeShown(boolean shown) {
        prefs().edit().putBoolean(KEY_BADGE_SHOWN, shown).apply();
    }

    public boolean isNotificationOn() {
        return prefs().getBoolean(KEY_NOTIFICATION_ON, false);
    }

    public void setNotificationOn(boolean on) {
        prefs().edit().putBoolean(KEY_NOTIFICATION_ON, on).apply();
    }

    public boolean isFirstShowChangeBirthTip() {
        // Defaults to true, so this reads true until setFirstShowChangeBirthTip(false) is called.
        return prefs().getBoolean(KEY_FIRST_SHOW_CHANGE_BIRTH_TIP, true);
    }

    public void setFirstShowChangeBirthTip(boolean first) {
        prefs().edit().putBoolean(KEY_FIRST_SHOW_CHANGE_BIRTH_TIP, first).apply();
    }
}
