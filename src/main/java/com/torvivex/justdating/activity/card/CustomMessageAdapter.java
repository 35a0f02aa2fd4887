/*
 * Turns a list of custom message entities into rows for a MultiTypeAdapter and adds one trailing
 * "add" row while there are fewer than five messages. Binding decides per position whether a row
 * shows a message or the add button. Taps on a row's parts are forwarded through Listener with the
 * row's layout position. The owner of items must keep the list and the adapter's refresh in step.
 */
package com.torvivex.justdating.activity.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import multitype.MultiTypeAdapter;

import app.binding2.AdapterCustomMessageListItemBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.chat.entity.CustomMessageItemEntity;

import java.util.List;

public class CustomMessageAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface Listener {

        void onDeleteClicked(int position);

        void onAddClicked();

        void onItemClicked(int position);
    }

    private final Listener listener;
    /**
     * Raw list; every entry is cast to CustomMessageItemEntity when bound.
     */
    private final List items;

    public CustomMessageAdapter(Listener listener, List items) {

        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {

        int size = items == null ? 0 : items.size();

        // The add row shows while there is room. For example, 3 items give 4 rows with the last
        // being add, 5 items give 5 rows, and a null list gives the single add row.
        return size < 5 ? size + 1 : size;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_custom_message_list_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new MessageViewHolder(AdapterCustomMessageListItemBinding.bind(view));
    }

    private void bindItem(MessageViewHolder holder, int position) {

        AdapterCustomMessageListItemBinding binding = holder.binding;
        CustomMessageItemEntity entity;

        // Any position past the last item is the add row.
        if (items == null || position >= items.size()) {
            binding.contentView.setVisibility(View.GONE);
            binding.addView.setVisibility(View.VISIBLE);
            return;
        }

        entity = (CustomMessageItemEntity) items.get(position);

        binding.contentView.setVisibility(View.VISIBLE);
        binding.addView.setVisibility(View.GONE);
        // A checked entry gets the gradient background; the rest get the transparent one.
        binding.contentView.setBackgroundResource(entity.isChecked() ? R.drawable.button_purple4_gradient_round12 : R.drawable.button_white_opacity_transparent_round12);
        binding.adapterCustomMessageListItemMessageTextView.setText(entity.getMessage());
        binding.adapterCustomMessageListItemStatusTextView.setVisibility(entity.getStatus() == 0 ? View.VISIBLE : View.GONE);
        // Delete is hidden when only one item remains and for status-0 entries, which also show
        // the status label.
        binding.deleteView.setVisibility(items.size() == 1 || entity.getStatus() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem((MessageViewHolder) holder, position);
    }

    private class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AdapterCustomMessageListItemBinding binding;

        public MessageViewHolder(AdapterCustomMessageListItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.contentView.setOnClickListener(this);
            binding.deleteView.setOnClickListener(this);
            binding.addView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.adapterCustomMessageListItem_deleteView) {
                // Delete and item taps pass the layout position; any tap other than delete or add,
                // such as on contentView, counts as an item tap.
                listener.onDeleteClicked(getLayoutPosition());
            } else if (view.getId() == R.id.adapterCustomMessageListItem_addView) {
                listener.onAddClicked();
            } else {
                listener.onItemClicked(getLayoutPosition());
            }
        }
    }

}
