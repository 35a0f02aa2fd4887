/*
 * Extends the shared ResponseEntity with a list of VoteUserEntity as its data and adds two nested
 * objects read from action_even and apply_button. VoteEventTask reads the return code, sysDesc,
 * data and next page from the base class and these two extras from here, passing them to its
 * listener on success; either extra is null when its key is absent.
 */
package com.torvivex.justdating.webservice.task.vote.entity;

import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VoteEventResponseEntity extends ResponseEntity<List<VoteUserEntity>> implements Serializable {
    @SerializedName("action_even")
    private ActionEvenEntity actionEvenEntity;

    @SerializedName("apply_button")
    private VoteButtonEntity voteButtonEntity;

    public ActionEvenEntity getActionEvenEntity() {
        return actionEvenEntity;
    }

    public VoteButtonEntity getVoteButtonEntity() {
        return voteButtonEntity;
    }

    public void setActionEvenEntity(ActionEvenEntity actionEvenEntity) {
        this.actionEvenEntity = actionEvenEntity;
    }

    public void setVoteButtonEntity(VoteButtonEntity voteButtonEntity) {
        this.voteButtonEntity = voteButtonEntity;
    }
}
