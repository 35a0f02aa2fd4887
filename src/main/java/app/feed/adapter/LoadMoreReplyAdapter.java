/*
 * Shows a single load-more row while more replies can be fetched, and forwards taps on its more
 * text view to LoadMoreListener.onLoadMore. The row count is 1 when hasMore is true and 0
 * otherwise. hasMore starts false, so the row is absent until setHasMore(true) is called.
 */
package app.feed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;

import multitype.MultiTypeAdapter;

public class LoadMoreReplyAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private final LoadMoreListener listener;

    private boolean hasMore;

    public LoadMoreReplyAdapter(LoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * Only changes the count reported next time; no refresh is triggered here.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        return hasMore() ? 1 : 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_feed_reply_load_more_item;
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LoadMoreViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            itemView.findViewById(R.id.adapterFeedReplyLoadMoreItem_moreTextView).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.adapterFeedReplyLoadMoreItem_moreTextView:
                    listener.onLoadMore();
                    break;
            }
        }
    }

    /**
     * The row carries no per-item data; its click listener is set once when the holder is created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Nothing
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {

        return new LoadMoreViewHolder(view);
    }
}
