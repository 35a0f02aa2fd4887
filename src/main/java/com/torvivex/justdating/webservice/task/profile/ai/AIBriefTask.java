/*
 * Asks the server for an AI brief by posting form fields to app_user_ai.php with opt=get_ai_model
 * and type=brief, then passes the decoded AIBriefDataEntity to the listener. The two constructors
 * differ only in the model value, 1 or 2, and in whether an earlier brief_id is sent. A return
 * code of 1 means success, any other code goes to the failure callback, and no callback runs when
 * the listener is null.
 */
package com.torvivex.justdating.webservice.task.profile.ai;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.profile.ai.entity.AIBriefDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AIBriefTask extends PostFormDataWebServiceTask<ResponseEntity<AIBriefDataEntity>>
{
    private final AIBriefTaskListener listener;

    @Override
    public void onTaskSucceed(ResponseEntity<AIBriefDataEntity> responseEntity)
    {
        // A null listener drops the reply on both branches, so the request can run without anyone
        // waiting on it.
        if (listener != null) {
            if (responseEntity.getReturnCode() == 1) {
                listener.onAIBriefTaskSuccess(responseEntity.getData());
            }
            else {
                listener.onAIBriefTaskFailed(responseEntity.getReturnCode(),responseEntity.getSysDesc());
            }
        }
    }

    public AIBriefTask(AIBriefTaskListener listener, String label)
    {
        this.listener = listener;
        add("opt","get_ai_model");
        add("type","brief");
        // This form sends model=1 and no brief_id; label is passed through as given.
        add("model","1");
        add("label",label);
        setDebug(false);
    }

    public AIBriefTask(AIBriefTaskListener listener, String oldBriefId, String label)
    {
        this.listener = listener;
        add("opt","get_ai_model");
        add("type","brief");
        // This form adds the earlier brief_id and sends model=2, so the server gets both the old
        // id and the label.
        add("brief_id",oldBriefId);
        add("model","2");
        add("label",label);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getServiceHost("/user/app_user_ai.php");
    }

    @Override
    public Type getResultType()
    {
        return new TypeToken<ResponseEntity<AIBriefDataEntity>>(){}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        if (listener != null) {
            listener.onAIBriefTaskNetworkError(errorType);
        }
    }

    public interface AIBriefTaskListener
    {
        void onAIBriefTaskSuccess(AIBriefDataEntity aiBriefDataEntity);

        void onAIBriefTaskFailed(int eCode, String eMsg);

        void onAIBriefTaskNetworkError(ErrorType errorType);
    }
}
