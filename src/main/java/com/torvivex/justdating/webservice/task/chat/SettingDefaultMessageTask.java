/*
 * Sends a form post with t=set_def and the item's id as sid to the service host's
 * /user/app_user_mod_stmt_custom.php script. The same CustomMessageItemEntity is kept and handed
 * back on success, so the caller learns which item was applied without tracking it. A
 * getReturnCode() of 1 is success. Any other code goes to the failed callback with getSysDesc(),
 * and transport errors go to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;

import java.lang.reflect.Type;

public class SettingDefaultMessageTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final SettingDefaultMessageTaskListener listener;
    private final CustomMessageItemEntity customMessageItemEntity;

    public interface SettingDefaultMessageTaskListener {
        void onSettingDefaultMessageTaskSuccess(CustomMessageItemEntity customMessageItemEntity);
        void onSettingDefaultMessageTaskFailed(int returnCode, String desc);
        void onSettingDefaultMessageTaskNetworkError(ErrorType errorType);
    }

    public SettingDefaultMessageTask(SettingDefaultMessageTaskListener listener, CustomMessageItemEntity customMessageItemEntity){
        this.listener = listener;
        this.customMessageItemEntity = customMessageItemEntity;

        add("t", "set_def");
        // customMessageItemEntity must be non-null, since its id is read here in the constructor.
        add("sid", customMessageItemEntity.getId());

        setDebug(false);
    }

    @Override
    public void onTaskSucceed(com.torvivex.justdating.webservice.ResponseEntity<Void> data) {
        if(data.getReturnCode() == 1){
            // The listener is called with no null check here or in onTaskFailed, so it must be
            // supplied.
            listener.onSettingDefaultMessageTaskSuccess(customMessageItemEntity);
        }else{
            listener.onSettingDefaultMessageTaskFailed(data.getReturnCode(), data.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onSettingDefaultMessageTaskNetworkError(errorType);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_mod_stmt_custom.php");
    }

    @Override
    public Type getResultType() {
        return ResponseEntity.class;
    }

}
