/*
 * Displays a grid of profile cards from LookMeItemEntity rows in one section of a multi-type list.
 * Binding fills the photo, name and age, online dot, city and update time, a VIP badge, and a tag
 * icon. It also toggles a border on leading cards according to visibleCount, and a covering block
 * view when newCover is positive. Photo taps and block taps go to the listener as separate
 * callbacks, each with the holder's position.
 */
package app.feature.adapter;

import app.util.DensityUtils;

import com.facebook.drawee.drawable.ScalingUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.fan.entity.LookMeItemEntity;

import java.util.List;

import app.binding2.ItemLookMeBinding;
import multitype.MultiTypeAdapter;

public class LookMeAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    /**
     * 事件監聽
     */
    private final OnLookMeClickListener listener;

    /**
     * 資料
     */
    private final List items;

    /**
     * 顯示數量
     */
    private int visibleCount;

    /**
     * The list is stored by reference, so the owner's later edits are seen on the next count and
     * bind.
     */
    public LookMeAdapter(OnLookMeClickListener listener, List items) {
        this.listener = listener;
        this.items = items;
    }

    /**
     * 事件處理
     */
    public interface OnLookMeClickListener {

        /**
         * 位置點擊事件
         */
        void onItemClick(int position);

        /**
         * 標籤點擊事件
         */
        void onBadgeClick(int position);

    }

    /**
     * ViewHolder 繫結
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemLookMeBinding binding = ((LookMeViewHolder) holder).binding;

        // Each element must be a LookMeItemEntity; other types make the cast throw.
        LookMeItemEntity item = (LookMeItemEntity) items.get(position);

        String nickname = item.getNickname() + (item.getAgeHide() == 1 ? "" : "・" + item.getAge());
        // Uses the update time, not a creation time; for example, city "X" and updateDt "Y" give
        // "X・Y".
        String description = item.getCity() + "・" + item.getUpdateDt();

        binding.datingIconImageView.setVisibility(item.getWantToDate() > 0 ? View.VISIBLE : View.GONE);
        binding.nicknameTextView.setText(nickname);
        // This entity exposes the online state through getIsOnline, and only a value of 1 shows
        // the icon.
        binding.nicknameTextView.setCompoundDrawablesWithIntrinsicBounds(item.getIsOnline() == 1 ? R.drawable.icon_online_10 : 0, 0, 0, 0);
        binding.descriptionTextView.setText(description);

        // Example: with visibleCount 2, only positions 0 and 1 show the border.
        binding.borderView.setVisibility(position < visibleCount ? View.VISIBLE : View.GONE);

        // The block view covers the card whenever newCover is positive. Its tap goes to
        // onBadgeClick, not to the photo handler.
        binding.blockView.setVisibility(item.getNewCover() > 0 ? View.VISIBLE : View.GONE);

        // 照片模糊化
        if (item.getBlur() == 1){
            // Blur 1 loads the URL through loadWithRequest; any other value loads it through
            // loadWithController.
            binding.photoImageView.setSourceUrl(item.getImg()).loadWithRequest();
        } else {
            binding.photoImageView.setSourceUrl(item.getImg()).loadWithController();
        }

        // A hideVipTAGType of 1 hides the badge. Otherwise SSV beats VIP, and with neither the
        // badge is GONE.
        if (item.getHideVipTAGType() == 1) {
            binding.vipImageView.setVisibility(View.GONE);
        } else {
            int vipType = 0;

            if (item.getSsv() == 1) {
                vipType = R.drawable.icon_orange_ssv_vip_tag;
            } else if (item.getVip() == 1) {
                vipType = R.drawable.ic_vip_r_16;
            }

            binding.vipImageView.setVisibility(vipType != 0 ? View.VISIBLE : View.GONE);
            binding.vipImageView.setImageResource(vipType);
        }

        // Birthday takes precedence over vote, and vote needs a non-null entity. The else branch
        // hides the tag so a recycled holder does not show an earlier row's icon.
        if (item.getBirthTAG() == 1) {
            binding.tagImageView.setSourceResource(R.drawable.gift_small).loadWithController();
            binding.tagImageView.setVisibility(View.VISIBLE);
        } else if (item.getVoteTAG() == 1 && item.getVoteEntity() != null) {
            binding.tagImageView.setSourceUrl(item.getVoteEntity().getIcon()).loadWithController();
            binding.tagImageView.setVisibility(View.VISIBLE);
        } else {
            binding.tagImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 建立 ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new LookMeViewHolder(ItemLookMeBinding.bind(view));
    }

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
        return R.layout.adapter_look_me_item;
    }

    /**
     * ViewHolder
     */
    private class LookMeViewHolder extends RecyclerView.ViewHolder {

        private final ItemLookMeBinding binding;

        public LookMeViewHolder(ItemLookMeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            resizeItemView(binding.getRoot());

            binding.photoImageView
                    .setPlaceholder(R.drawable.button_transparent_black_round12)
                    .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setRadius(DensityUtils.dpToPixel(binding.getRoot().getContext(), 16.0F))
                    .setLegacyVisibilityHandlingEnabled(true);

            binding.photoImageView.setOnClickListener(this::onImageClick);
            // Both click listeners are wired once per holder; bind changes only whether the block
            // view is visible.
            binding.blockView.setOnClickListener(this::onBadgeClick);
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
            // Example: with a 1080px screen and 12dp equal to 36px, the width is 522px and the
            // height is (int)(522 × 1.3) = 678px.
            params.height = (int) (size * 1.3f);

            view.setLayoutParams(params);
        }

        private void onImageClick(View view) {
            if (listener == null) {
                return;
            }

            listener.onItemClick(getLayoutPosition());
        }

        private void onBadgeClick(View view) {
            if (listener == null) {
                return;
            }

            // Passes getLayoutPosition(); with a null listener the tap is dropped.
            listener.onBadgeClick(getLayoutPosition());
        }

    }
}
