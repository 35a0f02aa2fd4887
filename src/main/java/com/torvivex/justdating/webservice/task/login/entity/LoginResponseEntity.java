/*
 * Holds the reply to a login request, filled by Gson from JSON, with each field bound to its wire
 * key by @SerializedName. It extends ResponseEntity with Void as the data type, so the login
 * values arrive as top-level keys beside the shared status fields rather than inside a typed data
 * object. Every value is kept as a String, and a key missing from the JSON leaves its field null.
 */
package com.torvivex.justdating.webservice.task.login.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponseEntity extends ResponseEntity<Void> implements Serializable {

    @SerializedName("API_TOKEN_KEY")
    private String apiToken;
    /**
     * The wire key CCUID is read into chatToken; Gson matches on the annotation string, so
     * renaming the field is harmless but editing the string breaks parsing.
     */
    @SerializedName("CCUID")
    private String chatToken;
    @SerializedName("uCode")
    private String encryptedMemberId;
    @SerializedName("loginData")
    private String loginData;
    @SerializedName("LOGIN_TOKEN")
    private String loginToken;
    /**
     * The short key "no" maps to memberId, while uCode maps to encryptedMemberId; keep the two
     * pairs distinct when editing.
     */
    @SerializedName("no")
    private String memberId;
    @SerializedName("recoverData")
    private String recoverData;

    /**
     * Gson uses this no-argument constructor to create the instance before it sets the fields from
     * the JSON.
     */
    public LoginResponseEntity() {
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getChatToken() {
        return chatToken;
    }

    public String getEncryptedMemberId() {
        return encryptedMemberId;
    }

    public String getLoginData() {
        return loginData;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getRecoverData() {
        return recoverData;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setChatToken(String chatToken) {
        this.chatToken = chatToken;
    }

    public void setEncryptedMemberId(String encryptedMemberId) {
        this.encryptedMemberId = encryptedMemberId;
    }

    public void setLoginData(String loginData) {
        this.loginData = loginData;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRecoverData(String recoverData) {
        this.recoverData = recoverData;
    }

}
