/*
 * Loads pages of dating items for one action event from action_even.php. The constructor's
 * nextPage decides the mode. When it is empty, the first page is requested with the event id and
 * filters from SearchSettings. Otherwise the server-supplied next link is followed as given. The
 * same field later routes each reply to the first-page or next-page callback, and every failure
 * callback is told which kind of page failed.
 */
package com.torvivex.justdating.webservice.task.dating;

import app.util.StringUtils;

import com.torvivex.justdating.manager.SearchSettings;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.card.entity.SearchConditionEntity;
import com.torvivex.justdating.webservice.task.dating.entity.DatingBannerResponseEntity;
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DatingBannerListTask extends GetWebServiceTask<DatingBannerResponseEntity<List<DatingItemEntity>>> {

    public interface DatingBannerListTaskListener {
        void onDatingBannerListTaskNetworkError(ErrorType errorType, boolean isFirstPage);
        void onDatingBannerListTaskFailed(int code, String desc, boolean isFirstPage);
        void onDatingBannerListTaskFirstPageSuccess(String getType, List<DatingItemEntity> dateList, String nextPage);
        void onDatingBannerListTaskNextPageSuccess(List<DatingItemEntity> dateList, String nextPage);
        void onDatingBannerListTaskEmpty(String getType, String nextPage, boolean isFirstPage);
    }

    private final DatingBannerListTaskListener listener;
    /**
     * null or empty means the first page. The field is final, so the callbacks always report the
     * same page kind that was requested.
     */
    private final String nextPage;

    @Override
    public void onTaskSucceed(DatingBannerResponseEntity<List<DatingItemEntity>> response) {
        // Both 0 and 1 count as success codes. Any other code goes to the failed callback.
        if (response.getReturnCode() == 0 || response.getReturnCode() == 1) {
            if (response.getData() != null && !response.getData().isEmpty()) {
                if (isFirstPage()) {
                    // The response's action URL is passed as the listener's getType argument.
                    listener.onDatingBannerListTaskFirstPageSuccess(response.getActionUrl(), response.getData(), response.getNextPage());
                } else {
                    listener.onDatingBannerListTaskNextPageSuccess(response.getData(), response.getNextPage());
                }
            } else {
                // A null or empty list takes this branch, so the caller still gets the action URL
                // and next link.
                listener.onDatingBannerListTaskEmpty(response.getActionUrl(), response.getNextPage(), isFirstPage());
            }
        } else {
            listener.onDatingBannerListTaskFailed(response.getReturnCode(), response.getSysDesc(), isFirstPage());
        }
    }

    /**
     * getType is sent as "even_id", and only on the first page.
     */
    public DatingBannerListTask(DatingBannerListTaskListener listener, String getType, String nextPage) {
        this.nextPage = nextPage;
        this.listener = listener;
        if (StringUtils.isEmpty(nextPage)) {
            addUrlQuery("even_id", getType);
            SearchConditionEntity searchConditionEntity = SearchSettings.getInstance().getSearchCondition();
            // Country and city are added only when non-empty. The age bounds are added only when
            // non-zero, so 0 means no bound: ageStart 18 with ageEnd 0 sends af=18 only.
            if (!StringUtils.isEmpty(searchConditionEntity.getCountryCode())) {
                addUrlQuery("country", searchConditionEntity.getCountryCode());
            }
            if (!StringUtils.isEmpty(searchConditionEntity.getCityCode())) {
                addUrlQuery("city", searchConditionEntity.getCityCode());
            }
            if (searchConditionEntity.getAgeStart() != 0) {
                addUrlQuery("af", String.valueOf(searchConditionEntity.getAgeStart()));
            }
            if (searchConditionEntity.getAgeEnd() != 0) {
                addUrlQuery("at", String.valueOf(searchConditionEntity.getAgeEnd()));
            }
            // authTAG and vipFilter are always sent as the text of the stored values, and the page
            // size pd is fixed at 20.
            addUrlQuery("authTAG", String.valueOf(searchConditionEntity.getAuthTag()));
            addUrlQuery("vipFilter", String.valueOf(searchConditionEntity.getVipTag()));
            addUrlQuery("pd", String.valueOf(20));
        } else {
            // On later pages none of the filters are added. The next link from the previous reply
            // is expected to carry them.
            setNextUri(nextPage);
        }
        setDebug(false);
    }

    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/want_to_date/action_even.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<DatingBannerResponseEntity<List<DatingItemEntity>>>(){}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onDatingBannerListTaskNetworkError(errorType, isFirstPage());
    }
}
