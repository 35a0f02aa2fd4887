/*
 * Contributes exactly one row of a fixed layout to a multi-type list, with no data bound, no
 * listeners and nothing done at bind time.
 */
package app.feed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;

import multitype.MultiTypeAdapter;

public class FeedLineAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.adapter_feed_line_view_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new FeedLineViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {}

    @Override
    public int getItemCount() {
        // Always one row, independent of any data, so the row is present whenever this delegate is
        // registered.
        return 1;
    }

    private class FeedLineViewHolder extends RecyclerView.ViewHolder {
        private FeedLineViewHolder(View itemView) {
            super(itemView);
        }
    }
}
