/*
 * Binds feed posts into rows of a multi-type list and forwards taps on those rows to a
 * FeedItemListener. The outer MultiTypeAdapter creates a FeedViewHolder for each row through
 * createViewHolder, then calls bindViewHolder, which fills every view from the FeedItemDataEntity
 * at that index; the holder's click handlers report positions back. Each holder owns a nested
 * horizontal list driven by its own FeedPhotoAdapter, which bindFeedItem reconfigures before
 * refreshing it. The expanded flag is fixed at construction and chooses between full text with no
 * "more" link and a four-line preview. Several choices depend on whether the post's member id
 * matches the signed-in member id from UserPreferences.
 */
package app.feed.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.feed.FeedPrivacyType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.recyclerview.CustomLinearLayoutManager;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;
import com.torvivex.justdating.webservice.task.feed.entity.FeedItemDataEntity;
import com.torvivex.justdating.webservice.task.feed.entity.FeedPhotoItemEntity;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.StringUtils;
import multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter2 implements MultiTypeAdapter.ItemAdapterDelegate {

    private final FeedItemListener listener;
    /**
     * When true, post text has no practical line limit and the tappable content container is
     * hidden; fixed for the adapter's lifetime.
     */
    private final boolean expanded;
    /**
     * Raw list whose elements bindFeedItem casts to FeedItemDataEntity, so any other element type
     * throws ClassCastException; a null list yields zero rows.
     */
    private List items;

    public FeedAdapter2(FeedItemListener listener, List items, boolean expanded) {
        this.listener = listener;
        this.items = items;
        this.expanded = expanded;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_feed_item;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new FeedViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindFeedItem((FeedViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Only replaces the reference; the outer adapter must be notified separately before rows show
     * the new data.
     */
    public void setItems(List items) {
        this.items = items;
    }

    private void bindFeedItem(FeedViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final FeedItemDataEntity entity = (FeedItemDataEntity) items.get(position);
        // Stored so a long press can report this adapter-local index rather than the layout
        // position.
        holder.itemPosition = position;

        holder.photo.setSourceUrl(entity.getPhotoUrl()).loadWithController();
        // On the user's own post the avatar gets no listener, so tapping it does nothing; on other
        // posts the holder receives the tap and reports onPhotoClick2.
        holder.photo.setOnClickListener(
                StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(),
                        entity.getMemberId()) ? null : holder);

        // A hide flag of 1 overrides both VIP flags; otherwise the tag shows when either flag is
        // 1, and the ss-VIP flag picks which image is used.
        if (entity.getHideVipTAGType() == 1) {
            holder.vipTag.setVisibility(View.GONE);
        } else {
            holder.vipTag.setVisibility(entity.getVip() == 1 || entity.getSsVip() == 1
                    ? View.VISIBLE : View.GONE);
            holder.vipTag.setImageResource(
                    entity.getSsVip() == 1 ? 2131231716 : R.drawable.ic_vip_r_16);
        }

        holder.nickname.setText(entity.getNickname());
        holder.city.setVisibility(StringUtils.isEmpty(entity.getCityValue()) ? View.GONE : View.VISIBLE);
        holder.city.setText(entity.getCityValue());

        // The feed id doubles as the post time: it must parse as a long or this throws
        // NumberFormatException. Dividing by 1000 turns the microsecond id into milliseconds.
        final long feedTs = Long.parseLong(entity.getFeedId()) / 1000;
        holder.time.setText(DateUtils.formatRelativeTime(context, feedTs));

        holder.hotTag.setVisibility(entity.getHotTAGType() == 1 ? View.VISIBLE : View.GONE);

        if (StringUtils.isEmpty(entity.getFeedContent())) {
            holder.content.setVisibility(View.GONE);
            holder.contentMore.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            // The limit is set before setText so the first layout already uses it; the
            // non-expanded case re-applies it once the line count is known.
            holder.content.setMaxLines(expanded ? 99999 : 4);
            List<String> tagList = entity.getTagList();
            // The movement method is cleared here because a recycled holder may still carry the
            // link handling set for an earlier tagged post.
            if (tagList == null || tagList.isEmpty()) {
                holder.content.setMovementMethod(null);
                holder.content.setText(entity.getFeedContent());
            } else {
                SpannableString spannableString = new SpannableString(entity.getFeedContent());
                // Only the first occurrence of each tag is linked, since indexOf returns the
                // earliest match; for example, tag "run" in "run and run" spans characters 0 to 3
                // only. Tags absent from the text are skipped.
                for (String tag : tagList) {
                    if (!entity.getFeedContent().contains(tag)) {
                        continue;
                    }
                    int start = entity.getFeedContent().indexOf(tag);
                    int end = start + tag.length();
                    if (start == -1 || start > end) {
                        continue;
                    }
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // Opens a feed list for the tag captured from this loop iteration.
                            ActivityNavigator.openFeedList(context, tag);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(context.getColor(R.color.blue_3));
                        }
                    };
                    spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Without LinkMovementMethod the spans are only colored and taps on them are not
                // delivered to ClickableSpan.onClick.
                holder.content.setMovementMethod(LinkMovementMethod.getInstance());
                holder.content.setText(spannableString);
            }

            if (expanded) {
                holder.content.setMaxLines(99999);
                holder.contentMore.setVisibility(View.GONE);
            } else {
                // Posted so getLineCount reads the laid-out text, since before layout the line
                // count is not available. Text over four lines keeps the four-line cap and shows
                // the "more" view, which routes to onContentClick.
                holder.content.post(() -> {
                    if (holder.content.getLineCount() > 4) {
                        holder.content.setMaxLines(4);
                        holder.contentMore.setVisibility(View.VISIBLE);
                    } else {
                        holder.contentMore.setVisibility(View.GONE);
                    }
                });
            }
        }

        // Hidden when expanded; posts with several photos hide it again below, whatever the flag.
        holder.feedContainer.setVisibility(expanded ? View.GONE : View.VISIBLE);

        List<FeedPhotoItemEntity> feedPhotoList = entity.getFeedPhotoItemEntityList();

        if (feedPhotoList == null || feedPhotoList.isEmpty()) {
            holder.photoList.setVisibility(View.GONE);
            holder.photoCount.setVisibility(View.GONE);

        } else {
            holder.photoList.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.photoList.getLayoutParams();
            // Several photos get a fixed 240dp strip with no ratio. A single photo gets height 0
            // so ConstraintLayout derives the height from dimensionRatio instead.
            int photoHeight = feedPhotoList.size() > 1 ?
                    DensityUtils.dpToPx(context, 240) : 0;
            layoutParams.height = photoHeight;
            if (feedPhotoList.size() > 1) {
                layoutParams.dimensionRatio = null;
                holder.feedContainer.setVisibility(View.GONE);
            } else {
                int width = feedPhotoList.get(0).getWidth();
                int height = feedPhotoList.get(0).getHeight();
                // Sides closer than 50dp, converted to pixels, count as square. For example, 1080
                // by 1350 px at 3x density gives a 270 px gap, above the 150 px threshold, and
                // since width is the smaller side the ratio becomes 4:5.
                if (width == height || Math.abs(width - height) < DensityUtils.dpToPx(context, 50)) {
                    layoutParams.dimensionRatio = "1:1";
                } else {
                    if (width > height) {
                        layoutParams.dimensionRatio = "4:3";
                    } else {
                        layoutParams.dimensionRatio = "4:5";
                    }
                }
            }
            holder.photoList.setLayoutParams(layoutParams);

            // All delegate state is set before notifyDataSetChanged so the nested list rebinds
            // with this post's values; the same delegate serves every photo cell of this holder.
            holder.photoDelegate.setPosition(position);
            holder.photoDelegate.setPhotos(feedPhotoList);
            holder.photoDelegate.setMovieUrl(entity.getMovieUrl());
            // Own posts are forced to postsType 0, so the photo strip never shows the posts icon
            // on them.
            holder.photoDelegate.setPostsType(
                    StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(),
                            entity.getMemberId()) ? 0 : entity.getPostsType());
            holder.photoDelegate.setNightFeed(entity.getNightFeedType() == 1);
            holder.photoAdapter.notifyDataSetChanged();

            holder.photoCount.setVisibility(feedPhotoList.size() > 1 ? View.VISIBLE : View.GONE);
            holder.photoCount.setText(String.valueOf(feedPhotoList.size()));
        }

        // The lock shows only on the user's own post whose privacy type equals
        // FeedPrivacyType.MY's string, compared ignoring case.
        holder.lockIcon.setVisibility(
                StringUtils.isSameIgnoreCase(UserPreferences.getInstance().getMemberId(), entity.getMemberId())
                        && StringUtils.isSameIgnoreCase(entity.getPrivacyType(), FeedPrivacyType.MY.getPrivacyTypeString())
                        ? View.VISIBLE : View.GONE);

        holder.likeCount.setText(String.valueOf(entity.getLikeCount()));
        holder.likeIcon.setSelected(entity.getLikeStatus() == 1);

        // Hidden when the post has chat bar settings, or when it has zero messages and openType is
        // 0; otherwise shown, even with a count of zero.
        holder.messageCount.setVisibility(
                entity.getChatBarSettingEntity() != null
                        || (entity.getMessageCount() == 0 && entity.getOpenType() == 0)
                        ? View.GONE : View.VISIBLE);
        holder.messageCount.setText(String.valueOf(entity.getMessageCount()));

        final boolean isOwnFeed = StringUtils.isSameIgnoreCase(entity.getMemberId(),
                UserPreferences.getInstance().getMemberId());
        // The icon image differs between the user's own posts and others' posts.
        holder.shareIcon.setImageResource(isOwnFeed
                ? 2131231707 : 2131231693);
        // Hidden for posts whose member id is "1000001", and for another member's post when that
        // member's gender matches the viewer's and the viewer is male; shown in all other cases.
        holder.shareIcon.setVisibility(
                    StringUtils.isSameIgnoreCase(entity.getMemberId(), "1000001")
                        || (!isOwnFeed
                            && StringUtils.isSameIgnoreCase(
                                    UserPreferences.getInstance().getInitEntity().getGender(), entity.getGender())
                            && StringUtils.isMale(
                                    UserPreferences.getInstance().getInitEntity().getGender())) ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the row views and routes their taps to the listener using the current layout position;
     * a long press uses the item's index in this adapter instead.
     */
    private class FeedViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        FrescoImageView photo;
        ImageView vipTag;
        TextView nickname;
        TextView city;
        TextView time;
        ImageView hotTag;
        TextView content;
        TextView contentMore;
        CustomRecyclerView photoList;
        /**
         * Created once per holder in bindViews; bindFeedItem mutates this delegate for each post
         * it binds.
         */
        FeedPhotoAdapter photoDelegate;
        MultiTypeAdapter photoAdapter;
        TextView photoCount;
        View feedContainer;
        ImageView lockIcon;
        ImageView likeIcon;
        LottieAnimationView likeAnimation;
        TextView likeCount;
        TextView messageCount;
        ImageView shareIcon;
        int itemPosition;

        private FeedViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Looks up every row view and makes the holder the click listener for the menu, more link,
         * content container, like frame, message count and share icon; the avatar's listener is
         * set on each bind instead.
         */
        private void bindViews(View v) {
            final Context context = v.getContext();
            photo = v.findViewById(R.id.adapterFeedItem_photoFrescoImageView);
            photo.setRoundAsCircle(true).setPlaceholder(R.drawable.button_transparent_black_circle);
            vipTag = v.findViewById(R.id.adapterFeedItem_vipTagImageView);
            nickname = v.findViewById(R.id.adapterFeedItem_nicknameAndAgeTextView);
            city = v.findViewById(R.id.adapterFeedItem_cityTextView);
            time = v.findViewById(R.id.adapterFeedItem_feedTsTextView);

            hotTag = v.findViewById(R.id.adapterFeedItem_hotTagImageView);
            View menu = v.findViewById(R.id.adapterFeedItem_menuImageView);
            menu.setOnClickListener(this);

            content = v.findViewById(R.id.adapterFeedItem_feedContentTextView);
            contentMore = v.findViewById(R.id.adapterFeedItem_feedContentMoreTextView);
            contentMore.setOnClickListener(this);

            photoList = v.findViewById(R.id.adapterFeedItem_feedPhotoCustomRecyclerView);
            photoList.setLayoutManager(new CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // With no item animator, the nested list's notifyDataSetChanged refreshes cells
            // without change animations.
            photoList.setItemAnimator(null);
            // Builds the nested MultiTypeAdapter with a single FeedPhotoAdapter delegate that
            // shares this adapter's listener.
            if (photoAdapter == null) {
                List items = new ArrayList();
                items.add(photoDelegate = new FeedPhotoAdapter(listener));
                photoAdapter = new MultiTypeAdapter(v.getContext(), items);
                photoList.setAdapter(photoAdapter);
            }

            photoCount = v.findViewById(R.id.adapterFeedItem_feedPhotoCountTextView);
            feedContainer = v.findViewById(R.id.adapterFeedItem_singleFeedView);
            feedContainer.setOnClickListener(this);
            feedContainer.setOnLongClickListener(this);
            lockIcon = v.findViewById(R.id.adapterFeedItem_lockIconImageView);

            View likeFrame = v.findViewById(R.id.adapterFeedItem_likeFrameLayout);
            likeFrame.setOnClickListener(this);
            likeIcon = v.findViewById(R.id.adapterFeedItem_likeIconImageView);
            likeCount = v.findViewById(R.id.adapterFeedItem_likeCountTextView);
            likeAnimation = v.findViewById(R.id.adapterFeedItem_likeLottieAnimationView);

            messageCount = v.findViewById(R.id.adapterFeedItem_messageCountTextView);
            messageCount.setOnClickListener(this);
            shareIcon = v.findViewById(R.id.adapterFeedItem_shareAndMessageFeedImageView);
            shareIcon.setOnClickListener(this);
        }

        /**
         * Hides the static icon while the Lottie view plays and restores it on end; the end
         * listener removes itself so repeated taps don't stack listeners. The listener is told
         * about the like immediately, not after the animation finishes.
         */
        private void playLikeAnimation() {
            likeIcon.setVisibility(View.INVISIBLE);
            likeAnimation.setVisibility(View.VISIBLE);
            likeAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    likeIcon.setVisibility(View.VISIBLE);
                    likeAnimation.setVisibility(View.INVISIBLE);
                    likeAnimation.removeAnimatorListener(this);
                }
            });
            likeAnimation.playAnimation();
            listener.onLikeClick(getLayoutPosition());
        }

        @Override
        public void onClick(View v) {
            // The more link and the content container both go to onContentClick; ids not listed
            // here fall through and nothing happens.
            switch (v.getId()) {
                case R.id.adapterFeedItem_feedContentMoreTextView:
                case R.id.adapterFeedItem_singleFeedView:
                    listener.onContentClick(getLayoutPosition());
                    break;
                case R.id.adapterFeedItem_likeFrameLayout:
                    playLikeAnimation();
                    break;
                case R.id.adapterFeedItem_menuImageView:
                    listener.onMenuClick(getLayoutPosition());
                    break;
                case R.id.adapterFeedItem_messageCountTextView:
                    listener.onMessageClick2(getLayoutPosition());
                    break;
                case R.id.adapterFeedItem_photoFrescoImageView:
                    listener.onPhotoClick2(getLayoutPosition());
                    break;
                case R.id.adapterFeedItem_shareAndMessageFeedImageView:
                    listener.onShareClick(getLayoutPosition());
                    break;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
                case R.id.adapterFeedItem_singleFeedView:
                    // Long press reports the item's index in this adapter, like the photo
                    // strip's long press, which also reaches onLongClick2.
                    listener.onLongClick2(itemPosition);
                    return true;
            }
            return false;
        }
    }

    /**
     * Callbacks take the row's adapter position within the outer list, except onPhotoItemClick and
     * onLongClick2, which take the item's index in this adapter; onPhotoItemClick also passes the
     * index inside the photo strip.
     */
    public interface FeedItemListener {
        void onContentClick(int position);
        void onPhotoItemClick(int position, int photoPosition);
        void onPhotoClick2(int position);
        void onMessageClick2(int position);
        void onLikeClick(int position);
        void onShareClick(int position);
        void onLongClick2(int position);
        void onMenuClick(int position);
    }
}
