/*
 * Sends a description of the device to the chat node server as a POST and reports the outcome
 * through a listener. The constructor builds the body once: a JSON object whose only key,
 * nodeAgent, holds the string that getNodeAgent assembles from language, OS release, model, time
 * zone, push token, carrier and device id. The reply is parsed as a ResponseEntity with no
 * payload. A return code of 1 means success, other codes reach the failure callback with the
 * server's description, and transport errors reach the network-error callback.
 */
package com.torvivex.justdating.webservice.task.heart;

import app.util.AppStateUtils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public class ChatInitTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {
    private final ChatInitTaskListener listener;

    public ChatInitTask(ChatInitTaskListener listener) {
        super();
        this.listener = listener;

        // The body is fixed at construction, so a value that changes later, such as a refreshed
        // push token, reaches the server only through a new task.
        Map<String, String> postData = new HashMap<>();
        postData.put("nodeAgent", getNodeAgent());
        setJsonString(gson.toJson(postData));
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/init/");
    }

    public String getNodeAgent() {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("lang", AppStateUtils.getLanguage());
        data.put("sys", Build.VERSION.RELEASE);
        data.put("vn", String.valueOf(596));
        data.put("model", Build.MODEL);
        data.put("timeZone", AppStateUtils.getTimeZone());
        data.put("fcmPushToken", AppPreferences.getInstance().getFcmToken());
        // Starts empty so the entry is still sent, as "carrier=", when there is no context or the
        // lookup throws.
        String carrierName = "";
        try {
            Context context = AppPreferences.getInstance().getContext();
            if (context != null) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // URL-encoding turns any ";" or "=" in the operator name into %3B or %3D, so the
                // name cannot break the key=value;key=value format.
                carrierName = URLEncoder.encode(telephonyManager.getNetworkOperatorName(), "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.put("carrier", carrierName);
        data.put("deviceId", AppStateUtils.getDeviceId());
        data.put("os", "and");

        // Joins the entries in insertion order, which the LinkedHashMap keeps, with ";" between
        // them and no prefix, suffix or limit. For example: "lang=en;sys=13;vn=596;...;os=and".
        final String nodeAgent = CollectionsKt.joinToString(MapsKt.map(data, it -> it.getKey() + "=" + it.getValue()),
                ";", "", "", -1, "", null);
        // This call runs inside the constructor before setDebug(false), so the log depends on the
        // debug value the base constructor left.
        if (isDebug()) {
            Log.d(ChatInitTask.class.getSimpleName(), "getNodeAgent: " + nodeAgent);
        }
        return nodeAgent;
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> resultEntity) {
        if (resultEntity.getReturnCode() == 1) {
            listener.onChatInitTaskSuccess();
        } else {
            listener.onChatInitTaskFailed(resultEntity.getReturnCode(), resultEntity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onChatInitTaskNetworkError(errorType);
    }

    public interface ChatInitTaskListener {
        void onChatInitTaskSuccess();

        void onChatInitTaskFailed(int returnCode, String msg);

        void onChatInitTaskNetworkError(ErrorType errorType);
    }
}
