/*
 * Sends a form-encoded POST that changes the settings of one feed post, then reports the outcome
 * to a listener. The constructor queues all form fields, and the overrides supply the endpoint,
 * the Gson type for the reply, and the mapping of each outcome to one of three listener callbacks.
 * Only a server return code of 1 counts as success here.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class FeedPrivacySettingTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {
    private final FeedPrivacySettingTaskListener listener;

    public FeedPrivacySettingTask(FeedPrivacySettingTaskListener listener, String feedId, String type, int facebookShareCheck, int getLike) {
        this.listener = listener;

        add("t", feedId);
        add("type", type);
        add("open", String.valueOf(facebookShareCheck));
        add("share", String.valueOf(getLike));

        setDebug(false);
    }

    @Override
    public Type getResultType() {
        // The anonymous TypeToken subclass keeps the full generic type ResponseEntity<Void>, which
        // erasure would otherwise lose, so Gson can parse the reply.
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/set_msg.php");
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> entity) {
        // Any code other than 1, including 0, goes to the failure callback with the server's code
        // and description, unlike the list tasks in this package, which also accept 0.
        if (entity.getReturnCode() == 1) {
            listener.onFeedPrivacySettingTaskSuccess();
        } else {
            listener.onFeedPrivacySettingTaskFailed(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onFeedPrivacySettingTaskNetworkError(errorType);
    }

    public interface FeedPrivacySettingTaskListener {
        void onFeedPrivacySettingTaskNetworkError(ErrorType errorType);

        void onFeedPrivacySettingTaskSuccess();

        void onFeedPrivacySettingTaskFailed(int errorCode, String errorMsg);
    }
}
