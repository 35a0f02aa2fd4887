/*
 * Loads one page of a feed list with a GET request to msgList, with the list kind chosen by the
 * FeedListType enum. The first page sends sType and, from the second constructor, an optional user
 * number and tag. Later pages are driven only by the nextPage token. The response is split into
 * first-page data, next-page data, an empty result, a server failure or a network error, and the
 * failure and error callbacks are told whether this was the first page.
 */
package com.torvivex.justdating.webservice.task.feed;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class FeedListTask extends GetWebServiceTask<ResponseEntity<List<FeedItemDataEntity>>> {

    /**
     * Each constant carries the text sent as the sType query value. For example, MY_FEED_LIST
     * sends "meList".
     */
    public enum FeedListType {
        PUBLIC_FEED_LIST("nearbyList"),
        MY_FEED_LIST("meList"),
        USER_FEED_LIST("viewList"),
        LIKE_FEED_LIST("likeList"),
        MATCH_FEED_LIST("mutualList");

        private final String type;

        FeedListType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

    }

    private final FeedListTaskListener listener;

    /**
     * This is the paging token from an earlier response. Empty or null means a first-page request,
     * and isFirstPage relies on this.
     */
    private final String nextPage;

    public FeedListTask(FeedListTaskListener listener, FeedListType type, String nextPage) {
        this.listener = listener;
        this.nextPage = nextPage;

        if (StringUtils.isEmpty(nextPage)) {
            // The query is only added for the first page. Later pages reuse the server's token
            // instead.
            addUrlQuery("sType", type.getType());
        } else {
            setNextUri(nextPage);
        }

        setDebug(false);
    }

    /**
     * This constructor also accepts a user number and a tag to narrow the list. Both are used only
     * on the first page.
     */
    public FeedListTask(FeedListTaskListener listener, FeedListType type, String uno,
                        String tag, String nextPage) {
        this.listener = listener;
        this.nextPage = nextPage;

        if (StringUtils.isEmpty(nextPage)) {
            addUrlQuery("sType", type.getType());
            // Empty or null filters are left out of the query entirely, rather than being sent as
            // blank values.
            if (!StringUtils.isEmpty(uno)) {
                addUrlQuery("uno", uno);
            }
            if (!StringUtils.isEmpty(tag)) {
                addUrlQuery("msgTAG", tag);
            }
        } else {
            // On later pages, type, uno and tag are all ignored. Any filtering has to be carried
            // by the token.
            setNextUri(nextPage);
        }

        setDebug(false);
    }

    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/msgList.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<List<FeedItemDataEntity>>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<FeedItemDataEntity>> result) {
        // Codes 0 and 1 are both accepted as results, and any other code is reported as a failure.
        // For example, code 0 with no data ends in onFeedListTaskEmpty.
        if (result.getReturnCode() != 0 && result.getReturnCode() != 1) {
            listener.onFeedListTaskFailed(result.getReturnCode(), result.getSysDesc(), isFirstPage());
            return;
        }

        // A null list or a zero-length list both count as empty. The empty callback still gets the
        // server's next-page token, without the first-page flag.
        if (result.getData() != null && !result.getData().isEmpty()) {
            if (isFirstPage()) {
                listener.onFeedListTaskFirstPageSuccess(result.getData(), result.getNextPage());
            } else {
                listener.onFeedListTaskNextPageSuccess(result.getData(), result.getNextPage());
            }
        } else {
            listener.onFeedListTaskEmpty(result.getNextPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onFeedListTaskNetworkError(errorType, isFirstPage());
    }

    public interface FeedListTaskListener {
        void onFeedListTaskFirstPageSuccess(List<FeedItemDataEntity> feeds, String nextPage);
        void onFeedListTaskNextPageSuccess(List<FeedItemDataEntity> feeds, String nextPage);
        void onFeedListTaskEmpty(String nextPage);
        void onFeedListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage);
        void onFeedListTaskNetworkError(ErrorType errorType, boolean isFirstPage);
    }

}
