/*
 * Holds one cash-out record as strings, filled by pauser from a JSON text. pauser returns false
 * when data is null or is not JSON object text; no later step can fail.
 */
package com.ed.mvc.model.justfuns;

import java.io.Serializable;

import org.json.JSONObject;

public class JustFansCashInfoModel implements Serializable {
    public String seq_id, cash_id, channel_uno, sub_currency, sub_amount,
            currency, remittance, BSTax, PITax, HealthTax, Real_remittance,
            type, acc_id, update_ts, pay_dt;

    /**
     * Numbers in the JSON come back as text, for example "sub_amount": 150 becomes "150", so every
     * field can be read as a string.
     */
    public boolean pauser(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // isNull covers both an absent key and a JSON null and turns either into "", so no
            // field is left null after a successful parse.
            seq_id = (json.isNull("seq_id")) ? "" : json.optString("seq_id");
            cash_id = (json.isNull("cash_id")) ? "" : json.optString("cash_id");
            channel_uno = (json.isNull("channel_uno")) ? "" : json.optString("channel_uno");
            sub_currency = (json.isNull("sub_currency")) ? "" : json.optString("sub_currency");
            sub_amount = (json.isNull("sub_amount")) ? "" : json.optString("sub_amount");
            currency = (json.isNull("currency")) ? "" : json.optString("currency");
            remittance = (json.isNull("remittance")) ? "" : json.optString("remittance");
            BSTax = (json.isNull("BSTax")) ? "" : json.optString("BSTax");
            PITax = (json.isNull("PITax")) ? "" : json.optString("PITax");
            HealthTax = (json.isNull("HealthTax")) ? "" : json.optString("HealthTax");
            Real_remittance = (json.isNull("Real_remittance")) ? "" : json.optString("Real_remittance");
            type = (json.isNull("type")) ? "" : json.optString("type");
            acc_id = (json.isNull("acc_id")) ? "" : json.optString("acc_id");
            update_ts = (json.isNull("update_ts")) ? "" : json.optString("update_ts");
            pay_dt = (json.isNull("pay_dt")) ? "" : json.optString("pay_dt");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
