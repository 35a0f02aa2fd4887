package footer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;

import multitype.MultiTypeAdapter;

/**
 * The retry row of a paged list: shown after a page failed to load; a tap on its button tells
 * the listener to load the page again. Hidden until told to show.
 */
public class FeedHeaderAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    /**
     * Told when the retry button is tapped. The screens name this callback differently; each
     * name falls through to the next one, so the one a screen implements is the one called.
     */
    public interface FooterAdapterListener {

        default void onRetryClick() {
            onRetry();
        }

        default void onRetry() {
            onRetryFeed();
        }

        default void onRetryFeed() {
            onFeatureReload();
        }

        default void onFeatureReload() {
            onLoadMoreRetry();
        }

        default void onLoadMoreRetry() {
            onLoadMore();
        }

        default void onLoadMore() {
        }
    }

    public interface RetryListener extends FooterAdapterListener {
    }

    private final FooterAdapterListener listener;
    private boolean visible;

    public FeedHeaderAdapter(FooterAdapterListener listener) {
        this.listener = listener;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setNetworkError(boolean networkError) {
        setVisible(networkError);
    }

    public void setErrorState(boolean error) {
        setVisible(error);
    }

    public void setErrorVisible(boolean visible) {
        setVisible(visible);
    }

    public void setError(boolean error) {
        setVisible(error);
    }

    public void setShowRetry(boolean showRetry) {
        setVisible(showRetry);
    }

    public void setRetryVisible(boolean visible) {
        setVisible(visible);
    }

    public void setLoadEnded(boolean loadEnded) {
        setVisible(loadEnded);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_retry;
    }

    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        view.findViewById(R.id.adapterRetry_retryButton).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRetryClick();
            }
        });
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
