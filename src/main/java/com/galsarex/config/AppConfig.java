package com.galsarex.config;

import com.torvivex.justdating.manager.AppPreferences;

import java.io.File;

/**
 * Process-wide settings of the older code: build values, device and network state that the
 * screens fill in, and the hosts of the older HTTP stack. Every request of that stack goes
 * through serverUrl, which sends it to the server base URL of AppPreferences when one is set
 * (the same host setting the current web services use).
 */
public class AppConfig {

    public static boolean DEBUG_MODE = false;

    /** "JD"; "ED" makes HttpLoader rewrite the hosts to the sister app's. */
    public static String SIDE = "JD";
    public static String PACKAGE_NAME = "com.torvivex.justdating";
    public static int VerNum = galsarex.com.jddate.BuildConfig.VERSION_CODE;
    public static String VerName = galsarex.com.jddate.BuildConfig.VERSION_NAME;
    public static String USER_AGENT_STR = "JustDating/" + galsarex.com.jddate.BuildConfig.VERSION_NAME + " (Android)";

    /** Device token, set by AndroidUniqueCode. */
    public static String PSTOKEN = "";
    /** Network operator name, sent in the TC header. */
    public static String TC = "";
    public static double lat = 0;
    public static double lng = 0;
    /** Language chosen on the register screen; null for the login language. */
    public static String Lang = null;

    public static File CACHE_DIR = null;
    public static File OLD_CACHE_DIR = null;

    public static boolean NETWORK_WORK = true;
    public static boolean CAMERA_WORK = true;
    public static int WIFI_RSSI = 0;
    /** Minimum time in ms between two foreground reloads of a list. */
    public static long loadLimit = 5 * 60 * 1000;

    public static String promotion = null;
    public static boolean isFocusCard = false;
    public static boolean LoveBombEnable = false;
    /** Member number of the chat on screen; its messages don't notify. */
    public static String chatingUno = "";

    /** Hosts of the older stack; requests leave through serverUrl. */
    public static String HttpProtocol = "https://";
    public static String HttpsProtocol = "https://";
    public static String HOST_DOMAIN_IMAPI = "api.matchsite.example/chat/app_chat.php?";
    public static String HOST_IM_DOMAIN = "media-cdn.example";
    public static String COOKIE_DOMAIN = "https://www.matchsite.example";

    /** Node paths of the chat requests (after WebServiceHostCenter.getNodeHost()). */
    public static final String IMV2_REGPRIVATE = "/chat/reqPrivate/";
    public static final String IMV2_REGINTAGRAM = "/chat/reqInstagram/";
    public static final String IMV2_ADDTOP = "/chat/favorite/";
    public static final String IMV2_DELTOP = "/chat/delFavorite/";

    /**
     * The address a request of the older stack goes to: url itself, or, when AppPreferences holds a
     * server base URL (scheme://host:port), that base with url's path and query.
     */
    public static String serverUrl(String url) {
        if (url == null) {
            return null;
        }
        String base;
        try {
            base = AppPreferences.getInstance().getServerBaseUrl();
        } catch (Exception e) {
            // No context yet (before the Application is created): the hosts stay.
            return url;
        }
        if (base == null || base.length() == 0) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        int query = url.indexOf('?', scheme + 3);
        int end = path < 0 ? query : (query < 0 ? path : Math.min(path, query));
        String rest = end < 0 ? "" : url.substring(end);
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + rest;
    }
}
