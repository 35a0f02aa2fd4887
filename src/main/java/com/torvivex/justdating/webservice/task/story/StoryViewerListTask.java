/*
 * Loads one page of viewers for a story from /dynamic/get_dynamic_one_viewList.php and hands the
 * outcome to StoryViewerListTaskListener. The first request carries _id and u as query parameters;
 * later pages pass the server's next-page value to setNextUri and add neither. An empty nextPage
 * is the only sign of a first page, and it decides both which success callback runs and the
 * isFirstPage flag sent with failures. Return codes 0 and 1 are success, but data that is null or
 * empty leads to the empty callback instead.
 */
package com.torvivex.justdating.webservice.task.story;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.story.entity.StoryViewerItemDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StoryViewerListTask extends GetWebServiceTask<ResponseEntity<List<StoryViewerItemDataEntity>>> {

    private final StoryViewerListTaskListener listener;
    /**
     * A null or empty value means a first-page request; otherwise it is the continuation link from
     * the previous response.
     */
    private final String nextPage;

    /**
     * storyId and yourUserId are ignored when nextPage is non-empty, because only setNextUri is
     * called on that branch.
     */
    public StoryViewerListTask(StoryViewerListTaskListener listener, String storyId, String yourUserId, String nextPage) {
        super();

        this.listener = listener;
        this.nextPage = nextPage;

        if(StringUtils.isEmpty(nextPage)){
            addUrlQuery("_id", storyId);
            addUrlQuery("u", yourUserId);
        }else{
            setNextUri(nextPage);
        }

        setDebug(false);
    }

    private boolean isFirstPage(){
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/dynamic/get_dynamic_one_viewList.php");
    }

    @Override
    public Type getResultType() {
        // The data payload is a list, so the anonymous TypeToken subclass must capture the whole
        // generic type; with a raw ResponseEntity type, Gson would not know the element type.
        return new TypeToken<ResponseEntity<List<StoryViewerItemDataEntity>>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<StoryViewerItemDataEntity>> responseEntity) {
        // return codes 0 and 1 both count as success
        if (responseEntity.getReturnCode() != 0 &&
            responseEntity.getReturnCode() != 1) {
            listener.onStoryViewerListTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc(), isFirstPage());
        } else {
            // Emptiness is tested before the page check. An empty later page therefore goes to the
            // empty callback, not the next-page one; for example, a second page with data [] calls
            // onStoryViewerListTaskEmpty with whatever nextPage came back.
            if (responseEntity.getData() == null || responseEntity.getData().isEmpty()) {
                listener.onStoryViewerListTaskEmpty(responseEntity.getNextPage());
            } else {
                if (isFirstPage()) {
                    listener.onStoryViewerListTaskFirstPageSuccess(responseEntity.getData(), responseEntity.getNextPage());
                } else {
                    listener.onStoryViewerListTaskNextPageSuccess(responseEntity.getData(), responseEntity.getNextPage());
                }
            }
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // The listener must be non-null, because neither this method nor onTaskSucceed checks it.
        listener.onStoryViewerListTaskNetworkError(errorType, isFirstPage());
    }

    public interface StoryViewerListTaskListener {
        public void onStoryViewerListTaskFirstPageSuccess(List<StoryViewerItemDataEntity> dataList, String nextPage);

        public void onStoryViewerListTaskNextPageSuccess(List<StoryViewerItemDataEntity> dataList, String nextPage);

        public void onStoryViewerListTaskEmpty(String nextPage);

        public void onStoryViewerListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage);

        public void onStoryViewerListTaskNetworkError(ErrorType errorType, boolean isFirstPage);
    }
}
