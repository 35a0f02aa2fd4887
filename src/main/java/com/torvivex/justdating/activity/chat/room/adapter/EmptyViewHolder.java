/*
 * Placeholder row for view types the adapter doesn't handle; it shows its inflated layout and
 * binds nothing.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.util.Map;

import app.binding2.ChatRoomItemNoneBinding;

import kotlin.jvm.functions.Function2;

class EmptyViewHolder extends ChatRoomViewHolder {

    public EmptyViewHolder(ChatRoomItemNoneBinding binding) {
        super(binding.getRoot());
    }

    /**
     * Ignores every argument, so a null entity is accepted.
     */
    @Override
    public void bind(ChatRoomItemEntity entity, Map<String, ? extends PPL> users, Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> onAction) {
    }
}
