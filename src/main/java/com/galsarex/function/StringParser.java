package com.galsarex.function;

import android.content.Context;
import android.text.format.DateUtils;

/** Text helpers of the older screens. */
public class StringParser {

    /**
     * Puts the values into the text's placeholders in order: %s takes the next value, %1$s, %2$s...
     * the numbered one. A text without placeholders comes back as it is.
     */
    public static String iPairStrFormat(String format, String... values) {
        if (format == null)
            return "";
        StringBuilder out = new StringBuilder();
        int next = 0;
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            if (c == '%' && i + 1 < format.length()) {
                if (format.charAt(i + 1) == 's') {
                    out.append(next < values.length ? values[next] : "");
                    next++;
                    i += 2;
                    continue;
                }
                int dollar = format.indexOf("$s", i + 1);
                if (dollar > i + 1 && format.substring(i + 1, dollar).matches("\\d+")) {
                    int index = Integer.parseInt(format.substring(i + 1, dollar)) - 1;
                    out.append(index >= 0 && index < values.length ? values[index] : "");
                    i = dollar + 2;
                    continue;
                }
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }

    /** How long ago the time (milliseconds) was, in the device's language, e.g. "5 minutes ago". */
    public static String TimeFormat(Context context, long timeMillis) {
        long now = System.currentTimeMillis();
        if (now - timeMillis < DateUtils.MINUTE_IN_MILLIS)
            return DateUtils.getRelativeTimeSpanString(now, now, DateUtils.MINUTE_IN_MILLIS).toString();
        return DateUtils.getRelativeTimeSpanString(timeMillis, now, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** The date (and, for today, the time) of a post, in the device's format. */
    public static String TimeFormatV2(Context context, long timeMillis) {
        if (DateUtils.isToday(timeMillis))
            return DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_SHOW_TIME);
        return DateUtils.formatDateTime(context, timeMillis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE);
    }
}
