package com.torvivex.justdating.webservice.task.story;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Marks one story item as watched by the current user, so the story row shows it as seen. It goes
 * to the same view endpoint as StoryViewerAddCountTask, which records the watcher once.
 * Fire-and-forget: both callbacks are empty.
 */
public class StoryWatchTask extends GetWebServiceTask<ResponseEntity<Void>> {

    public StoryWatchTask(String storyId, String memberId) {
        super();

        addUrlQuery("_id", storyId);
        addUrlQuery("u", memberId);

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
