/*
 * Fetches the contact-us entries with a GET request carrying type=sel and hands the parsed reply
 * to a listener. The constructor stores the listener and sets the query. generateServiceUrl and
 * getResultType supply the endpoint and the Gson type the reply is read into. onTaskSucceed routes
 * a parsed reply by its return code to one of three callbacks, and onTaskFailed forwards
 * request-level errors to the fourth.
 */
package com.torvivex.justdating.webservice.task.contact;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.contact.entity.ContactUsResponseItemEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ContactUsResponseListTask extends GetWebServiceTask<ResponseEntity<List<ContactUsResponseItemEntity>>> {
    private final ContactUsResponseListTaskListener listener;

    public ContactUsResponseListTask(ContactUsResponseListTaskListener listener) {
        this.listener = listener;
        addUrlQuery("type", "sel");
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_sc.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<List<ContactUsResponseItemEntity>>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<ContactUsResponseItemEntity>> entity) {
        // Return code 1 passes the data list on. Code 0 calls the empty callback without reading
        // the data at all. Any other code, for example -1, goes to the failure callback with that
        // code and the server's description.
        switch (entity.getReturnCode()){
            case 1:
                listener.onContactUsResponseListTaskSuccess(entity.getData());
                break;
            case 0:
                listener.onContactUsResponseListTaskEmpty();
                break;
            default:
                listener.onContactUsResponseListTaskFailed(entity.getReturnCode(), entity.getSysDesc());
                break;
        }
    }

    public interface ContactUsResponseListTaskListener {

        /**
         * Called through onTaskFailed when the request produced an ErrorType rather than a parsed
         * reply; the other three callbacks are only reached from onTaskSucceed.
         */
        void onContactUsResponseListTaskNetworkError(ErrorType errorType);

        /**
         * @param returnCode: 錯誤代碼。
         * @param systemDescription: 錯誤訊息描述。
         */
        void onContactUsResponseListTaskFailed(int returnCode, String systemDescription);

        /**
         * 當無資料時
         */
        void onContactUsResponseListTaskEmpty();

        /**
         * @param data: 查詢成功時資料。
         */
        void onContactUsResponseListTaskSuccess(List<ContactUsResponseItemEntity> data);
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // Network-level failures bypass the return-code switch entirely, so the listener never
        // sees a return code for them.
        listener.onContactUsResponseListTaskNetworkError(errorType);
    }
}
