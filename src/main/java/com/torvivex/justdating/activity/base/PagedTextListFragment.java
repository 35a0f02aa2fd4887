package com.torvivex.justdating.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.webservice.ErrorType;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;
import app.util.StringUtils;

/**
 * A paged list of one text row per item (the private-photo list pages): the first page is asked for when the view
 * is made, the next one when the list is scrolled to its end. A subclass inflates its binding, asks for a page with
 * its own task and hands the task's answers to the on*Page methods.
 */
public abstract class PagedTextListFragment<T> extends BaseFragment {

    protected final List<T> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private String nextPage;
    private boolean loading;

    /** Inflates the page's binding and returns its root. */
    protected abstract View inflateBinding(LayoutInflater inflater, ViewGroup container);

    /** The list view of the binding inflateBinding made. */
    protected abstract RecyclerView getListView();

    /** Starts the task for a page (null: the first). */
    protected abstract void requestPage(String page);

    protected abstract void bindRow(TextView row, T item);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflateBinding(inflater, container);
        recyclerView = getListView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RowAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1) && !loading && !StringUtils.isEmpty(nextPage)) {
                    load(nextPage);
                }
            }
        });
        load(null);
        return root;
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    private void load(String page) {
        loading = true;
        requestPage(page);
    }

    protected void onFirstPage(List<T> list, String nextPage) {
        items.clear();
        onNextPage(list, nextPage);
    }

    protected void onNextPage(List<T> list, String nextPage) {
        loading = false;
        this.nextPage = nextPage;
        items.addAll(list);
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    protected void onEmptyPage(String nextPage) {
        loading = false;
        this.nextPage = nextPage;
    }

    protected void onPageFailed(int returnCode, String sysDesc) {
        loading = false;
        handleReturnCode(returnCode, sysDesc);
    }

    protected void onPageNetworkError(ErrorType taskFailedType) {
        loading = false;
        handleNetworkError(taskFailedType, false);
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int padding = DensityUtils.dp2px(parent.getContext(), 16);
            textView.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindRow((TextView) holder.itemView, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
