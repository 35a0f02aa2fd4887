package com.galsarex.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Search filters of the older screens (card/"interest" search, nearby, dating list), kept in
 * static fields and saved to the private "SearchConfig" preferences by Save and read back by
 * Reload.
 */
public class SearchConfig {

    private static final String PREFS = "SearchConfig";

    /** 0 searches women, 1 searches men. */
    public static byte SearchSex = 0;
    public static int AgeStart = 18;
    public static int AgeEnd = 99;

    /** Card search place: values sent to the server and the names shown. */
    public static String InterestCountry = "";
    public static String InterestCity = "";
    public static String InterestCountry_c = "";
    public static String InterestCity_c = "";
    public static String InterestTitle = "";
    /** Dating search place keys (nation, city); 0 means any. */
    public static int InterestL1 = 0;
    public static int InterestL2 = 0;

    /** Dating list place. */
    public static String DateCountry = "";
    public static String DateCity = "";
    public static String DateCountry_c = "";
    public static String DateCity_c = "";
    /** Dating filters; 0 means any. */
    public static int DATE_TYPE = 0;
    public static int DATE_TIME = 0;
    public static int DATE_PAY = 0;
    public static boolean DATE_SEARCH_ALL = true;
    public static int DateFilterType = 0;

    /** Only members who passed the photo check. */
    public static boolean hasEnableFilterAuth = false;
    /** Nearby distance option (a bit of 1..32, 0 no limit); -1 until chosen. */
    public static int NearByOption = -1;

    /** Names of the lists whose filters changed and that must reload ("Interest", "NearBy", ...). */
    public static Set<String> notifyHasChanged = new HashSet<>();

    public static boolean isSearchFemale() {
        return SearchSex == 0;
    }

    public static void Save(Context context) {
        SharedPreferences.Editor e = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        e.putInt("SearchSex", SearchSex);
        e.putInt("AgeStart", AgeStart);
        e.putInt("AgeEnd", AgeEnd);
        e.putString("InterestCountry", InterestCountry);
        e.putString("InterestCity", InterestCity);
        e.putString("InterestCountry_c", InterestCountry_c);
        e.putString("InterestCity_c", InterestCity_c);
        e.putString("InterestTitle", InterestTitle);
        e.putInt("InterestL1", InterestL1);
        e.putInt("InterestL2", InterestL2);
        e.putString("DateCountry", DateCountry);
        e.putString("DateCity", DateCity);
        e.putString("DateCountry_c", DateCountry_c);
        e.putString("DateCity_c", DateCity_c);
        e.putInt("DATE_TYPE", DATE_TYPE);
        e.putInt("DATE_TIME", DATE_TIME);
        e.putInt("DATE_PAY", DATE_PAY);
        e.putBoolean("DATE_SEARCH_ALL", DATE_SEARCH_ALL);
        e.putInt("DateFilterType", DateFilterType);
        e.putBoolean("hasEnableFilterAuth", hasEnableFilterAuth);
        e.putInt("NearByOption", NearByOption);
        e.commit();
    }

    public static void Reload(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SearchSex = (byte) sp.getInt("SearchSex", SearchSex);
        AgeStart = sp.getInt("AgeStart", AgeStart);
        AgeEnd = sp.getInt("AgeEnd", AgeEnd);
        InterestCountry = sp.getString("InterestCountry", InterestCountry);
        InterestCity = sp.getString("InterestCity", InterestCity);
        InterestCountry_c = sp.getString("InterestCountry_c", InterestCountry_c);
        InterestCity_c = sp.getString("InterestCity_c", InterestCity_c);
        InterestTitle = sp.getString("InterestTitle", InterestTitle);
        InterestL1 = sp.getInt("InterestL1", InterestL1);
        InterestL2 = sp.getInt("InterestL2", InterestL2);
        DateCountry = sp.getString("DateCountry", DateCountry);
        DateCity = sp.getString("DateCity", DateCity);
        DateCountry_c = sp.getString("DateCountry_c", DateCountry_c);
        DateCity_c = sp.getString("DateCity_c", DateCity_c);
        DATE_TYPE = sp.getInt("DATE_TYPE", DATE_TYPE);
        DATE_TIME = sp.getInt("DATE_TIME", DATE_TIME);
        DATE_PAY = sp.getInt("DATE_PAY", DATE_PAY);
        DATE_SEARCH_ALL = sp.getBoolean("DATE_SEARCH_ALL", DATE_SEARCH_ALL);
        DateFilterType = sp.getInt("DateFilterType", DateFilterType);
        hasEnableFilterAuth = sp.getBoolean("hasEnableFilterAuth", hasEnableFilterAuth);
        NearByOption = sp.getInt("NearByOption", NearByOption);
    }
}
