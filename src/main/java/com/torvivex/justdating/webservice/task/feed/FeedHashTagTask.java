/*
 * Fetches a list of hashtag strings with a GET request to get_hashtag. It takes no request
 * parameters. The listener receives the list on return code 1, the code and description on any
 * other code, or the error type when the request fails.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class FeedHashTagTask extends GetWebServiceTask<ResponseEntity<List<String>>> {

    private final FeedHashTagTaskListener listener;

    public FeedHashTagTask(FeedHashTagTaskListener listener) {
        this.listener = listener;

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/get_hashtag.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<List<String>>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<String>> result) {
        // Only code 1 is success. The data list is passed through as received, without any check
        // for null or emptiness.
        if (result.getReturnCode() == 1) {
            listener.onFeedHashTagTaskSuccess(result.getData());
        } else {
            listener.onFeedHashTagTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onFeedHashTagTaskNetworkError(errorType);
    }

    public interface FeedHashTagTaskListener {
        void onFeedHashTagTaskSuccess(List<String> tags);
        void onFeedHashTagTaskFailed(int returnCode, String sysDesc);
        void onFeedHashTagTaskNetworkError(ErrorType errorType);
    }

}
