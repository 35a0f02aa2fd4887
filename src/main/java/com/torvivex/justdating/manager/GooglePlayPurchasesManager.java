/*
 * Keeps the list of consumed VIP order ids in its own preferences file as a Gson JSON array,
 * caching it in memory after the first read. getInstance builds the singleton from
 * ApplicationManager's context, so that context must be set first. Reads go through the cache, and
 * writes replace both the cache and the stored JSON.
 */
package com.torvivex.justdating.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GooglePlayPurchasesManager
{
    private static GooglePlayPurchasesManager instance;
    private SharedPreferences sharedPreferences;
    private static final String SHARED_PREFERENCES_FILE_GOOGLE_PLAY_PURCHASES_MANAGER = "SHARED_PREFERENCES_FILE_GOOGLE_PLAY_PURCHASES_MANAGER";
    private final String SHARED_PREFERENCES_STRING_CONSUME_VIP_ORDER_ID_LIST_JSON = "SHARED_PREFERENCES_STRING_CONSUME_VIP_ORDER_ID_LIST_JSON";
    // vip consume order id list, it will store in file system
    private List<String> consumeVipOrderIdList;

    public GooglePlayPurchasesManager(Context context)
    {
        if(sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_FILE_GOOGLE_PLAY_PURCHASES_MANAGER, Context.MODE_PRIVATE);
    }

    public static GooglePlayPurchasesManager getInstance()
    {
        if(instance == null)
            instance = new GooglePlayPurchasesManager(ApplicationManager.getInstance().getContext());

        return instance;
    }

    public List<String> getConsumeVipOrderIdList()
    {
        if(consumeVipOrderIdList == null)
        {
            String orderIdListJson = sharedPreferences.getString(SHARED_PREFERENCES_STRING_CONSUME_VIP_ORDER_ID_LIST_JSON, "");
            // Gson returns null for an empty string, which is the default when nothing was stored;
            // the fallback below then supplies an empty list.
            consumeVipOrderIdList = new Gson().fromJson(orderIdListJson, new TypeToken<List<String>>(){}.getType());
            if(consumeVipOrderIdList == null)
                consumeVipOrderIdList = new ArrayList<>();
        }

        // The cached list is returned by reference. Changes made to it show up in later reads but
        // reach storage only when the list is passed to setConsumeVipOrderIdList.
        return consumeVipOrderIdList;
    }

    public void setConsumeVipOrderIdList(List<String> inputOrderIdList)
    {
        // The caller's list becomes the cache itself, so later changes to it by the caller affect
        // reads. A null input stores the JSON text null, which reads back as null and is then
        // replaced by an empty list.
        consumeVipOrderIdList = inputOrderIdList;
        String inputJsonString = new Gson().toJson(inputOrderIdList);
        sharedPreferences.edit().putString(SHARED_PREFERENCES_STRING_CONSUME_VIP_ORDER_ID_LIST_JSON, inputJsonString).commit();
    }
}
