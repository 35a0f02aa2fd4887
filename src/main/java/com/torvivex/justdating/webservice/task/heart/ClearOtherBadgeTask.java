/*
 * Asks the chat node's clearOtherBadge endpoint to clear the badges named by the keys the caller
 * passes, then reports the outcome to an optional listener. The keys travel as a single
 * comma-joined string in the JSON property "keys". A return code of 1 is success, other codes
 * carry the code and the server's description, and transport errors go to the network-error
 * callback.
 */
package com.torvivex.justdating.webservice.task.heart;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;

public class ClearOtherBadgeTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {
    private final ClearOtherBadgeTaskListener listener;

    public ClearOtherBadgeTask(ClearOtherBadgeTaskListener listener, String... keys) {
        super();
        this.listener = listener;

        JsonObject jsonObject = new JsonObject();
        // Joins the varargs with "," and no limit. For example, ("a", "b") gives "a,b" and no keys
        // gives "". A key that itself contains a comma cannot be told apart from two keys.
        String keyString = CollectionsKt.joinToString(Arrays.asList(keys), ",", "", "", -1, "", null);
        jsonObject.addProperty("keys", keyString);
        setJsonObject(jsonObject);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/clearOtherBadge");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> resultEntity) {
        // A null listener makes the result silent, with no callback.
        if (listener != null) {
            if (resultEntity.getReturnCode() == 1) {
                listener.onClearOtherBadgeTaskSuccess();
            } else {
                listener.onClearOtherBadgeTaskFailed(resultEntity.getReturnCode(), resultEntity.getSysDesc());
            }
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        if (listener != null) {
            listener.onClearOtherBadgeTaskNetworkError(errorType);
        }
    }

    public interface ClearOtherBadgeTaskListener {
        void onClearOtherBadgeTaskSuccess();

        void onClearOtherBadgeTaskFailed(int returnCode, String msg);

        void onClearOtherBadgeTaskNetworkError(ErrorType errorType);
    }
}
