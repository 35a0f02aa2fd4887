/*
 * Parses one month's income summary from a JSON string into four text fields, each an empty string
 * when its key is missing or JSON null. Numbers stay as text, so an amount of 9.5 is kept as
 * "9.5". Only malformed JSON makes pauser return false, leaving the fields unset.
 */
package com.ed.mvc.model.justfuns;

import java.io.Serializable;

import org.json.JSONObject;

public class JustFansMonthIncomeModel implements Serializable {

    public String sub_month;
    public String sub_currency;
    public String sub_amount;
    public String sub_profit;

    public JustFansMonthIncomeModel() {
    }

    public boolean pauser(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            sub_month = jsonObject.isNull("sub_month") ? "" : jsonObject.optString("sub_month");
            sub_currency = jsonObject.isNull("sub_currency") ? "" : jsonObject.optString("sub_currency");
            sub_amount = jsonObject.isNull("sub_amount") ? "" : jsonObject.optString("sub_amount");
            sub_profit = jsonObject.isNull("sub_profit") ? "" : jsonObject.optString("sub_profit");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
