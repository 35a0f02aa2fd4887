/*
 * Posts form data to the service host's /chat/app_send_love_add.php script. It combines fixed
 * fields, the age range from the stored search settings and one of two message choices. A
 * non-empty defaultId is sent as statement and wins over any custom text. Only when defaultId is
 * empty does a non-empty customStatement go out as statement_custom, with stmt_custom set to 1,
 * and if both are empty neither field is added. A getReturnCode() of 1 is success, and other codes
 * go to the failed callback with getSysDesc().
 */
package com.torvivex.justdating.webservice.task.chat;

import app.util.StringUtils;

import com.torvivex.justdating.manager.SearchSettings;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.card.entity.SearchConditionEntity;

import java.lang.reflect.Type;

public class SendCustomMessageTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private SendCustomMessageTaskListener listener;
    public interface SendCustomMessageTaskListener {
        void onSendCustomMessageTaskSuccess();
        void onSendCustomMessageTaskFailed(int returnCode, String desc);
        void onSendCustomMessageTaskNetworkError(ErrorType errorType);
    }

    public SendCustomMessageTask(SendCustomMessageTaskListener listener, String defaultId, String customStatement){
        this.listener = listener;

        // The settings are read once, at construction, so later changes to them do not affect this
        // task. The range's start and end become from and to, so 25 and 35 give from=25 and to=35.
        SearchConditionEntity searchConditionEntity = SearchSettings.getInstance().getSearchCondition();

        add("pay_type", "free");
        add("act", "do");
        add("number", "20");
        add("from", String.valueOf(searchConditionEntity.getAgeStart()));
        add("to", String.valueOf(searchConditionEntity.getAgeEnd()));
        if(!StringUtils.isEmpty(defaultId)){
            add("statement", defaultId);
        }else if(!StringUtils.isEmpty(customStatement)){
            add("statement_custom", customStatement);
            add("stmt_custom", "1");
        }
    }

    @Override
    public void onTaskSucceed(com.torvivex.justdating.webservice.ResponseEntity<Void> data) {
        if(data.getReturnCode() == 1){
            // Both callbacks use the listener without a null check, so it must be supplied.
            listener.onSendCustomMessageTaskSuccess();
        }else{
            listener.onSendCustomMessageTaskFailed(data.getReturnCode(), data.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onSendCustomMessageTaskNetworkError(errorType);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/chat/app_send_love_add.php");
    }

    @Override
    public Type getResultType() {
        return ResponseEntity.class;
    }

}
