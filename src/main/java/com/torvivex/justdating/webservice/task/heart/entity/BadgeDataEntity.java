/*
 * Holds a set of badge records, one BadgeEntity per key of a JSON object read with Gson, and sits
 * under the "badge" key of HeartBeatEntity. Each field starts with an empty BadgeEntity at
 * declaration. So a fresh instance has a non-null value behind every getter, whether it is built
 * with new, by create() or by Gson through the default constructor. The total fields are plain
 * fields like the rest: each is filled from its own key and is not computed from the others.
 */
package com.torvivex.justdating.webservice.task.heart.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because the class is Serializable and every field holds a BadgeEntity, Java serialization of an
 * instance also needs BadgeEntity to be serializable.
 */
public class BadgeDataEntity implements Serializable {

    @SerializedName("DAT_MIN")
    private BadgeEntity datMin = new BadgeEntity();

    @SerializedName("DAT_NEW")
    private BadgeEntity datNew = new BadgeEntity();

    @SerializedName("INT_MIN")
    private BadgeEntity intMin = new BadgeEntity();

    @SerializedName("INT_MUT")
    private BadgeEntity intMut = new BadgeEntity();

    @SerializedName("PAY_MSG")
    private BadgeEntity payMsg = new BadgeEntity();

    @SerializedName("USR_INV")
    private BadgeEntity usrInv = new BadgeEntity();

    @SerializedName("USR_SRV")
    private BadgeEntity usrSrv = new BadgeEntity();

    @SerializedName("USR_GEC")
    private BadgeEntity usrGec = new BadgeEntity();

    @SerializedName("USR_VST")
    private BadgeEntity usrVst = new BadgeEntity();

    @SerializedName("WAL_LIK")
    private BadgeEntity walLik = new BadgeEntity();

    @SerializedName("WAL_MSG")
    private BadgeEntity walMsg = new BadgeEntity();

    @SerializedName("WAL_NEW")
    private BadgeEntity walNew = new BadgeEntity();

    @SerializedName("WAL_RPY")
    private BadgeEntity walRpy = new BadgeEntity();

    @SerializedName("WAL_STORY")
    private BadgeEntity walStory = new BadgeEntity();

    @SerializedName("USR_FEB")
    private BadgeEntity usrFeb = new BadgeEntity();

    @SerializedName("DTS_SIN")
    private BadgeEntity dtsSin = new BadgeEntity();

    @SerializedName("TOTAL_INT")
    private BadgeEntity totalInt = new BadgeEntity();

    @SerializedName("TOTAL_DAT")
    private BadgeEntity totalDat = new BadgeEntity();

    @SerializedName("TOTAL_WAL")
    private BadgeEntity totalWal = new BadgeEntity();

    /**
     * This key is lowercase, unlike the others, and Gson matches it exactly, so a payload key
     * "CHAT_UNREAD" would not fill this field.
     */
    @SerializedName("chat_unread")
    private BadgeEntity chatUnread = new BadgeEntity();

    @SerializedName("UNKNOWN_MSG")
    private BadgeEntity unknownMsg = new BadgeEntity();

    /**
     * Builds a new instance and then assigns a second fresh BadgeEntity to most fields. The field
     * initializers have already done the same, so the result matches new BadgeDataEntity(). Every
     * field holds its own empty object, including walStory and usrGec, which are not reassigned
     * here.
     */
    public static BadgeDataEntity create(){

        BadgeDataEntity badgeDataEntity = new BadgeDataEntity();

        badgeDataEntity.datMin = new BadgeEntity();
        badgeDataEntity.datNew = new BadgeEntity();
        badgeDataEntity.dtsSin = new BadgeEntity();
        badgeDataEntity.intMin = new BadgeEntity();
        badgeDataEntity.intMut = new BadgeEntity();
        badgeDataEntity.payMsg = new BadgeEntity();
        badgeDataEntity.usrFeb = new BadgeEntity();
        badgeDataEntity.usrInv = new BadgeEntity();
        badgeDataEntity.usrSrv = new BadgeEntity();
        badgeDataEntity.usrVst = new BadgeEntity();
        badgeDataEntity.walLik = new BadgeEntity();
        badgeDataEntity.walMsg = new BadgeEntity();
        badgeDataEntity.walNew = new BadgeEntity();
        badgeDataEntity.walRpy = new BadgeEntity();
        badgeDataEntity.totalInt = new BadgeEntity();
        badgeDataEntity.totalDat = new BadgeEntity();
        badgeDataEntity.totalWal = new BadgeEntity();
        badgeDataEntity.chatUnread = new BadgeEntity();
        badgeDataEntity.unknownMsg = new BadgeEntity();

        return badgeDataEntity;

    }

    /**
     * Getters return the stored object itself, so changes made through it show up in this
     * instance. After a setter is passed null, the matching getter returns null.
     */
    public BadgeEntity getChatUnread() {
        return chatUnread;
    }

    public BadgeEntity getDatMin() {
        return datMin;
    }

    public BadgeEntity getDatNew() {
        return datNew;
    }

    public BadgeEntity getDtsSin() {
        return dtsSin;
    }

    public BadgeEntity getIntMin() {
        return intMin;
    }

    public BadgeEntity getIntMut() {
        return intMut;
    }

    public BadgeEntity getPayMsg() {
        return payMsg;
    }

    public BadgeEntity getTotalDat() {
        return totalDat;
    }

    public BadgeEntity getTotalInt() {
        return totalInt;
    }

    public BadgeEntity getTotalWal() {
        return totalWal;
    }

    public BadgeEntity getUnknownMsg() {
        return unknownMsg;
    }

    public BadgeEntity getUsrFeb() {
        return usrFeb;
    }

    public BadgeEntity getUsrGec() {
        return usrGec;
    }

    public BadgeEntity getUsrInv() {
        return usrInv;
    }

    public BadgeEntity getUsrSrv() {
        return usrSrv;
    }

    public BadgeEntity getUsrVst() {
        return usrVst;
    }

    public BadgeEntity getWalLik() {
        return walLik;
    }

    public BadgeEntity getWalMsg() {
        return walMsg;
    }

    public BadgeEntity getWalNew() {
        return walNew;
    }

    public BadgeEntity getWalRpy() {
        return walRpy;
    }

    public BadgeEntity getWalStory() {
        return walStory;
    }

    /**
     * Setters store the argument as given, with no null check, replacing the object the field
     * held.
     */
    public void setChatUnread(BadgeEntity chatUnread) {
        this.chatUnread = chatUnread;
    }

    public void setDatMin(BadgeEntity datMin) {
        this.datMin = datMin;
    }

    public void setDatNew(BadgeEntity datNew) {
        this.datNew = datNew;
    }

    public void setDtsSin(BadgeEntity dtsSin) {
        this.dtsSin = dtsSin;
    }

    public void setIntMin(BadgeEntity intMin) {
        this.intMin = intMin;
    }

    public void setIntMut(BadgeEntity intMut) {
        this.intMut = intMut;
    }

    public void setPayMsg(BadgeEntity payMsg) {
        this.payMsg = payMsg;
    }

    public void setTotalDat(BadgeEntity totalDat) {
        this.totalDat = totalDat;
    }

    public void setTotalInt(BadgeEntity totalInt) {
        this.totalInt = totalInt;
    }

    public void setTotalWal(BadgeEntity totalWal) {
        this.totalWal = totalWal;
    }

    public void setUnknownMsg(BadgeEntity unknownMsg) {
        this.unknownMsg = unknownMsg;
    }

    public void setUsrFeb(BadgeEntity usrFeb) {
        this.usrFeb = usrFeb;
    }

    public void setUsrGec(BadgeEntity usrGec) {
        this.usrGec = usrGec;
    }

    public void setUsrInv(BadgeEntity usrInv) {
        this.usrInv = usrInv;
    }

    public void setUsrSrv(BadgeEntity usrSrv) {
        this.usrSrv = usrSrv;
    }

    public void setUsrVst(BadgeEntity usrVst) {
        this.usrVst = usrVst;
    }

    public void setWalLik(BadgeEntity walLik) {
        this.walLik = walLik;
    }

    public void setWalMsg(BadgeEntity walMsg) {
        this.walMsg = walMsg;
    }

    public void setWalNew(BadgeEntity walNew) {
        this.walNew = walNew;
    }

    public void setWalRpy(BadgeEntity walRpy) {
        this.walRpy = walRpy;
    }

    public void setWalStory(BadgeEntity walStory) {
        this.walStory = walStory;
    }

}
