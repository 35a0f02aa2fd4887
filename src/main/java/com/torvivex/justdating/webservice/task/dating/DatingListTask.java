/*
 * Loads pages of dating items from one of two endpoints, chosen by isLiked. When the constructor's
 * nextPage is empty, the first page is requested with filters from SearchSettings. Otherwise the
 * server's next link is followed. The same nextPage later routes each reply: first pages also hand
 * over the response's banner entity, and later pages do not. Failures report whether the first
 * page was being loaded.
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
import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DatingListTask extends GetWebServiceTask<DatingResponseEntity<List<DatingItemEntity>>> {

    public interface DatingListTaskListener {
        void onDatingListTaskNetworkError(ErrorType errorType, boolean isFirstPage);
        void onDatingListTaskFailed(int code, String desc, boolean isFirstPage);
        void onDatingListTaskFirstPageSuccess(ActionEvenEntity datingBannerEntity, List<DatingItemEntity> dateList, String nextPage);
        void onDatingListTaskNextPageSuccess(List<DatingItemEntity> dateList, String nextPage);
        void onDatingListTaskEmpty(String nextPage);
    }

    /**
     * null or empty marks the first-page request. The field is set once in the constructor.
     */
    private String nextPage;
    /**
     * This flag picks the endpoint in generateServiceUrl and adds mode=liked on the first page, so
     * both must stay in step.
     */
    private boolean isLiked;
    private DatingListTaskListener listener;

    public DatingListTask(DatingListTaskListener listener, boolean isLiked, String nextPage) {
        this.isLiked = isLiked;
        this.nextPage = nextPage;
        this.listener = listener;
        if (StringUtils.isEmpty(nextPage)) {
            SearchConditionEntity searchConditionEntity = SearchSettings.getInstance().getSearchCondition();
            if (!StringUtils.isEmpty(searchConditionEntity.getCountryCode())) {
                addUrlQuery("country", searchConditionEntity.getCountryCode());
            }
            if (!StringUtils.isEmpty(searchConditionEntity.getCityCode())) {
                addUrlQuery("city", searchConditionEntity.getCityCode());
            }
            // Each age bound is skipped when 0, so 0 means unbounded. For example, ageStart 0 and
            // ageEnd 35 send only at=35.
            if (searchConditionEntity.getAgeStart() != 0) {
                addUrlQuery("af", String.valueOf(searchConditionEntity.getAgeStart()));
            }
            if (searchConditionEntity.getAgeEnd() != 0) {
                addUrlQuery("at", String.valueOf(searchConditionEntity.getAgeEnd()));
            }
            // These two filters are always sent, even at their default values. The page size pd is
            // fixed at 20.
            addUrlQuery("authTAG", String.valueOf(searchConditionEntity.getAuthTag()));
            addUrlQuery("vipFilter", String.valueOf(searchConditionEntity.getVipTag()));
            addUrlQuery("pd", String.valueOf(20));

            // mode=liked is added only on first pages. Later pages depend on the server's next
            // link keeping it.
            if (isLiked) {
                addUrlQuery("mode", "liked");
            }
        } else {
            // On later pages the search filters are skipped and the stored next link is used
            // instead.
            setNextUri(nextPage);
        }
        setDebug(false);
    }

    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl() {
        // The endpoint depends only on isLiked, not on the page. A later page of a liked list
        // still targets get_interest_all.php.
        if (isLiked) {
            return WebServiceHostCenter.getServiceHost("/want_to_date/get_interest_all.php");
        } else {
            return WebServiceHostCenter.getServiceHost("/want_to_date/get_msg_all.php");
        }

    }

    @Override
    public Type getResultType() {
        return new TypeToken<DatingResponseEntity<List<DatingItemEntity>>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(DatingResponseEntity<List<DatingItemEntity>> response) {
        // Both 0 and 1 count as success. Any other code goes to the failed callback with the
        // server description.
        if (response.getReturnCode() == 0 || response.getReturnCode() == 1) {
            if (response.getData() != null && !response.getData().isEmpty()) {
                if (isFirstPage()) {
                    listener.onDatingListTaskFirstPageSuccess(response.getDatingBannerEntity(), response.getData(), response.getNextPage());
                } else {
                    listener.onDatingListTaskNextPageSuccess(response.getData(), response.getNextPage());
                }
            } else {
                // An empty or null list takes this branch. Unlike the banner task, this callback
                // is not told whether it was the first page.
                listener.onDatingListTaskEmpty(response.getNextPage());
            }
        } else {
            listener.onDatingListTaskFailed(response.getReturnCode(), response.getSysDesc(), isFirstPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onDatingListTaskNetworkError(errorType, isFirstPage());
    }
}
