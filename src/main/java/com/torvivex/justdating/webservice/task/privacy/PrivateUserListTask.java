/*
 * Loads a list of users from the member endpoint page by page, either as the subscriber list or as
 * a liked-users list with a sort order. A task with an empty nextPage builds the first-page query
 * from the filter type; any other value makes the request follow that next-page URI. Return codes
 * 0 or 1 lead to the empty, first-page or next-page callback with the server's next-page value,
 * which can seed the next task. Other codes and transport failures reach the listener with an
 * isFirstPage flag.
 */
package com.torvivex.justdating.webservice.task.privacy;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivateUserItemDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PrivateUserListTask extends GetWebServiceTask<ResponseEntity<List<PrivateUserItemDataEntity>>> {
    private final PrivateUserListTaskListener listener;

    private final String nextPage;

    public PrivateUserListTask(PrivateUserListTaskListener listener,
                               PrivateUserFilterType type,
                               String nextPage) {
        this.listener = listener;

        this.nextPage = nextPage;
        // The filter type is read only here, so for later pages it is never used.
        if (StringUtils.isEmpty(nextPage)) {
            addUrlQuery("size", "30");
            // SUB is sent as its own type, while each other filter uses type=give_likes with its
            // value as the sort order; for example HOT gives type=give_likes and sort=2, and SUB
            // gives type=subscriber_list.
            if (type == PrivateUserFilterType.SUB){
                addUrlQuery("type", type.getType());
            } else {
                addUrlQuery("type", "give_likes");
                addUrlQuery("sort",type.getType());
            }
        } else {
            // The next-page URI replaces the query, so type and sort are not sent again here.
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
        return new TypeToken<ResponseEntity<List<PrivateUserItemDataEntity>>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<PrivateUserItemDataEntity>> result) {
        // Return codes 0 and 1 both count as success.
        if (result.getReturnCode() == 0 || result.getReturnCode() == 1) {
            // A missing or empty list goes to the empty callback for first and later pages alike.
            if (result.getData() == null || result.getData().isEmpty()) {
                listener.onPrivateUserListTaskEmpty(result.getNextPage());
            } else {
                if (isFirstPage()) {
                    listener.onPrivateUserListTaskFirstPageSuccess(result.getData(), result.getNextPage());
                } else {
                    listener.onPrivateUserListTaskNextPageSuccess(result.getData(), result.getNextPage());
                }
            }
        } else {
            listener.onPrivateUserListTaskFailed(result.getReturnCode(), result.getSysDesc(), isFirstPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPrivateUserListTaskNetworkError(errorType, isFirstPage());
    }

    public interface PrivateUserListTaskListener {
        void onPrivateUserListTaskFirstPageSuccess(List<PrivateUserItemDataEntity> privateUserItemDataEntityList, String nextPage);

        void onPrivateUserListTaskEmpty(String nextPage);

        void onPrivateUserListTaskNextPageSuccess(List<PrivateUserItemDataEntity> privateUserItemDataEntityList, String nextPage);

        void onPrivateUserListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage);

        void onPrivateUserListTaskNetworkError(ErrorType taskFailedType, boolean isFirstPage);
    }

    /**
     * FOLLOW, HOT and TIME hold sort values; SUB holds a list type, which is why the constructor
     * handles it separately.
     */
    public enum PrivateUserFilterType {
        FOLLOW("1"), HOT("2"), TIME("3"), SUB("subscriber_list");

        private final String type;

        PrivateUserFilterType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
