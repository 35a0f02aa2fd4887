/*
 * Lists the viewers of a story in a multi-type RecyclerView, each row showing a round photo, a
 * like marker and the nickname with age. It reports two actions to the owner by row position:
 * opening the chat or opening the profile. The host adapter calls getLayoutId, createViewHolder,
 * onBindViewHolder and getItemCount. Views are found once per holder, then refilled from the
 * StoryViewerItemDataEntity at each bound position of the shared items list.
 */
package app.story.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import multitype.MultiTypeAdapter;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.story.entity.StoryViewerItemDataEntity;

import java.util.List;

public class StoryViewerAdapter implements MultiTypeAdapter.ItemAdapterDelegate {
    private final StoryViewerListener listener;
    /**
     * May be null, which getItemCount counts as zero rows.
     */
    private List items;

    public StoryViewerAdapter(StoryViewerListener listener,
                              List items) {
        this.listener = listener;
        this.items = items;
    }

    @Override public int getLayoutId() {
        return R.layout.adapter_story_viewer_count_item;
    }

    @Override public RecyclerView.ViewHolder createViewHolder(View view) {
        return new StoryViewerViewHolder(view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewerViewHolder viewHolder = (StoryViewerViewHolder) holder;
        bindItem(viewHolder, position);
    }

    private void bindItem(StoryViewerViewHolder holder, int position) {
        StoryViewerItemDataEntity entity = (StoryViewerItemDataEntity) items.get(position);
        holder.photo
                .setSourceUrl(entity.getPhotoUrl())
                .loadWithController();

        // The like marker shows only when storyLikeType is exactly 1; any other value hides it.
        holder.likeIcon.setVisibility(entity.getStoryLikeType() == 1 ? View.VISIBLE : View.GONE);
        // Unlike the user-list rows, the age is always shown, so "nick" and 30 give "nick・30", and
        // %s turns a null part into the text "null".
        holder.nicknameAndAge.setText(String.format("%s・%s", entity.getNickname(), entity.getAge()));
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface StoryViewerListener {
        void onProfileClick(int position);

        void onChatClick(int position);
    }

    private class StoryViewerViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private FrescoImageView photo;
        private ImageView likeIcon;
        private TextView nicknameAndAge;

        private StoryViewerViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            // The row itself and the chat image share this listener, so a tap on the chat image
            // reports a chat and a tap on the row reaches the default branch.
            view.setOnClickListener(this);

            photo = view.findViewById(R.id.adapterStoryViewerCountItem_photoFrescoImageView);
            photo.setRoundAsCircle(true);
            likeIcon = view.findViewById(R.id.adapterStoryViewerCountItem_likeIconImageView);
            nicknameAndAge = view.findViewById(R.id.adapterStoryViewerCountItem_nicknameAndAgeTextView);

            view.findViewById(R.id.adapterStoryViewerCountItem_chatImageView).setOnClickListener(this);
        }

        @Override public void onClick(View view) {
            int viewId = view.getId();
            // Any view id other than the chat image falls through to onProfileClick, which covers
            // the row root registered in bindViews.
            switch (viewId) {
                case R.id.adapterStoryViewerCountItem_chatImageView:
                    listener.onChatClick(getLayoutPosition());
                    break;
                default:
                    listener.onProfileClick(getLayoutPosition());
                    break;
            }
        }
    }
}
