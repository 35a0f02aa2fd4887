/*
 * Fetches one page of replies to a feed post with a form POST and sorts the reply into empty,
 * first-page, next-page, failure or network-error callbacks. The requested page is kept so the
 * callbacks can tell the first page apart and hand the caller the page number to ask for next.
 * Return codes 0 and 1 both count as a usable answer.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedReplyItemEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class FeedReplyListTask extends PostFormDataWebServiceTask<ResponseEntity<List<FeedReplyItemEntity>>> {
    private final FeedReplyListTaskListener listener;
    /**
     * Holds the page that was requested, not the one after it; the callbacks add one to it.
     */
    private final int nextPage;

    public FeedReplyListTask(FeedReplyListTaskListener listener, String feedId, int page) {
        this.listener = listener;
        this.nextPage = page;

        add("t", feedId);
        add("page", String.valueOf(page));

        setDebug(false);
    }

    /**
     * Pages count from 0, so only a request for page 0 is the first page.
     */
    private boolean isFirstPage() {
        return nextPage == 0;
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<List<FeedReplyItemEntity>>>() {
        }.getType();
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/get_msg_reply_all.php");
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<FeedReplyItemEntity>> entity) {
        // Codes 0 and 1 are both treated as success; any other code is a server-side failure.
        if (entity.getReturnCode() == 0 || entity.getReturnCode() == 1) {
            // The empty check runs before the first-page check, so an empty page 0 reports empty
            // rather than first-page success, and the listener is not told which page came back
            // empty.
            if (entity.getData() == null || entity.getData().isEmpty()) {
                listener.onFeedReplyListTaskEmpty();
            } else if (isFirstPage()) {
                // Example: a request for page 0 with replies calls the first-page callback with 1;
                // a request for page 2 calls the next-page callback with 3.
                listener.onFeedReplyListTaskFirstPageSuccess(entity.getData(), nextPage + 1);
            } else {
                listener.onFeedReplyListTaskNextPageSuccess(entity.getData(), nextPage + 1);
            }
        } else {
            listener.onFeedReplyListTaskFailed(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onFeedReplyListTaskNetworkError(errorType);
    }

    public interface FeedReplyListTaskListener {
        void onFeedReplyListTaskNetworkError(ErrorType errorType);

        void onFeedReplyListTaskNextPageSuccess(List<FeedReplyItemEntity> replyList, int nextPage);

        void onFeedReplyListTaskFirstPageSuccess(List<FeedReplyItemEntity> replyList, int nextPage);

        void onFeedReplyListTaskEmpty();

        void onFeedReplyListTaskFailed(int errorCode, String errorMsg);
    }
}
