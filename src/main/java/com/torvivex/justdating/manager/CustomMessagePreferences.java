/*
 * Keeps four values in one private SharedPreferences file, looked up through ApplicationManager's
 * context on each call, and writes them with apply(). The message object is stored as Gson JSON
 * and the rest as a plain boolean and ints.
 */
package com.torvivex.justdating.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;

/**
 * The greeting message sent with a like or a dating application: the chosen message (null when
 * none), whether it goes out automatically with a like, whether dating applications use it
 * (datingMessageConfig: 1 yes, 0 no, -1 declined), and the day of month the daily prompt was passed.
 */
public class CustomMessagePreferences {

    private static final String FILE = "SHARED_PREFERENCES_FILE_CUSTOM_MESSAGE";
    private static final String KEY_CUSTOM_MESSAGE = "CUSTOM_MESSAGE";
    private static final String KEY_AUTO_SEND = "AUTO_SEND";
    private static final String KEY_DATING_MESSAGE_CONFIG = "DATING_MESSAGE_CONFIG";
    private static final String KEY_PASS_TODAY_DAY = "PASS_TODAY_DAY";

    private static CustomMessagePreferences instance;

    public static synchronized CustomMessagePreferences getInstance() {
        if (instance == null)
            instance = new CustomMessagePreferences();
        return instance;
    }

    private SharedPreferences prefs() {
        return ApplicationManager.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public CustomMessageItemEntity getCustomMessage() {
        String json = prefs().getString(KEY_CUSTOM_MESSAGE, "");
        // The empty default means no message was chosen, so callers get null rather than an empty
        // entity and must check for it.
        return json.isEmpty() ? null : new Gson().fromJson(json, CustomMessageItemEntity.class);
    }

    public void setCustomMessage(CustomMessageItemEntity customMessage) {
        // Null is stored as "", which getCustomMessage reads back as null, so setting null removes
        // the choice.
        prefs().edit().putString(KEY_CUSTOM_MESSAGE, customMessage == null ? "" : new Gson().toJson(customMessage)).apply();
    }

    public boolean isAutoSend() {
        // Off by default, so a like carries no message until this is turned on.
        return prefs().getBoolean(KEY_AUTO_SEND, false);
    }

    public void setAutoSend(boolean autoSend) {
        prefs().edit().putBoolean(KEY_AUTO_SEND, autoSend).apply();
    }

    public int getDatingMessageConfig() {
        // A missing value reads 0, which the class comment counts as "no" and not as "declined"
        // (-1).
        return prefs().getInt(KEY_DATING_MESSAGE_CONFIG, 0);
    }

    public void setDatingMessageConfig(int datingMessageConfig) {
        prefs().edit().putInt(KEY_DATING_MESSAGE_CONFIG, datingMessageConfig).apply();
    }

    public int getPassTodayTimeStampDay() {
        // Reads 0 when never set; a day of month runs from 1 to 31, so 0 matches no day and the
        // prompt counts as not passed today.
        return prefs().getInt(KEY_PASS_TODAY_DAY, 0);
    }

    public void setPassTodayTimeStampDay(int day) {
        prefs().edit().putInt(KEY_PASS_TODAY_DAY, day).apply();
    }
}
