/*
 * Placeholder row that inflates the vertical loading layout and ignores every bind call. The
 * adapter can therefore hold an item that draws nothing from its entity, user map or callback.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import androidx.annotation.NonNull;

import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.binding2.AdapterVerticalLoadingBinding;

/**
 * 空白占位 ViewHolder
 */
class EmptyViewHolder2 extends ChatRoomViewHolder {
    public EmptyViewHolder2(@NonNull AdapterVerticalLoadingBinding binding) {
        super(binding.getRoot());
    }

    @Override
    public void bind(@NonNull ChatRoomItemEntity entity,
                     @NonNull Map userInfoMap,
                     @NonNull Function2 function) {
        // 不做任何事
    }
}
