/*
 * Holds the server's reply after an auth code is sent to a mobile number. Gson binds each private
 * field through its annotation, so the order of fields and getters in the class does not affect
 * parsing. It carries the same phone-number parts as the lookup reply, plus a country field and
 * two tokens. Because it extends ResponseEntity with Void, the generic data slot carries no typed
 * payload.
 */
package com.torvivex.justdating.webservice.task.auth.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

public class MobileSendAuthCodeResponseEntity extends ResponseEntity<Void> {
    @SerializedName("auth_code_id")
    private String authCodeId;
    /**
     * This key is the camel-case "authDesc", unlike the snake_case keys around it, so any rename
     * here must keep the exact server spelling.
     */
    @SerializedName("authDesc")
    private String authDesc;
    @SerializedName("auth_ts")
    private String authTs;

    public String getAuthCodeId() {
        return authCodeId;
    }

    public String getAuthDesc() {
        return authDesc;
    }

    public String getAuthTs() {
        return authTs;
    }

    public String getAuthType() {
        return authType;
    }

    /**
     * Returns auth_uno as a String here, while MobileGetAuthCodeResponseEntity stores the same key
     * as an int, so the two values cannot be swapped without converting.
     */
    public String getAuthUno() {
        return authUno;
    }

    public String getCountry() {
        return country;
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

    public String getRegToken() {
        return regToken;
    }

    public String getResetToken() {
        return resetToken;
    }

    /**
     * These fields are declared after the getters that read them; Java allows that, and Gson binds
     * them the same way wherever they sit.
     */
    @SerializedName("auth_type")
    private String authType;
    @SerializedName("auth_uno")
    private String authUno;
    @SerializedName("country")
    private String country;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("country_prefix")
    private String countryPrefix;
    @SerializedName("national_number")
    private String nationalNumber;
    @SerializedName("number")
    private String number;
    /**
     * reg_token and reset_token are separate keys; either one stays null when the server leaves it
     * out.
     */
    @SerializedName("reg_token")
    private String regToken;

    public void setAuthCodeId(String authCodeId) {
        this.authCodeId = authCodeId;
    }

    public void setAuthDesc(String authDesc) {
        this.authDesc = authDesc;
    }

    public void setAuthTs(String authTs) {
        this.authTs = authTs;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthUno(String authUno) {
        this.authUno = authUno;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public void setRegToken(String regToken) {
        this.regToken = regToken;
    }

    public void setResetToken(String resetToken) {
        this.resetToken = resetToken;
    }

    /**
     * Declared last, after its setter, and bound like the other fields through its annotation.
     */
    @SerializedName("reset_token")
    private String resetToken;
}
