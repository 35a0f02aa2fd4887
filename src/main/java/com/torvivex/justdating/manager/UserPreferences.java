/*
 * Every value lives in one private SharedPreferences file reached through ApplicationManager's
 * context, read with an empty-string default by getString and written with apply(). The init data
 * is the only value also cached in memory: getInitEntity fills the cache from JSON on first use,
 * and setInitEntity updates both the cache and the file, so the two stay in step only through
 * these methods. The gender, VIP, chat bar, wine drop, voice and video checks all read the init
 * data, so with nothing stored they see an empty entity. AccountManager also writes its own flag
 * into this file through prefs().
 */
package com.torvivex.justdating.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torvivex.justdating.webservice.task.init.entity.ChatBarSettingEntity;
import com.torvivex.justdating.webservice.task.init.entity.InitEntity;

/**
 * The signed-in member: login credentials and tokens saved by the login path, the init data
 * fetched after login, and a few per-member prompt flags, in one private SharedPreferences file.
 */
public class UserPreferences {

    private static final String FILE = "SHARED_PREFERENCES_FILE_USER";
    private static final String KEY_MEMBER_ID = "MEMBER_ID";
    private static final String KEY_ENCRYPTED_MEMBER_ID = "ENCRYPTED_MEMBER_ID";
    private static final String KEY_API_TOKEN = "API_TOKEN";
    private static final String KEY_LOGIN_TOKEN = "LOGIN_TOKEN";
    private static final String KEY_CHAT_TOKEN = "CHAT_TOKEN";
    private static final String KEY_COUNTRY_CODE = "COUNTRY_CODE";
    private static final String KEY_DIAL_CODE = "DIAL_CODE";
    private static final String KEY_MOBILE_ACCOUNT = "MOBILE_ACCOUNT";
    private static final String KEY_MOBILE_PASSWORD = "MOBILE_PASSWORD";
    private static final String KEY_EMAIL_ACCOUNT = "EMAIL_ACCOUNT";
    private static final String KEY_EMAIL_PASSWORD = "EMAIL_PASSWORD";
    private static final String KEY_THIRD_PARTY_UID = "THIRD_PARTY_UID";
    private static final String KEY_LAST_LOGIN_TIME = "LAST_LOGIN_TIME";
    private static final String KEY_LATITUDE = "LATITUDE";
    private static final String KEY_LONGITUDE = "LONGITUDE";
    private static final String KEY_INIT_ENTITY = "INIT_ENTITY";
    private static final String KEY_APP_LOCK_PASSWORD = "APP_LOCK_PASSWORD";
    private static final String KEY_INSTAGRAM_HIDDEN = "INSTAGRAM_HIDDEN";
    private static final String KEY_SHOW_VOTE_CARD_PROMPT = "SHOW_VOTE_CARD_PROMPT";
    private static final String KEY_SHOW_DATING_CARD_PROMPT = "SHOW_DATING_CARD_PROMPT";
    private static final String KEY_SHOW_HOT_CARD_PROMPT = "SHOW_HOT_CARD_PROMPT";

    private static UserPreferences instance;

    /**
     * In-memory copy of the stored init JSON; null means it is not loaded yet or was cleared, and
     * getInitEntity then reloads it from the file.
     */
    private InitEntity initEntity;

    /**
     * Synchronized so that two threads racing on first use still share one instance; the other
     * methods take no lock.
     */
    public static synchronized UserPreferences getInstance() {
        if (instance == null)
            instance = new UserPreferences();
        return instance;
    }

    /**
     * Package-private so that AccountManager can keep its own flag in this file; that key is not
     * in clear()'s list and survives sign-out.
     */
    SharedPreferences prefs() {
        return ApplicationManager.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private String getString(String key) {
        // Missing keys read as "", so the string getters below never return null for an unset
        // value.
        return prefs().getString(key, "");
    }

    private void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Signs the member out of this device: credentials, tokens and init data go; the app lock
     * password and location stay.
     */
    public void clear() {
        // Dropping the cache first makes the next getInitEntity read the file, where the key is
        // being removed, so it returns an empty entity rather than the old member's data.
        initEntity = null;
        // One editor and one apply() make all removals land together; besides the app lock
        // password and location, the Instagram flag and the three card prompt flags also stay,
        // since they are not removed here.
        prefs().edit()
                .remove(KEY_MEMBER_ID).remove(KEY_ENCRYPTED_MEMBER_ID)
                .remove(KEY_API_TOKEN).remove(KEY_LOGIN_TOKEN).remove(KEY_CHAT_TOKEN)
                .remove(KEY_COUNTRY_CODE).remove(KEY_DIAL_CODE)
                .remove(KEY_MOBILE_ACCOUNT).remove(KEY_MOBILE_PASSWORD)
                .remove(KEY_EMAIL_ACCOUNT).remove(KEY_EMAIL_PASSWORD)
                .remove(KEY_THIRD_PARTY_UID).remove(KEY_LAST_LOGIN_TIME)
                .remove(KEY_INIT_ENTITY)
                .apply();
    }

    public String getMemberId() { return getString(KEY_MEMBER_ID); }

    public void setMemberId(String memberId) { putString(KEY_MEMBER_ID, memberId); }

    /** The member id the profile screens open for "me". */
    public String getUserId() { return getMemberId(); }

    public void setEncryptedMemberId(String encryptedMemberId) { putString(KEY_ENCRYPTED_MEMBER_ID, encryptedMemberId); }

    public boolean isCurrentMember(String memberId) {
        String current = getMemberId();
        // Case-insensitive, and false when nothing is stored or the argument is null; for example,
        // stored "a1B2" and argument "A1b2" give true.
        return memberId != null && !current.isEmpty() && current.equalsIgnoreCase(memberId);
    }

    public String getApiToken() { return getString(KEY_API_TOKEN); }

    public void setApiToken(String apiToken) { putString(KEY_API_TOKEN, apiToken); }

    public String getLoginToken() { return getString(KEY_LOGIN_TOKEN); }

    public void setLoginToken(String loginToken) { putString(KEY_LOGIN_TOKEN, loginToken); }

    /**
     * True for any non-empty stored token; clear() removes the token, so this turns false after
     * sign-out.
     */
    public boolean hasLoginToken() { return !getLoginToken().isEmpty(); }

    public String getChatToken() { return getString(KEY_CHAT_TOKEN); }

    public void setChatToken(String chatToken) { putString(KEY_CHAT_TOKEN, chatToken); }

    public String getCountryCode() { return getString(KEY_COUNTRY_CODE); }

    public void setCountryCode(String countryCode) { putString(KEY_COUNTRY_CODE, countryCode); }

    public String getDialCode() { return getString(KEY_DIAL_CODE); }

    public void setDialCode(String dialCode) { putString(KEY_DIAL_CODE, dialCode); }

    public String getMobileAccount() { return getString(KEY_MOBILE_ACCOUNT); }

    public void setMobileAccount(String mobileAccount) { putString(KEY_MOBILE_ACCOUNT, mobileAccount); }

    public String getMobilePassword() { return getString(KEY_MOBILE_PASSWORD); }

    public void setMobilePassword(String mobilePassword) { putString(KEY_MOBILE_PASSWORD, mobilePassword); }

    public String getEmailAccount() { return getString(KEY_EMAIL_ACCOUNT); }

    public void setEmailAccount(String emailAccount) { putString(KEY_EMAIL_ACCOUNT, emailAccount); }

    public String getEmailPassword() { return getString(KEY_EMAIL_PASSWORD); }

    public void setEmailPassword(String emailPassword) { putString(KEY_EMAIL_PASSWORD, emailPassword); }

    public String getThirdPartyUid() { return getString(KEY_THIRD_PARTY_UID); }

    public void setThirdPartyUid(String thirdPartyUid) { putString(KEY_THIRD_PARTY_UID, thirdPartyUid); }

    /**
     * 0 when no login time was saved, or after clear().
     */
    public long getLastLoginTime() { return prefs().getLong(KEY_LAST_LOGIN_TIME, 0L); }

    public void setLastLoginTime(long lastLoginTime) { prefs().edit().putLong(KEY_LAST_LOGIN_TIME, lastLoginTime).apply(); }

    public String getLatitude() { return getString(KEY_LATITUDE); }

    public void setLatitude(String latitude) { putString(KEY_LATITUDE, latitude); }

    public String getLongitude() { return getString(KEY_LONGITUDE); }

    public void setLongitude(String longitude) { putString(KEY_LONGITUDE, longitude); }

    public String getAppLockPassword() { return getString(KEY_APP_LOCK_PASSWORD); }

    public void setAppLockPassword(String appLockPassword) { putString(KEY_APP_LOCK_PASSWORD, appLockPassword); }

    public boolean isInstagramHidden() { return prefs().getBoolean(KEY_INSTAGRAM_HIDDEN, false); }

    /**
     * Each prompt flag defaults to true, so the prompt shows until its setter stores false;
     * clear() keeps these flags.
     */
    public boolean isShowVoteCardPrompt() { return prefs().getBoolean(KEY_SHOW_VOTE_CARD_PROMPT, true); }

    public void setShowVoteCardPrompt(boolean show) { prefs().edit().putBoolean(KEY_SHOW_VOTE_CARD_PROMPT, show).apply(); }

    public boolean isShowDatingCardPrompt() { return prefs().getBoolean(KEY_SHOW_DATING_CARD_PROMPT, true); }

    public void setShowDatingCardPrompt(boolean show) { prefs().edit().putBoolean(KEY_SHOW_DATING_CARD_PROMPT, show).apply(); }

    public boolean isShowHotCardPrompt() { return prefs().getBoolean(KEY_SHOW_HOT_CARD_PROMPT, true); }

    public void setShowHotCardPrompt(boolean show) { prefs().edit().putBoolean(KEY_SHOW_HOT_CARD_PROMPT, show).apply(); }

    /**
     * The init data of the last init request, kept as JSON so it survives a restart; an empty one
     * before the first request (its callers read it without a null check).
     */
    public InitEntity getInitEntity() {
        if (initEntity == null) {
            // Loaded only while the cache is empty, so after the first read later calls skip the
            // JSON parse.
            String json = getString(KEY_INIT_ENTITY);
            if (!json.isEmpty())
                initEntity = new Gson().fromJson(json, InitEntity.class);
        }
        // With nothing stored, each call returns a new empty InitEntity that is not cached, so
        // changes made to it are lost; only setInitEntity keeps data.
        return initEntity == null ? new InitEntity() : initEntity;
    }

    public void setInitEntity(InitEntity initEntity) {
        this.initEntity = initEntity;
        // Null stores "", which reads back as an empty entity; otherwise the whole entity is
        // written as Gson JSON.
        putString(KEY_INIT_ENTITY, initEntity == null ? "" : new Gson().toJson(initEntity));
    }

    /**
     * Same result as getDefaultInitEntity and getInitEntity.
     */
    public InitEntity getInitData() { return getDefaultInitEntity(); }

    /** The init data, or an empty one when none was fetched yet. */
    public InitEntity getDefaultInitEntity() {
        return getInitEntity();
    }

    /**
     * Gender "M" in any case counts as male; a null gender gives false from equalsIgnoreCase, so
     * an empty entity is neither male nor female.
     */
    public boolean isMale() { return "M".equalsIgnoreCase(getDefaultInitEntity().getGender()); }

    public boolean isFemale() { return "F".equalsIgnoreCase(getDefaultInitEntity().getGender()); }

    /**
     * Any positive vip value counts; 0 or a negative value does not.
     */
    public boolean isVip() { return getDefaultInitEntity().getVip() > 0; }

    /** Super VIP ("ssv" in the init data). */
    public boolean isPremium() { return getDefaultInitEntity().getSsv() > 0; }

    /** The chat bar member type ("chat_online_agent") is set for a chat bar member. */
    public boolean isChatBarVip() { return getDefaultInitEntity().getChatBarMemberType() > 0; }

    /**
     * Same result as isChatBarVip, under a get-prefixed name.
     */
    public boolean getChatBarVip() { return isChatBarVip(); }

    /**
     * Inclusive: with 5 wine drops, a count of 5 gives true and a count of 6 gives false.
     */
    public boolean hasWineDropAtLeast(int count) { return getDefaultInitEntity().getWineDrop() >= count; }

    public boolean isVoiceChatEnabled() {
        ChatBarSettingEntity setting = getDefaultInitEntity().getChatBarSettingEntity();
        // A missing chat bar setting means off, and only status 1 turns voice on, so 0 or 2 reads
        // as off.
        return setting != null && setting.getVoiceStatus() == 1;
    }

    public boolean isVideoChatEnabled() {
        ChatBarSettingEntity setting = getDefaultInitEntity().getChatBarSettingEntity();
        // Same rule as for voice: a null setting, or any status other than 1, reads as off.
        return setting != null && setting.getVideoStatus() == 1;
    }
}
