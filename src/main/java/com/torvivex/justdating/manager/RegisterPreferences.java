package com.torvivex.justdating.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the registration screens carry from one step to the next (third-party identity, phone,
 * e-mail, nickname, password, country), in a private SharedPreferences file that clear() empties
 * when a registration ends. The int slots (age, height, income) are read as switches of the
 * register dialog: the login screen fills them from the server's registration settings
 * (versionControl: reg_mode, reg_mobile, reg_google) and they read 0 until it has.
 */
public class RegisterPreferences {

    private static final String FILE = "SHARED_PREFERENCES_FILE_REGISTER";

    private static RegisterPreferences instance;

    public static synchronized RegisterPreferences getInstance() {
        if (instance == null)
            instance = new RegisterPreferences();
        return instance;
    }

    private SharedPreferences prefs() {
        return ApplicationManager.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return prefs().getString(key, "");
    }

    private void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }

    // The sign-in screens keep the Google uid under setPhoneNumber and its e-mail under setEmail.
    public String getThirdPartyToken() { return get("PHONE_NUMBER"); }

    public String getThirdPartyType() { return get("EMAIL"); }

    public String getCountry() { return get("COUNTRY"); }

    public String getPhoneNumber() { return get("PHONE_NUMBER"); }

    public void setPhoneNumber(String phoneNumber) { put("PHONE_NUMBER", phoneNumber); }

    public String getEmail() { return get("EMAIL"); }

    public void setEmail(String email) { put("EMAIL", email); }

    public String getNickname() { return get("NICKNAME"); }

    public void setNickname(String nickname) { put("NICKNAME", nickname); }

    public String getPassword() { return get("PASSWORD"); }

    public void setPassword(String password) { put("PASSWORD", password); }

    public int getAge() { return prefs().getInt("AGE", 0); }

    public void setAge(int age) { prefs().edit().putInt("AGE", age).apply(); }

    public int getHeight() { return prefs().getInt("HEIGHT", 0); }

    public void setHeight(int height) { prefs().edit().putInt("HEIGHT", height).apply(); }

    public int getIncome() { return prefs().getInt("INCOME", 0); }

    public void setIncome(int income) { prefs().edit().putInt("INCOME", income).apply(); }
}
