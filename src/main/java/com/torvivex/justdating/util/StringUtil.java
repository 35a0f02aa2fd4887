package com.torvivex.justdating.util;

import android.text.TextUtils;

/**
 * Null-safe string checks.
 */
public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
