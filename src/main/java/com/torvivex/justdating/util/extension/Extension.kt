/*
 * Hashes strings to MD5 hex, converts dp to pixels, and looks up string and color resources
 * through the context held by the AppPreferences singleton; the View extensions toggle visibility.
 */
package com.torvivex.justdating.util.extension

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.torvivex.justdating.manager.AppPreferences
import java.security.MessageDigest

inline fun String.md5(): String {
    // "%02x" pads each byte to two lowercase hex digits, so the result is always 32 characters.
    return MessageDigest.getInstance("MD5").digest(this.toByteArray())
        .joinToString(separator = "") { "%02x".format(it) }
}

inline fun dpToPx(dp: Int): Int {
    // The toInt truncates: at density 1.5, 3 dp gives 4 px, not 5.
    return (dp * AppPreferences.getInstance().context.resources.displayMetrics.density).toInt()
}

inline fun getStringRes(stringRes: Int): String {
    return AppPreferences.getInstance().context.getString(stringRes)
}

@ColorInt
inline fun getColorRes(@ColorRes colorRes: Int): Int {
    return AppPreferences.getInstance().context.getColor(colorRes)
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}
