/*
 * Posts a reply to a feed entry and returns the reply as created by the server. The constructor
 * queues the original entry's tag and the two user numbers, then files the reply text under one of
 * two keys. On return code 1, the server's reply entity is handed to the listener.
 */
package com.torvivex.justdating.webservice.task.feed;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.feed.entity.FeedReplyItemEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class FeedAddReplyTask extends PostFormDataWebServiceTask<ResponseEntity<FeedReplyItemEntity>> {

    private final FeedAddReplyTaskListener listener;

    public FeedAddReplyTask(
            FeedAddReplyTaskListener listener,
            String originalTag,
            String originalUno,
            String replyUno,
            String reply,
            boolean isPostTag
    ) {
        this.listener = listener;

        add("ot", originalTag);
        add("o_uno", originalUno);
        add("r_uno", replyUno);

        // isPostTag decides which key carries the same reply text: "post_tag" when true, "msg"
        // when false. Exactly one of the two is ever sent.
        if (isPostTag) {
            add("post_tag", reply);
        } else {
            add("msg", reply);
        }
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/moodpost/add_msg_reply.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<FeedReplyItemEntity>>() {}.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<FeedReplyItemEntity> result) {
        // Only code 1 is success, and only then is getData() passed on as the created reply. Other
        // codes pass on the code and description.
        if (result.getReturnCode() == 1) {
            listener.onFeedAddReplyTaskSuccess(result.getData());
        } else {
            listener.onFeedAddReplyTaskFailed(result.getReturnCode(), result.getSysDesc());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onFeedAddReplyTaskNetworkError(errorType);
    }

    public interface FeedAddReplyTaskListener {
        void onFeedAddReplyTaskSuccess(FeedReplyItemEntity reply);
        void onFeedAddReplyTaskFailed(int returnCode, String sysDesc);
        void onFeedAddReplyTaskNetworkError(ErrorType errorType);
    }

}
