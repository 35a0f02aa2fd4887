/*
 * Loads one page of dating posts from the chat-list endpoint with a GET request. For the first
 * page, the query is built from the shared search condition in SearchSettings (country, city and
 * age range) plus fixed pd and d values. A later page instead reuses the next-page URI the server
 * returned earlier. The nextPage passed to the constructor also drives isFirstPage, which is
 * forwarded with the empty, failure and network-error callbacks so the caller can tell an initial
 * load from a follow-up.
 */
package com.torvivex.justdating.webservice.task.dating;

import app.util.StringUtils;

import com.torvivex.justdating.manager.SearchSettings;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.card.entity.SearchConditionEntity;
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity;
import com.torvivex.justdating.webservice.task.dating.entity.DatingResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class NearByDatingChatListTask extends GetWebServiceTask<DatingResponseEntity<List<DatingItemEntity>>> {
    private final NearByDatingChatListTaskListener listener;

    /**
     * A null or empty value means this task requests the first page; the value is kept so the
     * callbacks can report that.
     */
    private final String nextPage;

    public NearByDatingChatListTask(NearByDatingChatListTaskListener listener,
                                    String nextPage) {
        this.listener = listener;

        this.nextPage = nextPage;

        // When a next-page URI is given, none of the filter queries are added, so the request
        // carries only what setNextUri receives.
        if(StringUtils.isEmpty(nextPage)) {
            SearchConditionEntity conditionEntity = SearchSettings.getInstance().getSearchCondition();
            if(!StringUtils.isEmpty(conditionEntity.getCountryCode())) {
                addUrlQuery("country", conditionEntity.getCountryCode());
            }
            if(!StringUtils.isEmpty(conditionEntity.getCityCode())) {
                addUrlQuery("city", conditionEntity.getCityCode());
            }
            // Zero means no bound: ageStart 18 with ageEnd 0 sends af=18 and no at query.
            if (conditionEntity.getAgeStart() != 0) {
                addUrlQuery("af", String.valueOf(conditionEntity.getAgeStart()));
            }
            if (conditionEntity.getAgeEnd() != 0) {
                addUrlQuery("at", String.valueOf(conditionEntity.getAgeEnd()));
            }

            // pd and d are sent with fixed values on every first page, whatever the search
            // condition holds.
            addUrlQuery("pd", String.valueOf(30));
            addUrlQuery("d", String.valueOf(9999));
        } else {
            setNextUri(nextPage);
        }

        setDebug(false);
    }

    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/want_to_date/get_msg_chat.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<DatingResponseEntity<List<DatingItemEntity>>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(DatingResponseEntity<List<DatingItemEntity>> result) {
        if(result.getReturnCode() == 1) {
            // A null list and an empty list are treated the same and both go to the empty
            // callback, which still receives the server's next-page token.
            if(result.getData() == null || result.getData().isEmpty()) {
                listener.onNearByDatingChatListTaskEmpty(result.getNextPage(), isFirstPage());
            } else {
                // Unlike the other three callbacks, the success callback is not told whether this
                // was the first page.
                listener.onNearByDatingChatListTaskSuccess(result.getData(), result.getNextPage());
            }
        } else {
            listener.onNearByDatingChatListTaskFailed(result.getReturnCode(), result.getSysDesc(), isFirstPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType error) {
        listener.onNearByDatingChatListTaskNetworkError(error, isFirstPage());
    }

    public interface NearByDatingChatListTaskListener {
        void onNearByDatingChatListTaskSuccess(List<DatingItemEntity> data, String nextPage);

        void onNearByDatingChatListTaskEmpty(String nextPage, boolean isFirstPage);

        void onNearByDatingChatListTaskFailed(int returnCode, String message, boolean isFirstPage);

        void onNearByDatingChatListTaskNetworkError(ErrorType errorType, boolean isFirstPage);
    }
}
