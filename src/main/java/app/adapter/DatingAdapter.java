/*
 * A MultiTypeAdapter delegate that binds one dating entity per adapter_dating_item row. The list
 * is kept by reference, so the owner's changes show on the next bind, and a null list yields no
 * rows. Each bind fills the photo, texts and tags from the entity, decides the distance label, and
 * sets a click listener that forwards to Listener.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AdapterDatingItemBinding;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

/**
 * Date posts of a list screen, one row each; a tap reports the row's position. With
 * setShowDistance(true) every post that carries a distance shows it, otherwise only the posts the
 * server marks as nearby do.
 */
public class DatingAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface Listener {
        void onItemClick(int position);
    }

    private final Listener listener;
    private final List<DatingItemEntity> datingItems;
    /**
     * False by default, so only nearby posts show a distance until the owner sets it.
     */
    private boolean showDistance;

    public DatingAdapter(Listener listener, List<DatingItemEntity> datingItems) {
        this.listener = listener;
        this.datingItems = datingItems;
    }

    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_dating_item;
    }

    @Override
    public int getItemCount() {
        return datingItems == null ? 0 : datingItems.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(AdapterDatingItemBinding.bind(view));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterDatingItemBinding binding = ((ViewHolder) holder).binding;
        DatingItemEntity item = datingItems.get(position);
        // The photo is drawn as a circle and loaded from the entity's URL.
        binding.photoImageView.setRoundAsCircle(true).setSourceUrl(item.getPhotoUrl()).loadWithRequest();
        binding.nameTextView.setText(item.getNickname());
        binding.titleTextView.setText(item.getTitle());
        binding.descriptionTextView.setText(item.getSliceMessage());
        binding.timeTextView.setText(item.getTimeString());
        binding.tag1TextView.setText(item.getPlayerString());
        binding.tag2TextView.setText(item.getPayString());
        // Shown when the flag is set or nearby equals 1, and only if the distance is non-empty:
        // flag off with nearby 0 hides it, flag off with nearby 1 and a distance shows it, and an
        // empty distance hides it in every case.
        boolean distanceShown = (showDistance || item.getNearby() == 1) && !StringUtils.isEmpty(item.getDistance());
        binding.nearbyTextView.setVisibility(distanceShown ? View.VISIBLE : View.GONE);
        // The text is set even when the label is hidden, which overwrites the old distance in a
        // recycled row.
        binding.nearbyTextView.setText(item.getDistance());
        binding.getRoot().setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            // A tap on a holder with no adapter position, or when there is no listener, does
            // nothing.
            if (index != RecyclerView.NO_POSITION && listener != null) {
                // The delegate may sit after other delegates: report the row within this list.
                listener.onItemClick(position);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterDatingItemBinding binding;

        ViewHolder(AdapterDatingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
