package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Tells whether a context can still start an image load: Glide refuses loads for an activity that
 * is finishing or destroyed.
 */
public final class ContextChecker {

    private ContextChecker() {}

    public static boolean isValid(Context context) {
        // Unwraps ContextWrappers to find the activity behind the context, if any.
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        if (current instanceof Activity) {
            Activity activity = (Activity) current;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
