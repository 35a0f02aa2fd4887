/*
 * Renders each hashtag chip from the shared list by position at bind time and sends taps back
 * through the listener. The delegate keeps no selection state of its own, so a toggle shows only
 * after the entity changes and the outer adapter rebinds the row.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.feed.entity.FeedHashTagEntity;

import multitype.MultiTypeAdapter;

import java.util.List;

/**
 * Hashtag chips of the new-post screen. A chip shows "#tag" in its selected state; a tap reports
 * its position so the screen toggles it.
 */
public class HashTagItem implements MultiTypeAdapter.ItemAdapterDelegate {

    private final HashTagListener listener;
    /**
     * Held by reference, not copied, so edits made by the list's owner appear on the next bind.
     */
    private final List<FeedHashTagEntity> hashTags;

    public HashTagItem(HashTagListener listener, List<FeedHashTagEntity> hashTags) {
        this.listener = listener;
        this.hashTags = hashTags;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_feed_tag_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new HashTagViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HashTagViewHolder holder = (HashTagViewHolder) viewHolder;
        FeedHashTagEntity hashTag = hashTags.get(position);
        // A tag "travel" shows as "#travel".
        holder.tagText.setText("#" + hashTag.getHashTag());
        // The flag is set on both the chip and its text so that state-based drawables and colors
        // on either view follow it.
        holder.tagLayout.setSelected(hashTag.isSelected());
        holder.tagText.setSelected(hashTag.isSelected());
    }

    @Override
    public int getItemCount() {
        // A null list gives no chips rather than failing.
        return hashTags == null ? 0 : hashTags.size();
    }

    public interface HashTagListener {
        void onHashTagToggled(int position);
    }

    private class HashTagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View tagLayout;
        TextView tagText;

        private HashTagViewHolder(View itemView) {
            super(itemView);
            tagLayout = itemView.findViewById(R.id.adapterFeedTagItem_tagLinearLayout);
            tagText = itemView.findViewById(R.id.adapterFeedTagItem_tagTextView);
            // The shared item layout has an icon that chips never show.
            itemView.findViewById(R.id.adapterFeedTagItem_iconFrescoImageView).setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onHashTagToggled(getLayoutPosition());
        }
    }
}
