/*
 * Fetches one page of feed posts for a given user number with a form POST, asking for 40 items a
 * page, and reports the result to a listener. Unlike the reply list, the empty, failure and
 * network-error callbacks also say whether page 0 was requested, so the caller can tell an empty
 * or failed first load from a failed load of more. Return codes 0 and 1 both count as a usable
 * answer.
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

public class LikeFeedListTask extends PostFormDataWebServiceTask<ResponseEntity<List<FeedItemDataEntity>>> {
    private final LikeFeedListTaskListener listener;
    /**
     * Holds the requested page; the success callbacks receive this value plus one as the next page
     * to ask for.
     */
    private final int nextPage;

    public LikeFeedListTask(LikeFeedListTaskListener listener, String nearbyUno, int page) {
        this.listener = listener;
        this.nextPage = page;

        add("t", nearbyUno);
        add("page", String.valueOf(page));
        // The page size is fixed at 40 and cannot be set by the caller.
        add("page_data", "40");

        setDebug(false);
    }

    private boolean isFirstPage() {
        return nextPage == 0;
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<List<FeedItemDataEntity>>>() {
        }.getType();
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/get_good_all.php");
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<FeedItemDataEntity>> entity) {
        if (entity.getReturnCode() == 0 || entity.getReturnCode() == 1) {
            // A null or empty list is reported as empty before the page is checked. Example: page
            // 0 with no items calls the empty callback with true, while page 3 with no items calls
            // it with false.
            if (entity.getData() == null || entity.getData().isEmpty()) {
                listener.onLikeFeedListTaskEmpty(isFirstPage());
            } else if (isFirstPage()) {
                // Example: page 0 with items calls the first-page callback with 1, and page 3 with
                // items calls the next-page callback with 4.
                listener.onLikeFeedListTaskFirstPageSuccess(entity.getData(), nextPage + 1);
            } else {
                listener.onLikeFeedListTaskNextPageSuccess(entity.getData(), nextPage + 1);
            }
        } else {
            listener.onLikeFeedListTaskFailed(entity.getReturnCode(), entity.getSysDesc(), isFirstPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // The flag is taken from the requested page, since no reply reached the task.
        listener.onLikeFeedListTaskNetworkError(errorType, isFirstPage());
    }

    public interface LikeFeedListTaskListener {
        void onLikeFeedListTaskNetworkError(ErrorType errorType, boolean isFirstPage);

        void onLikeFeedListTaskNextPageSuccess(List<FeedItemDataEntity> faceMatchEntityList, int nextPage);

        void onLikeFeedListTaskFirstPageSuccess(List<FeedItemDataEntity> faceMatchEntityList, int nextPage);

        void onLikeFeedListTaskEmpty(boolean isFirstPage);

        void onLikeFeedListTaskFailed(int errorCode, String errorMsg, boolean isFirstPage);
    }
}
