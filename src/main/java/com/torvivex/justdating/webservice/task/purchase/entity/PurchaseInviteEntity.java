package com.torvivex.justdating.webservice.task.purchase.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "invite a friend for free likes" offer of the like purchase screen: its text and the page it
 * opens. Both may be empty, which hides the offer.
 */
public class PurchaseInviteEntity implements Serializable {

    @SerializedName("invite_text")
    private String inviteText;
    @SerializedName("invite_url")
    private String inviteUrl;

    public String getInviteText() {
        return inviteText;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }
}
