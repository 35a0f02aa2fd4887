/*
 * Saves a chosen AI brief by posting form fields to app_user_ai.php with opt=save_model and
 * type=brief, plus the brief id, model and output text from the caller. The reply carries no data,
 * so a return code of 1 alone signals success. Each callback is skipped when the listener is null,
 * so the request can run with no one receiving its result.
 */
package com.torvivex.justdating.webservice.task.profile.ai;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AIBriefSaveTask extends PostFormDataWebServiceTask<ResponseEntity<Void>>
{
    private final AIBriefSaveTaskListener listener;

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity)
    {
        // With a null listener the reply is dropped without notice, on both the success and the
        // failure branch.
        if (listener != null) {
            if (responseEntity.getReturnCode() == 1) {
                listener.onAIBriefSaveTaskSuccess();
            }
            else {
                listener.onAIBriefSaveTaskFailed(responseEntity.getReturnCode(),responseEntity.getSysDesc());
            }
        }
    }

    public AIBriefSaveTask(AIBriefSaveTaskListener listener, String briefId, String model, String outputBrief)
    {
        this.listener = listener;
        add("opt","save_model");
        add("type","brief");
        add("brief_id",briefId);
        add("model",model);
        // The caller's values are added as given, with no check for null or empty strings.
        add("output_brief",outputBrief);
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
        // Void as the data type means only the code and sysDesc of the reply are used.
        return new TypeToken<ResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        if (listener != null) {
            listener.onAIBriefSaveTaskNetworkError(errorType);
        }
    }

    public interface AIBriefSaveTaskListener
    {
        void onAIBriefSaveTaskSuccess();

        void onAIBriefSaveTaskFailed(int eCode, String eMsg);

        void onAIBriefSaveTaskNetworkError(ErrorType errorType);
    }
}
