package com.torvivex.justdating.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torvivex.justdating.webservice.task.card.entity.SearchConditionEntity;

/**
 * The search filters the member chose on the search setting screen, read by the card, dating and
 * nearby list requests; kept as JSON in a private SharedPreferences file.
 */
public class SearchSettings {

    private static final String FILE = "SHARED_PREFERENCES_FILE_SEARCH";
    private static final String KEY_SEARCH_CONDITION = "SEARCH_CONDITION";

    private static SearchSettings instance;

    public static synchronized SearchSettings getInstance() {
        if (instance == null)
            instance = new SearchSettings();
        return instance;
    }

    private SharedPreferences prefs() {
        return ApplicationManager.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Never null: with nothing saved, an empty condition (no filter set). */
    public SearchConditionEntity getSearchCondition() {
        String json = prefs().getString(KEY_SEARCH_CONDITION, "");
        SearchConditionEntity condition = json.isEmpty() ? null : new Gson().fromJson(json, SearchConditionEntity.class);
        return condition == null ? new SearchConditionEntity() : condition;
    }

    public void setSearchCondition(SearchConditionEntity searchCondition) {
        prefs().edit().putString(KEY_SEARCH_CONDITION, new Gson().toJson(searchCondition)).apply();
    }
}
