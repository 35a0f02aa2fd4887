/*
 * Shows a row of selectable tags inside a MultiTypeAdapter, one row per entry of the title map.
 * The title and icon maps are read by position in insertion order, so row i takes the i-th key,
 * title and icon URL. A row is selected when its key matches selectedKey ignoring case. A tap
 * reports the row's layout position to TagClickListener. The setters replace the maps or the
 * selection without triggering a redraw.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import multitype.MultiTypeAdapter;

public class TagAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface TagClickListener {
        void onTagClick(int position);
    }

    private final TagClickListener listener;
    /**
     * Maps tag key to title; its size sets the row count, and a null map gives no rows.
     */
    private LinkedHashMap<String, String> tagNames;
    /**
     * Icon URLs are matched to tags only by order; when non-empty, this map must hold at least as
     * many entries as tagNames.
     */
    private LinkedHashMap<String, String> iconUrls;
    private String selectedKey;

    public TagAdapter(
            TagClickListener listener, LinkedHashMap<String, String> titleMap,
            LinkedHashMap<String, String> iconMap, String selectedKey
    ) {
        this.listener = listener;
        this.tagNames = titleMap;
        this.iconUrls = iconMap;
        this.selectedKey = selectedKey;
    }

    public void setTags(LinkedHashMap<String, String> titleMap, LinkedHashMap<String, String> iconMap) {

        this.tagNames = titleMap;
        this.iconUrls = iconMap;
    }

    public void setSelectedKey(String selectedKey) {

        this.selectedKey = selectedKey;
    }

    @Override
    public int getItemCount() {
        return tagNames == null ? 0 : tagNames.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_feed_tag_item;
    }

    private class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View tagLayout;
        FrescoImageView iconView;
        TextView tagTextView;
        Space tagSpace;

        private TagViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            tagLayout = itemView.findViewById(R.id.adapterFeedTagItem_tagLinearLayout);
            tagLayout.setOnClickListener(this);

            iconView = itemView.findViewById(R.id.adapterFeedTagItem_iconFrescoImageView);

            tagSpace = itemView.findViewById(R.id.adapterFeedTagItem_tagSpace);
            tagTextView = itemView.findViewById(R.id.adapterFeedTagItem_tagTextView);
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.adapterFeedTagItem_tagLinearLayout:
                    listener.onTagClick(getLayoutPosition());
                    break;
            }
        }
    }

    private void bindItem(TagViewHolder h, int position) {

        String iconUrl = "";
        if (iconUrls != null && !iconUrls.isEmpty()) {
            // Copies the map values into a list to reach the entry at this position, so every bind
            // copies the whole map.
            iconUrl = new ArrayList<>(iconUrls.values()).get(position);

            if (StringUtils.isEmpty(iconUrl)) {
                h.iconView.setVisibility(View.GONE);
            } else {
                h.iconView.setVisibility(View.VISIBLE);
                h.iconView.setSourceUrl(iconUrl).loadWithController();
            }
        } else {
            h.iconView.setVisibility(View.GONE);
        }

        // Example: entries "new"→"New" then "hot"→"Hot" make row 1 bind key "hot" and title "Hot".
        List<String> tagTypes = new ArrayList<>(tagNames.keySet());
        List<String> tagTitles = new ArrayList<>(tagNames.values());

        String tagType = tagTypes.get(position);
        String tagTitle = tagTitles.get(position);

        h.tagLayout.setSelected(StringUtils.isSameIgnoreCase(tagType, selectedKey));

        if (StringUtils.isEmpty(tagTitle)) {
            h.tagTextView.setVisibility(View.GONE);
        } else {
            h.tagTextView.setVisibility(View.VISIBLE);
            h.tagTextView.setText(tagTitle);
        }

        // The gap between icon and text shows only when both are present; if either is missing it
        // is hidden.
        if (!StringUtils.isEmpty(iconUrl) && !StringUtils.isEmpty(tagTitle)) {
            h.tagSpace.setVisibility(View.VISIBLE);
        } else {
            h.tagSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((TagViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {

        return new TagViewHolder(view);
    }
}
