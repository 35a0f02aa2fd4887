/*
 * Extends the shared ResponseEntity with a Void data type and adds three int settings that Gson
 * reads from the top-level keys "palmPrint", "showFile" and "vipTAG". Absent keys leave 0.
 */
package com.torvivex.justdating.webservice.task.setting.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

public class SettingGetDataResponseEntity extends ResponseEntity<Void> {

    @SerializedName("palmPrint")
    private int palmPrintType;

    /**
     * The key "showFile" fills showProfileType. The Java name does not echo the key.
     */
    @SerializedName("showFile")
    private int showProfileType;

    @SerializedName("vipTAG")
    private int vipTAGType;

    public int getPalmPrintType() {
        return palmPrintType;
    }

    public int getShowProfileType() {
        return showProfileType;
    }

    public int getVipTAGType() {
        return vipTAGType;
    }

    public void setPalmPrintType(int palmPrintType) {
        this.palmPrintType = palmPrintType;
    }

    public void setShowProfileType(int showProfileType) {
        this.showProfileType = showProfileType;
    }

    public void setVipTAGType(int vipTAGType) {
        this.vipTAGType = vipTAGType;
    }
}
