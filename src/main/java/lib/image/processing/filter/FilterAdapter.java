/*
 * Feeds a RecyclerView with one row per FilterItem, showing its name and thumbnail, and tracks
 * which row was last tapped. onBindViewHolder fills each row through three helpers: one installs
 * the click handler, one sets the text in white for the selected position and dark gray otherwise,
 * and one sets the preview bitmap. A tap stores the position, reports it to the listener, then
 * calls notifyDataSetChanged so every visible row rebinds and the highlight moves. The selection
 * starts at 0, so the first item is highlighted before any tap.
 */
package lib.image.processing.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lib.image.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterAdapterViewHolder>{

    private final static String TAG = FilterAdapter.class.getSimpleName();

    private List<FilterItem> filterDatas;

    private onFilterItemClickListener listener;

    /**
     * Defaults to 0 and is kept across setFilterDatas, so the highlight stays on the same index
     * after the list changes.
     */
    private int currentSelectPosition;

    public FilterAdapter(List<FilterItem> filterDatas, onFilterItemClickListener listener){
        this.filterDatas = filterDatas;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FilterAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params are resolved against it.
        View view = inflater.inflate(R.layout.filter_adapter, parent, false);

        FilterAdapterViewHolder viewHolder = new FilterAdapterViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterAdapterViewHolder holder, int position) {

        layoutFilterButton(holder, position);

        layoutFilterContentTextView(holder, position);

        layoutPreviewImageView(holder, position);
    }

    private void layoutFilterButton(FilterAdapterViewHolder filterAdapterViewHolder, int position){

        filterAdapterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the listener is told, so the adapter already holds the new
                // selection during the callback; notifyDataSetChanged then rebinds all rows so the
                // old highlight clears.
                currentSelectPosition = position;

                listener.onFilterItemClicked(v, position);

                notifyDataSetChanged();
            }
        });
    }

    private void layoutFilterContentTextView(FilterAdapterViewHolder filterAdapterViewHolder, int position){
        filterAdapterViewHolder.contentTextView.setText(filterDatas.get(position).getName());

        // Example: after tapping row 2, row 2 binds white and rows 0, 1 and 3 bind dark gray.
        if(position == currentSelectPosition){
            filterAdapterViewHolder
                    .contentTextView
                    .setTextColor(Color.WHITE);
        }else{
            filterAdapterViewHolder
                    .contentTextView
                    .setTextColor(Color.DKGRAY);
        }

    }

    private void layoutPreviewImageView(FilterAdapterViewHolder filterAdapterViewHolder, int position){
        filterAdapterViewHolder
                .previewImageView
                .setImageBitmap(filterDatas.get(position).getThumbnail());
    }

    @Override
    public int getItemCount() {
        return filterDatas.size();
    }

    /**
     * Keeps the caller's list reference and rebinds everything; the selection index is left as it
     * was.
     */
    public void setFilterDatas(List<FilterItem> filterDatas) {
        this.filterDatas = filterDatas;
        notifyDataSetChanged();
    }

    /**
     * Looks up the three child views once per inflated row so binding does not repeat
     * findViewById.
     */
    static class FilterAdapterViewHolder extends RecyclerView.ViewHolder{
        private Button button;
        private TextView contentTextView;
        private ImageView previewImageView;

        public FilterAdapterViewHolder(View itemView) {
            super(itemView);

            button = (Button) itemView.findViewById(R.id.filterAdapter_button);
            contentTextView = (TextView) itemView.findViewById(R.id.filterAdapter_contentTextView);
            previewImageView = (ImageView) itemView.findViewById(R.id.filterAdapter_previewImageView);
        }
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface onFilterItemClickListener{
        void onFilterItemClicked(View view, int position);
    }
}
