/*
 * Feeds one card's photo and video pages into a ViewPager2. Each page holder shows either an image
 * or a muted, looping ExoPlayer video, creating its player on the first video bind. Bound holders
 * are kept in a SparseArray keyed by position, so pauseAll, pauseAt and playAt can reach them.
 * Recycling a holder removes its entry and releases its player. Detaching from the RecyclerView
 * releases every tracked player and clears the map. Only page 0 can start playing on bind, and
 * only when autoPlay is true.
 */
package app.card;

import app.binding2.AdapterCardMediaItemBinding;
import app.util.DensityUtils;
import app.util.StringUtils;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.card.entity.CardPhotoEntity;

import java.util.List;

public class PhotoPagerAdapter extends RecyclerView.Adapter {

    private final List photos;
    private final boolean autoPlay;
    /**
     * Maps position to holder. A later bind at the same position replaces the earlier entry.
     */
    private final SparseArray holders = new SparseArray();

    public PhotoPagerAdapter(List photos, boolean autoPlay) {
        this.photos = photos;
        this.autoPlay = autoPlay;
    }

    public void bindPhoto(PhotoViewHolder holder, int position) {
        holders.put(position, holder);
        // Page 0 starts playing once ready only when autoPlay is set. Every other page prepares
        // paused.
        holder.bind((CardPhotoEntity) photos.get(position), position == 0 && autoPlay);
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterCardMediaItemBinding binding = AdapterCardMediaItemBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoViewHolder(binding);
    }

    public void recycleHolder(PhotoViewHolder holder) {
        super.onViewRecycled(holder);
        // If the position is already NO_POSITION, nothing is removed. The entry stays until
        // another bind at that position overwrites it or detach clears the map.
        int pos = holder.getBindingAdapterPosition();
        if (pos != RecyclerView.NO_POSITION) {
            holders.remove(pos);
        }
        holder.release();
    }

    public void pauseAll() {
        for (int i = 0; i < holders.size(); i++) {
            // Values are visited by index, and null entries are skipped.
            PhotoViewHolder h = (PhotoViewHolder) holders.valueAt(i);
            if (h != null) {
                h.pause();
            }
        }
    }

    public void pauseAt(int index) {
        PhotoViewHolder vh = (PhotoViewHolder) holders.get(index);
        if (vh != null) {
            vh.pause();
        }
    }

    public void playAt(int index) {
        // An index with no bound holder, for example an off-screen page, is ignored.
        PhotoViewHolder vh = (PhotoViewHolder) holders.get(index);
        if (vh != null) {
            vh.play();
        }
    }

    @Override
    public int getItemCount() {
        if (photos != null) {
            return photos.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((PhotoViewHolder) holder);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (int i = 0; i < holders.size(); i++) {
            PhotoViewHolder h = (PhotoViewHolder) holders.valueAt(i);
            if (h != null) {
                h.release();
            }
        }
        holders.clear();
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        AdapterCardMediaItemBinding binding;
        private ExoPlayer player;

        PhotoViewHolder(AdapterCardMediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            int cornerRadius = DensityUtils.dpToPxFromFloat(itemView.getContext(), 8.0F);
            binding.imageView.setLegacyVisibilityHandlingEnabled(true);
            binding.imageView.setRadius(cornerRadius)
                .setPlaceholder(R.drawable.bg_purple8_round8);
        }

        private void prepareVideo(String url, boolean autoPlay) {
            if (player == null) {
                // One player per holder, reused across rebinds. Only release sets the field back
                // to null.
                player = new ExoPlayer.Builder(binding.getRoot().getContext()).build();
            }
            MediaItem mediaItem = MediaItem.fromUri(url);
            player.setMediaItem(mediaItem);
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            // Volume 0 keeps the video silent, and REPEAT_MODE_ONE loops it.
            player.setVolume(0f);
            player.prepare();
            // prepare always loads the media. playWhenReady decides whether playback starts once
            // loading is done.
            player.setPlayWhenReady(autoPlay);
            binding.playerView.setPlayer(player);
        }

        void bind(CardPhotoEntity photo, boolean autoPlay) {
            // A non-empty movie URL wins over the picture URL.
            if (StringUtils.isNotEmpty(photo.getMovie())) {
                binding.imageView.setVisibility(View.GONE);
                binding.playerView.setVisibility(View.VISIBLE);
                binding.cardView.setVisibility(View.VISIBLE);
                prepareVideo(photo.getMovie(), autoPlay);
            }
            else {
                // An image page first releases any player left from the holder's previous video
                // binding.
                release();
                binding.cardView.setVisibility(View.GONE);
                binding.playerView.setVisibility(View.GONE);
                binding.imageView.setVisibility(View.VISIBLE);
                binding.imageView.setSourceUrl(photo.getPic())
                    .loadWithController();
            }
        }

        void pause() {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }

        void play() {
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        }

        void release() {
            if (player != null) {
                // The player is paused and stopped before release, and the field is cleared so the
                // next video bind builds a new player.
                player.setPlayWhenReady(false);
                player.stop();
                player.release();
                player = null;
            }
            // The view is detached even when there was no player, so it never points at a released
            // one.
            binding.playerView.setPlayer(null);
        }
    }
}
