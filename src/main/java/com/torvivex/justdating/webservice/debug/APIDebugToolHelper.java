/*
 * Serializes one API debug record to JSON with Gson and sends it as an explicit broadcast to a
 * fixed receiver component in another package, so that an outside tool can show request and
 * response details.
 */
package com.torvivex.justdating.webservice.debug;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

public class APIDebugToolHelper {
    private static final String ACTION_SUNFUN_API_DEBUG_TOOL_DATA = "ACTION_SUNFUN_API_DEBUG_TOOL_DATA";
    private static final String INPUT_STRING_API_DEBUG_DATA_JSON = "INPUT_STRING_API_DEBUG_DATA_JSON";
    private static final String API_DEBUG_TOOL_PACKAGE_NAME = "com.sunfun.installappwidget";
    private static final String BROADCAST_RECEIVER_PATH = ".helper.BroadcastReceiverHelper";

    public static void sendAPIDebugToolDataAction(Context context, APIDebugDataEntity apiDebugDataEntity) {
        final Intent intent = new Intent();
        intent.setAction(ACTION_SUNFUN_API_DEBUG_TOOL_DATA);
        Gson gson = new Gson();
        intent.putExtra(INPUT_STRING_API_DEBUG_DATA_JSON, gson.toJson(apiDebugDataEntity));
        // The receiver class name is the package name with the relative receiver path appended,
        // which limits delivery to that one receiver.
        intent.setComponent(new ComponentName(API_DEBUG_TOOL_PACKAGE_NAME, API_DEBUG_TOOL_PACKAGE_NAME + BROADCAST_RECEIVER_PATH));
        context.sendBroadcast(intent);
    }

}
