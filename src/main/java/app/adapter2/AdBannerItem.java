/*
 * Supplies one row per ad banner to a multi-type list adapter. Each row inflates the ad banner
 * layout and shows the banner's title, and a tap on the title is passed to the listener as the
 * row's layout position. The banner list is held by reference and read on every count and bind.
 */
package app.adapter2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.init.entity.AdBannerItemEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

public class AdBannerItem implements MultiTypeAdapter.ItemAdapterDelegate {
    private final AdBannerClickListener clickListener;
    private final List<AdBannerItemEntity> banners;

    public AdBannerItem(AdBannerClickListener clickListener,  List<AdBannerItemEntity> banners) {
        this.clickListener = clickListener;
        this.banners = banners;
    }

    @Override
    public int getLayoutId() {return R.layout.adapter_ad_banner_item;}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder always builds an AdBannerViewHolder.
        bindTitle((AdBannerViewHolder) holder, position);
    }

    private void bindTitle(AdBannerViewHolder viewHolder, int position) {
        // position must lie in 0..banners.size()-1. The list is not null-checked here or in
        // getItemCount, so a null list fails on the first count.
        AdBannerItemEntity ad = banners.get(position);
        viewHolder.titleView.setText(ad.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {return new AdBannerViewHolder(view);}

    @Override
    public int getItemCount() {return banners.size();}

    private class AdBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        public AdBannerViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.adapterAdBannerItem_titleTextView);
            titleView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.adapterAdBannerItem_titleTextView:
                    // Sends getLayoutPosition(), the holder's place in the laid-out list, not an
                    // index checked against banners.
                    clickListener.onItemClick(getLayoutPosition());
                    break;
            }
        }
    }

    public interface AdBannerClickListener {
        void onItemClick(int position);
    }
}
