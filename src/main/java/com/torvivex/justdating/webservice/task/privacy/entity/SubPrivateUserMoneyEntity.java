/*
 * Gson fills amount and currency from the price answer; the amount stays a string, so any
 * arithmetic needs parsing.
 */
package com.torvivex.justdating.webservice.task.privacy.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The subscription price of a member's private photos.
 */
public class SubPrivateUserMoneyEntity implements Serializable {

    @SerializedName("amount")
    private String amount;
    @SerializedName("currency")
    private String currency;

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
