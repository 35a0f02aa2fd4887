/*
 * Adds a divider row to a multi-type list: one row when hasItems is true and none otherwise. The
 * row has no data, so binding does nothing.
 */
package app.feature.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;

import multitype.MultiTypeAdapter;

public class FeatureLineAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    /**
     * 是否有資料
     */
    private boolean hasItems;

    /**
     * Only the count changes; the owner must refresh the list for the row to appear or disappear.
     */
    public void setHasItems(boolean hasItems) {
        this.hasItems = hasItems;
    }

    /**
     * ViewHolder 繫結
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

    /**
     * 建立 ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new LineViewHolder(view);
    }

    /**
     * 取得資料數量
     */
    @Override
    public int getItemCount() {
        // Yields at most one row, whatever the amount of data behind it.
        return hasItems ? 1 : 0;
    }

    /**
     * 取得布局 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.adapter_feature_line_view_item;
    }

    /**
     * ViewHolder
     */
    private class LineViewHolder extends RecyclerView.ViewHolder {

        private LineViewHolder(View view) {
            super(view);
        }

    }
}
