/*
 * Loads the subscriber list from the member endpoint one page at a time. A task with an empty
 * nextPage builds the first-page query itself; any other value makes the request follow that
 * next-page URI instead. Responses with return code 0 or 1 are treated as success and routed to
 * the empty, first-page or next-page callback, each with the server's next-page value, which the
 * caller can pass into a new task to load the following page. Failures carry an isFirstPage flag
 * so the listener can tell an initial load from a page append.
 */
package com.torvivex.justdating.webservice.task.privacy;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoSubFansItemDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PrivatePhotoSubFansListTask extends GetWebServiceTask<ResponseEntity<List<PrivatePhotoSubFansItemDataEntity>>> {
    private final PrivatePhotoSubFansListTaskListener listener;

    /**
     * Decides both which request is built and which callback the results go to.
     */
    private final String nextPage;

    public PrivatePhotoSubFansListTask(PrivatePhotoSubFansListTaskListener listener, String nextPage) {
        this.listener = listener;

        this.nextPage = nextPage;
        if (StringUtils.isEmpty(nextPage)) {
            // First page: at most 30 entries, with the list kind chosen by type=channel_list.
            addUrlQuery("size", "30");
            addUrlQuery("type", "channel_list");
        } else {
            // Later pages skip the query above and request the next-page URI as given.
            setNextUri(nextPage);
        }

        setDebug(false);
    }

    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/member.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<List<PrivatePhotoSubFansItemDataEntity>>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<PrivatePhotoSubFansItemDataEntity>> result) {
        // Codes 0 and 1 are both accepted here, unlike the single-item tasks, which require 1.
        if (result.getReturnCode() == 0 || result.getReturnCode() == 1) {
            // The empty check comes before the page check, so an empty first page and an empty
            // later page both go to the empty callback, which still receives the next-page value.
            if (result.getData() == null || result.getData().isEmpty()) {
                listener.onPrivatePhotoSubFansListTaskEmpty(result.getNextPage());
            } else {
                if (isFirstPage()) {
                    listener.onPrivatePhotoSubFansListTaskFirstPageSuccess(result.getData(), result.getNextPage());
                } else {
                    listener.onPrivatePhotoSubFansListTaskNextPageSuccess(result.getData(), result.getNextPage());
                }
            }
        } else {
            // The flag lets the listener choose between showing an error for the whole list and
            // showing one only for the failed append.
            listener.onPrivatePhotoSubFansListTaskFailed(result.getReturnCode(), result.getSysDesc(), isFirstPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPrivatePhotoSubFansListTaskNetworkError(errorType, isFirstPage());
    }

    public interface PrivatePhotoSubFansListTaskListener {
        void onPrivatePhotoSubFansListTaskFirstPageSuccess(List<PrivatePhotoSubFansItemDataEntity> privatePhotoSubFansItemDataEntityList, String nextPage);

        void onPrivatePhotoSubFansListTaskEmpty(String nextPage);

        void onPrivatePhotoSubFansListTaskNextPageSuccess(List<PrivatePhotoSubFansItemDataEntity> privatePhotoSubFansItemDataEntityList, String nextPage);

        void onPrivatePhotoSubFansListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage);

        void onPrivatePhotoSubFansListTaskNetworkError(ErrorType taskFailedType, boolean isFirstPage);
    }
}
