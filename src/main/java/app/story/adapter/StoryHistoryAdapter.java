/*
 * Shows a user's past stories as rows of a multi-type RecyclerView list, each with the story photo
 * and a month/day label, and reports a tap on any row to the owner by position. The host adapter
 * calls getLayoutId, createViewHolder, onBindViewHolder and getItemCount. Views are found once per
 * holder and filled from the StoryItemDataEntity at each position of the shared items list.
 */
package app.story.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import multitype.MultiTypeAdapter;
import app.util.DateUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.story.entity.StoryItemDataEntity;

import java.util.List;

public class StoryHistoryAdapter implements MultiTypeAdapter.ItemAdapterDelegate {
    public interface StoryHistoryListener {
        void onItemClick(int position);
    }

    private final StoryHistoryListener listener;
    /**
     * Null is allowed and counts as zero rows.
     */
    private List items;

    public StoryHistoryAdapter(StoryHistoryListener listener,
                               List items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_story_history_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new StoryHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryHistoryViewHolder viewHolder = (StoryHistoryViewHolder) holder;
        bindItem(viewHolder, position);
    }

    private void bindItem(StoryHistoryViewHolder holder, int position) {
        StoryItemDataEntity entity = (StoryItemDataEntity) items.get(position);
        // Loads the story photo, then builds the date label. parseLong throws
        // NumberFormatException if the ID is not a decimal number, and the integer division drops
        // the last six digits, so an ID of 42000123 yields 42.
        holder.photo
                .setSourceUrl(entity.getStoryPhotoItemEntity().getPhotoUrl())
                .loadWithController();
        // The story ID divided by 1000000 gives the time used for the date label
        holder.date.setText(DateUtils.formatDate("MM/dd", Long.parseLong(entity.getStoryId()) / 1000000));
    }

    /**
     * Only the reference changes, so the host must redraw the list itself.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private class StoryHistoryViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private FrescoImageView photo;
        private TextView date;

        private StoryHistoryViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            // The whole row is the click target, so a tap anywhere on it reports the holder's
            // current layout position.
            view.setOnClickListener(this);
            photo = view.findViewById(R.id.adapterStoryHistoryItem_photoFrescoImageView);
            date = view.findViewById(R.id.adapterStoryHistoryItem_dateTextView);
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(getLayoutPosition());
        }
    }
}
