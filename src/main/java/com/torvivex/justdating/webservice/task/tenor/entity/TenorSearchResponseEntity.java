package com.torvivex.justdating.webservice.task.tenor.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Tenor's search answer: a page of results and "next", the position of the following page ("" on the last).
 */
public class TenorSearchResponseEntity implements Serializable {
    @SerializedName("results")
    private List<ResultsItem> results;

    @SerializedName("next")
    private String next;

    public List<ResultsItem> getResults() {
        return results;
    }

    public String getNext() {
        return next;
    }
}
