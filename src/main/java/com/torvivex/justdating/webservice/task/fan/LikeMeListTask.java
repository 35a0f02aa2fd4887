/*
 * Loads one page of the mixture list with a GET to /gt/interest/index.php and reports it to a
 * LikeMeListTaskListener. The constructors build the query and record the page token.
 * onTaskSucceed then routes the parsed LikeMeResponseEntity to the failure, data or no-data
 * callback, and onTaskFailed reports transport errors. Every callback carries isFirstPage, taken
 * from the token the task was built with, so the listener can tell a first load from a later page.
 */
package com.torvivex.justdating.webservice.task.fan;

import app.util.StringUtils;

import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.fan.entity.LikeMeItemEntity;
import com.torvivex.justdating.webservice.task.fan.entity.LikeMeResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class LikeMeListTask extends GetWebServiceTask<LikeMeResponseEntity> {

    public interface LikeMeListTaskListener {
        void onLikeMeListTaskSuccess(List<LikeMeItemEntity> list, String nextPage, int likeCount, boolean isFirstPage);
        void onLikeMeListTaskNoData(String nextPage, boolean isFirstPage);
        void onLikeMeListTaskFailed(int code, String message, boolean isFirstPage);
        void onLikeMeListTaskNetworkError(ErrorType error, boolean isFirstPage);
    }

    private LikeMeListTaskListener listener;
    /**
     * A copy of the page token, used only by isFirstPage.
     */
    private String nextUri;

    /**
     * like is sent as click only when it is nonzero. For example, nextPage null and like 3 give
     * type=mixture&click=3 on a first-page request. size=10 is added only when AppPreferences
     * reports the host type as overridden.
     */
    public LikeMeListTask(LikeMeListTaskListener listener, String nextPage, int like) {
        this.listener = listener;
        this.nextUri = nextPage;
        addUrlQuery("type", "mixture");
        if (like != 0) {
            addUrlQuery("click", String.valueOf(like));
        }
        if (AppPreferences.getInstance().isHostTypeOverridden()) {
            addUrlQuery("size", "10");
        }
        setNextUri(nextPage);
        setDebug(false);
    }

    /**
     * Behaves like the three-argument form with like 0, so no click parameter is sent.
     */
    public LikeMeListTask(LikeMeListTaskListener listener, String nextPage) {
        this.listener = listener;
        this.nextUri = nextPage;
        addUrlQuery("type", "mixture");
        if (AppPreferences.getInstance().isHostTypeOverridden()) {
            addUrlQuery("size", "10");
        }
        setNextUri(nextPage);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/gt/interest/index.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<LikeMeResponseEntity>() {}.getType();
    }

    @Override
    public void onTaskSucceed(LikeMeResponseEntity entity) {
        // Any return code other than 1 ends here with sysDesc, before the data is looked at.
        if (entity.getReturnCode() != 1) {
            listener.onLikeMeListTaskFailed(entity.getReturnCode(), entity.getSysDesc(), isFirstPage());
            return;
        }

        // With return code 1, a null or empty data list goes to onLikeMeListTaskNoData and still
        // passes nextPage. The success path passes getMixtureCount as likeCount.
        if (entity.getData() != null && !entity.getData().isEmpty()) {
            listener.onLikeMeListTaskSuccess(entity.getData(), entity.getNextPage(), entity.getMixtureCount(), isFirstPage());
        } else {
            listener.onLikeMeListTaskNoData(entity.getNextPage(), isFirstPage());
        }

    }

    @Override
    public void onTaskFailed(ErrorType t) {
        listener.onLikeMeListTaskNetworkError(t, isFirstPage());
    }

    /**
     * True when the constructor's nextPage was empty by StringUtils.isEmpty, so every callback of
     * this task reports the same value.
     */
    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextUri);
    }

}
