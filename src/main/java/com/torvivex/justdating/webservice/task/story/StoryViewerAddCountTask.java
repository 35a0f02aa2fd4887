/*
 * Sends a GET to /dynamic/add_view.php with the story id as _id and the viewer's id as u, and
 * discards the result. Both callbacks are empty, so the caller learns nothing of success, a server
 * error code or a network failure.
 */
package com.torvivex.justdating.webservice.task.story;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class StoryViewerAddCountTask extends GetWebServiceTask<ResponseEntity<Void>> {

    /**
     * No listener is taken, so creating and running the task is all a caller does.
     */
    public StoryViewerAddCountTask(String storyId, String yourUserId) {
        super();

        addUrlQuery("_id", storyId);
        addUrlQuery("u", yourUserId);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/dynamic/add_view.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {

    }

    @Override
    public void onTaskFailed(ErrorType errorType) {

    }
}
