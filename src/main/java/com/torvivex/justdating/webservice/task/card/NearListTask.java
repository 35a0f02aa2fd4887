/*
 * Fetches one page of nearby profile cards from the location endpoint and reports it to a
 * NearListTaskListener. The first page is built from the shared search condition plus the stored
 * latitude and longitude. Later pages follow the server-given next-page address. Every outcome
 * except success carries whether this was the first page, which is derived from the nextPage the
 * task was created with.
 */
package com.torvivex.justdating.webservice.task.card;

import app.util.StringUtils;

import com.torvivex.justdating.manager.SearchSettings;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.card.entity.CardResponseEntity;
import com.torvivex.justdating.webservice.task.card.entity.SearchConditionEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class NearListTask extends GetWebServiceTask<CardResponseEntity<List<CardEntity>>>
{

    private final NearListTaskListener listener;
    /**
     * A null or empty value marks the first request. isFirstPage reads it for every non-success
     * callback.
     */
    private final String nextPage;

    @Override
    public void onTaskSucceed(CardResponseEntity<List<CardEntity>> cardResponseEntity)
    {
        if (cardResponseEntity.getReturnCode() != 1)
        {
            // Return codes other than 1 are errors. The first-page flag lets the caller tell a
            // failed initial load from a failed load-more.
            listener.onNearListResponseError(cardResponseEntity.getReturnCode(), cardResponseEntity.getSysDesc(), isFirstPage());
        }
        else if (cardResponseEntity.getData() == null || cardResponseEntity.getData().isEmpty())
        {
            // Unlike CardTask, the empty case also forwards the response's next-page value, so the
            // caller can decide whether to keep paging past an empty batch.
            listener.onNearListResponseNoResult(cardResponseEntity.getSearchConditionEntity(), cardResponseEntity.getNextPage(), isFirstPage());
        }
        else
        {
            listener.onNearListResponseSuccess(cardResponseEntity.getSearchConditionEntity(), cardResponseEntity.getData(), cardResponseEntity.getNextPage());
        }
    }

    public interface NearListTaskListener
    {

        void onNearListResponseSuccess(SearchConditionEntity conditionEntity, List<CardEntity> cardEntityList, String nextPage);

        void onNearListResponseNoResult(SearchConditionEntity conditionEntity, String nextPage, boolean isFirstPage);

        void onNearListResponseError(int returnCode, String errorMsg, boolean isFirstPage);

        void onNearListResponseNetworkError(ErrorType errorType, boolean isFirstPage);

    }

    public NearListTask(NearListTaskListener listener, String nextPage)
    {
        this.listener = listener;
        this.nextPage = nextPage;

        // With a next-page address the filters below are skipped, since that address alone defines
        // the request.
        if (!StringUtils.isEmpty(nextPage))
        {
            setNextUri(nextPage);
        }
        else
        {
            addUrlQuery("type", "searchNearby");
            addUrlQuery("gender", UserPreferences.getInstance().isMale() ? "M" : "F");
            SearchConditionEntity searchConditionEntity = SearchSettings.getInstance().getSearchCondition();
            // Zero age bounds are treated as unset and left out.
            if (searchConditionEntity.getAgeStart() != 0)
            {
                addUrlQuery("age_s", String.valueOf(searchConditionEntity.getAgeStart()));
            }
            if (searchConditionEntity.getAgeEnd() != 0)
            {
                addUrlQuery("age_e", String.valueOf(searchConditionEntity.getAgeEnd()));
            }
            addUrlQuery("size", String.valueOf(54));
            // sort is always sent, with an empty value.
            addUrlQuery("sort", "");
            // Coordinates come from UserPreferences as stored, with no check. d carries the search
            // distance from the condition.
            addUrlQuery("lat", UserPreferences.getInstance().getLatitude());
            addUrlQuery("lng", UserPreferences.getInstance().getLongitude());
            addUrlQuery("d", String.valueOf(searchConditionEntity.getDistance()));
            addUrlQuery("authTAG", String.valueOf(searchConditionEntity.getAuthTag()));
            addUrlQuery("vipFilter", String.valueOf(searchConditionEntity.getVipTag()));
        }
        setDebug(false);
    }

    /**
     * True when the task was built without a next-page value. For example, null or "" gives true,
     * and any non-empty server value gives false.
     */
    private boolean isFirstPage()
    {
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getServiceHost("/gt/location/index.php");
    }

    @Override
    public Type getResultType()
    {
        return new TypeToken<CardResponseEntity<List<CardEntity>>>() {}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        // Network errors also carry the first-page flag, unlike in CardTask.
        listener.onNearListResponseNetworkError(errorType, isFirstPage());
    }
}
