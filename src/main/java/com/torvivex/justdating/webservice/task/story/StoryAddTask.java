/*
 * Posts a new story as form fields to /dynamic/add_dynamic.php and turns the parsed ResponseEntity
 * into one of three listener callbacks. The constructor queues every field with add, so the
 * request body is fixed before the task runs. The base class builds the URL from
 * generateServiceUrl and parses the body with the type from getResultType. Return code 1 means
 * success, any other code is passed back with its description, and transport failures go to the
 * network-error callback.
 */
package com.torvivex.justdating.webservice.task.story;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;

public class StoryAddTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final StoryAddTaskListener listener;

    public StoryAddTask(
        String albumPhotoFilePath, String moviePhotoFilePath, String message,
        float movieCutOffsetPercentage, StoryAddTaskListener listener) {
        super();

        this.listener = listener;
        add("album_path", albumPhotoFilePath);
        add("movie_path", moviePhotoFilePath);
        add("msg", message);
        // a negative offset means no offset is sent
        if (movieCutOffsetPercentage >= 0) {
            // String.valueOf on a float gives decimal text; for example, 0.25f is sent as "0.25".
            add("offset_y", String.valueOf(movieCutOffsetPercentage));
        }

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/dynamic/add_dynamic.php");
    }

    @Override
    public Type getResultType() {
        // This uses Guava's TypeToken, and the anonymous subclass lets getType keep the full
        // generic type ResponseEntity<Void>.
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        // A null listener is allowed, and the result is then dropped.
        if (listener != null) {
            if (responseEntity.getReturnCode() == 1) {
                listener.onStoryAddTaskSucceed();
            } else {
                listener.onStoryAddTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
            }
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        if (listener != null) {
            listener.onStoryAddTaskNetworkError(errorType);
        }
    }

    public interface StoryAddTaskListener {
        public void onStoryAddTaskSucceed();

        public void onStoryAddTaskNetworkError(ErrorType errorType);

        public void onStoryAddTaskFailed(int returnCode, String sysDesc);

    }
}
