package com.torvivex.justdating.webservice.task.story;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.story.entity.StoryItemDataEntity;
import com.torvivex.justdating.webservice.task.story.entity.StoryListResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Fetches one member's stories for the viewer when it is opened with ids only (a notification or
 * a link). It asks the story list for that member; the own stories come back as the self entry.
 */
public class StoryViewerSingleTask extends GetWebServiceTask<StoryListResponseEntity> {

    private final StoryViewerSingleTaskListener listener;
    private final String memberId;
    private final boolean isOwnStory;

    public StoryViewerSingleTask(StoryViewerSingleTaskListener listener, String storyId, String memberId, boolean isOwnStory) {
        super();

        this.listener = listener;
        this.memberId = memberId;
        this.isOwnStory = isOwnStory;

        // The story id is not a filter of the list; the viewer finds it among the member's items.
        addUrlQuery("sType", StoryListTask.StoryListType.MY_STORY_LIST.getType());
        addUrlQuery("u", memberId);

        setDebug(false);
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
        // return codes 0 and 1 both count as success, as in StoryListTask
        if (responseEntity.getReturnCode() != 0 && responseEntity.getReturnCode() != 1) {
            listener.onStoryViewerSingleTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
            return;
        }

        StoryItemDataEntity found = isOwnStory ? responseEntity.getSelfStoryItemDataEntity() : null;
        if (found == null && responseEntity.getData() != null) {
            for (StoryItemDataEntity item : responseEntity.getData()) {
                if (StringUtils.isSameIgnoreCase(item.getMemberId(), memberId)) {
                    found = item;
                    break;
                }
            }
        }

        // A member without stories (deleted or expired) is a failure with the server's text.
        if (found == null || found.getStoryViewerItemEntityList() == null || found.getStoryViewerItemEntityList().isEmpty()) {
            listener.onStoryViewerSingleTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
        } else {
            listener.onStoryViewerSingleTaskSuccess(found);
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onStoryViewerSingleTaskNetworkError(errorType);
    }

    public interface StoryViewerSingleTaskListener {
        public void onStoryViewerSingleTaskSuccess(StoryItemDataEntity storyItemDataEntity);

        public void onStoryViewerSingleTaskFailed(int returnCode, String sysDesc);

        public void onStoryViewerSingleTaskNetworkError(ErrorType errorType);
    }
}
