/*
 * Wraps a list of LikeMeItemEntity in the generic ResponseEntity and adds one count read from
 * "mixture_cnt", which Gson leaves at 0 when the key is absent.
 */
package com.torvivex.justdating.webservice.task.fan.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LikeMeResponseEntity extends ResponseEntity<List<LikeMeItemEntity>> implements Serializable {

    @SerializedName("mixture_cnt")
    private int mixtureCount;

    public int getMixtureCount() {
        return mixtureCount;
    }

    public void setMixtureCount(int mixtureCount) {
        this.mixtureCount = mixtureCount;
    }

}
