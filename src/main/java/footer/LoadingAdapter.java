package footer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;

import multitype.MultiTypeAdapter;

/**
 * The load-more row at the end of a paged list: one spinner row while more pages are being
 * loaded, no row otherwise. Hidden until told to show.
 */
public class LoadingAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    private boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLoading(boolean loading) {
        setVisible(loading);
    }

    public void setLoadingVisible(boolean visible) {
        setVisible(visible);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setVisible(enabled);
    }

    public void setShowLoading(boolean show) {
        setVisible(show);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_vertical_loading;
    }

    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
