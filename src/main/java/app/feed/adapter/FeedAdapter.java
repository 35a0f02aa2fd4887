package app.feed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;

import app.util.StringUtils;
import multitype.MultiTypeAdapter;

import java.util.List;

/**
 * Cell delegate of the grid feed: one post as its cover photo, with the play icon for a video and
 * the posts icon for posts type 1. The cell size comes from the grid's span lookup; a tap anywhere
 * reports the post's position.
 */
public class FeedAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    private final FeedItemListener listener;
    private List<FeedItemDataEntity> feedItems;

    public FeedAdapter(FeedItemListener listener, List<FeedItemDataEntity> feedItems) {
        this.listener = listener;
        this.feedItems = feedItems;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_feed_photo_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new FeedGridViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeedGridViewHolder holder = (FeedGridViewHolder) viewHolder;
        FeedItemDataEntity item = feedItems.get(position);

        holder.space.setVisibility(View.GONE);
        holder.longClickArea.setVisibility(View.GONE);
        holder.photo.setSourceUrl(item.getFeedPhotoUrl());
        // Blurred covers (blur 1) load through the request path like the night posts of the list.
        if (item.getBlur() == 1) {
            holder.photo.loadWithRequest();
        } else {
            holder.photo.loadWithController();
        }
        holder.postsIcon.setVisibility(item.getPostsType() == 1 ? View.VISIBLE : View.GONE);
        holder.playIcon.setVisibility(item.getPostsType() != 1 && !StringUtils.isEmpty(item.getMovieUrl()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return feedItems == null ? 0 : feedItems.size();
    }

    /**
     * Replaces the reference only; the caller notifies the outer adapter.
     */
    public void setFeedItems(List<FeedItemDataEntity> feedItems) {
        this.feedItems = feedItems;
    }

    public interface FeedItemListener {
        void onFeedItemClick(int position);
    }

    private class FeedGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrescoImageView photo;
        View space;
        View postsIcon;
        View playIcon;
        View longClickArea;

        private FeedGridViewHolder(View itemView) {
            super(itemView);
            space = itemView.findViewById(R.id.adapterFeedPhotoItem_space);
            photo = itemView.findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView);
            photo.setPlaceholder(R.drawable.button_transparent_black_rectangle)
                    .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setOnClickListener(this);
            longClickArea = itemView.findViewById(R.id.adapterFeedPhotoItem_longClickLinearLayout);
            postsIcon = itemView.findViewById(R.id.adapterFeedPhotoItem_postsImageView);
            playIcon = itemView.findViewById(R.id.adapterFeedPhotoItem_playImageView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onFeedItemClick(getLayoutPosition());
        }
    }
}
