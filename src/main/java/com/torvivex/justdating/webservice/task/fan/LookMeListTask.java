/*
 * Loads one page of the visitor list with a GET to /gt/me/index.php and reports it through a
 * LookMeListTaskListener. The constructors set type=visitor, an optional click, an optional size
 * and the page token. onTaskSucceed splits on the return code and on whether data is present, and
 * onTaskFailed forwards transport errors. Both fields are final, so the listener and the
 * isFirstPage answer stay fixed for the life of the task.
 */
package com.torvivex.justdating.webservice.task.fan;

import app.util.StringUtils;

import com.torvivex.justdating.manager.AppPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.fan.entity.LookMeItemEntity;
import com.torvivex.justdating.webservice.task.fan.entity.LookMeResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class LookMeListTask extends GetWebServiceTask<LookMeResponseEntity> {

    public interface LookMeListTaskListener {
        void onLookMeListTaskSuccess(List<LookMeItemEntity> list, String nextPage, int visitorCount, boolean isFirstPage);
        void onLookMeListTaskNoData(String nextPage, boolean isFirstPage);
        void onLookMeListTaskFailed(int code, String message, boolean isFirstPage);
        void onLookMeListTaskNetworkError(ErrorType error, boolean isFirstPage);
    }

    private final LookMeListTaskListener listener;
    private final String nextUri;


    /**
     * A click of 0 sends no click parameter. For example, click 5 with nextPage "" gives
     * type=visitor&click=5, and isFirstPage is true because the token is empty. size=10 is added
     * only when the host type is overridden in AppPreferences.
     */
    public LookMeListTask(LookMeListTaskListener listener, String nextPage, int click) {
        this.listener = listener;
        this.nextUri = nextPage;
        addUrlQuery("type", "visitor");
        if (click != 0) {
            addUrlQuery("click", String.valueOf(click));
        }
        if (AppPreferences.getInstance().isHostTypeOverridden()) {
            addUrlQuery("size", "10");
        }
        setNextUri(nextPage);
        setDebug(false);
    }

    /**
     * Equivalent to passing click 0.
     */
    public LookMeListTask(LookMeListTaskListener listener, String nextPage) {
        this.listener = listener;
        this.nextUri = nextPage;
        addUrlQuery("type", "visitor");
        if (AppPreferences.getInstance().isHostTypeOverridden()) {
            addUrlQuery("size", "10");
        }
        setNextUri(nextPage);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/gt/me/index.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<LookMeResponseEntity>() {}.getType();
    }

    @Override
    public void onTaskSucceed(LookMeResponseEntity entity) {
        // Any return code other than 1 stops here with sysDesc, before the data is checked.
        if (entity.getReturnCode() != 1) {
            listener.onLookMeListTaskFailed(entity.getReturnCode(), entity.getSysDesc(), isFirstPage());
            return;
        }

        // Non-empty data goes to the success callback with getVisitorCount as visitorCount. Null
        // or empty data goes to onLookMeListTaskNoData with the server's nextPage.
        if (entity.getData() != null && !entity.getData().isEmpty()) {
            listener.onLookMeListTaskSuccess(entity.getData(), entity.getNextPage(), entity.getVisitorCount(), isFirstPage());
        } else {
            listener.onLookMeListTaskNoData(entity.getNextPage(), isFirstPage());
        }
    }

    @Override
    public void onTaskFailed(ErrorType t) {
        // The network-error path carries the same isFirstPage flag, so the listener can handle it
        // per page as it does a server failure.
        listener.onLookMeListTaskNetworkError(t, isFirstPage());
    }

    /**
     * Depends only on the constructor argument, not on the response, and the same value is
     * reported for every callback of this task.
     */
    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextUri);
    }

}
