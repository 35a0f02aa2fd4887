/*
 * Renders the horizontal story strip inside a MultiTypeAdapter, one StoryItemDataEntity per row.
 * Each row layout holds three exclusive frames: an add-story button, the signed-in member's own
 * story, and another member's story. For an add-story item, bindItem shows the own-story frame
 * when myStory is set and the add button otherwise; any other item shows the other-story frame.
 * Taps go to StoryActionListener, whose onLoadMoreStories and onStoriesShown are called by
 * StoryRecyclerAdapter rather than here.
 */
package app.feed.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.facebook.drawee.drawable.ScalingUtils;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.story.entity.StoryItemDataEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

public class StoryAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface StoryActionListener {

        /**
         * Receives the tapped holder's layout position, which counts the add-story item when it is
         * in the list.
         */
        void onStoryClick(int position);

        void onAddStoryClick();

        void onMyStoryClick();

        void onLoadMoreStories();

        void onStoriesShown();
    }

    private final StoryActionListener listener;

    private List<StoryItemDataEntity> items;

    /**
     * Own story shown in the add-story slot; null means the add button is shown there instead.
     */
    private StoryItemDataEntity myStory;

    public StoryAdapter(StoryActionListener listener, List<StoryItemDataEntity> items, StoryItemDataEntity myStory) {

        this.listener = listener;
        this.items = items;
        this.myStory = myStory;
    }

    /**
     * Swaps the list reference only; StoryRecyclerAdapter calls this and setMyStory before it
     * notifies its chained adapter.
     */
    public void setItems(List<StoryItemDataEntity> items) {

        this.items = items;
    }

    public void setMyStory(StoryItemDataEntity myStory) {

        this.myStory = myStory;
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    @Override
    public int getLayoutId() {

        return R.layout.adapter_feed_story_item;
    }

    private class StoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View addStoryView;
        private View myStoryFrameView;
        private View storyFrameView;

        private FrescoImageView myStoryPhotoView;
        private FrescoImageView storyPhotoView;
        private FrescoImageView myPhotoView;
        private FrescoImageView userPhotoView;

        private TextView nicknameView;

        private View myReadView;
        private View readView;

        private StoryViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Both story photos get 12dp rounded corners, centre crop and a click listener, while both
         * avatars are drawn as circles and are not clickable.
         */
        private void bindViews(View itemView) {

            storyFrameView = itemView.findViewById(R.id.adapterFeedStoryItem_storyFrameLayout);

            storyPhotoView = itemView.findViewById(R.id.adapterFeedStoryItem_storyPhotoFrescoImageView);
            storyPhotoView
                    .setRadius(DensityUtils.dp2px(itemView.getContext(), 12))
                    .setPlaceholder(R.drawable.button_transparent_black_round12)
                    .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setOnClickListener(this);

            userPhotoView = itemView.findViewById(R.id.adapterFeedStoryItem_userPhotoFrescoImageView);
            userPhotoView.setRoundAsCircle(true);

            nicknameView = itemView.findViewById(R.id.adapterFeedStoryItem_nicknameTextView);

            readView = itemView.findViewById(R.id.adapterFeedStoryItem_readView);

            // 新增限動
            addStoryView = itemView.findViewById(R.id.adapterFeedStoryItem_addStoryView);
            addStoryView.setOnClickListener(this);

            myStoryFrameView = itemView.findViewById(R.id.adapterFeedStoryItem_myStoryFrameLayout);

            myStoryPhotoView = itemView.findViewById(R.id.adapterFeedStoryItem_myStoryPhotoFrescoImageView);
            myStoryPhotoView
                    .setRadius(DensityUtils.dp2px(itemView.getContext(), 12))
                    .setPlaceholder(R.drawable.button_transparent_black_round12)
                    .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setOnClickListener(this);

            myPhotoView = itemView.findViewById(R.id.adapterFeedStoryItem_myPhotoFrescoImageView);
            myPhotoView.setRoundAsCircle(true);

            myReadView = itemView.findViewById(R.id.adapterFeedStoryItem_myReadView);

            itemView.findViewById(R.id.adapterFeedStoryItem_addStoryImageView).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Both the add-story frame and its image view start the add flow, so a tap anywhere on
            // that control is handled.
            switch (v.getId()) {
                case R.id.adapterFeedStoryItem_storyPhotoFrescoImageView:
                    listener.onStoryClick(getLayoutPosition());
                    break;
                case R.id.adapterFeedStoryItem_addStoryView:
                case R.id.adapterFeedStoryItem_addStoryImageView:
                    listener.onAddStoryClick();
                    break;
                case R.id.adapterFeedStoryItem_myStoryPhotoFrescoImageView:
                    listener.onMyStoryClick();
                    break;
            }
        }
    }

    private void bindItem(StoryViewHolder h, int position) {

        // Entries must not be null here, since isAddStory is called without a check.
        StoryItemDataEntity item = items.get(position);

        // Every branch sets the visibility of all three frames, because a recycled holder may
        // still show the frame left by a different kind of item.
        if (item.isAddStory()) {
            // 新增限動
            if (myStory != null) {
                h.myStoryFrameView.setVisibility(View.VISIBLE);

                h.storyFrameView.setVisibility(View.GONE);
                h.addStoryView.setVisibility(View.GONE);

                // A missing story photo clears the image left in a recycled holder.
                if (myStory.getStoryPhotoItemEntity() != null) {
                    h.myStoryPhotoView.setSourceUrl(myStory.getStoryPhotoItemEntity().getPhotoUrl()).loadWithController();
                } else {
                    h.myStoryPhotoView.setImageURI((String) null);
                }
                h.myPhotoView.setSourceUrl(myStory.getUserPhotoUrl()).loadWithController();

                // Selected only when watchedType equals 1; any other value clears the selected
                // state.
                h.myReadView.setSelected(myStory.getWatchedType() == 1);
            } else {
                h.addStoryView.setVisibility(View.VISIBLE);

                h.myStoryFrameView.setVisibility(View.GONE);
                h.storyFrameView.setVisibility(View.GONE);
            }
        } else {
            // 別人限動
            h.addStoryView.setVisibility(View.GONE);

            h.myStoryFrameView.setVisibility(View.GONE);

            h.storyFrameView.setVisibility(View.VISIBLE);
            if (item.getStoryPhotoItemEntity() != null) {
                h.storyPhotoView.setSourceUrl(item.getStoryPhotoItemEntity().getPhotoUrl()).loadWithController();
            } else {
                // No photo: the image left from an earlier story is cleared.
                h.storyPhotoView.setImageURI((String) null);
            }
            h.userPhotoView.setSourceUrl(item.getUserPhotoUrl()).loadWithController();
            h.nicknameView.setText(item.getNickname());

            h.readView.setSelected(item.getWatchedType() == 1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((StoryViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {

        return new StoryViewHolder(view);
    }
}
