/*
 * Requests the list of products for one purchase category and passes the parsed result to a
 * listener. The chosen PurchaseType is sent as the mode query parameter on a GET to the in-app
 * purchase URL. The reply is parsed as ResponseEntity<PurchaseItemResponseDataEntity>. The
 * listener gets the data only when the return code is 1 and data is present; any other reply goes
 * to the failure callback, and a failed request goes to the network-error callback.
 */
package com.torvivex.justdating.webservice.task.purchase;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemResponseDataEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 說明 : 取得商品列表
 */
public class PurchaseItemListTask extends GetWebServiceTask<ResponseEntity<PurchaseItemResponseDataEntity>> {

    /**
     * Each constant carries the exact string the server expects for mode, so renaming a constant
     * is harmless but changing its string changes the request.
     */
    public enum PurchaseType {
        ALL("all"), //所有的商品詳情
        VIP("vip"), //VIP PRIVILEGE
        SS_VIP("ssv"), //SUPER VIP PRIVILEGE
        LIKE("like"), //PROBABLY LIGHT UP
        WINE_DROP("winedrop"); //UNLOCKING WINE DROP

        /**
         * Set only by the constructor and never reassigned.
         */
        private String type;
        PurchaseType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    private final PurchaseItemListTaskListener listener;
    /**
     * Kept so the success callback can report which category a reply belongs to when one listener
     * serves several requests.
     */
    private final PurchaseType purchaseType;

    public PurchaseItemListTask(PurchaseItemListTaskListener listener, PurchaseType purchaseType) {
        this.listener = listener;
        this.purchaseType = purchaseType;

        // Adds mode with the constant's string, for example VIP gives mode=vip; a null
        // purchaseType throws here, before any request is built.
        addUrlQuery("mode", purchaseType.getType());
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/pay/apps.android.iap_jd.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<PurchaseItemResponseDataEntity>>(){}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPurchaseItemListTaskNetworkError(errorType);
    }

    @Override
    public void onTaskSucceed(ResponseEntity<PurchaseItemResponseDataEntity> movieListGlobalResponseEntity) {
        // Both conditions are needed: a reply with return code 1 but no data goes to the failure
        // callback with code 1, so the success callback never receives null data.
        if (movieListGlobalResponseEntity.getReturnCode() == 1 && movieListGlobalResponseEntity.getData() != null) {
            listener.onPurchaseItemListTaskSuccess(purchaseType, movieListGlobalResponseEntity.getData());
        } else {
            listener.onPurchaseItemListTaskFailed(movieListGlobalResponseEntity.getReturnCode(), movieListGlobalResponseEntity.getSysDesc());
        }
    }

    /**
     * A given reply triggers only one of these three methods.
     */
    public interface PurchaseItemListTaskListener {
        void onPurchaseItemListTaskNetworkError(ErrorType errorType);

        void onPurchaseItemListTaskSuccess(PurchaseType purchaseType, PurchaseItemResponseDataEntity purchaseItemResponseDataEntity);

        void onPurchaseItemListTaskFailed(int returnCode, String sysDesc);
    }
}
