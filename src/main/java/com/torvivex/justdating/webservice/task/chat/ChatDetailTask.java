/*
 * Fetches one page of a chat's message history with a GET to the node host's /chat/detail/ path.
 * It sorts the reply into listener callbacks by three things: the s flag, the nextTs value, and
 * whether the request was for the first page. The nextKey passed in decides both which page is
 * asked for and how an empty final reply is reported.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomResponseEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class ChatDetailTask extends GetWebServiceTask<ChatRoomResponseEntity> {
    private final ChatDetailTaskListener listener;
    private final String nextKey;

    public ChatDetailTask(String uId, String nextKey, ChatDetailTaskListener listener) {
        this.nextKey = nextKey;
        this.listener = listener;

        addUrlQuery("uId", uId);
        // nextKey is added as a query only when it is non-null and non-empty, so an empty string
        // sends the same query as null.
        if (nextKey != null && !nextKey.isEmpty()) {
            addUrlQuery("nextKey", nextKey);
        }
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/detail/");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ChatRoomResponseEntity>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ChatRoomResponseEntity responseEntity) {
        if (responseEntity.getS() == 1) {
            // A missing or empty ppl map triggers the extra NoPPL callback with the request URL
            // and the raw response text. The method does not return here, so one of the paging
            // callbacks below fires as well.
            if (responseEntity.getPpl() == null || responseEntity.getPpl().isEmpty()) {
                listener.onChatDetailTaskNoPPL(createServiceUrl().toString(), getResponseString(), responseEntity);
            }

            if (responseEntity.getNextTs() == null) {
                // A null nextTs marks the last page. NoData is chosen only for a first page
                // (nextKey null) whose data is null or empty. A nextKey of "" is not null, so an
                // empty reply to it is reported as LastPage with that empty or null list.
                if (nextKey == null && (responseEntity.getData() == null || responseEntity.getData().isEmpty())) {
                    listener.onChatDetailTaskNoData(responseEntity.getPpl(), responseEntity);
                } else {
                    listener.onChatDetailTaskLastPage(responseEntity.getData(), responseEntity.getPpl(), responseEntity);
                }
            } else {
                listener.onChatDetailTaskSuccess(responseEntity.getData(), responseEntity.getNextTs(), responseEntity.getPpl(), responseEntity);
            }
        } else {
            // Any s other than 1 ends here, passing the server's msg without page data.
            listener.onChatDetailTaskFailed(responseEntity.getS(), responseEntity.getMsg());
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onChatDetailTaskNetworkError(errorType);
    }

    public interface ChatDetailTaskListener {
        void onChatDetailTaskSuccess(List<ChatRoomItemEntity> items, String nextTS, HashMap<String, PPL> ppl, ChatRoomResponseEntity responseEntity);

        void onChatDetailTaskLastPage(List<ChatRoomItemEntity> items, HashMap<String, PPL> ppl, ChatRoomResponseEntity responseEntity);

        void onChatDetailTaskNoData(HashMap<String, PPL> ppl, ChatRoomResponseEntity responseEntity);

        void onChatDetailTaskNetworkError(ErrorType error);

        void onChatDetailTaskNoPPL(String url, String result, ChatRoomResponseEntity responseEntity);

        void onChatDetailTaskFailed(int s, String msg);
    }
}
