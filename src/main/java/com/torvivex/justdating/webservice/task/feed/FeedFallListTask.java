/*
 * Loads one page of the feed "fall" list, including tag and tag-icon maps, with a GET request. The
 * nextPage passed to the constructor chooses between two modes. Empty or null means a first-page
 * request that sends the page type. Anything else is a follow-up request built from that token.
 * The same value, via isFirstPage, later decides which success, failure or error callback variant
 * runs, so a caller can tell a first load from a follow-up load.
 */
package com.torvivex.justdating.webservice.task.feed;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedFallListResponseEntity;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

public class FeedFallListTask extends GetWebServiceTask<FeedFallListResponseEntity> {

    private final FeedFallListTaskListener listener;

    /**
     * This holds the token used to build the request. Empty or null marks a first-page load, and
     * the field is read again when results arrive.
     */
    private final String nextPage;

    public FeedFallListTask(FeedFallListTaskListener listener, String pageType, String nextPage) {
        this.listener = listener;
        this.nextPage = nextPage;

        // On follow-up pages sType is not added, so the pageType argument is ignored. The request
        // is driven entirely by the token given to setNextUri.
        if (StringUtils.isEmpty(nextPage)) {
            addUrlQuery("sType", pageType);
        } else {
            setNextUri(nextPage);
        }

        setDebug(false);
    }

    /**
     * StringUtils.isEmpty is applied to the constructor argument, not to the response.
     */
    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/get_msg_fall.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<FeedFallListResponseEntity>() {}.getType();
    }

    @Override
    public void onTaskSucceed(FeedFallListResponseEntity result) {
        // Both 0 and 1 are accepted return codes, and every other code is a failure. For example,
        // code 2 reports failure with isFirstPage, while code 0 falls through to the data check
        // below.
        if (result.getReturnCode() != 0 && result.getReturnCode() != 1) {
            listener.onFeedFallListTaskFailed(result.getReturnCode(), result.getSysDesc(), isFirstPage());
            return;
        }

        // A null list and an empty list are treated the same way. Both go to
        // onFeedFallListTaskEmpty, which, unlike the failure callbacks, is not told whether this
        // was the first page.
        if (result.getData() != null && !result.getData().isEmpty()) {
            if (isFirstPage()) {
                // Only the first-page callback receives the response's pageType. The next-page
                // callback still receives fresh tag and icon maps.
                listener.onFeedFallListTaskFirstPageSuccess(result.getPageType(), result.getTagLinkedHashMap(),
                        result.getTagIconLinkedHashMap(), result.getData(), result.getNextPage());
            } else {
                listener.onFeedFallListTaskNextPageSuccess(result.getTagLinkedHashMap(),
                        result.getTagIconLinkedHashMap(), result.getData(), result.getNextPage());
            }
        } else {
            listener.onFeedFallListTaskEmpty(result.getNextPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onFeedFallListTaskNetworkError(errorType, isFirstPage());
    }

    public interface FeedFallListTaskListener {
        void onFeedFallListTaskFirstPageSuccess(String pageType,
                                                LinkedHashMap<String, String> tags,
                                                LinkedHashMap<String, String> tagIcons,
                                                List<FeedItemDataEntity> feeds,
                                                String nextPage);
        void onFeedFallListTaskNextPageSuccess(LinkedHashMap<String, String> tags,
                                               LinkedHashMap<String, String> tagIcons,
                                               List<FeedItemDataEntity> feeds,
                                               String nextPage);
        void onFeedFallListTaskEmpty(String nextPage);
        void onFeedFallListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage);
        void onFeedFallListTaskNetworkError(ErrorType errorType, boolean isFirstPage);
    }

}
