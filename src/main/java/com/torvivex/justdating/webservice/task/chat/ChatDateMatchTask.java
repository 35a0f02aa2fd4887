/*
 * Sends a date invitation event (request, accept, reject or cancel) to the node host's
 * /chat/dateMatch path and reports the reply to an optional listener. The ChatDateMatchType chosen
 * at construction sets the "type" string in the body and decides whether a message timestamp is
 * included. On success the type comes back together with the chat item, so the caller knows which
 * action went through.
 */
package com.torvivex.justdating.webservice.task.chat;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ChatDateMatchTask extends PostJsonWebServiceTask<ResponseEntity<Void>> {
    private final ChatDateMatchTaskListener listener;
    private ChatRoomItemEntity item;
    private ChatDateMatchType type;

    /**
     * 發送邀約事件(邀約/取消/同意/拒絕)
     *
     * @param uId      對象ID
     * @param msgTs    訊息ts，僅在同意/拒絕時送出
     * @param type     回覆方式
     */
    public ChatDateMatchTask(String uId, ChatDateMatchType type, long msgTs, ChatRoomItemEntity item, ChatDateMatchTaskListener listener) {
        this.listener = listener;
        this.item = item;
        this.type = type;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", uId);
        jsonObject.addProperty("type", type.getType());
        // msgTs is sent only for accept and reject. For example, a DATE_MATCH_REQUEST built with
        // msgTs 0 posts just uId and "type": "req", while DATE_MATCH_ACCEPT with msgTs 1700 also
        // adds "msgTs": 1700.
        if (type == ChatDateMatchType.DATE_MATCH_ACCEPT || type == ChatDateMatchType.DATE_MATCH_REJECT) {
            jsonObject.addProperty("msgTs", msgTs);
        }
        setJsonObject(jsonObject);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/dateMatch");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ResponseEntity<Void>>() {
        }.getType();
    }

    @Override
    public void onTaskSucceed(ResponseEntity<Void> responseEntity) {
        if (listener != null) {
            // Success is a return code of 1. Other codes reach the failure callback with the
            // server's description, but without the item or type.
            if (responseEntity.getReturnCode() == 1) {
                listener.onChatDateMatchTaskSuccess(item, type);
            } else {
                listener.onChatDateMatchTaskFailed(responseEntity.getReturnCode(), responseEntity.getSysDesc());
            }
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        if (listener != null) {
            listener.onChatDateMatchTaskNetworkError(errorType);
        }
    }

    public interface ChatDateMatchTaskListener {
        void onChatDateMatchTaskSuccess(ChatRoomItemEntity item, ChatDateMatchType type);

        void onChatDateMatchTaskNetworkError(ErrorType error);

        void onChatDateMatchTaskFailed(int returnCode, String desc);
    }

    public enum ChatDateMatchType {
        DATE_MATCH_REQUEST("req"),    // 邀約
        DATE_MATCH_ACCEPT("accept"),  // 同意
        DATE_MATCH_REJECT("reject"),  // 拒絕
        DATE_MATCH_CANCEL("cancel");  // 取消邀約

        /**
         * This is the wire string sent as "type", so changing it changes what the server receives.
         */
        private final String type;

        ChatDateMatchType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
