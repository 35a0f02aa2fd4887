/*
 * Deletes one reply from a feed entry by posting the entry's tag and the reply id to
 * del_msg_reply. The reply id is kept so the success callback can name it, because the response
 * carries no data.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class FeedDeleteReplyTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final FeedDeleteReplyTaskListener listener;

    /**
     * This is kept only to be passed back in the success callback. The server response does not
     * identify which reply was deleted.
     */
    private final String feedReplyId;

    public FeedDeleteReplyTask(
            FeedDeleteReplyTaskListener listener,
            String originalTag,
            String feedReplyId
    ) {
        this.listener = listener;
        this.feedReplyId = feedReplyId;

        // Both values are needed: "ot" names the parent entry and "t" names the reply within it.
        add("ot", originalTag);
        add("t", feedReplyId);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/del_msg_reply.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
        // Return code 1 is success, and the stored reply id is echoed back. Any other code goes to
        // the failure callback with the server's text.
        if (result.getReturnCode() == 1) {
            listener.onFeedDeleteReplyTaskSuccess(feedReplyId);
        } else {
            listener.onFeedDeleteReplyTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onFeedDeleteReplyTaskNetworkError(errorType);
    }

    public interface FeedDeleteReplyTaskListener {
        void onFeedDeleteReplyTaskSuccess(String feedReplyId);
        void onFeedDeleteReplyTaskFailed(int returnCode, String sysDesc);
        void onFeedDeleteReplyTaskNetworkError(ErrorType errorType);
    }

}
