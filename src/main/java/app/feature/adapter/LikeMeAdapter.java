/*
 * Shows a grid of profile cards from LikeMeItemEntity rows in one section of a multi-type list.
 * Binding picks one of three states for the action area: a delete button, an add button, or a
 * matched state that may first play a one-off animation. In that animation, a listener swaps the
 * views when the animation finishes and clears the item's animation flag. The visibleCount field
 * decides which leading cards get a border. Photo taps and action-button taps go to the listener
 * with the holder's position.
 */
package app.feature.adapter;

import app.util.DensityUtils;

import com.facebook.drawee.drawable.ScalingUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.fan.entity.LikeMeItemEntity;

import java.util.List;

import app.binding2.AdapterLikeMeItemBinding;
import multitype.MultiTypeAdapter;
import app.util.StringUtils;

public class LikeMeAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    /**
     * 事件監聽
     */
    private final OnLikeMeClickListener listener;

    /**
     * 資料
     */
    private final List items;

    /**
     * 顯示數量
     */
    private int visibleCount;

    /**
     * The list is kept by reference, not copied, so getItemCount and bind always read the owner's
     * current contents.
     */
    public LikeMeAdapter(OnLikeMeClickListener listener, List items) {
        this.listener = listener;
        this.items = items;
    }

    /**
     * 事件處理
     */
    public interface OnLikeMeClickListener {

        /**
         * Called with the holder's layout position when the photo is tapped.
         */
        void onItemClick2(int position);

        /**
         * 刪除
         */
        void onDeleteClick(int position);

    }

    /**
     * ViewHolder 繫結
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterLikeMeItemBinding binding = ((LikeMeViewHolder) holder).binding;

        // The element at position must be a LikeMeItemEntity, or the cast throws.
        LikeMeItemEntity item = (LikeMeItemEntity) items.get(position);

        String nickname = item.getNickname() + (item.getAgeHide() == 1 ? "" : "・" + item.getAge());
        // Example: city "X" and datetime "Y" give "X・Y".
        String description = item.getCity() + "・" + item.getDatetime();

        // SSV takes precedence over VIP; unlike the other card adapters, there is no hide flag
        // here. With neither, the id stays 0 and the badge is GONE.
        int VIP_LEVEL = 0;

        if (item.getSsv() == 1) {
            VIP_LEVEL = R.drawable.icon_orange_ssv_vip_tag;
        } else if (item.getVip() == 1) {
            VIP_LEVEL = R.drawable.ic_vip_r_16;
        }

        binding.vipImageView.setVisibility(VIP_LEVEL != 0 ? View.VISIBLE : View.GONE);
        binding.vipImageView.setImageResource(VIP_LEVEL);

        binding.adapterLikeMeItemDatingIconImageView.setVisibility(item.getWantToDate() > 0 ? View.VISIBLE : View.GONE);
        binding.nicknameTextView.setText(nickname);
        binding.nicknameTextView.setCompoundDrawablesWithIntrinsicBounds(item.getOnline() == 1 ? R.drawable.icon_online_10 : 0, 0, 0, 0);
        binding.adapterLikeMeItemDescriptionTextView.setText(description);

        // Drops any listener and animation left over from the recycled holder's previous item.
        binding.matchLottieView.removeAllUpdateListeners();
        // This must run before the branch below, since only the animated case adds a new listener
        // and starts a play.
        binding.matchLottieView.cancelAnimation();

        // A positive newCover value takes precedence over the match role and shows the delete icon
        // on nextView, which also hides both match views.
        if (item.getNewCover() > 0) {
            binding.nextView.setBackgroundResource(R.drawable.button_transparent_stroke_orange_1_transparent_black_round16);
            binding.nextView.setImageResource(R.drawable.icon_delete_rd_14);
            binding.nextView.setVisibility(View.VISIBLE);
            binding.matchView.setVisibility(View.GONE);
            binding.matchLottieView.setVisibility(View.GONE);
        } else {
            // 已配對
            if (StringUtils.isSameIgnoreCase(item.getRole(), "1")) {
                // The animation plays only while the item's flag is set; the listener below clears
                // that flag, so later binds of the same item go straight to the static matched
                // state.
                if (item.isAnimation()) {
                    // Fires on every frame. The swap happens only when the fraction equals exactly
                    // 1, and the listener then removes itself so it does not run again.
                    binding.matchLottieView.addAnimatorUpdateListener(animation -> {
                        if (animation.getAnimatedFraction() == 1f) {
                            binding.matchLottieView.removeAllUpdateListeners();
                            binding.matchLottieView.setVisibility(View.GONE);
                            binding.nextView.setVisibility(View.GONE);
                            binding.matchView.setVisibility(View.VISIBLE);

                            // Clearing the flag on the item, not the holder, keeps the animation
                            // from replaying when the row is rebound or scrolled back into view.
                            item.setAnimation(false);
                        }
                    });

                    binding.matchLottieView.playAnimation();

                    binding.matchLottieView.setVisibility(View.VISIBLE);
                    binding.matchView.setVisibility(View.GONE);
                    binding.nextView.setVisibility(View.GONE);
                } else {
                    // Stops any play still running before the static matched view is shown.
                    binding.matchLottieView.cancelAnimation();

                    binding.nextView.setVisibility(View.GONE);
                    binding.matchLottieView.setVisibility(View.GONE);
                    binding.matchView.setVisibility(View.VISIBLE);
                }
            } else {
                // When the role is not "1", nextView shows a plus icon on a different background;
                // taps still go to onDeleteClick, because that is the only listener set on
                // nextView.
                binding.nextView.setBackgroundResource(R.drawable.button_transparent_stroke_grape_4_transparent_black_round16);
                binding.nextView.setImageResource(R.drawable.icon_plus_white_12dp);
                binding.nextView.setVisibility(View.VISIBLE);
                binding.matchView.setVisibility(View.GONE);
                binding.matchLottieView.setVisibility(View.GONE);
            }
        }

        binding.photoImageView.setSourceUrl(item.getImg());

        if (item.getBlur() == 1) {
            binding.photoImageView.loadWithRequest();
        } else {
            binding.photoImageView.loadWithController();
        }

        // The birthday tag wins over the vote tag. Vote also needs a non-null entity, and the else
        // branch hides the tag that recycled holders may carry.
        if (item.getBirthTAG() == 1) {
            binding.tagImageView.setSourceResource(R.drawable.gift_small).loadWithController();
            binding.tagImageView.setVisibility(View.VISIBLE);
        } else if (item.getVoteTAG() == 1 && item.getVoteEntity() != null) {
            binding.tagImageView.setSourceUrl(item.getVoteEntity().getIcon()).loadWithController();
            binding.tagImageView.setVisibility(View.VISIBLE);
        } else {
            binding.tagImageView.setVisibility(View.GONE);
        }

        // Example: with visibleCount 3, positions 0 to 2 get the border and position 3 onward do
        // not; the default of 0 shows no borders.
        binding.adapterLikeMeItemBorderView.setVisibility(position < visibleCount ? View.VISIBLE : View.GONE);
    }

    /**
     * 建立 ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new LikeMeViewHolder(AdapterLikeMeItemBinding.bind(view));
    }

    /**
     * Affects only rows bound after the call, so the owner has to rebind for existing rows to
     * update.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    /**
     * 取得資料數量
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 取得布局 ID
     */

    @Override
    public int getLayoutId() {
        return R.layout.adapter_like_me_item;
    }

    /**
     * ViewHolder
     */
    private class LikeMeViewHolder extends RecyclerView.ViewHolder {

        private final AdapterLikeMeItemBinding binding;

        public LikeMeViewHolder(AdapterLikeMeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Sizes each card to half the screen width minus 12dp and to a height of 1.3 times
            // that width; for example, 1080px with 36px gives 522 × 678px.
            resizeItemView(binding.getRoot());

            binding.photoImageView
                    .setPlaceholder(R.drawable.button_transparent_black_round12)
                    .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setRadius(DensityUtils.dpToPixel(binding.getRoot().getContext(), 16.0F))
                    .setLegacyVisibilityHandlingEnabled(true);

            binding.photoImageView.setOnClickListener(this::onImageClick);
            binding.nextView.setOnClickListener(this::onDeleteClick);
        }

        /**
         * 重新設定布局大小
         */
        private void resizeItemView(View view) {
            Context context = view.getContext();

            // 寬度
            final int size = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 12)) / 2;

            // 高(寬 * 1.3)
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = size;
            params.height = (int) (size * 1.3f);

            view.setLayoutParams(params);
        }

        private void onImageClick(View view) {
            if (listener == null) {
                return;
            }

            // Sends getLayoutPosition(), the position from the latest layout pass.
            listener.onItemClick2(getLayoutPosition());
        }

        private void onDeleteClick(View view) {
            if (listener == null) {
                return;
            }

            // This is the single path for nextView taps, whichever icon bind put on it.
            listener.onDeleteClick(getLayoutPosition());
        }

    }
}
