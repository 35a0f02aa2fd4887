/*
 * Sends a form POST that likes one feed post on behalf of the user and tells a listener the
 * result. The reply carries no data, so the task keeps the post id itself and hands it back on
 * success. Only return code 1 is success.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LikeFeedTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {
    private final LikeFeedTaskListener listener;
    /**
     * Kept only so the success callback can name the post that was liked.
     */
    private final String feedId;

    public LikeFeedTask(LikeFeedTaskListener listener, String feedId, String toUno) {
        this.listener = listener;
        this.feedId = feedId;

        // This endpoint takes the post id under "ot", not under the "t" key used by the other feed
        // tasks.
        add("ot", feedId);
        add("o_uno", toUno);

        setDebug(false);
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/add_msg_good.php");
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> entity) {
        if (entity.getReturnCode() == 1) {
            // The id comes from the constructor, not from the reply, whose data type is Void.
            listener.onLikeFeedTaskSuccess(feedId);
        } else {
            listener.onLikeFeedTaskFailed(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onLikeFeedTaskNetworkError(errorType);
    }

    public interface LikeFeedTaskListener {
        void onLikeFeedTaskNetworkError(ErrorType errorType);

        void onLikeFeedTaskSuccess(String feedId);

        void onLikeFeedTaskFailed(int errorCode, String errorMsg);
    }
}
