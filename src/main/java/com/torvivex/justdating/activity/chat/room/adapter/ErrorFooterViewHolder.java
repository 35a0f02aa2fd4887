/*
 * Binds the retry footer of the chat room list. Its retry button reports
 * "ACTION_RETRY_BUTTON_CLICK" with a null item through the action callback, and the item and map
 * arguments are not used.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import androidx.annotation.NonNull;

import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.binding2.AdapterRetryBinding;

class ErrorFooterViewHolder extends ChatRoomViewHolder {

    private final AdapterRetryBinding binding;

    public ErrorFooterViewHolder(@NonNull AdapterRetryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(ChatRoomItemEntity item, Map map, Function2 action) {
        binding.retryButton.setOnClickListener(v -> action.invoke("ACTION_RETRY_BUTTON_CLICK", null));
    }
}
