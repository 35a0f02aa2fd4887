/*
 * Binds notification entries, held as FeedItemDataEntity, into list rows showing the sender's
 * avatar, VIP tag, a name-age-city line, a message, a date and the related post's photo. The outer
 * MultiTypeAdapter calls createViewHolder and bindViewHolder; taps on the avatar go to
 * onPhotoClick and taps anywhere else on the row go to onItemClick, both with the layout position.
 */
package app.feed.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;

import app.util.DensityUtils;
import multitype.MultiTypeAdapter;

import java.util.List;

public class NotificationAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    private final NotificationListener listener;
    /**
     * Elements are cast to FeedItemDataEntity on bind; a null list yields zero rows, and setItems
     * swaps the reference without notifying the list.
     */
    private List items;

    public NotificationAdapter(NotificationListener listener, List items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_feed_notification_list_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new NotificationViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindNotification((NotificationViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List items) {
        this.items = items;
    }

    private void bindNotification(NotificationViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        FeedItemDataEntity entity = (FeedItemDataEntity) items.get(position);

        // For example, nickname "Ann", age 25 and city "Osaka" give "Ann・25・Osaka"; with the hide
        // flag at 1 the age and its separator drop out, giving "Ann・Osaka".
        String nickname = entity.getNickname()
                + (entity.getAgeHide() == 1 ? "" : "・" + entity.getAge())
                + "・"
                + entity.getCityValue();

        holder.photo.setSourceUrl(entity.getPhotoUrl()).loadWithController();

        // Same VIP rule as in feed rows: a hide flag of 1 wins, otherwise either VIP flag shows
        // the tag.
        if (entity.getHideVipTAGType() == 1) {
            holder.vipTag.setVisibility(View.GONE);
        } else {
            holder.vipTag.setVisibility(entity.getVip() == 1 || entity.getSsVip() == 1
                    ? View.VISIBLE : View.GONE);
            holder.vipTag.setImageResource(
                    entity.getSsVip() == 1 ? 2131231716 : R.drawable.ic_vip_r_16);
        }

        holder.nickname.setText(nickname);

        String message = "";
        // Types 1, 2 and 4 show the post text. Type 3 appends the like count and a string
        // resource, so text "Hi" with 5 likes gives "Hi5" followed by that string. Any other type
        // leaves the message empty.
        switch (entity.getNotificationType()) {
            case 1:
            case 2:
                message = entity.getFeedContent();
                break;
            case 3:
                message = entity.getFeedContent() + entity.getLikeCount() +
                        context.getString(R.string.justdating_string00000815);
                break;
            case 4:
                message = entity.getFeedContent();
                break;
        }
        holder.message.setText(message);
        // Shows the date string from the entity as it is, unlike feed rows, which format a
        // relative time.
        holder.time.setText(entity.getShowDate());

        holder.feedPhoto.setSourceUrl(entity.getFeedPhotoUrl()).loadWithController();
    }

    private class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrescoImageView photo;
        ImageView vipTag;
        TextView nickname;
        TextView message;
        TextView time;
        FrescoImageView feedPhoto;

        private NotificationViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View v) {
            // The row itself is clickable, so every tap that isn't on the avatar reaches the
            // default branch of onClick.
            v.setOnClickListener(this);
            photo = v.findViewById(R.id.adapterFeedNotificationListItem_photoFrescoImageView);
            photo.setRoundAsCircle(true)
                    .setPlaceholder(R.drawable.button_transparent_black_circle)
                    .setOnClickListener(this);

            vipTag = v.findViewById(R.id.adapterFeedNotificationListItem_vipTagImageView);
            nickname = v.findViewById(R.id.adapterFeedNotificationListItem_nicknameAndAgeAndCityTextView);

            message = v.findViewById(R.id.adapterFeedNotificationListItem_messageTextView);
            time = v.findViewById(R.id.adapterFeedNotificationListItem_timeTextView);

            feedPhoto = v.findViewById(R.id.adapterFeedNotificationListItem_feedPhotoFrescoImageView);
            // Rounds the post thumbnail's corners by 16dp converted to pixels.
            feedPhoto.setRadius(DensityUtils.dpToPx(v.getContext(), 16));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.adapterFeedNotificationListItem_photoFrescoImageView:
                    listener.onPhotoClick(getLayoutPosition());
                    break;
                default:
                    listener.onItemClick(getLayoutPosition());
                    break;
            }
        }
    }

    public interface NotificationListener {
        void onItemClick(int position);
        void onPhotoClick(int position);
    }
}
