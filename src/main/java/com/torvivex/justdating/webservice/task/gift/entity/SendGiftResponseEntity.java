/*
 * Result of sending a gift: the ResponseEntity base is typed with Void, and this class adds two
 * int fields, cost and winedrop, read by Gson.
 */
package com.torvivex.justdating.webservice.task.gift.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendGiftResponseEntity extends ResponseEntity<Void> implements Serializable {

    /**
     * Both ints read 0 when their keys are absent.
     */
    @SerializedName("cost")
    private int cost;

    @SerializedName("winedrop")
    private int winedrop;

    public int getCost() {
        return cost;
    }

    public int getWinedrop() {
        return winedrop;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setWinedrop(int winedrop) {
        this.winedrop = winedrop;
    }
}
