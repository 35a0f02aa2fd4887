/*
 * Holds a startup reply that Gson fills from JSON: a country string and five integer values. It
 * extends ResponseEntity with Void, so these values sit at the top level of the reply next to the
 * shared status fields. Only country can be null; each int field falls back to 0 when its key is
 * absent.
 */
package com.torvivex.justdating.webservice.task.login.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionControlEntity extends ResponseEntity<Void> implements Serializable {
    @SerializedName("country")
    private String country;
    /**
     * The four reg_ keys are read as plain ints, so a missing key and a key sent as 0 look the
     * same to callers.
     */
    @SerializedName("reg_apple")
    private int registerAppleType;
    @SerializedName("reg_google")
    private int registerGoogleType;
    @SerializedName("reg_mobile")
    private int registerMobileType;
    @SerializedName("reg_mode")
    private int registerModeType;
    /**
     * Read from versionStatus as an int; an absent key yields 0, just like the register values.
     */
    @SerializedName("versionStatus")
    private int versionStatus;

    /**
     * Gson calls this no-argument constructor and then writes each annotated field.
     */
    public VersionControlEntity() {
    }

    public String getCountry() {
        return country;
    }

    public int getRegisterAppleType() {
        return registerAppleType;
    }

    public int getRegisterGoogleType() {
        return registerGoogleType;
    }

    public int getRegisterMobileType() {
        return registerMobileType;
    }

    public int getRegisterModeType() {
        return registerModeType;
    }

    public int getVersionStatus() {
        return versionStatus;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setRegisterAppleType(int registerAppleType) {
        this.registerAppleType = registerAppleType;
    }

    public void setRegisterGoogleType(int registerGoogleType) {
        this.registerGoogleType = registerGoogleType;
    }

    public void setRegisterMobileType(int registerMobileType) {
        this.registerMobileType = registerMobileType;
    }

    public void setRegisterModeType(int registerModeType) {
        this.registerModeType = registerModeType;
    }

    public void setVersionStatus(int versionStatus) {
        this.versionStatus = versionStatus;
    }
}
