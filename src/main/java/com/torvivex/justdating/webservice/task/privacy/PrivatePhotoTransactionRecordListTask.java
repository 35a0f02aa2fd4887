/*
 * Loads cash-account records from the cash_account endpoint page by page, for one of three record
 * views. A task with an empty nextPage sends size and the view's "do" value; any other value makes
 * the request follow that next-page URI. Responses with return code 0 or 1 are routed to the
 * empty, first-page or next-page callback together with the server's next-page value, which the
 * caller can feed into a new task to continue. Other codes and transport failures reach the
 * listener with an isFirstPage flag.
 */
package com.torvivex.justdating.webservice.task.privacy;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoTransactionRecordItemDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PrivatePhotoTransactionRecordListTask extends GetWebServiceTask<ResponseEntity<List<PrivatePhotoTransactionRecordItemDataEntity>>> {
    private final PrivatePhotoTransactionRecordListTaskListener listener;

    /**
     * Both the request built in the constructor and the callback chosen for results depend on this
     * value.
     */
    private final String nextPage;

    public PrivatePhotoTransactionRecordListTask(PrivatePhotoTransactionRecordListTaskListener listener,
                                                 PrivatePhotoTransactionRecordType type,
                                                 String nextPage) {
        this.listener = listener;

        this.nextPage = nextPage;
        // The record type is read only when building the first page, so for later pages it has no
        // effect on the request.
        if (StringUtils.isEmpty(nextPage)) {
            addUrlQuery("size", "30");
            // For example, MONTH_INCOME on the first page gives size=30 and do=profit_month_list.
            addUrlQuery("do", type.getType());
        } else {
            // The next-page URI replaces the query; the record view used on the first page is not
            // sent again here.
            setNextUri(nextPage);
        }

        setDebug(false);
    }

    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/cash_account.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<List<PrivatePhotoTransactionRecordItemDataEntity>>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<PrivatePhotoTransactionRecordItemDataEntity>> result) {
        // Return codes 0 and 1 both count as success.
        if (result.getReturnCode() == 0 || result.getReturnCode() == 1) {
            // A missing or empty list goes to the empty callback whether or not this is the first
            // page.
            if (result.getData() == null || result.getData().isEmpty()) {
                listener.onPrivatePhotoTransactionRecordListTaskEmpty(result.getNextPage());
            } else {
                if (isFirstPage()) {
                    listener.onPrivatePhotoTransactionRecordListTaskFirstPageSuccess(result.getData(), result.getNextPage());
                } else {
                    listener.onPrivatePhotoTransactionRecordListTaskNextPageSuccess(result.getData(), result.getNextPage());
                }
            }
        } else {
            // The failure callback gets the code, the description and whether the first page
            // failed.
            listener.onPrivatePhotoTransactionRecordListTaskFailed(result.getReturnCode(), result.getSysDesc(), isFirstPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPrivatePhotoTransactionRecordListTaskNetworkError(errorType, isFirstPage());
    }

    public interface PrivatePhotoTransactionRecordListTaskListener {
        void onPrivatePhotoTransactionRecordListTaskFirstPageSuccess(List<PrivatePhotoTransactionRecordItemDataEntity> dataEntityList, String nextPage);

        void onPrivatePhotoTransactionRecordListTaskEmpty(String nextPage);

        void onPrivatePhotoTransactionRecordListTaskNextPageSuccess(List<PrivatePhotoTransactionRecordItemDataEntity> dataEntityList, String nextPage);

        void onPrivatePhotoTransactionRecordListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage);

        void onPrivatePhotoTransactionRecordListTaskNetworkError(ErrorType taskFailedType, boolean isFirstPage);
    }

    /**
     * Each constant holds the string sent as the "do" query value on the first page.
     */
    public enum PrivatePhotoTransactionRecordType {
        TRANSACTION_DETAIL("profit_list"), MONTH_INCOME("profit_month_list"), MONEY_RECORD("apply_cash_list");

        private final String type;

        PrivatePhotoTransactionRecordType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
