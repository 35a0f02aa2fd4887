package com.torvivex.justdating.webservice.task.privacy.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the private photo cash account records: a subscription (its date, the subscriber, the amount and the
 * owner's profit) or a month's total (its month, amount and profit).
 */
public class PrivatePhotoTransactionRecordItemDataEntity implements Serializable {

    @SerializedName("trade_dt")
    private String tradeDate;
    @SerializedName("sub_month")
    private String month;
    @SerializedName("user_nickname")
    private String nickname;
    @SerializedName("sub_currency")
    private String currency;
    @SerializedName("sub_amount")
    private String amount;
    @SerializedName("sub_profit")
    private String profit;

    public String getTradeDate() {
        return tradeDate;
    }

    public String getMonth() {
        return month;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getProfit() {
        return profit;
    }
}
