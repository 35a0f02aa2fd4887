/*
 * Binds role-play rows of item type 24 on the your side only, since the my-side bind does nothing.
 * The msg JSON is parsed once into a role item that is cached on the entity. Only role items whose
 * msgType is 1 are shown, with an image, a title, a subtitle, the content and two buttons. The
 * buttons report open-link and share actions through the callback.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomRoleItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.Gson;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.binding2.AdapterChatRoomItemRoleQaBinding;

/**
 * 角色扮演
 */
class Type24ViewHolder extends BaseChatRoomViewHolder {

    public Type24ViewHolder(@NonNull AdapterChatRoomItemRoleQaBinding binding) {
        super(binding);
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity itemEntity,
                                 @NonNull Map<String, ? extends PPL> profileMap,
                                 @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick) {

    }

    @Override
    protected void bindYourContent(ChatRoomItemEntity itemEntity,
                                   @NonNull Map<String, ? extends PPL> profileMap,
                                   @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick) {
        // Parses only when no role item is cached, so later binds of the same entity reuse it.
        // Gson returns null for a null msg, which leaves nothing cached and hides the row below.
        if (itemEntity.getRoleItem() == null) {
            String msg = itemEntity.getMsg();
            itemEntity.setRoleItem(new Gson().fromJson(msg, ChatRoomRoleItemEntity.class));
        }
        ChatRoomRoleItemEntity entity = itemEntity.getRoleItem();
        if (entity == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        String title = entity.getTitle();
        String subTitle = entity.getSubTitle();
        String content = entity.getContent();
        int type = entity.getMsgType();
        // The type check comes after parsing, so a role item can be cached on an entity of another
        // type even though its row is hidden.
        if (itemEntity.getType() != 24) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Only msgType 1 is displayed; any other value, such as 0 or 2, hides the row.
        if (type != 1) {
            itemView.setVisibility(View.GONE);
            return;
        }
        ((AdapterChatRoomItemRoleQaBinding) binding).myContentLayout.setVisibility(View.GONE);
        ((AdapterChatRoomItemRoleQaBinding) binding).myMsgLayout.setVisibility(View.GONE);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourMsgLayout.setVisibility(View.VISIBLE);
        Glide.with(itemView.getContext()).load(entity.getImageUrl()).into(((AdapterChatRoomItemRoleQaBinding) binding).yourMainPhotoImageView);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourMainPhotoImageView.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourTitleTextView.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourSubTitleTextView.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourMsgTextView.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourLeftButtonTextView.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourRightButtonTextView.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourTitleTextView.setText(title);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourSubTitleTextView.setText(subTitle);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourMsgTextView.setText(content);
        ((AdapterChatRoomItemRoleQaBinding) binding).yourLeftButtonTextView.setOnClickListener(view -> {
            if (actionClick != null) actionClick.invoke("ACTION_ITEM_ROLE_OPEN_LINK", itemEntity);
        });
        ((AdapterChatRoomItemRoleQaBinding) binding).yourRightButtonTextView.setOnClickListener(view -> {
            if (actionClick != null) actionClick.invoke("ACTION_ITEM_ROLE_SHARE", itemEntity);
        });
    }

}
