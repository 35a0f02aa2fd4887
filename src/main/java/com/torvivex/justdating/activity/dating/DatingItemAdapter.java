package com.torvivex.justdating.activity.dating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AdapterDatingItemBinding;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

/**
 * One row per date post in the shared list; a tap reports the row's position to the listener.
 */
public class DatingItemAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface ReloadListener {
        void onItemClick(int position);
    }

    private final ReloadListener listener;
    private final List datingItems;

    public DatingItemAdapter(ReloadListener listener, List datingItems) {
        this.listener = listener;
        this.datingItems = datingItems;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_dating_item;
    }

    @Override
    public int getItemCount() {
        return datingItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new DatingItemViewHolder(AdapterDatingItemBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DatingItemViewHolder) holder).bind((DatingItemEntity) datingItems.get(position), position);
    }

    private class DatingItemViewHolder extends RecyclerView.ViewHolder {
        private final AdapterDatingItemBinding binding;

        DatingItemViewHolder(AdapterDatingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(DatingItemEntity item, int position) {
            binding.photoImageView.setRoundAsCircle(true).setSourceUrl(item.getPhotoUrl()).loadWithRequest();
            binding.nameTextView.setText(item.getNickname());
            binding.titleTextView.setText(item.getTitle());
            binding.descriptionTextView.setText(item.getSliceMessage());
            binding.timeTextView.setText(item.getTimeString());
            binding.tag1TextView.setText(item.getPlayerString());
            binding.tag2TextView.setText(item.getPayString());
            // The distance shows only for posts the server marks as nearby.
            binding.nearbyTextView.setVisibility(item.getNearby() == 1 && !StringUtils.isEmpty(item.getDistance()) ? View.VISIBLE : View.GONE);
            binding.nearbyTextView.setText(item.getDistance());
            binding.getRoot().setOnClickListener(v -> listener.onItemClick(position));
        }
    }
}
