/*
 * Holds a response parsed by Gson into three text values: an amount, a currency and a value under
 * the key "sub-run". The ResponseEntity base carries no typed data (Void).
 */
package com.torvivex.justdating.webservice.task.privacy.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

public class PrivatePhotoCashInitEntity extends ResponseEntity<Void> {

    @SerializedName("wait_amount")
    private String amount;
    @SerializedName("wait_currency")
    private String currency;
    /**
     * Gson matches the JSON key in the annotation, not the field name, so renaming this field does
     * not change parsing; changing the annotation does.
     */
    @SerializedName("sub-run")
    private String profitSharing;

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getProfitSharing() {
        return profitSharing;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProfitSharing(String profitSharing) {
        this.profitSharing = profitSharing;
    }
}
