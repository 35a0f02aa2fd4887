/*
 * Loads pages of feed notifications with a POST request to get_notice_all. A null nextPage marks
 * the first request, and any other value is handed to setNextUri. Results are split into
 * first-page data, next-page data, an empty page, a server failure or a network error. Unlike the
 * feed list tasks, the empty callback here is also told whether this was the first page.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class FeedNotificationListTask extends PostFormDataWebServiceTask<ResponseEntity<List<FeedItemDataEntity>>> {

    private final FeedNotificationListTaskListener listener;

    private final String nextPage;

    public FeedNotificationListTask(FeedNotificationListTaskListener listener, String nextPage) {
        this.listener = listener;
        this.nextPage = nextPage;

        // Only null is tested here, not emptiness. So an empty string is passed to setNextUri and
        // counts as a later page, unlike FeedListTask where "" means the first page.
        if (nextPage != null) {
            setNextUri(nextPage);
        }

        setDebug(false);
    }

    /**
     * This uses the same null-only rule as the constructor, so the two always agree.
     */
    private boolean isFirstPage() {
        return nextPage == null;
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/get_notice_all.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<List<FeedItemDataEntity>>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<FeedItemDataEntity>> result) {
        // Return codes 0 and 1 are accepted, and any other code is a failure, which also carries
        // the first-page flag.
        if (result.getReturnCode() != 0 && result.getReturnCode() != 1) {
            listener.onFeedNotificationListTaskFailed(result.getReturnCode(), result.getSysDesc(), isFirstPage());
            return;
        }

        // This local variable holds the server's token for the following page and hides the field
        // of the same name. isFirstPage still reads the field, which is the token this request was
        // built from.
        String nextPage = result.getNextPage();
        if (result.getData() != null && !result.getData().isEmpty()) {
            if (isFirstPage()) {
                listener.onFeedNotificationListTaskFirstPageSuccess(result.getData(), nextPage);
            } else {
                listener.onFeedNotificationListTaskNextPageSuccess(result.getData(), nextPage);
            }
        } else {
            // A null or zero-length list lands here. The first-page flag lets the caller tell "no
            // notifications at all" apart from "no more notifications".
            listener.onFeedNotificationListTaskEmpty(isFirstPage(), nextPage);
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onFeedNotificationListTaskNetworkError(errorType, isFirstPage());
    }

    public interface FeedNotificationListTaskListener {
        void onFeedNotificationListTaskFirstPageSuccess(List<FeedItemDataEntity> notificationsEntities, String nextPage);
        void onFeedNotificationListTaskNextPageSuccess(List<FeedItemDataEntity> notificationsEntities, String nextPage);
        void onFeedNotificationListTaskEmpty(boolean isFirstPage, String nextPage);
        void onFeedNotificationListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage);
        void onFeedNotificationListTaskNetworkError(ErrorType errorType, boolean isFirstPage);
    }

}
