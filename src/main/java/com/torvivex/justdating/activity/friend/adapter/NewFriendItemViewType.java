/*
 * Supplies one RecyclerView view type for a grid of new-friend cards, and how much it shows
 * depends on the current user in UserConfig. A VIP user (vip == 1) or a female user sees every
 * item with a clear photo, nickname, age, city and a check badge when authTAG is 1. Any other user
 * gets at most nine slots: the first eight show only a blurred photo and a badge, and the ninth is
 * an upgrade banner. The host adapter calls getItemCount, getViewHolder and bindViewHolder, and
 * each tap is reported through the one listener as an entity plus an action string.
 */
package com.torvivex.justdating.activity.friend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.RecyclerViewAdapter;
import com.torvivex.justdating.webservice.task.friend.entity.UserSimpleEntity;
import com.galsarex.config.UserConfig;

import galsarex.com.jddate.databinding.AdapterNewFriendItemBinding;

import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.jvm.functions.Function2;

public class NewFriendItemViewType implements RecyclerViewAdapter.ViewTypeInterface {
    /**
     * Cap on rows for users who are neither VIP nor female; bindViewHolder treats index 8, the
     * last of these rows, as the banner slot.
     */
    public static final int NO_VIP_DATA_SIZE = 9;

    /**
     * Action sent together with the tapped entity when a fully visible card is clicked.
     */
    public static final String ACTION_CLICK_PHOTO = "ACTION_CLICK_PHOTO";
    /**
     * Action sent with a null entity from every tap on a blurred card or the banner, so a receiver
     * must not read the entity for it.
     */
    public static final String ACTION_CLICK_NO_VIP_PHOTO = "ACTION_CLICK_NO_VIP_PHOTO";

    private List<UserSimpleEntity> items;
    /**
     * Receives (entity or null, action) from click handlers; its Void return value is ignored.
     */
    private Function2<UserSimpleEntity, String, Void> listener;

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * in the next count or bind.
     */
    public NewFriendItemViewType(List<UserSimpleEntity> dataList, Function2<UserSimpleEntity, String, Void> listener) {
        this.items = dataList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // UserConfig is read on every call, so a change in VIP status alters the count the next
        // time the adapter asks. Example: 15 items give 15 for a VIP and 9 otherwise; 4 items give
        // 4 either way.
        if (UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale()) {
            return items.size();
        } else {
            if (items.size() <= NO_VIP_DATA_SIZE) {
                return items.size();
            } else {
                return NO_VIP_DATA_SIZE;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_new_friend_item;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        AdapterNewFriendItemBinding binding = AdapterNewFriendItemBinding.bind(view);
        return new ItemViewHolder(binding);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch below sets the visibility of all four containers (card, data, no-VIP info,
        // banner), so a recycled holder never keeps the layout of an earlier branch. The cast
        // requires the holder to come from getViewHolder.
        Context context = holder.itemView.getContext();
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        AdapterNewFriendItemBinding binding = itemViewHolder.binding;

        UserSimpleEntity entity = items.get(position);

        if (UserConfig.getInstance().vip == 1 || UserConfig.getInstance().isFemale()) {
            binding.adapterNewFriendItemCardView.setVisibility(View.VISIBLE);
            binding.adapterNewFriendItemDataLayout.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(entity.getImg())
                    .centerCrop()
                    .into(binding.adapterNewFriendItemPhotoImageView);

            binding.adapterNewFriendItemNicknameTextView.setText(entity.getNickname());
            binding.adapterNewFriendItemNicknameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, entity.getAuthTAG() == 1? R.drawable.icon_yellow_check: 0, 0);
            // Locale.TAIWAN fixes how the age is formatted. An age of 25 and city c give "25．c",
            // with a full-width separator.
            String ageAndLoc = String.format(Locale.TAIWAN, "%d．%s", entity.getAge(), entity.getCity());

            binding.adapterNewFriendItemAgeLocationTextView.setText(ageAndLoc);
            binding.adapterNewFriendItemNoVipInfoLayout.setVisibility(View.GONE);
            binding.adapterNewFriendItemBannerFrameLayout.setVisibility(View.GONE);

            // A new listener is set on every bind, replacing the one left by the holder's previous
            // item.
            binding.adapterNewFriendItemCardView.setOnClickListener(v -> {
                listener.invoke(entity, ACTION_CLICK_PHOTO);
            });
        } else {
            // the last slot for non-VIP users shows the upgrade banner
            if (position == 8) {
                // When the list holds fewer than nine items, position 8 is never bound, so no
                // banner appears.
                binding.adapterNewFriendItemCardView.setVisibility(View.GONE);
                binding.adapterNewFriendItemDataLayout.setVisibility(View.GONE);
                binding.adapterNewFriendItemNoVipInfoLayout.setVisibility(View.GONE);
                binding.adapterNewFriendItemBannerFrameLayout.setVisibility(View.VISIBLE);

                binding.adapterNewFriendItemBannerFrameLayout.setOnClickListener(v -> {
                    listener.invoke(null, ACTION_CLICK_NO_VIP_PHOTO);
                });

                // The string marks its highlighted part with a pair of ## markers. The first index
                // is taken from the raw text and the second from the text with the first marker
                // removed, so both point into the final text without markers. Example: "Go ##VIP##
                // now" gives 3, then "Go VIP## now" gives 6, and the span 3..6 covers "VIP".
                String originalText = context.getString(R.string.justdating_string00001646);
                int match1StartIndex = originalText.indexOf("##");
                String removedFirstText = originalText.replaceFirst("##", "");
                int match2StartIndex = removedFirstText.indexOf("##");
                String removedAllMatchText = removedFirstText.replaceFirst("##", "");

                SpannableString spannableString = new SpannableString(removedAllMatchText);
                // If either marker is missing, or they come in the wrong order, the text is shown
                // plain, with no highlight and no link.
                if (match1StartIndex >= 0 && match2StartIndex >= 0 && match1StartIndex < match2StartIndex) {
                    BackgroundColorSpan backgroundColorSpan= new BackgroundColorSpan(Color.parseColor("#e2acff"));
                    spannableString.setSpan(backgroundColorSpan, match1StartIndex, match2StartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // A tap on the marked words reports the same no-VIP action as a tap on the
                    // banner frame.
                    ClickableSpan spanClickListener = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            listener.invoke(null, ACTION_CLICK_NO_VIP_PHOTO);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(true);
                        }
                    };
                    spannableString.setSpan(spanClickListener, match1StartIndex, match2StartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
                // highlight hides the color shown while the link is pressed.
                binding.adapterNewFriendItemBannerTextView.setMovementMethod(LinkMovementMethod.getInstance());
                binding.adapterNewFriendItemBannerTextView.setHighlightColor(Color.TRANSPARENT);
                binding.adapterNewFriendItemBannerTextView.setText(spannableString);
            } else {
                binding.adapterNewFriendItemCardView.setVisibility(View.VISIBLE);
                binding.adapterNewFriendItemDataLayout.setVisibility(View.GONE);
                binding.adapterNewFriendItemNoVipInfoLayout.setVisibility(View.VISIBLE);
                binding.adapterNewFriendItemBannerFrameLayout.setVisibility(View.GONE);

                // The transformations run in order: a blur with radius 8 and sampling 5, then a
                // center crop.
                Glide.with(context).asBitmap()
                        .load(entity.getImg())
                        .transform(new BlurTransformation(8, 5),
                                new CenterCrop()
                        ).into(binding.adapterNewFriendItemNoVipPhotoImageView);

                // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
                // between cards with and without it.
                binding.adapterNewFriendItemNoVipAuthImageView.setVisibility(entity.getAuthTAG() == 1? View.VISIBLE: View.INVISIBLE);

                binding.adapterNewFriendItemCardView.setOnClickListener(v -> {
                    listener.invoke(null, ACTION_CLICK_NO_VIP_PHOTO);
                });
            }
        }
    }

    /**
     * Holds the inflated binding so that bindViewHolder can reach the child views without looking
     * them up each time.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private AdapterNewFriendItemBinding binding;

        public ItemViewHolder(@NonNull AdapterNewFriendItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
