package display;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The size of the device's display in pixels, read once when the class is first used
 * (app.settings.Dimensions takes it as its default).
 */
public final class DisplaySize {
    public static final int width;
    public static final int height;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    private DisplaySize() {
    }
}
