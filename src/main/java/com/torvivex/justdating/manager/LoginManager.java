package com.torvivex.justdating.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The login record the older login and register screens save after a successful login: the
 * member id and tokens go to UserPreferences (the ones the web services send), the account and
 * password the member typed are kept here.
 */
public class LoginManager {

    private static final String FILE = "SHARED_PREFERENCES_FILE_LOGIN";
    private static final String KEY_LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    private static final String KEY_LOGIN_PASSWORD = "LOGIN_PASSWORD";

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null)
            instance = new LoginManager();
        return instance;
    }

    private SharedPreferences prefs() {
        return ApplicationManager.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getMemberId() { return UserPreferences.getInstance().getMemberId(); }

    public void setMemberId(String memberId) { UserPreferences.getInstance().setMemberId(memberId); }

    public void setApiToken(String apiToken) { UserPreferences.getInstance().setApiToken(apiToken); }

    public void setLoginToken(String loginToken) { UserPreferences.getInstance().setLoginToken(loginToken); }

    public void setCountryCode(String countryCode) { UserPreferences.getInstance().setCountryCode(countryCode); }

    public void setLastLoginTimeStamp(long timeStamp) { UserPreferences.getInstance().setLastLoginTime(timeStamp); }

    public void setLoginAccount(String account) { prefs().edit().putString(KEY_LOGIN_ACCOUNT, account).apply(); }

    public void setLoginPassword(String password) { prefs().edit().putString(KEY_LOGIN_PASSWORD, password).apply(); }

    /** Forgets the account on this device: the login record and the member's saved data. */
    public void logout() {
        prefs().edit().clear().apply();
        UserPreferences.getInstance().clear();
        AppPreferences.getInstance().setLoggedIn(false);
    }
}
