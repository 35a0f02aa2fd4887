package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Sign-in and store helper. Account sign-in has no outside service in this build, so init has
 * nothing to set up (HomeActivity calls it with null at start).
 */
public final class AuthHelper {

    private AuthHelper() {
    }

    public static void init(Context context) {
    }

    /**
     * Opens this app's store page, in the Play Store app when present, else in any viewer of the
     * same URL (as ActivityNavigator.openSubscriptionsManagement does).
     */
    public static void openGooglePlay(Context context) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
