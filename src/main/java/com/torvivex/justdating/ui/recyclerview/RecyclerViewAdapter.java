package com.torvivex.justdating.ui.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One RecyclerView adapter over a list of view types, each owning a run of consecutive rows in
 * list order and binding them with positions counted from 0 within its run.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ViewTypeInterface {

        int getLayoutId();

        int getItemCount();

        RecyclerView.ViewHolder getViewHolder(View view);

        void bindViewHolder(RecyclerView.ViewHolder holder, int position);
    }

    private final LayoutInflater inflater;
    private final List<? extends ViewTypeInterface> viewTypes;

    public RecyclerViewAdapter(Context context, List<? extends ViewTypeInterface> viewTypes) {
        this.inflater = LayoutInflater.from(context);
        this.viewTypes = viewTypes;
    }

    /**
     * The view type of a row is the index of the view type that owns it.
     */
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < viewTypes.size(); i++) {
            int count = viewTypes.get(i).getItemCount();
            if (position < count) {
                return i;
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("no view type for position");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewTypeInterface type = viewTypes.get(viewType);
        return type.getViewHolder(inflater.inflate(type.getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int index = getItemViewType(position);
        for (int i = 0; i < index; i++) {
            position -= viewTypes.get(i).getItemCount();
        }
        viewTypes.get(index).bindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ViewTypeInterface type : viewTypes) {
            count += type.getItemCount();
        }
        return count;
    }
}
