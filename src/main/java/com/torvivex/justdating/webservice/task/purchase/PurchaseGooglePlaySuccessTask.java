/*
 * Sends a completed Google Play purchase to the server for checking and reports the outcome to a
 * listener. The constructor stores the listener and purchase and adds the purchase's original JSON
 * and signature as form fields before the task runs. The base task posts them to the checkout URL
 * and parses the reply as ResponseEntity<Void>. It then calls exactly one listener method: the
 * network-error method, or one chosen by the return code.
 */
package com.torvivex.justdating.webservice.task.purchase;

import com.android.billingclient.api.Purchase;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 說明 : Google在購買成功之後，WebService server進行驗證之後，回傳給client。
 */
public class PurchaseGooglePlaySuccessTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {

    private final PurchasesGooglePlaySuccessResponseListener listener;
    /**
     * Kept so the success and do-nothing callbacks can hand the same purchase back, letting the
     * listener act on it without tracking it separately.
     */
    private final Purchase purchaseEntity;

    public PurchaseGooglePlaySuccessTask(PurchasesGooglePlaySuccessResponseListener listener, Purchase purchaseEntity) {
        this.listener = listener;
        this.purchaseEntity = purchaseEntity;

        // The form fields are filled here, so the request body is complete before the base task
        // sends it; a null purchase throws at this point.
        add("gD", purchaseEntity.getOriginalJson());
        add("gS", purchaseEntity.getSignature());
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/pay/apps.google.checkout.php");
    }

    @Override
    public Type getResultType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime so Gson can build
        // ResponseEntity<Void>; Void means the reply carries no payload used here.
        return new TypeToken<ResponseEntity<Void>>(){}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPurchasesGooglePlaySuccessNetworkError(errorType);
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        // Only the return code decides the callback: 1 gives success, 0 gives do-nothing, and any
        // other value, such as 2 or -1, goes to the error method together with the server's
        // description.
        switch (responseEntity.getReturnCode()) {
            case 1:
                listener.onPurchasesGooglePlaySuccessResponseSuccess(purchaseEntity);
                break;

            case 0:
                listener.onPurchasesGooglePlaySuccessAndDoNothing(purchaseEntity);
                break;

            default:
                listener.onPurchasesGooglePlaySuccessResponseError(responseEntity.getReturnCode(), responseEntity.getSysDesc());
                break;
        }
    }

    /**
     * The three result methods are mutually exclusive for one reply, and the network-error method
     * replaces them when the request itself fails.
     */
    public interface PurchasesGooglePlaySuccessResponseListener {
        void onPurchasesGooglePlaySuccessNetworkError(ErrorType errorType);

        void onPurchasesGooglePlaySuccessResponseError(int returnCode, String sysDesc);

        void onPurchasesGooglePlaySuccessResponseSuccess(Purchase purchaseEntity);

        void onPurchasesGooglePlaySuccessAndDoNothing(Purchase purchaseEntity);
    }
}
