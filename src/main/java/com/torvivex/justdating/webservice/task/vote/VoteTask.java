/*
 * Sends one vote as a GET request to a URL supplied whole by the caller and reports to a listener:
 * return code 1 passes the server's msg to onVoteTaskSuccess, any other code passes the code and
 * sysDesc to onVoteTaskError, and a failed request goes to onVoteTaskNetworkError. With a null
 * listener every outcome is dropped.
 */
package com.torvivex.justdating.webservice.task.vote;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.vote.entity.VoteResponseEntity;

import java.lang.reflect.Type;

public class VoteTask extends GetWebServiceTask<VoteResponseEntity> {
    private final VoteTaskListener listener;
    private final String voteUrl;

    @Override
    public void onTaskSucceed(VoteResponseEntity result) {
        if (listener != null) {
            if (result.getReturnCode() == 1) {
                listener.onVoteTaskSuccess(result.getMsg());
            } else {
                listener.onVoteTaskError(result.getReturnCode(), result.getSysDesc());
            }
        }
    }

    public VoteTask(VoteTaskListener listener, String voteUrl) {
        this.listener = listener;
        this.voteUrl = voteUrl;
    }

    @Override
    public String generateServiceUrl() {
        // Returned verbatim, without WebServiceHostCenter, so the caller must supply a complete
        // URL.
        return voteUrl;
    }

    @Override
    public Type getResultType() {
        return VoteResponseEntity.class;
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        if (listener != null) {
            listener.onVoteTaskNetworkError(errorType);
        }
    }

    public interface VoteTaskListener {
        void onVoteTaskSuccess(String messages);
        void onVoteTaskNetworkError(ErrorType errorType);
        void onVoteTaskError(int code, String message);
    }
}
