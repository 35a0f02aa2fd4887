/*
 * Reads and writes one int in its own private SharedPreferences file, looking the file up through
 * the application context on each call.
 */
package com.torvivex.justdating.manager;

import android.content.Context;

/**
 * The member's last choice of the ad-share switch on the add-feed screen (1 on, 0 off).
 */
public class AdSharePreferences {

    private static final String FILE = "SHARED_PREFERENCES_FILE_AD_SHARE";
    private static final String KEY_AD_SHARE_TYPE = "AD_SHARE_TYPE";

    private static AdSharePreferences instance;

    public static synchronized AdSharePreferences getInstance() {
        if (instance == null)
            instance = new AdSharePreferences();
        return instance;
    }

    public int getAdShareType() {
        // With nothing saved it reads 0, the off state.
        return ApplicationManager.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .getInt(KEY_AD_SHARE_TYPE, 0);
    }

    public void setAdShareType(int adShareType) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        ApplicationManager.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .edit().putInt(KEY_AD_SHARE_TYPE, adShareType).apply();
    }
}
