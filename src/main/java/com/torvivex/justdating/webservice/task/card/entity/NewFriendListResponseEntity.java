/*
 * Response wrapper whose payload type is a list of NewFriendEntity, plus two int totals read from
 * the "counts" and "new_watch" keys. Both totals stay 0 when their keys are absent.
 */
package com.torvivex.justdating.webservice.task.card.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewFriendListResponseEntity extends ResponseEntity<List<NewFriendEntity>> implements Serializable {
    @SerializedName("counts")
    private int counts;
    @SerializedName("new_watch")
    private int newWatch;

    public int getCounts() {
        return counts;
    }

    public int getNewWatch() {
        return newWatch;
    }

    public void setCounts(int count) {
        this.counts = count;
    }

    public void setNewWatch(int newWatch) {
        this.newWatch = newWatch;
    }
}
