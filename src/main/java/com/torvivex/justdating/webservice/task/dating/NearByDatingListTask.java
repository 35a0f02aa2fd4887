/*
 * Loads one page of nearby dating posts with a GET request. For the first page, the query is built
 * from the shared search condition in SearchSettings: optional country, city and age bounds, plus
 * authTAG and vipFilter, plus fixed pd and d values. A later page follows the next-page URI the
 * server returned earlier and adds no filters. The nextPage given to the constructor decides
 * isFirstPage, and every callback, including success, receives that flag so the caller can replace
 * or append its list.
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

public class NearByDatingListTask extends GetWebServiceTask<DatingResponseEntity<List<DatingItemEntity>>> {
    private final NearByDatingListTaskListener listener;

    /**
     * Null or empty marks a first-page request; it is stored so the callbacks can report
     * isFirstPage after the response arrives.
     */
    private final String nextPage;

    public NearByDatingListTask(NearByDatingListTaskListener listener,
                                String nextPage) {
        this.listener = listener;

        this.nextPage = nextPage;

        // Filters are read only for the first page; a change to the search settings therefore
        // takes effect only when a new first-page task is created.
        if(StringUtils.isEmpty(nextPage)) {
            SearchConditionEntity conditionEntity = SearchSettings.getInstance().getSearchCondition();
            if(!StringUtils.isEmpty(conditionEntity.getCountryCode())) {
                addUrlQuery("country", conditionEntity.getCountryCode());
            }
            if(!StringUtils.isEmpty(conditionEntity.getCityCode())) {
                addUrlQuery("city", conditionEntity.getCityCode());
            }
            // An age of 0 is skipped, so ageStart 20 with ageEnd 35 sends af=20&at=35, while both
            // at 0 send neither.
            if (conditionEntity.getAgeStart() != 0) {
                addUrlQuery("af", String.valueOf(conditionEntity.getAgeStart()));
            }
            if (conditionEntity.getAgeEnd() != 0) {
                addUrlQuery("at", String.valueOf(conditionEntity.getAgeEnd()));
            }
            // Unlike the age fields, these two are sent every time, so a zero or default value
            // still goes out as its string form.
            addUrlQuery("authTAG", String.valueOf(conditionEntity.getAuthTag()));
            addUrlQuery("vipFilter", String.valueOf(conditionEntity.getVipTag()));

            // pd and d are fixed here and do not come from the search condition.
            addUrlQuery("pd", String.valueOf(20));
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
        return WebServiceHostCenter.getServiceHost("/want_to_date/get_msg_nearby.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<DatingResponseEntity<List<DatingItemEntity>>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(DatingResponseEntity<List<DatingItemEntity>> result) {
        if (result.getReturnCode() == 1) {
            // An empty page is still a successful call; the next-page token is passed along so the
            // caller can decide whether to keep paging.
            if (result.getData() == null || result.getData().isEmpty()) {
                listener.onNearByDatingListTaskEmpty(result.getNextPage(), isFirstPage());
            } else {
                listener.onNearByDatingListTaskSuccess(result.getData(), result.getNextPage(), isFirstPage());
            }
        } else {
            listener.onNearByDatingListTaskFailed(result.getReturnCode(), result.getSysDesc(), isFirstPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType error) {
        listener.onNearByDatingListTaskNetworkError(error, isFirstPage());
    }


    public interface NearByDatingListTaskListener {
        void onNearByDatingListTaskSuccess(List<DatingItemEntity> data, String nextPage, boolean isFirstPage);

        void onNearByDatingListTaskEmpty(String nextPage, boolean isFirstPage);

        void onNearByDatingListTaskFailed(int returnCode, String message, boolean isFirstPage);

        void onNearByDatingListTaskNetworkError(ErrorType errorType, boolean isFirstPage);
    }
}
