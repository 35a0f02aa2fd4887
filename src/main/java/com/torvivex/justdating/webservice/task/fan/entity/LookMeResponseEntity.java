/*
 * Wraps a list of LookMeItemEntity in the generic ResponseEntity and adds the "visitor_cnt" total,
 * which Gson leaves at 0 when the key is absent.
 */
package com.torvivex.justdating.webservice.task.fan.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LookMeResponseEntity extends ResponseEntity<List<LookMeItemEntity>> implements Serializable {

    @SerializedName("visitor_cnt")
    private int visitorCount;

    public int getVisitorCount() {
        return visitorCount;
    }

    public void setVisitorCount(int visitorCount) {
        this.visitorCount = visitorCount;
    }
}
