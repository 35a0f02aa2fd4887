/*
 * A Gson-mapped envelope for a server reply. It carries the status, the typed payload R, paging
 * cursors, block and reason data, and error codes. Some values can arrive under more than one key,
 * and the getters choose between them in a fixed order.
 */
package com.torvivex.justdating.webservice;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseEntity<R> implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("code")
    private String verifyCode;
    /**
     * Accepts either "data" or "datas" from the JSON.
     */
    @SerializedName(value = "data", alternate = {"datas"})
    private R data;
    /**
     * Used only when data is null; see getData.
     */
    @SerializedName("d")
    private R fallbackData;
    @SerializedName("nxtUri")
    private String nextPage;
    @SerializedName("nextKey")
    private String nextKey;
    @SerializedName("nextParams")
    private String nextParams;
    @SerializedName("reason")
    private List<OptionEntity> reasonList;
    @SerializedName("title")
    private String title;
    /**
     * The int fields stay 0 when their key is missing from the reply.
     */
    @SerializedName("block")
    private int blockType;
    @SerializedName("s")
    private int returnCode;
    @SerializedName("sysDesc")
    private String sysDesc;
    @SerializedName("failure_code")
    private String failureCode;

    public int getBlockType() {
        return blockType;
    }

    public R getData() {
        // Prefers the "data" or "datas" value and falls back to "d". Returns null only when both
        // are absent.
        return data == null ? fallbackData : data;
    }

    public String getFailureCode() {
        return failureCode;
    }

    public String getNextPage() {
        // Checks nextParams, then nextPage, then nextKey, and returns the first non-empty one. It
        // never returns null and gives "" when all three are empty.
        if (!TextUtils.isEmpty(nextParams)) {
            return nextParams;
        }

        if (!TextUtils.isEmpty(nextPage)) {
            return nextPage;
        }

        if (!TextUtils.isEmpty(nextKey)) {
            return nextKey;
        }

        return "";
    }

    public List<OptionEntity> getReasonList() {
        return reasonList;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getStatus() {
        return status;
    }

    public String getSysDesc() {
        return sysDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setBlockType(int blockType) {
        this.blockType = blockType;
    }

    /**
     * Sets only the primary field, so getData returns this value whenever it is non-null.
     */
    public void setData(R data) {
        this.data = data;
    }

    public void setFailureCode(String failureCode) {
        this.failureCode = failureCode;
    }

    public void setReasonList(List<OptionEntity> reasonList) {
        this.reasonList = reasonList;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysDesc(String sysDesc) {
        this.sysDesc = sysDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
