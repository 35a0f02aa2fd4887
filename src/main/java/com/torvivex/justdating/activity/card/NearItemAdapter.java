/*
 * Binds the nearby member list to rows for a MultiTypeAdapter. It supplies the row layout, a count
 * equal to the list size, and a view holder that fills each row from one CardEntity.
 * NearListFragment holds the same list by reference, so the count follows it as the fragment adds
 * or clears members. A tap reports the row position, which the listener maps back to a member.
 */
package com.torvivex.justdating.activity.card;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AdapterNearItemBinding;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.card.entity.CardEntity;
import com.torvivex.justdating.webservice.task.card.entity.CardTagEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

/**
 * One row per nearby member: photo, name, brief, distance, tags, VIP and online marks; a tap
 * reports the row's position to the listener.
 */
public class NearItemAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface Listener {
        void onItemClick(int position);
    }

    private final Listener listener;
    private final List<CardEntity> members;

    public NearItemAdapter(Listener listener, List<CardEntity> members) {
        this.listener = listener;
        this.members = members;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_near_item;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new NearItemViewHolder(AdapterNearItemBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NearItemViewHolder) holder).bind(members.get(position), position);
    }

    private class NearItemViewHolder extends RecyclerView.ViewHolder {
        private final AdapterNearItemBinding binding;

        NearItemViewHolder(AdapterNearItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(CardEntity member, int position) {
            binding.adapterNearItemPhotoImageView.setRoundAsCircle(true).setSourceUrl(member.getPhotoUrl()).loadWithRequest();
            binding.adapterNearItemNicknameTextView.setText(member.getNickName());
            binding.adapterNearItemBriefTextView.setText(member.getBrief());
            binding.adapterNearItemDistanceTextView.setText(member.getDistance());
            // The distance view is hidden when the distance text is empty.
            binding.adapterNearItemDistanceTextView.setVisibility(StringUtils.isEmpty(member.getDistance()) ? View.GONE : View.VISIBLE);
            // A flag equal to 1 shows its mark; any other value hides it.
            binding.adapterNearItemVipImageView.setVisibility(member.getVip() == 1 ? View.VISIBLE : View.GONE);
            binding.adapterNearItemOnlineImageView.setVisibility(member.getOnline() == 1 ? View.VISIBLE : View.GONE);
            // Tags are cleared before adding, because a recycled row still holds the previous
            // member's tag views.
            binding.adapterNearItemFlexboxLayout.removeAllViews();
            if (member.getCardTagEntityList() != null) {
                for (CardTagEntity tag : member.getCardTagEntityList()) {
                    TextView tagView = new TextView(binding.getRoot().getContext());
                    tagView.setText(tag.getTagName());
                    binding.adapterNearItemFlexboxLayout.addView(tagView);
                }
            }
            // The position is captured at bind time, so the listener gets the index the row had
            // when it was last bound.
            binding.getRoot().setOnClickListener(v -> listener.onItemClick(position));
        }
    }
}
