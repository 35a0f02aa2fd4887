/*
 * Fetches one page of profile cards from the interest endpoint and reports the outcome to a
 * CardTaskListener. The constructor does one of two things: it follows a server-given next-page
 * address, or it builds the first-page query from the shared SearchSettings condition and the
 * UserPreferences gender. The base task gets the endpoint from generateServiceUrl and the parse
 * type from getResultType. The parsed response arrives in onTaskSucceed and transport failures
 * arrive in onTaskFailed, and each outcome maps to exactly one listener callback.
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

public class CardTask extends GetWebServiceTask<CardResponseEntity<List<CardEntity>>>
{

    private final CardTaskListener listener;
    /**
     * A null or empty value means this is the first page. It is kept so that onTaskSucceed can
     * report the first-page flag when a page comes back empty.
     */
    private final String nextPage;

    @Override
    public void onTaskSucceed(CardResponseEntity<List<CardEntity>> cardResponseEntity)
    {
        // Any return code other than 1 is an error. This is checked before the data, so an error
        // response never reaches the success path even if it carries cards.
        if (cardResponseEntity.getReturnCode() != 1)
        {
            listener.onCardResponseError(cardResponseEntity.getReturnCode(), cardResponseEntity.getSysDesc());
        }
        else if (cardResponseEntity.getData() == null || cardResponseEntity.getData().isEmpty())
        {
            // The first-page flag comes from this task's own nextPage, not from the response. An
            // empty first page means there are no matches at all, while an empty later page means
            // the list has run out.
            listener.onCardResponseNoResult(cardResponseEntity.getSearchConditionEntity(), StringUtils.isEmpty(nextPage));
        }
        else
        {
            // The response's next-page value is passed on, so the caller can build the following
            // CardTask with it.
            listener.onCardResponseSuccess(cardResponseEntity.getSearchConditionEntity(),
                    cardResponseEntity.getData(), cardResponseEntity.getNextPage());
        }
    }

    /**
     * Callbacks for the four outcomes. Unlike the near-list listener, the error and network
     * callbacks here carry no first-page flag.
     */
    public interface CardTaskListener
    {

        void onCardResponseSuccess(SearchConditionEntity conditionEntity, List<CardEntity> cardEntityList, String nextPage);

        void onCardResponseNoResult(SearchConditionEntity conditionEntity, boolean isFirstPage);

        void onCardResponseError(int returnCode, String errorMsg);

        void onCardResponseNetworkError(ErrorType errorType);

    }

    public CardTask(CardTaskListener listener, String nextPage)
    {
        this.listener = listener;
        this.nextPage = nextPage;

        // A continuation page takes its whole address from the server value, so no filter queries
        // are added. The filters apply only to the first request.
        if (!StringUtils.isEmpty(nextPage))
        {
            setNextUri(nextPage);
        }
        else
        {
            SearchConditionEntity searchConditionEntity = SearchSettings.getInstance().getSearchCondition();
            addUrlQuery("type", "interestPublic");
            addUrlQuery("gender", UserPreferences.getInstance().isMale() ? "M" : "F");
            // An age bound of 0 means unset and is left out of the query. With start 0 and end 35,
            // only age_e=35 is sent.
            if (searchConditionEntity.getAgeStart() != 0)
            {
                addUrlQuery("age_s", String.valueOf(searchConditionEntity.getAgeStart()));
            }
            if (searchConditionEntity.getAgeEnd() != 0)
            {
                addUrlQuery("age_e", String.valueOf(searchConditionEntity.getAgeEnd()));
            }
            addUrlQuery("size", "50");
            // Country and city are sent only when non-empty, so a null or blank code means no
            // location filter.
            if (!StringUtils.isEmpty(searchConditionEntity.getCountryCode()))
            {
                addUrlQuery("country", searchConditionEntity.getCountryCode());
            }
            if (!StringUtils.isEmpty(searchConditionEntity.getCityCode()))
            {
                addUrlQuery("city", searchConditionEntity.getCityCode());
            }
            // The auth and VIP filters are always sent, converted with String.valueOf, even when
            // they hold their default value.
            addUrlQuery("authTAG", String.valueOf(searchConditionEntity.getAuthTag()));
            addUrlQuery("vipFilter", String.valueOf(searchConditionEntity.getVipTag()));
        }
        setDebug(false);
    }

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getServiceHost("/gt/interest/index.php");
    }

    @Override
    public Type getResultType()
    {
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise drop, so Gson can build the nested List of CardEntity.
        return new TypeToken<CardResponseEntity<List<CardEntity>>>() {}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        // Transport failures go to their own callback, separate from server-reported errors.
        listener.onCardResponseNetworkError(errorType);
    }
}
