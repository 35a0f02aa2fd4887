/*
 * Sends a GET to /dynamic/add_hit.php with the story id, the user id and a "hit" flag, so one task
 * both adds and removes a like. The story id is stored so the success callback can report which
 * story changed. Return code 1 calls the success callback, other codes go to the failed callback
 * with the server description, and transport errors go to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.story;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class StoryLikeTask extends GetWebServiceTask<ResponseEntity<Void>> {

    private final StoryLikeTaskListener listener;
    private final String storyId;

    /**
     * The listener must be non-null, because the callbacks use it without a check.
     */
    public StoryLikeTask(StoryLikeTaskListener listener, String storyId, String userId, boolean isLike) {
        super();

        this.listener = listener;
        this.storyId = storyId;

        addUrlQuery("_id", storyId);
        addUrlQuery("u", userId);
        // isLike true sends hit=1 and false sends hit=0; for example, unliking story "7" sends
        // _id=7 and hit=0.
        addUrlQuery("hit", isLike ? "1" : "0");

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/dynamic/add_hit.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        if (responseEntity.getReturnCode() == 1) {
            listener.onStoryLikeTaskSuccess(storyId);
        } else {
            listener.onStoryLikeTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onStoryLikeTaskNetworkError(errorType);
    }

    public interface StoryLikeTaskListener {
        public void onStoryLikeTaskSuccess(String successStoryId);

        public void onStoryLikeTaskFailed(int returnCode, String sysDesc);

        public void onStoryLikeTaskNetworkError(ErrorType errorType);
    }
}
