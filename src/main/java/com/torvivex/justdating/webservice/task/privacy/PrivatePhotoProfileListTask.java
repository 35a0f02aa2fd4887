/*
 * Loads the shared list of private photo entries from newsfeed.php, page by page, sorted by the
 * chosen filter. An empty nextPage builds a first-page query with size 30 and the sort value from
 * the filter. A non-empty nextPage reuses that URI as it stands. Replies with return code 0 or 1
 * are split into empty, first-page and next-page callbacks, each carrying the server's next page
 * value for the following request. Failures report whether they happened on the first page.
 */
package com.torvivex.justdating.webservice.task.privacy;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoItemDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <b>Description:</b> 私房語:近期美照 Api<br>
 */
public class PrivatePhotoProfileListTask extends GetWebServiceTask<ResponseEntity<List<PrivatePhotoItemDataEntity>>> {

    /**
     * 貼文排序 (0.最新資料 1.熱門資料<br>
     */
    public enum PrivatePhotoFilterType {
        /**
         * The string in each constant is sent as the sort query value: TIME sends "0" and HOT
         * sends "1".
         */
        TIME("0"), HOT("1");

        private final String type;

        PrivatePhotoFilterType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public interface PrivatePhotoProfileListTaskListener {
        void onPrivatePhotoProfileListTaskFirstPageSuccess(List<PrivatePhotoItemDataEntity> itemList, String nextPage);

        void onPrivatePhotoProfileListTaskNextPageSuccess(List<PrivatePhotoItemDataEntity> itemList, String nextPage);

        void onPrivatePhotoProfileListTaskFailed(int returnCode, String msg, boolean isFirstPage);

        void onPrivatePhotoProfileListTaskNetworkError(ErrorType errorType, boolean isFirstPage);

        void onPrivatePhotoProfileListTaskEmpty(String nextPage);

    }

    private final PrivatePhotoProfileListTaskListener listener;
    private final String nextPage;

    /**
     * type is read only on the first-page branch, so on later pages it is ignored and may be null
     * without error.
     */
    public PrivatePhotoProfileListTask(PrivatePhotoProfileListTaskListener listener, PrivatePhotoFilterType type, String nextPage) {
        this.listener = listener;
        this.nextPage = nextPage;
        if (StringUtils.isEmpty(nextPage)) {
            addUrlQuery("size", "30");
            addUrlQuery("sort", type.getType());
        } else {
            // The filter is not sent again, so later pages keep the sort order encoded in the
            // server's URI.
            setNextUri(nextPage);
        }
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/newsfeed.php");
    }

    @Override
    public Type getResultType() {
        // The TypeToken keeps List<PrivatePhotoItemDataEntity> at runtime so Gson builds the item
        // objects instead of untyped maps.
        return new TypeToken<ResponseEntity<List<PrivatePhotoItemDataEntity>>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<PrivatePhotoItemDataEntity>> result) {
        // Codes 0 and 1 both count as success; every other code reaches the failure callback along
        // with the page flag.
        if (result.getReturnCode() == 1 || result.getReturnCode() == 0) {
            if (result.getData() == null || result.getData().isEmpty()) {
                // Unlike PrivatePhotoListTask, the empty callback here gets only the next page
                // value, not the reply.
                listener.onPrivatePhotoProfileListTaskEmpty(result.getNextPage());
            } else {
                if (isFirstPage()) {
                    // Both success callbacks receive the same list and next page; only the page
                    // flag decides which one is called.
                    listener.onPrivatePhotoProfileListTaskFirstPageSuccess(result.getData(), result.getNextPage());
                } else {
                    listener.onPrivatePhotoProfileListTaskNextPageSuccess(result.getData(), result.getNextPage());
                }
            }
        } else {
            listener.onPrivatePhotoProfileListTaskFailed(result.getReturnCode(), result.getSysDesc(), isFirstPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPrivatePhotoProfileListTaskNetworkError(errorType, isFirstPage());
    }

    /**
     * Uses the same nextPage test as the constructor, so the request built and the callback chosen
     * stay consistent.
     */
    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }
}
