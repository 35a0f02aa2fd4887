package com.torvivex.justdating.webservice.task.card.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The vote event a card's user takes part in ("vote_data"): its badge, title and page, and the vote's cost and
 * request URL.
 */
public class VoteEntity implements Serializable {

    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("title_url")
    private String titleUrl;
    @SerializedName("vote_cost")
    private int voteCost;
    @SerializedName("vote_url")
    private String voteUrl;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public int getVoteCost() {
        return voteCost;
    }

    public String getVoteUrl() {
        return voteUrl;
    }
}
