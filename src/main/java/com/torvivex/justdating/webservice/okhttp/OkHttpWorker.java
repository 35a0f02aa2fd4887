/*
 * Runs one WebServiceTask over the shared OkHttpClient. startHttpRequest asks the task for a
 * Request, logs and records it, then enqueues it with this object as the OkHttp callback.
 * onResponse and onFailure run off the main thread, so results and errors are posted through a
 * main-looper Handler before notifyWorkSucceed or notifyWorkFailed reach the listener. When the
 * host type is overridden, a debug entity collects the request and response details and is
 * broadcast. cancelRequest sets a flag that makes onFailure, onResponse and callBackWorkFailed
 * return early.
 */
package com.torvivex.justdating.webservice.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import app.util.LogUtils;
import app.util.StringUtils;

import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.WebServiceTask;
import com.torvivex.justdating.webservice.WebServiceWorker;
import com.torvivex.justdating.webservice.debug.APIDebugDataEntity;
import com.torvivex.justdating.webservice.debug.APIDebugToolHelper;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import kotlin.Pair;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class OkHttpWorker<R> extends WebServiceWorker<R> implements Callback {
    private final String TAG = "OkHttpWorker";
    private final OkHttpClient okHttpClient;
    private final Handler handler;
    private final Gson gson;
    /**
     * Held so that cancelRequest can cancel the in-flight call. It stays null until
     * startHttpRequest reaches newCall.
     */
    private Call call;
    /**
     * Set by cancelRequest and checked at the start of onFailure, onResponse and
     * callBackWorkFailed.
     */
    private boolean isCancel;
    /**
     * Copied from the task in startHttpRequest. It gates the Logcat output in writeLog and in both
     * callbacks.
     */
    private boolean debug;

    /**
     * Created only when the host type is overridden at construction. The save methods check the
     * same flag before they touch it.
     */
    private APIDebugDataEntity apiDebugDataEntity;

    public OkHttpWorker(WebServiceTask<R> task, WebServiceWorker.WorkListener workListener) {
        super(task, workListener);
        okHttpClient = OkHttpClientManager.getInstance().getOkHttpClient();
        isCancel = false;
        gson = new Gson();
        handler = new Handler(Looper.getMainLooper());

        if (AppPreferences.getInstance().isHostTypeOverridden()) {
            apiDebugDataEntity = new APIDebugDataEntity("GalsaRex");
        }
    }

    /**
     * The error-type tag goes only into the debug record, and the listener receives the untagged
     * message. For example, a 404 reaches the listener as code 404 with an empty message, and the
     * debug text is WEB_SERVER_ERROR: alone.
     */
    private void callBackWorkFailed(ErrorType errorType, int code, String error) {
        if (isCancel) {
            return;
        }

        // If the type matches none of the cases below, the debug text is the bare message.
        String errorTag = "";
        switch (errorType) {
            case JSON_ERROR:
                errorTag = "JSON_ERROR:";
                break;
            case WEB_SERVER_ERROR:
                errorTag = "WEB_SERVER_ERROR:";
                break;
            case WEB_CLIENT_ERROR:
                errorTag = "WEB_CLIENT_ERROR:";
                break;
            case WEB_IO_ERROR:
                errorTag = "WEB_IO_ERROR:";
                break;
            case UNKNOWN_ERROR:
                errorTag = "UNKNOWN_ERROR:";
                break;
        }
        saveResponseApiToolData(code, errorTag + error);
        // if there are any UI operations in callback, must execute the callback in main thread
        final String finalError = error;
        final int finalCode = code;
        final ErrorType finalErrorType = errorType;
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyWorkFailed(finalErrorType, finalCode, finalError);
            }
        });
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. It returns an empty string
     * for a null body or when writing throws.
     */
    private String requestBodyToString(RequestBody requestBody) {
        String requestJson = "";
        if (requestBody == null) {
            return requestJson;
        }

        try {
            final Buffer bufferedSink = new Buffer();
            requestBody.writeTo(bufferedSink);
            requestJson = bufferedSink.readUtf8();
            bufferedSink.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return requestJson;
    }

    /**
     * Records the time, method and URL, plus the body text when the body is neither multipart nor
     * sent with PUT. The response half is filled in later by saveResponseApiToolData.
     */
    private void saveRequestApiToolData(Request request) {
        if (AppPreferences.getInstance().isHostTypeOverridden()) {
            apiDebugDataEntity.setTime(System.currentTimeMillis());
            apiDebugDataEntity.setHttpMethod(request.method());
            apiDebugDataEntity.setUrlString(request.url().toString());

            final RequestBody requestBody = request.body();
            if (requestBody != null) {
                final MediaType mediaType = requestBody.contentType();
                // Because && binds tighter than ||, this condition means multipart or PUT, so
                // every PUT body is skipped whatever its media type.
                if (mediaType != null && mediaType.toString().contains("multipart/form-data") ||
                        "PUT".equals(request.method())) {
                    // multipart and PUT bodies are not recorded
                } else {
                    apiDebugDataEntity.setPostString(requestBodyToString(requestBody));
                }
            }
        }
    }

    /**
     * Stores the code and text in the shared debug entity, then broadcasts it. Exceptions from the
     * broadcast are caught and printed, so they do not propagate into the request flow.
     */
    private void saveResponseApiToolData(int code, String json) {
        if (AppPreferences.getInstance().isHostTypeOverridden()) {
            apiDebugDataEntity.setResponseCode(code);
            apiDebugDataEntity.setJsonString(json);

            // Texts of 524288 characters or more are stored but not broadcast.
            if (json.length() < 1024 * 512) {
                try {
                    APIDebugToolHelper.sendAPIDebugToolDataAction(AppPreferences.getInstance().getContext(), apiDebugDataEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * In debug mode, logs at error level the URL, every header, and the body unless the method is
     * GET or PUT or the Content-Type is multipart.
     */
    private void writeLog(Request request) {
        if (debug) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("serviceUrl: ").append(request.url().toString()).append("\n");
            Headers headers = request.headers();
            for (Pair<? extends String, ? extends String> header : headers) {
                logBuilder.append(header.getFirst()).append(": ").append(header.getSecond()).append("\n");
            }
            String contentType = request.header("Content-Type");
            if (!"GET".equals(request.method())
                    && !"PUT".equals(request.method())
                    && (contentType == null || !contentType.contains("multipart/form-data"))) {
                logBuilder.append("body: ").append(requestBodyToString(request.body())).append("\n");
            }
            Log.e(TAG, logBuilder.toString());
        }
    }

    /**
     * Records the cancellation before setting the flag, then cancels the call if one exists.
     * Cancelling before startHttpRequest leaves only the flag, which makes the later callbacks
     * return early.
     */
    @Override
    protected void cancelRequest() {
        saveResponseApiToolData(0, "cancelRequest");
        isCancel = true;
        if (call == null) {
            return;
        }
        call.cancel();
    }

    /**
     * Connection, timeout and cancellation failures arrive here. Unless the flag is set, they are
     * reported as WEB_CLIENT_ERROR with code 0 and the exception message.
     */
    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        if (isCancel) {
            return;
        }

        if (debug) {
            Log.e(TAG, "onFailure");
        }
        e.printStackTrace();
        callBackWorkFailed(ErrorType.WEB_CLIENT_ERROR, 0, e.getMessage());
    }

    @Override
    public void onResponse(@NonNull final Call call, @NonNull Response response) {
        if (isCancel) {
            return;
        }
        int statusCode = response.code();
        if (debug) {
            Log.e(TAG, "onResponse code: " + statusCode);
        }
        // Status 200 through 300 inclusive counts as success. Any other status, or a missing body,
        // closes the body and fails with WEB_SERVER_ERROR and an empty message.
        ResponseBody responseBody = response.body();
        // If not successfully
        if (responseBody == null || !(statusCode >= 200 && statusCode <= 300)) {
            if (responseBody != null) {
                responseBody.close();
            }
            callBackWorkFailed(ErrorType.WEB_SERVER_ERROR, statusCode, "");
            return;
        }

        try {
            // string() reads and closes the body, so it can be read only once. The text is copied
            // into a StringBuilder for the main-thread runnable.
            String responseJson = responseBody.string();
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(responseJson);
            if (debug) {
                LogUtils.logLong(TAG, "onResponse json: " + responseJson);
            }
            // An empty body with a success status is reported as JSON_ERROR instead of being
            // parsed.
            if (StringUtils.isEmpty(responseJson)) {
                callBackWorkFailed(ErrorType.JSON_ERROR, statusCode, "Json Empty");
                return;
            }

            final int finalCode = statusCode;
            // Parsing and notifying happen on the main thread. A JsonSyntaxException there calls
            // notifyWorkFailed directly because the code is already on that thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only responses whose URL contains the chat detail node host store their
                        // raw text on the task, in addition to the parsed result.
                        String responseJson = stringBuilder.toString();

                        // Keep the raw chat detail response on the task
                        if (call.request().url().toString().contains(WebServiceHostCenter.getNodeHost("/chat/detail/"))) {
                            task.setResponseString(responseJson);
                        }

                        // Gson maps the text to the task's declared result type. The debug record
                        // is saved only after the listener has been notified.
                        R result = gson.fromJson(responseJson, task.getResultType());
                        notifyWorkSucceed(result);
                        saveResponseApiToolData(finalCode, responseJson);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        notifyWorkFailed(ErrorType.JSON_ERROR, finalCode, e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while reading the body and reports them as UNKNOWN_ERROR with the
            // HTTP status code.
            e.printStackTrace();
            callBackWorkFailed(ErrorType.UNKNOWN_ERROR, statusCode, e.getMessage());
        }
    }

    /**
     * The debug flag is set first because writeLog and the callbacks read it. A null request from
     * the task fails at once as WEB_SERVER_ERROR with code 0 and is never sent.
     */
    @Override
    protected void startHttpRequest(WebServiceTask<R> task) {
        debug = task.isDebug();

        Request request = task.createRequest();
        if (request == null) {
            callBackWorkFailed(ErrorType.WEB_SERVER_ERROR, 0, "request == null");
            return;
        }

        saveRequestApiToolData(request);
        writeLog(request);
        call = okHttpClient.newCall(request);
        // Enqueues through the Firebase Performance wrapper so the call is timed. The callbacks
        // then run on OkHttp's threads.
        FirebasePerfOkHttpClient.enqueue(call, this);
    }
}
