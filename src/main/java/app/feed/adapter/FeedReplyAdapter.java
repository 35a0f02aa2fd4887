/*
 * Renders feed replies as one item type inside a MultiTypeAdapter, binding one FeedReplyItemEntity
 * per row from the items list. Each bind compares the signed-in member id from UserPreferences
 * with the reply's ids. That comparison decides whether the photo is clickable, whether the age
 * and the reply action appear, and whether delete is offered. Taps on the photo, reply and delete
 * views go back to the ReplyActionListener with the holder's layout position. The list and the
 * reply flag are swapped through setters and take effect on the next bind.
 */
package app.feed.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.feed.entity.FeedReplyItemEntity;

import java.util.List;

import multitype.MultiTypeAdapter;

public class FeedReplyAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface ReplyActionListener {
        void onPhotoClick(int position);

        void onReplyClick(int position);

        void onDeleteClick(int position);
    }

    private final ReplyActionListener listener;
    private List<FeedReplyItemEntity> items;
    /**
     * Nonzero enables the reply action on other members' replies; zero hides it on every row.
     */
    private int replyEnabled;

    public FeedReplyAdapter(ReplyActionListener listener, List<FeedReplyItemEntity> items, int replyEnabled) {
        this.listener = listener;
        this.items = items;
        this.replyEnabled = replyEnabled;
    }

    /**
     * Replaces the list reference without notifying any adapter, so rows change only when they are
     * bound again.
     */
    public void setItems(List<FeedReplyItemEntity> items) {

        this.items = items;
    }

    public void setReplyEnabled(int replyEnabled) {

        this.replyEnabled = replyEnabled;
    }

    @Override
    public int getItemCount() {

        // A null list reports zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getLayoutId() {

        return R.layout.adapter_feed_reply_item;
    }

    /**
     * Reply and delete clicks are wired once at creation, but the photo's click listener is set on
     * each bind because it depends on whose reply the row shows.
     */
    private class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FrescoImageView photoView;
        ImageView vipTagView;
        TextView nicknameAndAgeView;
        TextView messageView;
        TextView replyView;
        TextView deleteMessageView;
        TextView messageTimeView;

        private ReplyViewHolder(View itemView) {

            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {

            photoView = itemView.findViewById(R.id.adapterFeedReplyItem_photoFrescoImageView);
            photoView.setRoundAsCircle(true).setPlaceholder(R.drawable.button_transparent_black_circle);

            vipTagView = itemView.findViewById(R.id.adapterFeedReplyItem_vipTagImageView);

            nicknameAndAgeView = itemView.findViewById(R.id.adapterFeedReplyItem_nicknameAndAgeTextView);

            messageView = itemView.findViewById(R.id.adapterFeedReplyItem_messageTextView);

            replyView = itemView.findViewById(R.id.adapterFeedReplyItem_replyTextView);
            replyView.setOnClickListener(this);

            deleteMessageView = itemView.findViewById(R.id.adapterFeedReplyItem_deleteMessageTextView);
            deleteMessageView.setOnClickListener(this);

            messageTimeView = itemView.findViewById(R.id.adapterFeedReplyItem_messageTimeTextView);
        }

        @Override
        public void onClick(View v) {

            // Dispatch goes by view id, so each clickable view needs its own case; an unmatched id
            // does nothing.
            switch (v.getId()) {
                case R.id.adapterFeedReplyItem_photoFrescoImageView:
                    listener.onPhotoClick(getLayoutPosition());
                    break;
                case R.id.adapterFeedReplyItem_replyTextView:
                    listener.onReplyClick(getLayoutPosition());
                    break;
                case R.id.adapterFeedReplyItem_deleteMessageTextView:
                    listener.onDeleteClick(getLayoutPosition());
                    break;
            }
        }
    }

    private void bindItem(ReplyViewHolder h, int position) {

        Context context = h.itemView.getContext();

        // A null entry returns before any view is touched, so the holder keeps whatever an earlier
        // bind put there.
        FeedReplyItemEntity item = items.get(position);
        if (item == null) {
            return;
        }

        // True when the signed-in member wrote this reply, compared ignoring case.
        boolean isMyReply = StringUtils.isSameIgnoreCase(
                UserPreferences.getInstance().getMemberId(), item.getReplyMemberId()
        );

        h.photoView.setSourceUrl(item.getPhotoUrl()).loadWithController();
        // Passing null removes a listener a recycled holder may still carry, so tapping your own
        // photo does nothing.
        h.photoView.setOnClickListener(isMyReply ? null : h);

        // HideVipTAGType 1 hides the badge whatever the vip flags say; otherwise either vip flag
        // shows it and the SsVip flag picks the image.
        if (item.getHideVipTAGType() == 1) {
            h.vipTagView.setVisibility(View.GONE);
        } else {
            h.vipTagView.setVisibility(item.getVip() == 1 || item.getSsVip() == 1 ? View.VISIBLE : View.GONE);
            h.vipTagView.setImageResource(item.getSsVip() == 1 ? 2131231716 : R.drawable.ic_vip_r_16);
        }

        // For example, nickname "Ann" aged 25 on someone else's reply gives "Ann・25"; on your own
        // reply, or with ageHide 1, it gives just "Ann".
        String nicknameAndAge = item.getNickname() +
                (isMyReply || item.getAgeHide() == 1 ? "" : "・" + item.getAge());
        h.nicknameAndAgeView.setText(nicknameAndAge);

        // With a relation and a tag nickname, the nickname is prefixed and tinted: tag "Bo" and
        // message "hi" give "Bo hi" with characters 0 to 2 in grey_1.
        if (item.getRelationType() != 0 && !StringUtils.isEmpty(item.getTagNickname())) {
            String text = item.getTagNickname() + " " + item.getMessage();
            int idx = item.getTagNickname().length();
            SpannableString spannableString = new SpannableString(text);
            if (idx > 0) {
                spannableString.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.grey_1)),
                        0, idx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            h.messageView.setText(spannableString);
        } else {
            h.messageView.setText(item.getMessage());
        }

        // Reply is offered only when replies are enabled and the row is someone else's.
        boolean isEnabled = replyEnabled != 0 && !isMyReply;
        h.replyView.setVisibility(isEnabled ? View.VISIBLE : View.GONE);

        // Delete appears when the signed-in member wrote the reply or matches the item's member
        // id.
        boolean isDeleteMessage = StringUtils.isSameIgnoreCase(
                UserPreferences.getInstance().getMemberId(), item.getReplyMemberId()) ||
                StringUtils.isSameIgnoreCase(
                        UserPreferences.getInstance().getMemberId(), item.getMemberId()
                );
        h.deleteMessageView.setVisibility(isDeleteMessage ? View.VISIBLE : View.GONE);

        // the reply id is used as the post time
        h.messageTimeView.setText(DateUtils.formatRelativeTime(
                context, Long.parseLong(item.getFeedReplyId()) / 1000
        ));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((ReplyViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {

        return new ReplyViewHolder(view);
    }
}
