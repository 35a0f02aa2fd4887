/*
 * Loads a list of AI brief label groups with a GET request to the location endpoint, with
 * type=aiBriefLabel as the only query value set here. A return code of 1 passes the decoded list
 * to the listener; any other code reports the code and sysDesc, and network errors go to their own
 * callback.
 */
package com.torvivex.justdating.webservice.task.profile.ai;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.profile.ai.entity.AIBriefItemEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class AIBriefListTask extends GetWebServiceTask<ResponseEntity<List<AIBriefItemEntity>>>
{
    private final AIBriefListTaskListener listener;

    @Override
    public void onTaskSucceed(ResponseEntity<List<AIBriefItemEntity>> responseEntity)
    {
        if (responseEntity.getReturnCode() == 1) {
            // The list is handed over as decoded, with no null or empty check.
            listener.onAIBriefListTaskSuccess(responseEntity.getData());
        }
        else {
            listener.onAIBriefListTaskFailed(responseEntity.getReturnCode(),responseEntity.getSysDesc());
        }
    }

    public AIBriefListTask(AIBriefListTaskListener listener)
    {
        this.listener = listener;
        addUrlQuery("type","aiBriefLabel");
        setDebug(false);
    }

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getServiceHost("/gt/location/index.php");
    }

    @Override
    public Type getResultType()
    {
        // The TypeToken keeps the List element type, so Gson builds AIBriefItemEntity objects
        // instead of generic maps.
        return new TypeToken<ResponseEntity<List<AIBriefItemEntity>>>(){}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onAIBriefListTaskNetworkError(errorType);
    }

    public interface AIBriefListTaskListener
    {
        void onAIBriefListTaskSuccess(List<AIBriefItemEntity> aiBriefItemEntityList);

        void onAIBriefListTaskFailed(int eCode, String eMsg);

        void onAIBriefListTaskNetworkError(ErrorType errorType);
    }
}
