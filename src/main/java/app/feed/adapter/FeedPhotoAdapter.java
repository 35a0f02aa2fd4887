/*
 * Fills the horizontal photo strip inside one feed row and reports photo taps to the shared
 * FeedItemListener. FeedAdapter2 creates one instance per row holder, sets the photos, outer
 * position, movie URL, posts type and night flag, then refreshes the strip; bindPhoto reads this
 * shared state for every cell. Cell size depends on the photo count, while the load path and
 * overlays depend on the posts type and night flag.
 */
package app.feed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.feed.entity.FeedPhotoItemEntity;

import app.util.DensityUtils;
import app.util.StringUtils;
import multitype.MultiTypeAdapter;

import java.util.List;

public class FeedPhotoAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    private final FeedAdapter2.FeedItemListener listener;
    /**
     * Raw list cast to FeedPhotoItemEntity on bind; a null list yields zero cells.
     */
    private List photos;
    private boolean nightFeed;
    /**
     * Index of the owning post in the outer adapter, passed to callbacks in place of the photo's
     * own index.
     */
    private int position;
    private String movieUrl;
    /**
     * A value of 1 switches cells to the posts icon; FeedAdapter2 passes 0 for the user's own
     * posts.
     */
    private int postsType;

    public FeedPhotoAdapter(FeedAdapter2.FeedItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_feed_photo_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new FeedPhotoViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPhoto((FeedPhotoViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    public void setPhotos(List photos) {
        this.photos = photos;
    }

    public void setNightFeed(boolean nightFeed) {
        this.nightFeed = nightFeed;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public void setPostsType(int postsType) {
        this.postsType = postsType;
    }

    private void bindPhoto(FeedPhotoViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        FeedPhotoItemEntity entity = (FeedPhotoItemEntity) photos.get(position);

        // The spacer is hidden on the first cell only, so there are gaps between photos but none
        // before the first one.
        holder.space.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // With several photos the first cell is 240dp wide and later ones 242dp, all 240dp tall to
        // match the outer strip. A lone photo fills the strip, whose shape FeedAdapter2 sets from
        // the photo's aspect ratio.
        layoutParams.width = photos.size() > 1? DensityUtils.dpToPx(context,
                position == 0 ? 240 : 242) : ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = photos.size() > 1?
                DensityUtils.dpToPx(context, 240) : ViewGroup.LayoutParams.MATCH_PARENT;
        holder.itemView.setLayoutParams(layoutParams);
        
        holder.photo.setSourceUrl(entity.getPhotoUrl());
        // postsType 1 takes precedence over the night flag. Only the night branch shows the
        // long-click area, and only the default branch can show the play icon, which then appears
        // on every cell whenever the post has a movie URL.
        if (postsType == 1) {
            holder.postsIcon.setVisibility(View.VISIBLE);
            holder.playIcon.setVisibility(View.GONE);
            holder.photo.loadWithRequest();
            holder.longClickArea.setVisibility(View.GONE);
        } else if (nightFeed) {
            holder.postsIcon.setVisibility(View.GONE);
            holder.playIcon.setVisibility(View.GONE);
            holder.photo.loadWithRequest();
            holder.longClickArea.setVisibility(View.VISIBLE);
        } else {
            holder.postsIcon.setVisibility(View.GONE);
            holder.photo.loadWithController();
            holder.playIcon.setVisibility(StringUtils.isEmpty(movieUrl) ? View.GONE : View.VISIBLE);
            holder.longClickArea.setVisibility(View.GONE);
        }
    }

    private class FeedPhotoViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        FrescoImageView photo;
        View space;
        View postsIcon;
        View playIcon;
        View longClickArea;

        private FeedPhotoViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            space = v.findViewById(R.id.adapterFeedPhotoItem_space);
            photo = v.findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView);
            photo.setPlaceholder(R.drawable.button_transparent_black_rectangle)
                    .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setOnClickListener(this);
            photo.setOnLongClickListener(this);
            longClickArea = v.findViewById(R.id.adapterFeedPhotoItem_longClickLinearLayout);
            postsIcon = v.findViewById(R.id.adapterFeedPhotoItem_postsImageView);
            playIcon = v.findViewById(R.id.adapterFeedPhotoItem_playImageView);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.adapterFeedPhotoItem_photoFrescoImageView:
                    // Reports both the outer post index and this photo's place in the strip.
                    listener.onPhotoItemClick(position, getLayoutPosition());
                    break;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // The press is consumed only for night posts and reports the outer post index;
            // returning false otherwise leaves the press unhandled.
            if (view.getId() == R.id.adapterFeedPhotoItem_photoFrescoImageView && nightFeed) {
                listener.onLongClick2(position);
                return true;
            }
            return false;
        }
    }
}
