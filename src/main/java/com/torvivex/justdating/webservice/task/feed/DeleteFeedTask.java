/*
 * Asks the add-delete endpoint for feed entries, via del_msg, to remove one entry by its id. The
 * id is kept in a field so the success callback can say which entry went away, because the
 * response itself carries no data.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DeleteFeedTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final DeleteFeedTaskListener listener;

    /**
     * This is kept only to be passed back in onDeleteFeedTaskSuccess, since the Void response does
     * not identify the deleted entry.
     */
    private final String feedId;

    public DeleteFeedTask(
            DeleteFeedTaskListener listener,
            String feedId
    ) {
        this.listener = listener;
        this.feedId = feedId;

        // The server reads the entry id under the key "t".
        add("t", feedId);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/del_msg.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
        // Return code 1 is the only success value. The stored feedId is passed back so the caller
        // can drop that entry from its list.
        if (result.getReturnCode() == 1) {
            listener.onDeleteFeedTaskSuccess(feedId);
        } else {
            listener.onDeleteFeedTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onDeleteFeedTaskNetworkError(errorType);
    }

    public interface DeleteFeedTaskListener {
        void onDeleteFeedTaskSuccess(String feedId);
        void onDeleteFeedTaskFailed(int returnCode, String sysDesc);
        void onDeleteFeedTaskNetworkError(ErrorType errorType);
    }

}
