/*
 * Process-wide singleton holding app state. Some values live only in memory (start flag, exit
 * timestamp, current chat member), while others are read from and written to one private
 * SharedPreferences file, and the host type is kept in both. Every preference method opens that
 * file lazily from getContext(), so setContext must be called before the first one or it throws
 * NullPointerException. Writes use commit, which blocks until the value is on disk.
 */
package com.torvivex.justdating.manager;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.StringUtils;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.WebServiceHostCenter.HostType;

public class ApplicationManager {

    private static ApplicationManager instance;
    /**
     * Held for the life of the process, so whatever context is stored here stays referenced.
     */
    private Context context;

    private boolean debugMode = false;
    /**
     * In-memory host choice: PRODUCTION unless setHostType runs or a debug-mode read loads a
     * stored value.
     */
    private WebServiceHostCenter.HostType hostType = HostType.PRODUCTION;
    private WebServiceHostCenter.HostType lastHostType;

    private SharedPreferences sharedPreferences;
    /**
     * All preference keys below share this one file.
     */
    private String SHARED_PREFERENCES_FILE_APPLICATION = "SHARED_PREFERENCES_FILE_APPLICATION";
    private String SHARED_PREFERENCES_STRING_HOST_TYPE = "SHARED_PREFERENCES_STRING_HOST_TYPE";
    private String SHARED_PREFERENCES_STRING_LAST_HOST_TYPE = "SHARED_PREFERENCES_STRING_LAST_HOST_TYPE";
    private String SHARED_PREFERENCES_STRING_IMEI_CODE = "SHARED_PREFERENCES_STRING_IMEI_CODE";
    private String SHARED_PREFERENCES_STRING_FCM_TOKEN = "SHARED_PREFERENCES_STRING_FCM_TOKEN";
    private String SHARED_PREFERENCES_STRING_LAST_HB_TS = "SHARED_PREFERENCES_STRING_LAST_HB_TS";
    private String SHARED_PREFERENCES_BOOLEAN_IS_FIRST_OPEN_APP = "SHARED_PREFERENCES_BOOLEAN_IS_FIRST_OPEN_APP";


    private boolean isAppStart;
    private long exitAppTimeStampMs;               // last time the app close, this data only record in app process

    /**
     * Plain in-memory value: null until set, and lost when the process ends.
     */
    private String currentChatMemberId;

    public static ApplicationManager getInstance()
    {
        if(instance == null)
            instance = new ApplicationManager();
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Defaults to true when the flag was never stored, so a fresh install reports a first open
     * until setFirstOpenApp(false) is called.
     */
    public boolean isFirstOpenApp() {
        if(sharedPreferences == null)
            sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean(SHARED_PREFERENCES_BOOLEAN_IS_FIRST_OPEN_APP, true);
    }

    public void setFirstOpenApp(boolean isFirstOpenApp) {
        if(sharedPreferences == null)
            sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHARED_PREFERENCES_BOOLEAN_IS_FIRST_OPEN_APP, isFirstOpenApp);
        editor.commit();
    }

    public boolean isAppStart() {
        return isAppStart;
    }

    public void setAppStart(boolean appStart) {
        isAppStart = appStart;
    }

    public long getExitAppTimeStampMs() {
        return exitAppTimeStampMs;
    }

    public void setExitAppTimeStampMs(long lastCloseAppTimeStampMs) {
        this.exitAppTimeStampMs = lastCloseAppTimeStampMs;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Only in debug mode does the stored string override the field, and an empty stored string
     * leaves the current value. Outside debug mode the stored value is ignored, even after
     * setHostType wrote it. A debug-mode read also overwrites the field, so it changes what later
     * calls return.
     */
    public HostType getHostType()
    {
        if(isDebugMode())
        {
            if(sharedPreferences == null)
                sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

            String hostTypeString = sharedPreferences.getString(SHARED_PREFERENCES_STRING_HOST_TYPE, "");
            if (!StringUtils.isEmpty(hostTypeString))
                hostType = HostType.getHostType(hostTypeString);
        }

        return hostType;
    }

    /**
     * Updates memory and the stored string together. inputHostType must be non-null because its
     * string form is taken.
     */
    public void setHostType(HostType inputHostType)
    {
        hostType = inputHostType;

        if(sharedPreferences == null)
            sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

        String hostTypeString = inputHostType.getHostTypeString();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHARED_PREFERENCES_STRING_HOST_TYPE, hostTypeString);
        editor.commit();
    }

    /**
     * Reads from storage on every call and overwrites the cached field. When nothing was stored,
     * the empty string is passed to HostType.getHostType.
     */
    public HostType getLastHostType() {
        if(sharedPreferences == null)
            sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

        lastHostType = HostType.getHostType(sharedPreferences.getString(SHARED_PREFERENCES_STRING_LAST_HOST_TYPE, ""));
        return lastHostType;
    }

    public void setLastHostType(HostType lastHostType) {
        this.lastHostType = lastHostType;

        if(sharedPreferences == null)
            sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

        // lastHostType must be non-null, since its string form is stored.
        String hostTypeString = lastHostType.getHostTypeString();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHARED_PREFERENCES_STRING_LAST_HOST_TYPE, hostTypeString);
        editor.commit();
    }

    /**
     * Returns an empty string, not null, when nothing was stored; the FCM token and heartbeat
     * timestamp getters behave the same way.
     */
    public String getImeiCode() {
        if(sharedPreferences == null)
            sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

        return sharedPreferences.getString(SHARED_PREFERENCES_STRING_IMEI_CODE,"");
    }

    public void setImeiCode(String imeiCode) {
        if(sharedPreferences == null)
            sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHARED_PREFERENCES_STRING_IMEI_CODE, imeiCode);
        editor.commit();
    }

    public String getFcmToken() {
        if(sharedPreferences == null)
            sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

        return sharedPreferences.getString(SHARED_PREFERENCES_STRING_FCM_TOKEN,"");
    }

    public void setFcmToken(String fcmToken) {
        if(sharedPreferences == null)
            sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHARED_PREFERENCES_STRING_FCM_TOKEN, fcmToken);
        editor.commit();
    }

    public String getHBLastTs() {
        if(sharedPreferences == null)
            sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

        return sharedPreferences.getString(SHARED_PREFERENCES_STRING_LAST_HB_TS,"");
    }

    /**
     * The heartbeat timestamp is kept as a string, so callers do any formatting and parsing
     * themselves.
     */
    public void setHBLastTs(String lastTs) {
        if(sharedPreferences == null)
            sharedPreferences = getContext().getSharedPreferences(SHARED_PREFERENCES_FILE_APPLICATION, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHARED_PREFERENCES_STRING_LAST_HB_TS, lastTs);
        editor.commit();
    }


    public String getCurrentChatMemberId() {
        return currentChatMemberId;
    }

    public void setCurrentChatMemberId(String currentChatMemberId) {
        this.currentChatMemberId = currentChatMemberId;
    }

    /**
     * Only the FCM token is reset, by storing an empty string. The host types, first-open flag,
     * device code, heartbeat timestamp and in-memory fields keep their values.
     */
    public void cleanAllData() {
        setFcmToken("");
    }
}
