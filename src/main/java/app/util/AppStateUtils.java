package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.manager.ApplicationManager;
import com.torvivex.justdating.manager.UserPreferences;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * What the web service headers and forms say about this app and device: version, device id,
 * language, time zone, user agent, and whether the app is in the foreground.
 */
public final class AppStateUtils {

    private static final String VERSION_NAME = "5.9.6";

    private AppStateUtils() {
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static String getAppVersion() {
        return VERSION_NAME;
    }

    /**
     * A random id made once and kept (ApplicationManager's IMEI code), since apps can't read the
     * device's own ids.
     */
    public static String getDeviceId() {
        String id = ApplicationManager.getInstance().getImeiCode();
        if (StringUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            ApplicationManager.getInstance().setImeiCode(id);
        }
        return id;
    }

    public static String getImei() {
        return getDeviceId();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** language_country in lower case, as the "pn" parameter. */
    public static String getLanguageCode() {
        return AppPreferences.getInstance().getLocale();
    }

    /** Whole hours of the raw offset from UTC. */
    public static String getTimeZone() {
        return String.valueOf(TimeZone.getDefault().getRawOffset() / 3600 / 1000);
    }

    public static String getUserAgent() {
        return "JustDating:" + VERSION_NAME + "/Android:" + Build.VERSION.RELEASE + "/Locale:" + getLanguageCode()
                + "/BuildModel:" + Build.MODEL + "/BuildID:" + Build.ID;
    }

    /** The time of the request, in seconds. */
    public static String getTc() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** The member's nickname from the init data. */
    public static String getUserName() {
        return UserPreferences.getInstance().getDefaultInitEntity().getNickname();
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName()))
                return true;
        }
        return false;
    }
}
