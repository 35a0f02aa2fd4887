/*
 * Asks the interest endpoint for a like wait time for the given tno and hands the result to a
 * LikeWaitTimeTaskListener. The constructor sets both query parameters. onTaskSucceed splits the
 * parsed response on its return code, and onTaskFailed forwards transport errors.
 */
package com.torvivex.justdating.webservice.task.card;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.card.entity.LikeWaitTimeEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LikeWaitTimeTask extends GetWebServiceTask<ResponseEntity<LikeWaitTimeEntity>>
{

    private LikeWaitTimeTaskListener listener;

    public interface LikeWaitTimeTaskListener
    {

        void onLikeWaitTimeTaskSuccess(LikeWaitTimeEntity entity);

        void onLikeWaitTimeTaskError(int returnCode, String errorMsg);

        void onLikeWaitTimeTaskNetworkError(ErrorType errorType);

    }

    @Override
    public void onTaskSucceed(ResponseEntity<LikeWaitTimeEntity> entity)
    {
        // Only return code 1 counts as success. The data is passed through unchecked, so the
        // listener may receive null.
        if (entity.getReturnCode() == 1)
        {
            listener.onLikeWaitTimeTaskSuccess(entity.getData());
        }
        else
        {
            listener.onLikeWaitTimeTaskError(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    public LikeWaitTimeTask(LikeWaitTimeTaskListener listener, String tno)
    {
        this.listener = listener;

        addUrlQuery("type", "LIKECD");
        // tno is added as given, with no empty check, unlike the nextPage handling in the list
        // tasks.
        addUrlQuery("tno", tno);
    }

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getServiceHost("/gt/interest/index.php");
    }

    @Override
    public Type getResultType()
    {
        // The anonymous TypeToken keeps the generic ResponseEntity type so Gson can fill in
        // LikeWaitTimeEntity.
        return new TypeToken<ResponseEntity<LikeWaitTimeEntity>>() {}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onLikeWaitTimeTaskNetworkError(errorType);
    }
}
