/*
 * Shows at most one tappable banner photo, taken from a single event entity, inside a multi-type
 * list. The row count is 1 only while a banner is present and the delegate is enabled, so
 * setEnabled hides or restores the row the next time the count is read. Photo styling is fixed
 * once per holder, and each bind reloads the image URL.
 */
package app.adapter2;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AdapterDatingBannerItemBinding;
import app.util.DensityUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity;

import multitype.MultiTypeAdapter;

public class DatingBannerAdapter implements MultiTypeAdapter.ItemAdapterDelegate {
    private final OnDatingBannerClickListener parent;
    private final ActionEvenEntity banner;
    /**
     * Starts true in the constructor. Changing it does not refresh the list by itself.
     */
    private boolean enabled;

    public DatingBannerAdapter(OnDatingBannerClickListener parent, ActionEvenEntity banner) {
        this.parent = parent;
        this.banner = banner;
        this.enabled = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_dating_banner_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((DatingBannerViewHolder) holder).bindPhoto();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new DatingBannerViewHolder(AdapterDatingBannerItemBinding.bind(view));
    }

    public boolean isEnabled() {return enabled;}
    public void setEnabled(boolean enabled) {this.enabled = enabled;}

    @Override
    public int getItemCount() {
        // A null banner gives 0, which also keeps bindPhoto from reading a null entity. Disabled
        // also gives 0, and otherwise the count is 1.
        return banner == null || !isEnabled() ? 0 : 1;
    }

    private class DatingBannerViewHolder extends RecyclerView.ViewHolder {
        private final AdapterDatingBannerItemBinding binding;
        public DatingBannerViewHolder(AdapterDatingBannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The 16dp corner radius and the overlay drawable are set once per holder, not on each
            // bind, because they do not depend on the banner.
            binding.photoImageView.setRadius(DensityUtils.dpToPx(binding.getRoot().getContext(), 16))
                    .setOverlay(ContextCompat.getDrawable(binding.getRoot().getContext(),
                            R.drawable.button_transparent_black_round16));
            binding.photoImageView.setOnClickListener(this::onBannerClicked);
        }

        private void bindPhoto() {
            binding.photoImageView.setSourceUrl(banner.getPhotoUrl()).loadWithController();
        }

        private void onBannerClicked(View v) {parent.onBannerClick();}
    }

    public interface OnDatingBannerClickListener {
        void onBannerClick();
    }
}
