/*
 * Maps a panel response. On top of whatever the ResponseEntity parent reads, Gson fills panel_id,
 * two lists of PreferItemEntity, a URL, a purchase promotion, a card entity and an activity URL.
 * The accessors only read and write these fields with no checks, and absent keys leave them null.
 */
package com.torvivex.justdating.webservice.task.init.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.profile.entity.PreferItemEntity;
import com.torvivex.justdating.webservice.task.purchase.entity.PurchaseItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Passes Void as the parent's type argument; the panel data is carried by the fields declared
 * here.
 */
public class PanelResponseEntity extends ResponseEntity<Void> {

    // 页面id
    @SerializedName(value = "panel_id")
    private String panelType;

    @SerializedName(value = "dateTime")
    private List<PreferItemEntity> dateTime;

    @SerializedName(value = "dateType")
    private List<PreferItemEntity> dateType;

    @SerializedName(value = "panelUrl")
    private String panelUrl;

    /**
     * Either key fills this field: ssv_promotion is the main name and is used when writing, while
     * winedrop_promotion is also accepted on read. If both appear, the one Gson reads last wins.
     */
    @SerializedName(alternate = "winedrop_promotion", value = "ssv_promotion")
    private PurchaseItemEntity purchaseItemEntity;

    // 卡牌
    @SerializedName(value = "data4jd2")
    private CardEntity cardEntity;

    @SerializedName(value = "activity_url")
    private String activityUrl;

    public String getActivityUrl() {
        return activityUrl;
    }

    public CardEntity getCardEntity() {
        return cardEntity;
    }

    /**
     * Returns the stored list itself, or null when dateTime was absent.
     */
    public List<PreferItemEntity> getDateTime() {
        return dateTime;
    }

    public List<PreferItemEntity> getDateType() {
        return dateType;
    }

    public String getPanelType() {
        return panelType;
    }

    public String getPanelUrl() {
        return panelUrl;
    }

    public PurchaseItemEntity getPurchaseItemEntity() {
        return purchaseItemEntity;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setCardEntity(CardEntity cardEntity) {
        this.cardEntity = cardEntity;
    }

    public void setDateTime(List<PreferItemEntity> dateTime) {
        this.dateTime = dateTime;
    }

    public void setDateType(List<PreferItemEntity> dateType) {
        this.dateType = dateType;
    }

    public void setPanelType(String panelType) {
        this.panelType = panelType;
    }

    public void setPanelUrl(String panelUrl) {
        this.panelUrl = panelUrl;
    }

    public void setPurchaseItemEntity(PurchaseItemEntity purchaseItemEntity) {
        this.purchaseItemEntity = purchaseItemEntity;
    }
}
