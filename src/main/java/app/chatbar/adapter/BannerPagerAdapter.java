/*
 * Supplies one page per banner entity to a ViewPager. Each page is a freshly inflated layout whose
 * rounded, center-cropped image loads the entity's photo URL and reports taps to the shared click
 * listener. The page view itself is the pager's key object, so adding, matching and removing a
 * page all work on that one view.
 */
package app.chatbar.adapter;

import com.facebook.drawee.drawable.ScalingUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.util.DensityUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ChatBarBannerAdapter.OnBannerClickListener listener;
    private final List<ActionEvenEntity> banners;
    /**
     * Loaded once in the constructor and shared by every page as the image placeholder.
     */
    private final Drawable placeholder;

    public BannerPagerAdapter(Context context, ChatBarBannerAdapter.OnBannerClickListener listener, List<ActionEvenEntity> banners) {
        this.context = context;
        this.listener = listener;
        this.banners = banners;
        this.placeholder = context.getResources().getDrawable(R.color.white);
    }

    /**
     * With no listener set, taps are ignored.
     */
    private void onItemClick(ActionEvenEntity banner, View v) {
        if (listener != null) {
            listener.onBannerClick(banner);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never asks instantiateItem to read it.
        return banners == null ? 0 : banners.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup collection, int position) {
        ActionEvenEntity entity = banners.get(position);
        // A new view is inflated for every page, and nothing is recycled between positions.
        View view = View.inflate(context, R.layout.adapter_chat_bar_banner_pager, null);
        FrescoImageView frescoImageView = view.findViewById(R.id.adapterChatBarBannerPager_bannerFrescoImageView);

        // The lambda captures this position's entity, so a tap reports the banner the page was
        // built for.
        frescoImageView.setOnClickListener(v -> onItemClick(entity, v));
        frescoImageView
                .setPlaceholderDrawable(placeholder)
                .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setRadius(DensityUtils.dpToPxInt(context, 16))
                .setSourceUrl(entity.getPhotoUrl())
                .loadWithController();

        // The view must be attached here and returned as the key, because isViewFromObject
        // compares against this same instance and destroyItem removes it.
        collection.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
