/*
 * Answers the screens' account questions by passing each one through to UserPreferences, so
 * nothing about the member is cached here except the in-memory set of excluded ids. The
 * profile-photo prompt flag is written into UserPreferences' own file through its package-private
 * prefs(). clear() empties the excluded ids and then signs the member out through UserPreferences.
 */
package com.torvivex.justdating.manager;

import com.torvivex.justdating.webservice.task.init.entity.InitEntity;

import java.util.HashSet;
import java.util.Set;

/**
 * The signed-in account as the screens and the heartbeat ask about it; the stored data is the one
 * UserPreferences keeps, plus the ids the heartbeat excludes (memory only).
 */
public class AccountManager {

    private static final String KEY_SHOW_PROFILE_PHOTO_PROMPT = "SHOW_PROFILE_PHOTO_PROMPT";

    private static AccountManager instance;

    /**
     * Held only in memory, so it starts empty on every process start.
     */
    private final Set<String> excludedIds = new HashSet<>();

    public static synchronized AccountManager getInstance() {
        if (instance == null)
            instance = new AccountManager();
        return instance;
    }

    private UserPreferences user() {
        return UserPreferences.getInstance();
    }

    public String getMemberId() { return user().getMemberId(); }

    public boolean isCurrentMember(String memberId) { return user().isCurrentMember(memberId); }

    public boolean hasLoginToken() { return user().hasLoginToken(); }

    public InitEntity getInitEntity() { return user().getDefaultInitEntity(); }

    public InitEntity getUserInfo() { return user().getDefaultInitEntity(); }

    public boolean isMale() { return user().isMale(); }

    public boolean isVip() { return user().isVip(); }

    public boolean isChatBarVip() { return user().isChatBarVip(); }

    /**
     * Returns the set itself, so every caller adds to and reads from this one shared set.
     */
    public Set<String> getExcludedIds() { return excludedIds; }

    public boolean isShowProfilePhotoPrompt() {
        // Defaults to true, so the prompt shows until it is turned off; UserPreferences.clear()
        // does not remove this key.
        return user().prefs().getBoolean(KEY_SHOW_PROFILE_PHOTO_PROMPT, true);
    }

    public void setShowProfilePhotoPrompt(boolean show) {
        user().prefs().edit().putBoolean(KEY_SHOW_PROFILE_PHOTO_PROMPT, show).apply();
    }

    public void clear() {
        excludedIds.clear();
        user().clear();
    }
}
