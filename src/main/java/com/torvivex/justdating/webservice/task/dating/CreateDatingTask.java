/*
 * Builds a form post to the add_date endpoint. Three constructors fill different sets of fields
 * for the same URL. The reply is parsed into CreateDatingResponseEntity. On return code 1 the
 * whole entity goes to the success callback. Any other code goes to the failed callback with an
 * empty description, and transport failures go to the network error callback.
 */
package com.torvivex.justdating.webservice.task.dating;

import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.dating.entity.CreateDatingResponseEntity;

import java.lang.reflect.Type;

public class CreateDatingTask extends PostFormDataWebServiceTask<CreateDatingResponseEntity> {

    public interface CreateDatingTaskListener {
        void onCreateDatingNetworkError(ErrorType errorType);
        void onCreateDatingFailed(int code, String desc);
        void onCreateDatingSuccess(CreateDatingResponseEntity result);
    }

    private final CreateDatingTaskListener listener;

    @Override
    public void onTaskSucceed(CreateDatingResponseEntity response) {
        if (response.getReturnCode() == 1) {
            listener.onCreateDatingSuccess(response);
        } else {
            // An empty string is passed as the description, not the server's sysDesc, so callers
            // only see the numeric code.
            listener.onCreateDatingFailed(response.getReturnCode(), "");
        }
    }

    /**
     * This is the full form. The country is read from the init entity stored in UserPreferences,
     * so that entity must be loaded before this runs. reward is sent as "type", macth as "pay" and
     * reservedFor as "player".
     */
    public CreateDatingTask(CreateDatingTaskListener listener, String city, String date, String reward, String reservedFor, String msg, int macth, int boostPrice, int boostTime) {
        this.listener = listener;

        add("country", String.valueOf(UserPreferences.getInstance().getInitEntity().getCountryKey()));
        add("city", city);
        add("time", date);
        add("type", reward);
        add("pay", String.valueOf(macth));
        add("player", reservedFor);
        add("content", msg);
        // The boost fields are added only when positive. For example, boostPrice 0 and boostTime
        // 60 send top_minute=60 and leave out top_cost.
        if (boostPrice > 0) {
            add("top_cost", String.valueOf(boostPrice));
        }
        if (boostTime > 0) {
            add("top_minute", String.valueOf(boostTime));
        }
        setDebug(false);
    }

    /**
     * This shorter form sends only time, type and content, with no country, city or boost fields.
     */
    public CreateDatingTask(CreateDatingTaskListener listener, String date, String reward, String msg) {
        this.listener = listener;
        add("time", date);
        add("type", reward);
        add("content", msg);
        setDebug(false);
    }

    /**
     * This form sends only a msg_id, with none of the dating fields above.
     */
    public CreateDatingTask(CreateDatingTaskListener listener, String msgId) {
        this.listener = listener;
        add("msg_id", msgId);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/want_to_date/add_date.php");
    }

    @Override
    public Type getResultType() {
        // A class literal is enough here because CreateDatingResponseEntity has no type parameter
        // for Gson to resolve.
        return CreateDatingResponseEntity.class;
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onCreateDatingNetworkError(errorType);
    }
}
