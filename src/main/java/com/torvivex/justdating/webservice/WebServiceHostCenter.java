/*
 * Builds the base URLs the app calls. The API, node and web hosts are chosen by the host type that
 * AppPreferences returns, and the upload, legal-page and GIF-search addresses are fixed. Almost
 * every result passes through toServer, which replaces the scheme and host with a stored server
 * base URL, keeping the path. getDomainName and getUploadProfilePhotoHost skip that step and
 * return their constants as they are.
 */
package com.torvivex.justdating.webservice;

import app.util.StringUtils;

import com.torvivex.justdating.manager.AppPreferences;

public class WebServiceHostCenter {

    /**
     * ===== HostType Define =====
     */
    public static final String DEV_API_HOST = "apidev.matchsite.example";
    public static final String TEST_API_HOST = "api0.matchsite.example";
    public static final String PRD_API_HOST = "api.matchsite.example";

    /**
     * The node hosts have no test variant; getNodeHost sends TEST to the production node host.
     */
    private static final String DEV_NODE_HOST = "devnode.matchnode.example";
    private static final String PRD_NODE_HOST = "node.matchnode.example";

    private static final String DEV_WEB_HOST = "dev.matchsite.example";
    private static final String TEST_WEB_HOST = "w0.matchsite.example";
    private static final String PRD_WEB_HOST = "www.matchsite.example";

    private static final String HTTPS_SCHEME = "https";
    private static final String HTTP_SCHEME = "http";
    private static final String WSS_SCHEME = "wss";
    private static final String WS_SCHEME = "ws";

    /**
     * ===== Service Path =====
     */
    // Upload
    private static final String UPLOAD_PHOTO_PATH = "https://iput.matchsite.example/binary-upload";
    /**
     * Feed and loop video uploads share the same endpoint.
     */
    private static final String UPLOAD_FEED_VIDEO_PATH = "https://iput.matchsite.example/upload-video";
    private static final String UPLOAD_LOOP_VIDEO_PATH = "https://iput.matchsite.example/upload-video";


    private static final String UPLOAD_CHAT_PHOTO_HOST =
            "https://chat-photo.upload.example/prod/ejd";

    private static final String UPLOAD_CHAT_AUDIO_HOST =
            "https://chat-audio.upload.example/prod/ejd";

    private static final String UPLOAD_PROFILE_PHOTO_HOST = "";

    private static final String UPLOAD_PRIVATE_PHOTO_PATH = "https://media-cdn.example/chat/Upload/Video/";

    private static final String TENOR_HOST = "https://tenor.googleapis.com";

    private static final String TERMS_PATH = "https://www.matchsite.example/rules_clause.php";
    private static final String PRIVACY_PATH = "https://www.matchsite.example/rules_protect.php";
    private static final String SUBSCRIPTION_PATH = "https://www.matchsite.example/rules_autopay.php";

    /**
     * ===========
     * Host
     * ===========
     */
    /**
     * With AppPreferences' server base URL set (scheme://host:port), a URL goes to that server
     * instead, keeping its path; otherwise it is returned unchanged.
     */
    public static String toServer(String url) {
        String baseUrl = AppPreferences.getInstance().getServerBaseUrl();
        if (StringUtils.isEmpty(baseUrl) || StringUtils.isEmpty(url))
            return url;
        return baseUrl + url.replaceFirst("^[a-z]+://[^/]*", "");
    }

    // Node host
    public static String getNodeHost() {

        // TEST and PRODUCTION share the production node host; DEVELOP takes the default branch.
        switch (AppPreferences.getInstance().getHostType()) {
            case TEST:
            case PRODUCTION:
                return toServer(HTTPS_SCHEME + "://" + PRD_NODE_HOST);
            default:
                return toServer(HTTPS_SCHEME + "://" + DEV_NODE_HOST);
        }
    }

    /**
     * Appends servicePath after the override is applied, so the path is kept even when the host is
     * replaced. servicePath is joined as it is, so it must carry its own leading slash.
     */
    public static String getNodeHost(String servicePath) {
        String serviceUrl = getNodeHost();
        serviceUrl += servicePath;
        return serviceUrl;
    }

    // Service host
    public static String getServiceHost() {

        // Each host type maps to its own API host, and DEVELOP takes the default dev host.
        switch (AppPreferences.getInstance().getHostType()) {
            case TEST:
                return toServer(HTTPS_SCHEME + "://" + TEST_API_HOST);
            case PRODUCTION:
                return toServer(HTTPS_SCHEME + "://" + PRD_API_HOST);
            default:
                return toServer(HTTPS_SCHEME + "://" + DEV_API_HOST);
        }
    }

    public static String getServiceHost(String servicePath) {
        String serviceUrl = getServiceHost();
        serviceUrl += servicePath;
        return serviceUrl;
    }

    // Web host
    public static String getWebHost() {

        switch (AppPreferences.getInstance().getHostType()) {
            case TEST:
                return toServer(HTTPS_SCHEME + "://" + TEST_WEB_HOST);
            case PRODUCTION:
                return toServer(HTTPS_SCHEME + "://" + PRD_WEB_HOST);
            default:
                return toServer(HTTPS_SCHEME + "://" + DEV_WEB_HOST);
        }
    }

    public static String getWebHost(String servicePath) {
        String serviceUrl = getWebHost();
        serviceUrl += servicePath;
        return serviceUrl;
    }

    // Domain Name
    public static String getDomainName() {

        // Returns a bare host name with no scheme and ignores the server base URL override, so it
        // can differ from the host that getServiceHost returns.
        switch (AppPreferences.getInstance().getHostType()) {
            case TEST:
                return TEST_API_HOST;
            case PRODUCTION:
                return PRD_API_HOST;
            default:
                return DEV_API_HOST;
        }
    }

    /**
     * ===============
     * Local Service
     * ===============
     * Upload
     */

    // Upload Chat Photo
    public static String getUploadChatPhotoHost() {
        return toServer(UPLOAD_CHAT_PHOTO_HOST);
    }

    // Upload Chat Recording
    public static String getUploadChatAudioHost() {
        return toServer(UPLOAD_CHAT_AUDIO_HOST);
    }

    // Upload Photo
    public static String getUploadPhotoPath() {
        return toServer(UPLOAD_PHOTO_PATH);
    }

    // Upload Profile Photo
    public static String getUploadProfilePhotoHost() {
        // Returned without toServer, so the override never applies here.
        return UPLOAD_PROFILE_PHOTO_HOST;
    }

    // Upload Private Photo
    public static String getUploadPrivatePhotoPath() {
        return toServer(UPLOAD_PRIVATE_PHOTO_PATH);
    }

    // Upload Feed Video
    public static String getUploadFeedVideoPath() {
        return toServer(UPLOAD_FEED_VIDEO_PATH);
    }


    // Upload Loop Video
    public static String getUploadLoopVideoPath() {
        return toServer(UPLOAD_LOOP_VIDEO_PATH);
    }

    // Tenor (the chat room's GIF search)
    public static String getTenorHost(String servicePath) {
        // The path is joined before toServer, so an override keeps the path and replaces only the
        // scheme and host.
        return toServer(TENOR_HOST + servicePath);
    }

    public static String getTermsUrl() {
        return toServer(TERMS_PATH);
    }

    public static String getPrivacyUrl() {
        return toServer(PRIVACY_PATH);
    }

    public static String getSubscriptionUrl() {
        return toServer(SUBSCRIPTION_PATH);
    }

    /**
     * The host types that the switch statements above branch on, each with a display string.
     */
    public enum HostType {
        DEVELOP("Develop"),
        TEST("Test"),
        PRODUCTION("Production");

        private String hostTypeString;

        HostType(String hostType) {
            hostTypeString = hostType;
        }

        /**
         * Compares each value's display string with typeString through
         * StringUtils.isSameIgnoreCase and returns the first match. It returns null when nothing
         * matches, so callers must handle null.
         */
        public static HostType getHostType(String typeString) {

            for (HostType hostType : HostType.values()) {

                if (StringUtils.isSameIgnoreCase(hostType.getHostTypeString(), typeString)) {
                    return hostType;
                }
            }

            return null;
        }

        public String getHostTypeString() {
            return hostTypeString;
        }
    }
}
