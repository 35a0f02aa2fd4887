/*
 * Requests the initial private photo data with a form POST to init.php, with no form fields added.
 * The reply maps onto PrivatePhotoInitEntity and goes to the listener whole when the return code
 * is 1. Other codes report the code and sysDesc, and transport errors report the ErrorType.
 */
package com.torvivex.justdating.webservice.task.privacy;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoInitEntity;

import java.lang.reflect.Type;

/**
 * <b>Description:</b> 私房語:初始化 Api<br>
 */
public class PrivatePhotoInitTask extends PostFormDataWebServiceTask<PrivatePhotoInitEntity> {

    private final PrivatePhotoInitTaskListener listener;

    /**
     * No add calls are made, so the POST carries an empty form.
     */
    public PrivatePhotoInitTask(PrivatePhotoInitTaskListener listener) {
        super();
        this.listener = listener;
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/init.php");
    }

    @Override
    public Type getResultType() {
        return PrivatePhotoInitEntity.class;
    }

    @Override
    public void onTaskSucceed(PrivatePhotoInitEntity result) {
        // Only code 1 succeeds, so a reply with code 0 is reported as a failure here, unlike the
        // list tasks.
        if (result.getReturnCode() == 1) {
            listener.onPrivatePhotoInitTaskSuccess(result);
        } else {
            listener.onPrivatePhotoInitTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPrivatePhotoInitTaskNetworkError(errorType);
    }

    public interface PrivatePhotoInitTaskListener {
        void onPrivatePhotoInitTaskSuccess(PrivatePhotoInitEntity entity);

        void onPrivatePhotoInitTaskFailed(int returnCode, String msg);

        void onPrivatePhotoInitTaskNetworkError(ErrorType errorType);

    }
}
