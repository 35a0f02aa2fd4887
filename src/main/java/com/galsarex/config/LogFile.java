package com.galsarex.config;

import android.util.Log;

/**
 * Debug and error logging of the older code; debug lines are written only in AppConfig.DEBUG_MODE.
 */
public class LogFile {

    public static void d(String tag, String msg) {
        if (AppConfig.DEBUG_MODE) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
