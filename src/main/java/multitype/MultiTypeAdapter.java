package multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One RecyclerView adapter over a list of delegates, each owning a run of consecutive rows. The
 * delegates are laid out in list order: a delegate's rows start after the rows of every delegate
 * before it, and it binds them with positions counted from 0 within its own run. A delegate that
 * reports 0 rows takes no place.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A section of the list. A delegate implements one method of each pair (createViewHolder or
     * onCreateViewHolder, bindViewHolder or onBindViewHolder); the other one forwards to it.
     */
    public interface ItemAdapterDelegate {

        int getLayoutId();

        int getItemCount();

        default RecyclerView.ViewHolder createViewHolder(View view) {
            return onCreateViewHolder(view);
        }

        default RecyclerView.ViewHolder onCreateViewHolder(View view) {
            return createViewHolder(view);
        }

        default void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            onBindViewHolder(holder, position);
        }

        default void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder(holder, position);
        }
    }

    private final LayoutInflater inflater;
    private final List<?> delegates;

    /**
     * The list is kept, not copied; its elements are ItemAdapterDelegates.
     */
    public MultiTypeAdapter(Context context, List<?> delegates) {
        this.inflater = LayoutInflater.from(context);
        this.delegates = delegates;
    }

    private ItemAdapterDelegate getDelegate(int index) {
        return (ItemAdapterDelegate) delegates.get(index);
    }

    /**
     * Index of the delegate that owns the row at position; the view type is this index.
     */
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            int count = getDelegate(i).getItemCount();
            if (position < count) {
                return i;
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("no delegate for position");
    }

    /**
     * Position of the row within its delegate's run.
     */
    private int getPositionInDelegate(int position) {
        int type = getItemViewType(position);
        for (int i = 0; i < type; i++) {
            position -= getDelegate(i).getItemCount();
        }
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAdapterDelegate delegate = getDelegate(viewType);
        View view = inflater.inflate(delegate.getLayoutId(), parent, false);
        return delegate.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        getDelegate(getItemViewType(position)).bindViewHolder(holder, getPositionInDelegate(position));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < delegates.size(); i++) {
            count += getDelegate(i).getItemCount();
        }
        return count;
    }
}
