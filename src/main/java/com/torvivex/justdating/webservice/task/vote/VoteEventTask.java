/*
 * Fetches one page of users for a vote event by a GET request and reports the result to a
 * listener. The constructor fixes the event id and an optional next-page URL; when that URL is
 * non-empty it is passed to setNextUri, and its emptiness also decides the first flag sent with
 * every error callback. Replies with return code 1 go to the success callback, other codes to the
 * error callback, and failed requests to the network-error callback. With a null listener every
 * outcome is dropped.
 */
package com.torvivex.justdating.webservice.task.vote;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity;
import com.torvivex.justdating.webservice.task.vote.entity.VoteButtonEntity;
import com.torvivex.justdating.webservice.task.vote.entity.VoteEventResponseEntity;
import com.torvivex.justdating.webservice.task.vote.entity.VoteUserEntity;

import java.lang.reflect.Type;
import java.util.List;

public class VoteEventTask extends GetWebServiceTask<VoteEventResponseEntity> {
    private final VoteEventTaskListener listener;
    private final String evenId;
    private final String nextPage;

    @Override
    public void onTaskSucceed(VoteEventResponseEntity result) {
        if (listener != null) {
            // Only code 1 counts as success; any other, for example 0, sends the code and sysDesc
            // to onVoteEventTaskError instead, along with whether this was the first page.
            if (result.getReturnCode() == 1) {
                listener.onVoteEventTaskSuccess(
                        result.getData(), result.getActionEvenEntity(), result.getVoteButtonEntity(), result.getNextPage()
                );
            } else {
                listener.onVoteEventTaskError(
                        result.getReturnCode(), result.getSysDesc(), isFirstPage()
                );
            }
        }
    }

    public VoteEventTask(VoteEventTaskListener listener, String evenId, String url) {
        this.listener = listener;
        this.evenId = evenId;
        this.nextPage = url;
        if (StringUtils.isNotEmpty(url)) {
            setNextUri(url);
        }
        setDebug(false);
    }

    /**
     * A null or empty URL given to the constructor marks the first page, so the listener can tell
     * a failed initial load from a failed load of a later page.
     */
    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl() {
        // For evenId 42 this resolves /gt/me/app_user_vote_event.php?even_id=42 against the host
        // from WebServiceHostCenter; evenId is concatenated exactly as given.
        return WebServiceHostCenter.getServiceHost("/gt/me/app_user_vote_event.php?even_id=" + evenId);
    }

    @Override
    public Type getResultType() {
        return VoteEventResponseEntity.class;
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        if (listener != null) {
            listener.onVoteEventTaskNetworkError(errorType, isFirstPage());
        }
    }

    public interface VoteEventTaskListener {
        void onVoteEventTaskSuccess(List<VoteUserEntity> users, ActionEvenEntity actionEvenEntity, VoteButtonEntity voteButtonEntity, String nextPage);
        void onVoteEventTaskNetworkError(ErrorType errorType, boolean first);
        void onVoteEventTaskError(int code, String message, boolean first);
    }
}
