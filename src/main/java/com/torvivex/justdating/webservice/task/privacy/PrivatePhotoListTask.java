/*
 * Loads one user's entries from newsfeed_view.php, page by page. The nextPage string decides two
 * things: which request is built, and which callback reports the reply. With no nextPage, the
 * first page is requested by uno with sort 0 and size 30. Otherwise the server-supplied next URI
 * is reused. Replies with return code 0 or 1 are treated as success and split into empty,
 * first-page and next-page callbacks; each callback passes on the server's next page value so the
 * caller can build the following task.
 */
package com.torvivex.justdating.webservice.task.privacy;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoItemDataEntity;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoListResponseEntity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <b>Description:</b> 私房語:單一用戶貼文列表 Api<br>
 */
public class PrivatePhotoListTask extends GetWebServiceTask<PrivatePhotoListResponseEntity> {

    private final PrivatePhotoListTaskListener listener;
    /**
     * Kept so that isFirstPage gives the same answer in the constructor and in the callbacks.
     */
    private final String nextPage;

    /**
     * When nextPage is set, uno is ignored, because the next URI already holds the query.
     */
    public PrivatePhotoListTask(PrivatePhotoListTaskListener listener, String uno, String nextPage) {
        this.listener = listener;
        this.nextPage = nextPage;
        if (StringUtils.isEmpty(nextPage)) {
            addUrlQuery("sort", "0");
            addUrlQuery("size", "30");
            addUrlQuery("uno", uno);
        } else {
            // No query fields are added on this branch, so paging depends entirely on the URI the
            // server returned.
            setNextUri(nextPage);
        }
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/newsfeed_view.php");
    }

    @Override
    public Type getResultType() {
        return PrivatePhotoListResponseEntity.class;
    }

    @Override
    public void onTaskSucceed(PrivatePhotoListResponseEntity result) {
        // Both 0 and 1 are accepted here, unlike the single-item tasks; for example, code 0 with
        // five items on the first page still reaches FirstPageSuccess.
        if (result.getReturnCode() == 1 || result.getReturnCode() == 0) {
            // An empty or missing list goes to the empty callback on any page, so a later page
            // with no items does not reach NextPageSuccess.
            if (result.getData() == null || result.getData().isEmpty()) {
                listener.onPrivatePhotoListTaskEmpty(result, result.getNextPage());
            } else {
                if (isFirstPage()) {
                    // The first page gets the whole entity, while later pages get only the item
                    // list.
                    listener.onPrivatePhotoListTaskFirstPageSuccess(result, result.getNextPage());
                } else {
                    listener.onPrivatePhotoListTaskNextPageSuccess(result.getData(), result.getNextPage());
                }
            }
        } else {
            // isFirstPage is passed along so the caller can tell a failed first load from a failed
            // load of more items.
            listener.onPrivatePhotoListTaskFailed(result.getReturnCode(), result.getSysDesc(), isFirstPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPrivatePhotoListTaskNetworkError(errorType, isFirstPage());
    }

    /**
     * True when nextPage is empty per StringUtils.isEmpty, matching the branch taken in the
     * constructor.
     */
    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }


    //region Listeners
    public interface PrivatePhotoListTaskListener {
        void onPrivatePhotoListTaskFirstPageSuccess(PrivatePhotoListResponseEntity entity, String nextPage);

        void onPrivatePhotoListTaskNextPageSuccess(List<PrivatePhotoItemDataEntity> itemList, String nextPage);

        void onPrivatePhotoListTaskFailed(int returnCode, String msg, boolean isFirstPage);

        void onPrivatePhotoListTaskNetworkError(ErrorType errorType, boolean isFirstPage);

        void onPrivatePhotoListTaskEmpty(PrivatePhotoListResponseEntity entity, String nextPage);

    }
    //endregion
}
