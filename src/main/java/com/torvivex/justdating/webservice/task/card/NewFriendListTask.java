/*
 * Loads one page of the new-friends list for a NewFriendListTaskListener, using the same location
 * endpoint as the nearby search but with type newFriends. The first request is built from the
 * shared search condition's age, country, city, auth and VIP filters, and later pages follow the
 * server's next-page address. Besides the list, the response carries two counts that go to the
 * success callback. The non-success callbacks carry the first-page flag from isFirstPage.
 */
package com.torvivex.justdating.webservice.task.card;

import app.util.StringUtils;

import com.torvivex.justdating.manager.SearchSettings;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.card.entity.NewFriendEntity;
import com.torvivex.justdating.webservice.task.card.entity.NewFriendListResponseEntity;
import com.torvivex.justdating.webservice.task.card.entity.SearchConditionEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class NewFriendListTask extends GetWebServiceTask<NewFriendListResponseEntity>
{

    private final NewFriendListTaskListener listener;
    private final String nextPage;

    @Override
    public void onTaskSucceed(NewFriendListResponseEntity entity)
    {
        // Unlike the other card tasks, this one accepts both 0 and 1 and treats any other code as
        // an error. A response with code 0 and data therefore reaches the success path.
        if (entity.getReturnCode() != 0 && entity.getReturnCode() != 1)
        {
            listener.onNewFriendResponseError(entity.getReturnCode(), entity.getSysDesc(), isFirstPage());
        }
        else if (entity.getData() == null || entity.getData().isEmpty())
        {
            // A null or empty list still forwards the response's next-page value together with the
            // first-page flag.
            listener.onNewFriendResponseNoResult(entity.getNextPage(), isFirstPage());
        }
        else
        {
            // getCounts and getNewWatch fill the parameters named totalNewFriendCount and
            // totalFriendCount, in that order. Keep this order aligned if either side changes.
            listener.onNewFriendResponseSuccess(entity.getData(), entity.getCounts(), entity.getNewWatch(), entity.getNextPage());
        }
    }

    public interface NewFriendListTaskListener
    {

        void onNewFriendResponseSuccess(List<NewFriendEntity> newFriendList, int totalNewFriendCount, int totalFriendCount, String nextPage);

        void onNewFriendResponseNoResult(String nextPage, boolean isFirstPage);

        void onNewFriendResponseError(int returnCode, String errorMsg, boolean isFirstPage);

        void onNewFriendResponseNetworkError(ErrorType errorType, boolean isFirstPage);

    }

    public NewFriendListTask(NewFriendListTaskListener listener, String nextPage)
    {
        this.listener = listener;
        this.nextPage = nextPage;

        // Continuation requests use only the given address, and no filter query is added.
        if (!StringUtils.isEmpty(nextPage))
        {
            setNextUri(nextPage);
        }
        else
        {
            addUrlQuery("type", "newFriends");
            SearchConditionEntity searchConditionEntity = SearchSettings.getInstance().getSearchCondition();
            // A zero age bound means unset and is omitted. Country and city are likewise sent only
            // when non-empty.
            if (searchConditionEntity.getAgeStart() != 0)
            {
                addUrlQuery("age_s", String.valueOf(searchConditionEntity.getAgeStart()));
            }
            if (searchConditionEntity.getAgeEnd() != 0)
            {
                addUrlQuery("age_e", String.valueOf(searchConditionEntity.getAgeEnd()));
            }
            if (!StringUtils.isEmpty(searchConditionEntity.getCountryCode()))
            {
                addUrlQuery("country", searchConditionEntity.getCountryCode());
            }
            if (!StringUtils.isEmpty(searchConditionEntity.getCityCode()))
            {
                addUrlQuery("city", searchConditionEntity.getCityCode());
            }
            // No gender parameter is sent here, unlike the card and nearby requests.
            addUrlQuery("size", String.valueOf(54));
            addUrlQuery("authTAG", String.valueOf(searchConditionEntity.getAuthTag()));
            addUrlQuery("vipFilter", String.valueOf(searchConditionEntity.getVipTag()));
        }
    }

    /**
     * A null or empty nextPage means this is the first page.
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
        // The response type here is a concrete class, so the TypeToken adds no generic detail. It
        // keeps the same pattern as the other tasks.
        return new TypeToken<NewFriendListResponseEntity>() {}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onNewFriendResponseNetworkError(errorType, isFirstPage());
    }

}
