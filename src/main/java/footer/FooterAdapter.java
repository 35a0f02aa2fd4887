package footer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;

import multitype.MultiTypeAdapter;

/**
 * The end row of a paged list: a loading row while more pages load by themselves, or a retry
 * row after a page failed (the retry button tells the listener). No row otherwise.
 */
public class FooterAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface FooterAdapterListener extends FeedHeaderAdapter.FooterAdapterListener {
    }

    private final FeedHeaderAdapter.FooterAdapterListener listener;
    private boolean autoLoadEnabled;
    private boolean errorVisible;

    public FooterAdapter() {
        this(null);
    }

    public FooterAdapter(FeedHeaderAdapter.FooterAdapterListener listener) {
        this.listener = listener;
    }

    public void setAutoLoadEnabled(boolean autoLoadEnabled) {
        this.autoLoadEnabled = autoLoadEnabled;
    }

    public void setErrorVisible(boolean errorVisible) {
        this.errorVisible = errorVisible;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_retry;
    }

    @Override
    public int getItemCount() {
        return errorVisible || autoLoadEnabled ? 1 : 0;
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
        // The retry button wins over the loading row.
        holder.itemView.findViewById(R.id.adapterRetry_retryButton).setVisibility(errorVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
