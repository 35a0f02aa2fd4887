/*
 * Fetches the private-photo purchase options for the user given by uno and hands the reply to a
 * listener. The uno value is sent as a query parameter on a GET to the subscriber URL. The reply
 * is parsed straight into PurchasePrivatePhotoItemResponseEntity, which carries its own return
 * code and description. A return code of 1 means success and anything else means failure, while a
 * failed request goes to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.purchase;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchasePrivatePhotoItemResponseEntity;

import java.lang.reflect.Type;

/**
 * 說明 : 取得私照購買項目
 */
public class PurchasePrivatePhotoItemTask extends GetWebServiceTask<PurchasePrivatePhotoItemResponseEntity> {

    private final PurchasePrivatePhotoItemTaskListener listener;

    public PurchasePrivatePhotoItemTask(PurchasePrivatePhotoItemTaskListener listener, String uno) {
        this.listener = listener;

        // The uno value is passed as given, with no check for null or empty text.
        addUrlQuery("uno", uno);

        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/justfans/subscriber_api.php");
    }

    @Override
    public Type getResultType() {
        // A plain Class works here because the response entity has no type arguments, unlike the
        // ResponseEntity<...> replies that need a TypeToken.
        return PurchasePrivatePhotoItemResponseEntity.class;
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPurchasePrivatePhotoItemTaskNetworkError(errorType);
    }

    @Override
    public void onTaskSucceed(PurchasePrivatePhotoItemResponseEntity purchasePrivatePhotoItemResponseEntity) {
        // Only the return code is checked, so a code-1 reply reaches the success callback even if
        // its other fields are empty; the whole entity is passed through for the listener to read.
        if (purchasePrivatePhotoItemResponseEntity.getReturnCode() == 1) {
            listener.onPurchasePrivatePhotoItemTaskSuccess(purchasePrivatePhotoItemResponseEntity);
        } else {
            listener.onPurchasePrivatePhotoItemTaskFailed(purchasePrivatePhotoItemResponseEntity.getReturnCode(), purchasePrivatePhotoItemResponseEntity.getSysDesc());
        }
    }

    public interface PurchasePrivatePhotoItemTaskListener {
        void onPurchasePrivatePhotoItemTaskNetworkError(ErrorType errorType);

        void onPurchasePrivatePhotoItemTaskSuccess(PurchasePrivatePhotoItemResponseEntity purchasePrivatePhotoItemResponseEntity);

        void onPurchasePrivatePhotoItemTaskFailed(int returnCode, String sysDesc);
    }
}
