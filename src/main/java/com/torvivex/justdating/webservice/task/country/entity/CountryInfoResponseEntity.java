/*
 * Response body for a country-info request: the inherited data is a list of country entries, plus
 * one integer read from the JSON key "reCaptcha".
 */
package com.torvivex.justdating.webservice.task.country.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryInfoResponseEntity extends ResponseEntity<List<CountryInfoEntity>> {
    /**
     * Gson fills this from the "reCaptcha" key, and it stays 0 when the reply has no such key.
     */
    @SerializedName("reCaptcha")
    private int reCaptchaType;
    public int getReCaptchaType() {
        return reCaptchaType;
    }
    public void setReCaptchaType(int reCaptchaType) {
        this.reCaptchaType = reCaptchaType;
    }
}
