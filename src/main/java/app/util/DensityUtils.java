/*
 * Converts dp lengths to pixels with the display metrics' density, as a float or rounded to an
 * int; every int variant goes through dpToPx, and getScreenWidth reads widthPixels from the same
 * metrics.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp to pixels with the screen density, and reads the screen width.
 */
public class DensityUtils {

    public static float dpToPixel(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: at density 2.625, 10 dp is 26.25 px and gives 26.
        return Math.round(dpToPixel(context, dp));
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxFromFloat(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
