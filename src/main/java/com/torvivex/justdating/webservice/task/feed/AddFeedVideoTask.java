/*
 * Posts a feed entry that refers to an already uploaded video path, along with its text and flags,
 * as form data to the add_video endpoint. All values are queued in the constructor. The response
 * carries no data, and its return code alone chooses between the success and failure callbacks.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AddFeedVideoTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final AddFeedVideoTaskListener listener;

    public AddFeedVideoTask(AddFeedVideoTaskListener listener,
                            String movie_path,
                            String content,
                            int type,
                            int open,
                            int share) {
        this.listener = listener;

        // Only the video's path is sent here, never the file itself.
        add("movie_path", movie_path);
        add("msg", content);
        // Unlike AddFeedTask, type is taken as an int and turned into text here; for example 2 is
        // sent as "2".
        add("type", String.valueOf(type));
        add("open", String.valueOf(open));
        add("share", String.valueOf(share));

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/add_video.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> result) {
        // A return code of 1 means success. Any other code is reported with the server's
        // description.
        if (result.getReturnCode() == 1) {
            listener.onAddFeedVideoTaskSuccess();
        } else {
            listener.onAddFeedVideoTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }
    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onAddFeedVideoTaskNetworkError(errorType);
    }

    public interface AddFeedVideoTaskListener {
        void onAddFeedVideoTaskSuccess();
        void onAddFeedVideoTaskFailed(int returnCode, String sysDesc);
        void onAddFeedVideoTaskNetworkError(ErrorType errorType);
    }

}
