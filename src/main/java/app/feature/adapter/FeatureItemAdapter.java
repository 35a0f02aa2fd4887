/*
 * Supplies one section of a multi-type RecyclerView list: each row is a profile card built from a
 * LikeMeItemEntity in the shared items list. The number of rows depends on both the list size and
 * the visible flag, so the section can be hidden without clearing its data. Each holder sizes its
 * card once, when it is created, to half the screen width. Binding fills the card's photo, name
 * and age, online dot, city, badges and tag icon. A tap on the photo sends the holder's position
 * to the listener.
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

import app.binding2.FeatureItemBinding;
import multitype.MultiTypeAdapter;

public class FeatureItemAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    /**
     * 事件監聽
     */
    private final OnItemClickListener listener;

    /**
     * 資料
     */
    private final List items;

    /**
     * 是否可見
     */
    private boolean visible;

    /**
     * The list is stored as given rather than copied, so later changes the owner makes to it show
     * up in the next count or bind.
     */
    public FeatureItemAdapter(OnItemClickListener listener, List items, boolean visible) {
        this.listener = listener;
        this.items = items;
        this.visible = visible;
    }

    /**
     * 事件處理
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

    }

    /**
     * Only sets the flag that getItemCount reads; the RecyclerView sees the change only after the
     * owner notifies it.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * ViewHolder 繫結
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureItemBinding binding = ((ItemViewHolder) holder).binding;

        // Every element must be a LikeMeItemEntity, or the cast throws a ClassCastException, and
        // position must be within the list.
        LikeMeItemEntity item = (LikeMeItemEntity) items.get(position);

        // Example: nickname "A" with age 25 gives "A・25"; if ageHide is 1 the result is just "A".
        String nickname = item.getNickname() + (item.getAgeHide() == 1 ? "" : "・" + item.getAge());

        binding.adapterFeatureItemNewImageView.setVisibility(item.getNewTag() == 1 ? View.VISIBLE : View.GONE);
        // Any positive wantToDate value shows the icon, not only 1.
        binding.adapterFeatureItemDatingIconImageView.setVisibility(item.getWantToDate() > 0 ? View.VISIBLE : View.GONE);

        binding.photoImageView.setSourceUrl(item.getImg());

        // The source URL is set before this branch so that either load uses this row's image; blur
        // 1 selects loadWithRequest and any other value selects loadWithController.
        if (item.getBlur() == 1) {
            binding.photoImageView.loadWithRequest();
        } else {
            binding.photoImageView.loadWithController();
        }

        binding.nicknameTextView.setText(nickname);
        // Puts the online icon on the left side; the resource id 0 sets no drawable there.
        binding.nicknameTextView.setCompoundDrawablesWithIntrinsicBounds(item.getOnline() == 1 ? R.drawable.icon_online_10 : 0, 0, 0, 0);
        binding.adapterFeatureItemDescriptionTextView.setText(item.getCity());

        // A hideVipTAGType of 1 hides the badge outright. Otherwise SSV takes precedence over VIP,
        // and with neither the id stays 0 and the view is GONE.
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

        // The birthday tag wins over the vote tag, and the vote tag also needs a non-null vote
        // entity. The else branch hides the view so that a recycled holder does not keep an icon
        // from an earlier row.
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
        return new ItemViewHolder(FeatureItemBinding.bind(view));
    }

    /**
     * 取得資料數量
     */
    @Override
    public int getItemCount() {
        // Example: visible false with 8 items gives 0; visible true with a null list gives 0;
        // visible true with 8 items gives 8.
        return visible ? (items != null ? items.size() : 0) : 0;
    }

    /**
     * 取得布局 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.adapter_feature_item;
    }

    /**
     * ViewHolder
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private final FeatureItemBinding binding;

        /**
         * Runs once for each new holder: it fixes the card size, sets up the photo placeholder,
         * crop and 16dp corners, and wires the tap listener, so bind only has to change the
         * per-row content.
         */
        public ItemViewHolder(FeatureItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            resizeItemView(binding.getRoot());

            binding.photoImageView
                    .setPlaceholder(R.drawable.button_transparent_black_round12)
                    .setActualScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .setRadius(DensityUtils.dpToPixel(binding.getRoot().getContext(), 16.0F))
                    .setLegacyVisibilityHandlingEnabled(true);

            binding.photoImageView.setOnClickListener(this::onClick);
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
            // Example: with a 1080px screen and 12dp equal to 36px, size is (1080 − 36) / 2 =
            // 522px, and the height is (int)(522 × 1.3) = 678px.
            params.width = size;
            params.height = (int) (size * 1.3f);

            view.setLayoutParams(params);
        }

        private void onClick(View view) {
            // With no listener the tap is ignored.
            if (listener == null) {
                return;
            }

            // Reports getLayoutPosition(), the holder's position as of the latest layout pass in
            // the RecyclerView.
            listener.onItemClick(getLayoutPosition());
        }

    }
}
