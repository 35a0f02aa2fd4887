/*
 * Replaces the text of an existing feed entry by posting its id and the new content to edit_msg.
 * The listener hears about success, a server rejection carrying its code and description, or a
 * network error. The response body holds no data.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class EditFeedTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final EditFeedTaskListener listener;

    public EditFeedTask(
            EditFeedTaskListener listener,
            String feedId,
            String content
    ) {
        this.listener = listener;

        // The key "t" carries the entry id, the same key DeleteFeedTask uses. The new text goes
        // under "msg".
        add("t", feedId);
        add("msg", content);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/edit_msg.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
        // Only code 1 is success. Success reports nothing back, so the caller must already hold
        // the edited text if it wants to update its view.
        if (result.getReturnCode() == 1) {
            listener.onEditFeedTaskSuccess();
        } else {
            listener.onEditFeedTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onEditFeedTaskNetworkError(errorType);
    }

    public interface EditFeedTaskListener {
        void onEditFeedTaskSuccess();
        void onEditFeedTaskFailed(int returnCode, String sysDesc);
        void onEditFeedTaskNetworkError(ErrorType errorType);
    }

}
