/*
 * Holds one subscription income record. pauser fills every string field from a JSON text and
 * returns false when data is null or is not JSON object text, which is the only step that can
 * fail.
 */
package com.ed.mvc.model.justfuns;

import java.io.Serializable;

import org.json.JSONObject;

public class JustFansIncomeModel implements Serializable {
    /**
     * Nineteen string fields, all set by pauser; dates and amounts are kept as the text received,
     * not parsed.
     */
    public String sub_id, channel_uno, subscriber, sub_level, sub_currency, sub_amount,
            sub_profit, currency, amount, trade_dt, cancel_dt, deduct_dt, sub_order_no,
            sub_month, cancel_debts, cash_id, user_nickname, user_sex, user_photo;

    public int user_age;

    /**
     * Each key has the same name as its field; numeric JSON values come back as text, for example
     * "amount": 12.5 becomes "12.5".
     */
    public boolean pauser(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // An absent key and a JSON null both become "", so a successful parse leaves no string
            // field null.
            sub_id = (json.isNull("sub_id")) ? "" : json.optString("sub_id");
            channel_uno = (json.isNull("channel_uno")) ? "" : json.optString("channel_uno");
            subscriber = (json.isNull("subscriber")) ? "" : json.optString("subscriber");
            sub_level = (json.isNull("sub_level")) ? "" : json.optString("sub_level");
            sub_currency = (json.isNull("sub_currency")) ? "" : json.optString("sub_currency");
            sub_amount = (json.isNull("sub_amount")) ? "" : json.optString("sub_amount");
            sub_profit = (json.isNull("sub_profit")) ? "" : json.optString("sub_profit");
            currency = (json.isNull("currency")) ? "" : json.optString("currency");
            amount = (json.isNull("amount")) ? "" : json.optString("amount");
            trade_dt = (json.isNull("trade_dt")) ? "" : json.optString("trade_dt");
            cancel_dt = (json.isNull("cancel_dt")) ? "" : json.optString("cancel_dt");
            deduct_dt = (json.isNull("deduct_dt")) ? "" : json.optString("deduct_dt");
            sub_order_no = (json.isNull("sub_order_no")) ? "" : json.optString("sub_order_no");
            sub_month = (json.isNull("sub_month")) ? "" : json.optString("sub_month");
            cancel_debts = (json.isNull("cancel_debts")) ? "" : json.optString("cancel_debts");
            cash_id = (json.isNull("cash_id")) ? "" : json.optString("cash_id");
            user_nickname = (json.isNull("user_nickname")) ? "" : json.optString("user_nickname");
            user_sex = (json.isNull("user_sex")) ? "" : json.optString("user_sex");
            user_photo = (json.isNull("user_photo")) ? "" : json.optString("user_photo");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
