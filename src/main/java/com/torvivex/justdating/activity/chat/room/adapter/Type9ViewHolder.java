/*
 * Binds rows of item type 9, whose msg is either a JSON object with content and status keys or
 * plain text. Both sides show the parsed content. The your side also shows a check layout and an
 * agree button while the status is 0 or less; the button reports ACTION_ITEM_VIEW_IG_AGREE_CLICK.
 * Once the status is positive, both are hidden and the listener is cleared.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.binding2.AdapterChatRoomItemIgBinding;

class Type9ViewHolder extends BaseChatRoomViewHolder {

    public Type9ViewHolder(@NonNull AdapterChatRoomItemIgBinding binding) {
        super(binding);
    }

    /**
     * 解析content
     *
     * @return 解析的content
     */
    private String parseContent(ChatRoomItemEntity item) {
        String msg = item.getMsg();
        String content = "";
        try {
            Map<String, String> map = new Gson().fromJson(msg, new TypeToken<HashMap<String, String>>() {
            }.getType());
            content = map.get("content");
        } catch (Exception e) {
            content = item.getMsg();
        }
        return content;
    }

    /**
     * 解析status
     *
     * @return 解析的status
     */
    private int parseStatus(ChatRoomItemEntity item) {
        String msg = item.getMsg();
        String status = "0";
        try {
            Map<String, String> map = new Gson().fromJson(msg, new TypeToken<HashMap<String, String>>() {
            }.getType());
            status = map.get("status");
            if (status == null) status = "0";
            return Integer.parseInt(status);
        } catch (Exception e) {
            return 0;
        }
    }


    @Override
    protected void bindMyContent(ChatRoomItemEntity itemEntity,
                                 @NonNull Map<String, ? extends PPL> profileMap,
                                 @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick) {
        String content = parseContent(itemEntity);
        parseStatus(itemEntity);

        // Parsing runs first; an entity of another type then hides the row and binds nothing.
        if (itemEntity.getType() != 9) {
            itemView.setVisibility(View.GONE);
            return;
        }

        ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemMyContentLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemMyMsgLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemMyMsgTextView.setText(content);
    }

    @Override
    protected void bindYourContent(ChatRoomItemEntity itemEntity, @NonNull Map<String, ? extends PPL> profileMap,
                                   @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick) {
        String content = parseContent(itemEntity);
        int status = parseStatus(itemEntity);

        if (itemEntity.getType() != 9) {
            itemView.setVisibility(View.GONE);
            return;
        }

        ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemYourContentLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemYourMsgLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemYourMsgTextView.setText(content);
        // A positive status such as 1 hides the check layout and the agree button and removes the
        // listener, so a recycled row cannot report the click. A status of 0, a missing key or bad
        // JSON keeps both showing with a fresh listener for this entity.
        if (status > 0) {
            ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemYourCheckLayout.setVisibility(View.GONE);
            ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemYourAgreeTextView.setVisibility(View.GONE);
            ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemYourAgreeTextView.setOnClickListener(null);
        } else {
            ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemYourCheckLayout.setVisibility(View.VISIBLE);
            ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemYourAgreeTextView.setVisibility(View.VISIBLE);
            ((AdapterChatRoomItemIgBinding) binding).adapterChatRoomItemYourAgreeTextView.setOnClickListener(view -> {
                actionClick.invoke("ACTION_ITEM_VIEW_IG_AGREE_CLICK", itemEntity);
            });
        }
    }


}
