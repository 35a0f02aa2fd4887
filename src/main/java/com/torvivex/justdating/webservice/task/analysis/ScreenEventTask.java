/*
 * Reports a screen view or on-screen action as URL query parameters of a GET to the app track
 * event endpoint. Every constructor sends the page code, the current member id as uno and the VIP
 * flag, read from the AccountManager singleton when the task is built. The overloads add an
 * action, a target member and an extra id, and the reply is ignored.
 */
package com.torvivex.justdating.webservice.task.analysis;

import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenActionType;
import com.torvivex.justdating.webservice.task.analysis.type.ScreenType;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ScreenEventTask extends GetWebServiceTask<ResponseEntity<Void>> {

    /**
     * A plain page visit, with no act parameter.
     */
    public ScreenEventTask(ScreenType screenType) {
        addUrlQuery("page", screenType.getScreenType());
        addUrlQuery("uno", AccountManager.getInstance().getMemberId());
        // isVip is reduced to "1" or "0" because query values are strings, and the same expression
        // repeats in each overload.
        addUrlQuery("vip", AccountManager.getInstance().isVip() ? "1" : "0");
        setDebug(false);
    }

    public ScreenEventTask(ScreenType screenType, ScreenActionType screenActionType) {
        addUrlQuery("page", screenType.getScreenType());
        addUrlQuery("act", screenActionType.getScreenActionType());
        addUrlQuery("uno", AccountManager.getInstance().getMemberId());
        addUrlQuery("vip", AccountManager.getInstance().isVip() ? "1" : "0");
        setDebug(false);
    }

    /**
     * Takes the action as raw text, so callers can send act values that ScreenActionType does not
     * list.
     */
    public ScreenEventTask(ScreenType screenType, String screenActionType) {
        addUrlQuery("page", screenType.getScreenType());
        addUrlQuery("act", screenActionType);
        addUrlQuery("uno", AccountManager.getInstance().getMemberId());
        addUrlQuery("vip", AccountManager.getInstance().isVip() ? "1" : "0");
        setDebug(false);
    }

    /**
     * Adds target_uno, passed through unchanged, after the caller's own uno.
     */
    public ScreenEventTask(ScreenType screenType, ScreenActionType screenActionType, String targetUno) {
        addUrlQuery("page", screenType.getScreenType());
        addUrlQuery("act", screenActionType.getScreenActionType());
        addUrlQuery("uno", AccountManager.getInstance().getMemberId());
        addUrlQuery("target_uno", targetUno);
        addUrlQuery("vip", AccountManager.getInstance().isVip() ? "1" : "0");
        setDebug(false);
    }

    public ScreenEventTask(ScreenType screenType, ScreenActionType screenActionType, String targetUno, String mid) {
        addUrlQuery("page", screenType.getScreenType());
        addUrlQuery("act", screenActionType.getScreenActionType());
        addUrlQuery("uno", AccountManager.getInstance().getMemberId());
        addUrlQuery("target_uno", targetUno);
        addUrlQuery("vip", AccountManager.getInstance().isVip() ? "1" : "0");
        // The extra id goes out under a name that depends on the screen: with CARD and mid "42"
        // the query gets show_id=42, while any other screen gets mid=42.
        switch (screenType) {
            case CARD:
                addUrlQuery("show_id", mid);
                break;

            default:
                addUrlQuery("mid", mid);
                break;
        }
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/init/app_track_event.php");
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> response) {

    }

    @Override
    public void onTaskFailed(ErrorType errorType) {

    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }
}
