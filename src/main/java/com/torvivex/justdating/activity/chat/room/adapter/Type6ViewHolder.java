/*
 * Shows a type 6 message only as one from the other party, with its raw body as the text.
 * bindMyContent always hides the row, and bindYourContent hides it for any other type.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.text.util.Linkify;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.util.LinkifyCompat;

import app.binding2.AdapterChatRoomItemAdminTextBinding;

import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;

import java.util.Map;

import kotlin.jvm.functions.Function2;

class Type6ViewHolder extends BaseChatRoomViewHolder {
    public Type6ViewHolder(@NonNull AdapterChatRoomItemAdminTextBinding binding) {
        super(binding);
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity item, Map data, Function2 onAction) {
        // Own messages routed here are never shown.
        itemView.setVisibility(View.GONE);
    }

    @Override
    protected void bindYourContent(ChatRoomItemEntity item, Map data, Function2 onAction) {
        String content = item.getMsg();

        if(item.getType() == 6){
            ((AdapterChatRoomItemAdminTextBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);
            ((AdapterChatRoomItemAdminTextBinding) binding).yourMsgLayout.setVisibility(View.VISIBLE);
            ((AdapterChatRoomItemAdminTextBinding) binding).yourMsgTextView.setText(content);
            // Runs after setText and turns web addresses, email addresses, phone numbers and the
            // other patterns Linkify.ALL covers into tappable links.
            LinkifyCompat.addLinks(((AdapterChatRoomItemAdminTextBinding) binding).yourMsgTextView, Linkify.ALL);
        }else{
            itemView.setVisibility(View.GONE);
        }
    }
}
