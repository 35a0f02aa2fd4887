/*
 * Keeps a list of order id strings as one JSON array under a single key in a private
 * SharedPreferences file. The file is reached through the context held by ApplicationManager. One
 * shared instance comes from getInstance. Reads return a whole list and writes replace the whole
 * stored list, so a caller adds an id by reading, appending and writing back.
 */
package com.torvivex.justdating.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Order ids of the purchases BillingHelper has already handled, so a purchase is not handled twice.
 */
public class VipOrderStore {

    private static final String FILE = "SHARED_PREFERENCES_FILE_VIP_ORDER";
    private static final String KEY_CONSUMED_ORDER_IDS = "CONSUMED_ORDER_IDS";

    private static VipOrderStore instance;

    public static synchronized VipOrderStore getInstance() {
        if (instance == null)
            instance = new VipOrderStore();
        return instance;
    }

    private SharedPreferences prefs() {
        return ApplicationManager.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public List<String> getConsumedOrderIds() {
        String json = prefs().getString(KEY_CONSUMED_ORDER_IDS, "");
        // An empty string means nothing was ever saved. Gson yields null for the text "null",
        // which toJson(null) writes.
        List<String> ids = json.isEmpty() ? null : new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
        // Both the never-saved case and the null case come back as a new empty, modifiable list.
        return ids == null ? new ArrayList<>() : ids;
    }

    public void setConsumedOrderIds(List<String> orderIds) {
        // apply() commits to disk in the background. A read right after already sees the new value
        // through the in-memory preferences.
        prefs().edit().putString(KEY_CONSUMED_ORDER_IDS, new Gson().toJson(orderIds)).apply();
    }
}
