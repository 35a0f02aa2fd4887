/*
 * Holds the server's reply to a mobile auth-code lookup. Gson fills the private fields from the
 * snake_case JSON keys named in each annotation, and callers read them back through the getters.
 * Extending ResponseEntity with Void means the inherited generic data slot carries no typed
 * payload; only the extra fields below hold the reply.
 */
package com.torvivex.justdating.webservice.task.auth.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

public class MobileGetAuthCodeResponseEntity extends ResponseEntity<Void> {
    /**
     * The JSON keys must match the server's spelling exactly, because Gson matches on the
     * annotation value and not on the Java field name.
     */
    @SerializedName("auth_code")
    private String authCode;
    @SerializedName("auth_code_id")
    private String authCodeId;
    @SerializedName("auth_ts")
    private String authTs;
    @SerializedName("auth_type")
    private String authType;
    /**
     * Declared as int, so Gson must see a numeric value (or a numeric string) under auth_uno; if
     * the key is absent the field keeps its default of 0.
     */
    @SerializedName("auth_uno")
    private int authUno;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("country_prefix")
    private String countryPrefix;
    /**
     * The number arrives split into country_code, country_prefix and national_number alongside the
     * whole number, and each is stored exactly as sent.
     */
    @SerializedName("national_number")
    private String nationalNumber;
    @SerializedName("number")
    private String number;

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthCodeId() {
        return authCodeId;
    }

    public String getAuthTs() {
        return authTs;
    }

    public String getAuthType() {
        return authType;
    }

    public int getAuthUno() {
        return authUno;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryPrefix() {
        return countryPrefix;
    }

    public String getNationalNumber() {
        return nationalNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthCodeId(String authCodeId) {
        this.authCodeId = authCodeId;
    }

    public void setAuthTs(String authTs) {
        this.authTs = authTs;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthUno(int authUno) {
        this.authUno = authUno;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryPrefix(String countryPrefix) {
        this.countryPrefix = countryPrefix;
    }

    public void setNationalNumber(String nationalNumber) {
        this.nationalNumber = nationalNumber;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
