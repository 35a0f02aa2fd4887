/*
 * Fetches one page of the story list from /dynamic/dynamicList.php and routes the outcome to
 * StoryListTaskListener. The first page is built from query parameters: sType from the chosen
 * StoryListType, plus an optional u. Later pages hand the server-supplied next-page value to
 * setNextUri, and none of the first-page parameters are added. Whether this is the first page
 * depends only on whether nextPage is empty. That same test picks the success callback and is
 * passed along with failures, so the caller can tell an initial load from a load-more.
 */
package com.torvivex.justdating.webservice.task.story;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.story.entity.StoryItemDataEntity;
import com.torvivex.justdating.webservice.task.story.entity.StoryListResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class StoryListTask extends GetWebServiceTask<StoryListResponseEntity> {

    private final StoryListTaskListener listener;
    /**
     * A null or empty value marks a first-page request; any other value is a continuation link
     * taken from a previous response.
     */
    private final String nextPage;

    /**
     * When nextPage is non-empty, storyListType is ignored, because the branch that would add
     * sType is skipped.
     */
    public StoryListTask(StoryListTaskListener storyListTaskListener, StoryListType storyListType, String nextPage) {
        super();

        this.listener = storyListTaskListener;
        this.nextPage = nextPage;

        if (StringUtils.isEmpty(nextPage)) {
            addUrlQuery("sType", storyListType.getType());
        } else {
            setNextUri(nextPage);
        }

        setDebug(false);
    }

    /**
     * userId is added as u only on the first page and only when it is non-empty. For example,
     * (USER_STORY_LIST, "42", null) sends sType=viewList and u=42, while (USER_STORY_LIST, "",
     * null) sends only sType.
     */
    public StoryListTask(StoryListTaskListener storyListTaskListener, StoryListType storyListType, String userId, String nextPage) {
        super();

        this.listener = storyListTaskListener;
        this.nextPage = nextPage;

        if (StringUtils.isEmpty(nextPage)) {
            addUrlQuery("sType", storyListType.getType());
            if (!StringUtils.isEmpty(userId)) {
                addUrlQuery("u", userId);
            }
        } else {
            setNextUri(nextPage);
        }

        setDebug(false);
    }

    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/dynamic/dynamicList.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<StoryListResponseEntity>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(StoryListResponseEntity responseEntity) {
        // return codes 0 and 1 both count as success
        if (responseEntity.getReturnCode() != 0 &&
            responseEntity.getReturnCode() != 1) {
            listener.onStoryListTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc(), isFirstPage());
        } else if ((responseEntity.getSelfStoryItemDataEntity() == null && (responseEntity.getData() == null || responseEntity.getData().isEmpty()))) {
            // The next-page value is still forwarded, so the caller can decide whether to keep
            // paging.
            listener.onStoryListTaskEmpty(responseEntity.getNextPage());
        } else {
            if (isFirstPage()) {
                listener.onStoryListTaskFirstPageSuccess(responseEntity.getData(), responseEntity.getSelfStoryItemDataEntity(), responseEntity.getNextPage());
            } else {
                // The next-page callback takes no self story, so a self story returned on a later
                // page is not passed on.
                listener.onStoryListTaskNextPageSuccess(responseEntity.getData(), responseEntity.getNextPage());
            }
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // The isFirstPage flag lets the caller tell a failed initial load from a failed load-more.
        listener.onStoryListTaskNetworkError(errorType, isFirstPage());
    }

    public interface StoryListTaskListener {
        public void onStoryListTaskFirstPageSuccess(List<StoryItemDataEntity> dataList, StoryItemDataEntity selfStory, String nextPage);

        public void onStoryListTaskNextPageSuccess(List<StoryItemDataEntity> dataList, String nextPage);

        public void onStoryListTaskEmpty(String nextPage);

        public void onStoryListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage);

        public void onStoryListTaskNetworkError(ErrorType errorType, boolean isFirstPage);
    }

    /**
     * Each constant supplies the sType value sent on the first page; for example, MY_STORY_LIST
     * sends sType=meList.
     */
    public enum StoryListType {
        PUBLIC_STORY_LIST("nearbyList"), MY_STORY_LIST("meList"), USER_STORY_LIST("viewList");

        private final String type;

        StoryListType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
