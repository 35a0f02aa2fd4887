package com.torvivex.justdating.webservice.task.purchase.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The answer of the private photo subscription request (/justfans/subscriber_api.php): the store product to
 * buy for the subscription and its price.
 */
public class PurchasePrivatePhotoItemResponseEntity implements Serializable {

    @SerializedName("s")
    private int returnCode;
    @SerializedName("sysDesc")
    private String sysDesc;
    @SerializedName("product_code")
    private String productCode;
    @SerializedName("amount")
    private String amount;
    @SerializedName("currency")
    private String currency;

    public int getReturnCode() {
        return returnCode;
    }

    public String getSysDesc() {
        return sysDesc;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
