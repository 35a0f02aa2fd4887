/*
 * Loads gender-expert consultation entries with a GET request carrying opt=get and passes them to
 * a listener. The endpoint is the one GenderExpertTask posts to, and the reply is read into a list
 * of GenderExpertResponseItemEntity. onTaskSucceed picks one of three outcome callbacks, while
 * onTaskFailed reports request-level errors.
 */
package com.torvivex.justdating.webservice.task.contact;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.contact.entity.GenderExpertResponseItemEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GenderExpertResponseListTask extends GetWebServiceTask<ResponseEntity<List<GenderExpertResponseItemEntity>>> {
    private final GenderExpertResponseListTaskListener listener;

    public GenderExpertResponseListTask(GenderExpertResponseListTaskListener listener) {
        this.listener = listener;
        addUrlQuery("opt", "get");
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_expert.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<List<GenderExpertResponseItemEntity>>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<List<GenderExpertResponseItemEntity>> entity) {
        // Emptiness is tested before the return code. A null or empty list therefore reports Empty
        // whatever the code is, so code 0 with no data, or a failure code with no data, yields
        // Empty and not Failed. The null test also keeps isEmpty from being called on null.
        if (entity.getData() == null || entity.getData().isEmpty()) {
            listener.onGenderExpertResponseListTaskEmpty();
        } else if (entity.getReturnCode() == 1) {
            listener.onGenderExpertResponseListTaskSuccess(entity.getData());
        } else {
            listener.onGenderExpertResponseListTaskFailed(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    public interface GenderExpertResponseListTaskListener {

        /**
         * Reached only from onTaskFailed, when no parsed reply exists to test for emptiness or a
         * return code.
         */
        void onGenderExpertResponseListTaskNetworkError(ErrorType errorType);

        /**
         * @param returnCode: 錯誤代碼。
         * @param systemDescription: 錯誤訊息描述。
         */
        void onGenderExpertResponseListTaskFailed(int returnCode, String systemDescription);

        /**
         * 當無資料時
         */
        void onGenderExpertResponseListTaskEmpty();

        /**
         * @param data: 查詢成功時資料。
         */
        void onGenderExpertResponseListTaskSuccess(List<GenderExpertResponseItemEntity> data);
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onGenderExpertResponseListTaskNetworkError(errorType);
    }
}
