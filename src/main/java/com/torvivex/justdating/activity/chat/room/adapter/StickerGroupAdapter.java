/*
 * Supplies sticker group tabs to a MultiTypeAdapter through its ItemAdapterDelegate interface.
 * Each tab shows its group's icon and takes a highlight background when its ChatStickerGroupEntity
 * is marked selected. Tapping the icon sends ACTION_CLICK_STICKER_GROUP_ITEM with the entity to
 * the listener.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.chat.entity.ChatStickerGroupEntity;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.binding2.AdapterChatStickerGroupBinding;
import multitype.MultiTypeAdapter.ItemAdapterDelegate;

public class StickerGroupAdapter implements ItemAdapterDelegate {

    /**
     * Held by reference; elements are cast to ChatStickerGroupEntity when bound.
     */
    private final List items;
    private final Function2 listener;

    public StickerGroupAdapter(@NonNull List items, @NonNull Function2 listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_chat_sticker_group;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull View v) {
        return new StickerGroupViewHolder(AdapterChatStickerGroupBinding.bind(v));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast holds because createViewHolder only creates StickerGroupViewHolder.
        StickerGroupViewHolder.bind((StickerGroupViewHolder) holder, (ChatStickerGroupEntity) items.get(position), listener);
    }

    private static class StickerGroupViewHolder extends RecyclerView.ViewHolder {

        private final AdapterChatStickerGroupBinding binding;

        public StickerGroupViewHolder(@NonNull AdapterChatStickerGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static void bind(StickerGroupViewHolder holder, ChatStickerGroupEntity entity, Function2 listener) {
            holder.bindEntity(entity, listener);
        }

        private void bindEntity(ChatStickerGroupEntity entity, Function2 listener) {
            // Selection is read from the entity on each bind, so a change to it shows only after
            // the item is rebound.
            if (entity.isSelected()) {
                binding.stickerImageView.setBackgroundResource(R.drawable.bg_purple_7_round10);
            } else {
                // Resource 0 removes the background, so a recycled holder does not keep a previous
                // tab's highlight.
                binding.stickerImageView.setBackgroundResource(0);
            }
            binding.stickerImageView.setImageResource(entity.getTabResId());
            // The listener sits on the image view rather than on the whole cell, so only taps on
            // the icon count.
            binding.stickerImageView.setOnClickListener(v -> listener.invoke("ACTION_CLICK_STICKER_GROUP_ITEM", entity));
        }
    }
}
