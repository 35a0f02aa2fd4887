/*
 * Acts as one row type inside a multi-type list. When there are banners it adds a single row that
 * holds a ViewPager, backed by BannerPagerAdapter over the same banner list, and starts the
 * pager's auto scroll each time the row is bound. Banner taps travel from the page image through
 * BannerPagerAdapter to the OnBannerClickListener given here.
 */
package app.chatbar.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AdapterChatBarBannerBinding;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.other.entity.ActionEvenEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

public class ChatBarBannerAdapter implements MultiTypeAdapter.ItemAdapterDelegate {
    private final OnBannerClickListener listener;
    private final List<ActionEvenEntity> items;

    public ChatBarBannerAdapter(OnBannerClickListener listener, List<ActionEvenEntity> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final BannerViewHolder holder = (BannerViewHolder) viewHolder;
        AdapterChatBarBannerBinding binding = holder.binding;

        // Guards the empty case. getItemCount already reports zero rows then, so binding with no
        // items is normally not reached.
        if (items == null || items.isEmpty()) {
            return;
        }

        // The pager adapter is built once per holder and kept on it, so rebinding a recycled row
        // reuses it instead of resetting the pager.
        if (holder.pagerAdapter == null) {
            holder.pagerAdapter = new BannerPagerAdapter(viewHolder.itemView.getContext(), listener, items);
            binding.viewPager.setAdapter(holder.pagerAdapter);
        }

        binding.viewPager.startAutoScroll(5000L);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new BannerViewHolder(AdapterChatBarBannerBinding.bind(view));
    }

    @Override
    public int getItemCount() {
        // All banners share one row, so the count is 1 whenever the list has any item, never the
        // list's size.
        return items == null || items.isEmpty() ? 0 : 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_chat_bar_banner;
    }

    private class BannerViewHolder extends RecyclerView.ViewHolder {
        private final AdapterChatBarBannerBinding binding;
        private BannerPagerAdapter pagerAdapter;

        public BannerViewHolder(AdapterChatBarBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(ActionEvenEntity banner);
    }
}
