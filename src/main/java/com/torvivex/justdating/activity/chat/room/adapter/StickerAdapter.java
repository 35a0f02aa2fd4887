/*
 * Supplies the sticker grid cells to a MultiTypeAdapter through its ItemAdapterDelegate interface:
 * item count, layout id, holder creation and binding. Each cell shows one sticker drawable. When a
 * cell is clicked it sends ACTION_CLICK_STICKER_ITEM with its StickerEntity to the listener passed
 * in at construction.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.chat.entity.StickerEntity;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.binding2.AdapterChatStickerBinding;
import multitype.MultiTypeAdapter.ItemAdapterDelegate;
import app.util.DensityUtils;

public class StickerAdapter implements ItemAdapterDelegate {

    /**
     * Held by reference; bindViewHolder casts each element to StickerEntity, so the list must
     * contain only those.
     */
    private final List items;
    private final Function2 listener;

    public StickerAdapter(@NonNull List items, @NonNull Function2 listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_chat_sticker;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull View v) {
        return new StickerViewHolder(AdapterChatStickerBinding.bind(v));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast holds because createViewHolder only creates StickerViewHolder.
        StickerViewHolder.bind((StickerViewHolder) holder, (StickerEntity) items.get(position), listener);
    }

    private static class StickerViewHolder extends RecyclerView.ViewHolder {

        private final AdapterChatStickerBinding binding;

        public StickerViewHolder(@NonNull AdapterChatStickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            int parentWidth = DensityUtils.getScreenWidth(binding.getRoot().getContext());
            // Four cells per row: the screen width minus eight 16dp gaps, split four ways. On a
            // 1080px screen where 16dp is 48px, that is (1080 - 384) / 4 = 174px wide.
            layoutParams.width = (parentWidth - (DensityUtils.dpToPx(binding.getRoot().getContext(), 16) * 8)) / 4;
            // Height divides the same free width by 3.5, so cells are taller than wide: 696 / 3.5
            // gives 198px after truncation in the same example.
            layoutParams.height = (int) ((parentWidth - (DensityUtils.dpToPx(binding.getRoot().getContext(), 16) * 8)) / 3.5f);
            binding.getRoot().setLayoutParams(layoutParams);
        }

        /**
         * Static entry point used by bindViewHolder; it only forwards to the instance method.
         */
        static void bind(StickerViewHolder holder, StickerEntity entity, Function2 listener) {
            holder.bindEntity(entity, listener);
        }

        private void bindEntity(StickerEntity entity, Function2 listener) {
            binding.stickerImageView.setImageResource(entity.getStickerResId());
            // The click listener is replaced on each bind so it always carries the current entity.
            itemView.setOnClickListener(v -> listener.invoke("ACTION_CLICK_STICKER_ITEM", entity));
        }
    }
}
