/*
 * Fetches the current user's own dating post with a GET request that carries opt=detail. It parses
 * the reply as a MyDatingResponseEntity that wraps a single DatingItemEntity. On return code 1 the
 * listener receives that item together with four numeric settings taken from the same response.
 * Other return codes go to the failure callback, and transport errors go to the network-error
 * callback.
 */
package com.torvivex.justdating.webservice.task.dating;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity;
import com.torvivex.justdating.webservice.task.dating.entity.MyDatingResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MyDatingTask extends GetWebServiceTask<MyDatingResponseEntity<DatingItemEntity>> {
    private final MyDatingTaskListener listener;

    public MyDatingTask(MyDatingTaskListener listener) {
        this.listener = listener;

        // The query is attached in the constructor, so every run of this task sends opt=detail.
        addUrlQuery("opt", "detail");
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/want_to_date/app_date_valid.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<MyDatingResponseEntity<DatingItemEntity>>(){}.getType();
    }

    @Override
    public void onTaskSucceed(MyDatingResponseEntity<DatingItemEntity> result) {
        if(result.getReturnCode() == 1) {
            // Arguments are positional: getFreePostTts() fills freePostTs and getNeedLikes() fills
            // the parameter named postCost, so reordering either the getters or the interface
            // parameters silently swaps values.
            listener.onMyDatingTaskResponseSuccess(result.getData(), result.getFreePostTts(),
                    result.getNeedLikes(), result.getTopCost(), result.getTopMinute());
        } else {
            listener.onMyDatingTaskResponseFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType error) {
        listener.onMyDatingTaskResponseNetworkError(error);
    }


    public interface MyDatingTaskListener {
        void onMyDatingTaskResponseSuccess(DatingItemEntity data, long freePostTs,
                                           int postCost, int topCost, int topMinute);

        void onMyDatingTaskResponseFailed(int returnCode, String message);

        void onMyDatingTaskResponseNetworkError(ErrorType errorType);
    }
}
