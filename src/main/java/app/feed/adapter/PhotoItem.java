package app.feed.adapter;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

import multitype.MultiTypeAdapter;

import java.util.List;

/**
 * Picked photos of a form (new post, report) followed by one empty add slot while fewer than
 * maxCount are picked. A tap on the add slot asks for a photo; a long press on a photo removes
 * it. The list is held by reference, so the screen edits it and notifies the outer adapter.
 */
public class PhotoItem implements MultiTypeAdapter.ItemAdapterDelegate {

    /** Upper bound for any form's photo count. */
    public static final int MAX_IMAGE_COUNT = 9;

    private final PhotoItemListener listener;
    private final List<Uri> photoUris;
    private final int maxCount;

    public PhotoItem(PhotoItemListener listener, List<Uri> photoUris, int maxCount) {
        this.listener = listener;
        this.photoUris = photoUris;
        this.maxCount = Math.min(maxCount, MAX_IMAGE_COUNT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_feed_photo_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new PhotoViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        holder.space.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.postsIcon.setVisibility(View.GONE);
        holder.playIcon.setVisibility(View.GONE);
        holder.longClickArea.setVisibility(View.GONE);
        if (position < photoUris.size()) {
            holder.photo.setSourceUrl(photoUris.get(position).toString()).loadWithController();
        } else {
            // The add slot: the placeholder only.
            holder.photo.setSourceUrl(null).loadWithController();
        }
    }

    @Override
    public int getItemCount() {
        int count = photoUris == null ? 0 : photoUris.size();
        return count < maxCount ? count + 1 : count;
    }

    public interface PhotoItemListener {
        void onAddPhotoClicked(int position);

        void onPhotoRemoved(int position);
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        FrescoImageView photo;
        View space;
        View postsIcon;
        View playIcon;
        View longClickArea;

        private PhotoViewHolder(View itemView) {
            super(itemView);
            space = itemView.findViewById(R.id.adapterFeedPhotoItem_space);
            photo = itemView.findViewById(R.id.adapterFeedPhotoItem_photoFrescoImageView);
            photo.setPlaceholder(R.drawable.button_transparent_black_rectangle);
            photo.setOnClickListener(this);
            photo.setOnLongClickListener(this);
            postsIcon = itemView.findViewById(R.id.adapterFeedPhotoItem_postsImageView);
            playIcon = itemView.findViewById(R.id.adapterFeedPhotoItem_playImageView);
            longClickArea = itemView.findViewById(R.id.adapterFeedPhotoItem_longClickLinearLayout);
        }

        @Override
        public void onClick(View v) {
            listener.onAddPhotoClicked(getLayoutPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            if (getLayoutPosition() >= photoUris.size()) {
                return false;
            }
            listener.onPhotoRemoved(getLayoutPosition());
            return true;
        }
    }
}
