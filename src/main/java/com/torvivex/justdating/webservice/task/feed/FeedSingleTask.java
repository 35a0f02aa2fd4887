/*
 * Fetches one feed post by id with a form POST and passes the post, with its list of post tags, to
 * a listener. Unlike the other tasks in this package, the reply is parsed into its own
 * FeedSingleResponseEntity, which carries the tag list next to the post data. Only return code 1
 * is treated as success.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.torvivex.justdating.webservice.task.feed.entity.FeedSingleResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class FeedSingleTask extends PostFormDataWebServiceTask<FeedSingleResponseEntity> {
    private final FeedSingleTaskListener listener;

    public FeedSingleTask(FeedSingleTaskListener listener, String feedId, String unoInPost) {
        this.listener = listener;

        // The "posts" field is always sent as "1"; the caller only chooses the post id and the
        // user number.
        add("posts", "1");
        add("t", feedId);
        add("o_uno", unoInPost);

        setDebug(false);
    }

    @Override
    public Type getResultType() {
        // The reply type is not generic, but it is built through a TypeToken so that it has the
        // same form as the other tasks.
        return new TypeToken<FeedSingleResponseEntity>() {
        }.getType();
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/get_msg_one.php");
    }

    @Override
    public void onTaskSucceed(FeedSingleResponseEntity entity) {
        if (entity.getReturnCode() == 1) {
            // Both the post and its tag list come from the same reply and are passed on without
            // any null check.
            listener.onFeedSingleTaskSuccess(entity.getData(), entity.getPostTagList());
        } else {
            listener.onFeedSingleTaskFailed(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onFeedSingleTaskNetworkError(errorType);
    }

    public interface FeedSingleTaskListener {
        void onFeedSingleTaskNetworkError(ErrorType errorType);

        void onFeedSingleTaskSuccess(FeedItemDataEntity feed, List<String> postTagList);

        void onFeedSingleTaskFailed(int errorCode, String errorMsg);
    }
}
