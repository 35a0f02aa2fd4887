/*
 * Posts the story id as the form field "_id" to /dynamic/del_dynamic.php and reports the result
 * through StoryDeleteTaskListener. The id is also kept in a field, so the success callback can say
 * which story was removed when one listener serves several deletes. Return code 1 is success, any
 * other code goes to the failed callback with its description, and transport errors go to the
 * network-error callback.
 */
package com.torvivex.justdating.webservice.task.story;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class StoryDeleteTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final StoryDeleteTaskListener listener;
    private final String storyId;

    /**
     * The listener must be non-null, because both result callbacks call it without a check.
     */
    public StoryDeleteTask(StoryDeleteTaskListener listener, String storyId) {
        super();

        this.listener = listener;
        this.storyId = storyId;

        add("_id", storyId);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/dynamic/del_dynamic.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        if(responseEntity.getReturnCode()==1){
            // Passes back the stored id rather than anything from the response, which carries no
            // data (Void).
            listener.onStoryDeleteTaskSuccess(storyId);
        }else{
            listener.onStoryDeleteTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onStoryDeleteTaskNetworkError(errorType);
    }

    public interface StoryDeleteTaskListener {
        public void onStoryDeleteTaskSuccess(String storyId);

        public void onStoryDeleteTaskFailed(int returnCode, String sysDesc);

        public void onStoryDeleteTaskNetworkError(ErrorType errorType);
    }
}
