/*
 * Holds the purchase item groups of one server response, mapped by Gson from the JSON keys in each
 * @SerializedName, so a Java field name can differ from its wire name (the ssv key fills
 * ssvipPurchaseItemDataEntity). Four groups share the PurchaseItemDataEntity type, and the
 * invite_set key maps to its own PurchaseInviteEntity. A key missing from the JSON leaves its
 * field null, so callers must null-check each getter.
 */
package com.torvivex.justdating.webservice.task.purchase.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because it implements Serializable, Java serialization of an instance fails at runtime if a
 * non-null field holds an object whose class is not serializable.
 */
public class PurchaseItemResponseDataEntity implements Serializable {

	@SerializedName("like")
	private PurchaseItemDataEntity likePurchaseItemDataEntity;
	@SerializedName("invite_set")
	private PurchaseInviteEntity purchaseInviteEntity;
	@SerializedName("ssv")
	private PurchaseItemDataEntity ssvipPurchaseItemDataEntity;
	@SerializedName("vip")
	private PurchaseItemDataEntity vipPurchaseItemDataEntity;
	@SerializedName("winedrop")
	private PurchaseItemDataEntity wineDropPurchaseItemDataEntity;

	public PurchaseItemDataEntity getLikePurchaseItemDataEntity() {
		return likePurchaseItemDataEntity;
	}

	public PurchaseInviteEntity getPurchaseInviteEntity() {
		return purchaseInviteEntity;
	}

	public PurchaseItemDataEntity getSsvipPurchaseItemDataEntity() {
		return ssvipPurchaseItemDataEntity;
	}

	public PurchaseItemDataEntity getVipPurchaseItemDataEntity() {
		return vipPurchaseItemDataEntity;
	}

	public PurchaseItemDataEntity getWineDropPurchaseItemDataEntity() {
		return wineDropPurchaseItemDataEntity;
	}

	public void setLikePurchaseItemDataEntity(PurchaseItemDataEntity likePurchaseItemDataEntity) {
		this.likePurchaseItemDataEntity = likePurchaseItemDataEntity;
	}

	public void setPurchaseInviteEntity(PurchaseInviteEntity purchaseInviteEntity) {
		this.purchaseInviteEntity = purchaseInviteEntity;
	}

	public void setSsvipPurchaseItemDataEntity(PurchaseItemDataEntity ssvipPurchaseItemDataEntity) {
		this.ssvipPurchaseItemDataEntity = ssvipPurchaseItemDataEntity;
	}

	public void setVipPurchaseItemDataEntity(PurchaseItemDataEntity vipPurchaseItemDataEntity) {
		this.vipPurchaseItemDataEntity = vipPurchaseItemDataEntity;
	}

	public void setWineDropPurchaseItemDataEntity(PurchaseItemDataEntity wineDropPurchaseItemDataEntity) {
		this.wineDropPurchaseItemDataEntity = wineDropPurchaseItemDataEntity;
	}

}
