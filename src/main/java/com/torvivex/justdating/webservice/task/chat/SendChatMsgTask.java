/*
 * Builds one outgoing chat message and posts it as JSON with fields uId, msg and type to the node
 * host's /chat/sendMsg/ path. Each static factory picks a type code. Most also pack their
 * arguments into a small JSON object that is turned into a string and placed in msg, so the server
 * receives nested JSON as text, while text and sendYesMsg send the raw string. When a
 * ChatRoomItemEntity is given, the response updates it in place: success sets the returned ts and
 * uId and the SUCCESS status, and any failure sets FAILED. The listener then gets that same item,
 * which is null for factories that pass none.
 */
package com.torvivex.justdating.webservice.task.chat;

import androidx.annotation.Nullable;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostJsonWebServiceTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatMsgResponseEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomReplyItemEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SendChatMsgTask extends PostJsonWebServiceTask<ChatMsgResponseEntity> {

    /**
     * Optional local copy of the message, changed in place by the callbacks, so the caller sees
     * the new status on the object it already holds.
     */
    private ChatRoomItemEntity item;
    private SendChatMsgTaskListener listener;

    public interface SendChatMsgTaskListener {
        void onSendChatMsgTaskSuccess(ChatRoomItemEntity item);
        void onSendChatMsgTaskFailed(int resultCode, @Nullable String msg, ChatRoomItemEntity item);
        void onSendChatMsgTaskNetworkError(ErrorType errorType, ChatRoomItemEntity item);
    }

    /**
     * This constructor is private, so every task comes from a factory. This form sends msg
     * unchanged, as sendTextMsg, sendYesMsg and the fallback in sendAny need.
     */
    private SendChatMsgTask(String toUid, String msg, int type, ChatRoomItemEntity item, SendChatMsgTaskListener listener){
        this.item = item;
        this.listener = listener;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", toUid);
        jsonObject.addProperty("msg", msg);
        jsonObject.addProperty("type", type);

        setJsonObject(jsonObject);
        setDebug(false);
    }

    /**
     * msgContent is written out as its JSON string, so {"url":"a.jpg"} becomes the text value of
     * msg rather than a nested object.
     */
    private SendChatMsgTask(String toUid, JsonObject msgContent, int type, ChatRoomItemEntity item, SendChatMsgTaskListener listener){
        this.item = item;
        this.listener = listener;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uId", toUid);
        jsonObject.addProperty("msg", msgContent.toString());
        jsonObject.addProperty("type", type);

        setJsonObject(jsonObject);
        setDebug(false);
    }

    public static SendChatMsgTask sendAudio(String uId, String mediaUrl, long sec, ChatRoomItemEntity item, SendChatMsgTaskListener listener){
        JsonObject content = new JsonObject();
        content.addProperty("url", mediaUrl);
        content.addProperty("sec", sec);

        // sec goes in as a JSON number here, while sendVideo sends its sec as a string.
        return new SendChatMsgTask(uId, content, 4, item, listener);
    }

    public static SendChatMsgTask sendFeedReplyMsg(String uId, String msg, String feedId, String imageUrl, SendChatMsgTaskListener listener){
        JsonObject content = new JsonObject();
        content.addProperty("content", msg);
        content.addProperty("feedId", feedId);
        content.addProperty("imageUrl", imageUrl);

        // No local item is passed, so the success and failure callbacks receive null for item.
        return new SendChatMsgTask(uId, content, 15, null, listener);
    }

    public static SendChatMsgTask sendGifMsg(String uId, String gifUrl, int width, int height, ChatRoomItemEntity item, SendChatMsgTaskListener listener){
        JsonObject content = new JsonObject();
        content.addProperty("url", gifUrl);
        content.addProperty("width", width);
        content.addProperty("height", height);

        return new SendChatMsgTask(uId, content, 14, item, listener);
    }

    public static SendChatMsgTask sendLimitedMedia(String uId, String imageUrl, String description, ChatRoomItemEntity item, SendChatMsgTaskListener listener){
        JsonObject content = new JsonObject();
        content.addProperty("url", imageUrl);
        content.addProperty("contentType", description);
        // view is always set to the string "0", and no argument can change it.
        content.addProperty("view", "0");

        return new SendChatMsgTask(uId, content, 17, item, listener);
    }

    public static SendChatMsgTask sendMissionPhotoRatingMsg(String uId, String msg, String feedId, String imageUrl, int grade, SendChatMsgTaskListener listener){
        JsonObject content = new JsonObject();
        content.addProperty("content", msg);
        content.addProperty("feedId", feedId);
        content.addProperty("imageUrl", imageUrl);
        content.addProperty("grade", grade);

        // Uses the same type code 15 as sendFeedReplyMsg and differs only by the added grade
        // field. No item is kept.
        return new SendChatMsgTask(uId, content, 15, null, listener);
    }

    public static SendChatMsgTask sendPhoto(String uId, String imageUrl, ChatRoomItemEntity item, SendChatMsgTaskListener listener){
        JsonObject content = new JsonObject();
        content.addProperty("url", imageUrl);

        return new SendChatMsgTask(uId, content, 3, item, listener);
    }

    public static SendChatMsgTask sendPraisePhotoMsg(String uId, String msg, String imageUrl, SendChatMsgTaskListener listener){
        JsonObject content = new JsonObject();
        content.addProperty("content", msg);
        content.addProperty("imageUrl", imageUrl);

        return new SendChatMsgTask(uId, content, 20, null, listener);
    }

    public static SendChatMsgTask sendReplyMsg(String uId, ChatRoomItemEntity item, SendChatMsgTaskListener listener){
        // Both item and its reply item must be non-null, since both are dereferenced straight
        // away.
        ChatRoomReplyItemEntity replyItem = item.getReplyItem();
        JsonObject content = new JsonObject();
        content.addProperty("replyUId", replyItem.getReplyUId());
        content.addProperty("replyType", replyItem.getReplyType());
        // The quoted content is added as a nested JSON object, whereas sendReplyTextMsg puts a
        // plain string under the same key. Both use type 13.
        content.add("content", replyItem.getSendContentJsonObject());

        return new SendChatMsgTask(uId, content, 13, item, listener);
    }

    public static SendChatMsgTask sendReplyTextMsg(String uId, ChatRoomItemEntity item, SendChatMsgTaskListener listener) {
        ChatRoomReplyItemEntity replyItem = item.getReplyItem();
        JsonObject content = new JsonObject();
        content.addProperty("replyUId", replyItem.getReplyUId());
        content.addProperty("replyType", replyItem.getReplyType());
        content.addProperty("content", replyItem.getContent());

        return new SendChatMsgTask(uId, content, 13, item, listener);
    }

    public static SendChatMsgTask sendAddProfileCommentMsg(String uId, String msg, String subType, String info, SendChatMsgTaskListener listener){
        JsonObject content = new JsonObject();
        content.addProperty("content", msg);
        content.addProperty("subType", subType);
        content.addProperty("info", info);

        return new SendChatMsgTask(uId, content, 25, null, listener);
    }

    public static SendChatMsgTask sendSticker(String uId, String stickerId, ChatRoomItemEntity item, SendChatMsgTaskListener listener){
        JsonObject content = new JsonObject();
        content.addProperty("id", stickerId);
        // The item's msg is overwritten with the sticker JSON, for example {"id":"s1"}, before
        // sending, so the local copy holds the same text the server gets.
        item.setMsg(content.toString());

        return new SendChatMsgTask(uId, content, 2, item, listener);
    }

    public static SendChatMsgTask sendStoryMsg(String uId, String msg, String feedId, String imageUrl, SendChatMsgTaskListener listener){
        JsonObject content = new JsonObject();
        content.addProperty("content", msg);
        content.addProperty("storyId", feedId);
        content.addProperty("imageUrl", imageUrl);

        return new SendChatMsgTask(uId, content, 18, null, listener);
    }

    public static SendChatMsgTask sendTextMsg(String uId, String msg, ChatRoomItemEntity item, SendChatMsgTaskListener listener){

        return new SendChatMsgTask(uId, msg, 1, item, listener);
    }

    public static SendChatMsgTask sendVideo(String uId, String mediaUrl, String imageUrl, int sec, ChatRoomItemEntity item, SendChatMsgTaskListener listener){
        JsonObject content = new JsonObject();
        content.addProperty("url", mediaUrl);
        content.addProperty("cover", imageUrl);
        // sec is converted to text, so 12 is sent as "12" inside the content object.
        content.addProperty("sec", String.valueOf(sec));

        return new SendChatMsgTask(uId, content, 16, item, listener);
    }

    public static SendChatMsgTask sendYesMsg(String uId, String msg, ChatRoomItemEntity item, SendChatMsgTaskListener listener){

        return new SendChatMsgTask(uId, msg, 19, item, listener);
    }

    /**
     * send any type msg
     */
    public static SendChatMsgTask sendAny(ChatRoomItemEntity item, SendChatMsgTaskListener listener){
        //reply msg type is rebuilt from its reply item
        if(item.getType() == 13){

            // A reply type of 1 takes the text form, which copies the reply's plain content. Any
            // other reply type sends its content as a JSON object.
            if(item.getReplyItem().getReplyType() == 1){
                return SendChatMsgTask.sendReplyTextMsg(item.getOtherUId(), item, listener);
            }

            return SendChatMsgTask.sendReplyMsg(item.getOtherUId(), item, listener);
        }

        // Every other type resends the item's stored msg string and type as they are, so a sticker
        // item reuses the JSON written by sendSticker.
        return new SendChatMsgTask(item.getOtherUId(), item.getMsg(), item.getType(), item, listener);
    }


    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getNodeHost("/chat/sendMsg/");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<ChatMsgResponseEntity>(){}.getType();
    }

    @Override
    public void onTaskSucceed(ChatMsgResponseEntity data) {
        // Only a getS() of 1 counts as success. Every other value marks the item FAILED and passes
        // the value, together with the server's msg text, to the listener.
        if(data.getS() == 1){

            if(this.item != null){
                // The server's values overwrite the local ones before the status flips to SUCCESS,
                // so a listener reading the item sees all three changes together.
                item.setTs(data.getTs());
                item.setUId(data.getuId());
                item.setStatus(ChatRoomItemEntity.SendStatus.SUCCESS);
            }

            if(listener != null)
                listener.onSendChatMsgTaskSuccess(item);
        }else {
            if(this.item != null){
                item.setStatus(ChatRoomItemEntity.SendStatus.FAILED);
            }

            if(listener != null)
                listener.onSendChatMsgTaskFailed(data.getS(), data.getMsg(), item);
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // A transport failure also marks the item FAILED, so the same item object can be passed to
        // sendAny to try again.
        if(this.item != null){
            item.setStatus(ChatRoomItemEntity.SendStatus.FAILED);
        }

        if(listener != null)
            listener.onSendChatMsgTaskNetworkError(errorType, item);
    }

}
