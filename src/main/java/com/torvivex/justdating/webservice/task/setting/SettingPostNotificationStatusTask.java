/*
 * Posts notification settings as a form to "/chat/silenceNotify" on the node host, the same path
 * that SettingGetNotificationStatusTask reads with GET. One constructor sends a single status
 * field chosen by SettingNotificationType. The other sends a begin time, an end time, or both.
 * Neither constructor adds the "type" field that the index.php tasks send, so the field names
 * alone describe the request. Both constructors share the listener and the response handling.
 */
package com.torvivex.justdating.webservice.task.setting;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;

public class SettingPostNotificationStatusTask extends PostFormDataWebServiceTask<ResponseEntity<Void>>
{
    public SettingPostNotificationStatusTask(SettingPostNotificationStatusTaskListener listener,
                                             SettingNotificationType type,
                                             int status)
    {
        this.listener = listener;

        // The enum's key becomes the field name and status becomes its value, so CHAT with 1 posts
        // chat=1. Status is sent as given, with no range check.
        add(type.getType(), String.valueOf(status));

        setDebug(false);
    }

    // 只提交時間區間的選項，空值不送出
    public SettingPostNotificationStatusTask(SettingPostNotificationStatusTaskListener listener,
                                             String beginTime,
                                             String endTime)
    {
        this.listener = listener;

        // Each time is added only if it is non-empty. If both are empty, the task is built with an
        // empty form.
        if(!StringUtils.isEmpty(beginTime)){
            add("startTime", beginTime);
        }
        if(!StringUtils.isEmpty(endTime)){
            add("endTime", endTime);
        }

        setDebug(false);
    }

    private final SettingPostNotificationStatusTaskListener listener;

    /**
     * Each constant maps to the form field name sent for that category. Changing one of these
     * strings changes the field the server receives; the constant names are used only in Java.
     */
    public enum SettingNotificationType
    {
        MY_LIKE("liked"),
        VISITOR("visitor"),
        LIKE_ME("likeMe"),
        MATCH("match"),
        DATING("applyDate"),
        LIKE_DATING("likedDate"),
        LIKE_FEED("likedFeed"),
        POST("feedComment"),
        CHAT("chat"),
        UNKNOWN_MESSAGE("unknownMsgStatus");

        SettingNotificationType(String type)
        {
            this.type = type;
        }

        private final String type;

        public String getType()
        {
            return type;
        }
    }

    @Override
    public String generateServiceUrl()
    {
        // Uses the node host, not the service host that the other setting writes use.
        return WebServiceHostCenter.getNodeHost("/chat/silenceNotify");
    }

    @Override
    public java.lang.reflect.Type getResultType()
    {
        // The raw class takes data of any shape; only the return code and description are read.
        return ResponseEntity.class;
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseObject)
    {
        // Return code 1 is success. Any other code goes to the failed callback with the server's
        // code and description.
        if( responseObject.getReturnCode() == 1) {
            listener.onSettingPostNotificationStatusTaskSuccess();
        }else{
            listener.onSettingPostNotificationStatusTaskFailed(responseObject.getReturnCode(), responseObject.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onSettingPostNotificationStatusTaskNetworkError(errorType);
    }

    public interface SettingPostNotificationStatusTaskListener
    {
        void onSettingPostNotificationStatusTaskSuccess();

        void onSettingPostNotificationStatusTaskFailed(int retCode, String retDesc);

        void onSettingPostNotificationStatusTaskNetworkError(ErrorType errorType);
    }
}
