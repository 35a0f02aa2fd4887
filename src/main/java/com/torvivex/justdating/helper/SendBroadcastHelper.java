/*
 * Sends the app's internal broadcasts. Each method builds an explicit intent addressed to the
 * BroadcastReceiverHelper component, sets an action string and, for two of them, an extra, then
 * sends it with the given context. Because the intent names the component, only that receiver gets
 * it, and the action string alone tells it which event occurred.
 */
package com.torvivex.justdating.helper;

import android.content.Context;
import android.content.Intent;

import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;

public class SendBroadcastHelper
{
    public static void sendHostChangeAction(Context context)
    {
        // The action literals here are the contract with BroadcastReceiverHelper; a typo on either
        // side silently drops the event.
        Intent intent = new Intent(context, BroadcastReceiverHelper.class);
        intent.setAction("ACTION_HOST_CHANGE");
        context.sendBroadcast(intent);
    }

    public static void sendNetworkChangeAction(Context context)
    {
        Intent intent = new Intent(context, BroadcastReceiverHelper.class);
        intent.setAction("ACTION_NETWORK_CHANGE");
        context.sendBroadcast(intent);
    }

    public static void sendRefreshAllDataAction(Context context)
    {
        Intent intent = new Intent(context, BroadcastReceiverHelper.class);
        intent.setAction("ACTION_REFRESH_ALL_DATA");
        context.sendBroadcast(intent);
    }

    public static void sendPurchaseSuccessAction(Context context)
    {
        Intent intent = new Intent(context, BroadcastReceiverHelper.class);
        intent.setAction("ACTION_PURCHASES_SUCCESS");
        context.sendBroadcast(intent);
    }

    public static void sendHeartBeatAction(Context context, HeartBeatEntity heartBeatEntity)
    {
        Intent intent = new Intent(context, BroadcastReceiverHelper.class);
        intent.setAction("ACTION_HEART_BEAT");
        // The receiver must read the entity back under this exact key, or it gets no data.
        intent.putExtra("OUTPUT_HEART_BEAT_DATA_ENTITY", heartBeatEntity);

        context.sendBroadcast(intent);
    }

    public static void sendHomeToPageAction(Context context, int pageId) {
        Intent intent = new Intent(context, BroadcastReceiverHelper.class);
        intent.setAction("ACTION_HOME_TO_PAGE");
        // Stored as an int extra; a receiver reading a different key falls back to its own default
        // instead of this page id.
        intent.putExtra("INPUT_INT_PAGE_INDEX", pageId);

        context.sendBroadcast(intent);
    }
}
