/*
 * Binds blocked-user entries into rows of a multi-type RecyclerView list and reports remove taps
 * back to the owner by row position. The host list adapter calls getLayoutId, createViewHolder,
 * onBindViewHolder and getItemCount. Each row's views are looked up once in its holder and
 * refilled on every bind from the entity at that position. The items list is shared with the
 * caller and read by index, so every element must be a BlockUserDataEntity or the cast in bindItem
 * fails.
 */
package app.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import multitype.MultiTypeAdapter;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.setting.entity.BlockUserDataEntity;

import java.util.List;

public class BlockUserAdapter implements MultiTypeAdapter.ItemAdapterDelegate {
    public interface BlockUserAdapterListener {
        void onRemoveClick(int position);
    }

    private final BlockUserAdapterListener listener;
    /**
     * Raw list that may be null, in which case getItemCount reports zero rows; setItems swaps this
     * reference in place.
     */
    private List items;

    public BlockUserAdapter(BlockUserAdapterListener listener, List items) {
        this.listener = listener;
        this.items = items;
    }

    @Override public int getLayoutId() {
        return R.layout.adapter_block_user_item;
    }

    @Override public RecyclerView.ViewHolder createViewHolder(View view) {
        return new BlockUserViewHolder(view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlockUserViewHolder viewHolder = (BlockUserViewHolder) holder;
        bindItem(viewHolder, position);
    }

    private void bindItem(BlockUserViewHolder holder, int position) {
        BlockUserDataEntity item = (BlockUserDataEntity) items.get(position);
        // The age is appended after a '・' separator unless ageHide is 1, so a nickname "nick" with
        // age 25 gives "nick・25" when shown and just "nick" when hidden.
        String nicknameAndAgeText = item.getNickname() + (item.getAgeHide() == 1 ? "" : "・" + item.getAge());

        holder.photo
                .setSourceUrl(item.getPhotoUrl())
                .loadWithController();

        // A hide type of 1 suppresses the tag whatever the VIP flags say. Otherwise the tag shows
        // when either VIP flag is 1, and the SS VIP image wins when both flags are set.
        if (item.getHideVipTAGType() == 1)
            holder.vipTag.setVisibility(View.GONE);
        else {
            holder.vipTag.setVisibility(
                    (item.getVip() == 1 || item.getSsVip() == 1) ? View.VISIBLE : View.GONE
            );
            // 2131231716 is the SS VIP tag drawable
            holder.vipTag.setImageResource(
                    item.getSsVip() == 1 ? 2131231716 : R.drawable.ic_vip_r_16
            );
        }

        holder.nicknameAndAge.setText(nicknameAndAgeText);

        holder.city.setText(item.getCityValue());
    }

    /**
     * Only replaces the reference and triggers no refresh, so the host must rebind the list
     * afterwards.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private class BlockUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrescoImageView photo;
        ImageView vipTag;
        TextView nicknameAndAge;
        TextView city;

        private BlockUserViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            photo = view.findViewById(R.id.adapterBlockUserItem_photoFrescoImageView);
            // Rounding is set once per holder here, so recycled rows keep it without bindItem
            // repeating it.
            photo.setRoundAsCircle(true);
            vipTag = view.findViewById(R.id.adapterBlockUserItem_vipTagImageView);
            nicknameAndAge = view.findViewById(R.id.adapterBlockUserItem_nicknameAndAgeTextView);
            city = view.findViewById(R.id.adapterBlockUserItem_cityTextView);
            view.findViewById(R.id.adapterBlockUserItem_removeTextView).setOnClickListener(this);
        }

        @Override public void onClick(View view) {
            int viewId = view.getId();
            switch (viewId) {
                case R.id.adapterBlockUserItem_removeTextView:
                    // The listener gets the row's current layout position rather than the entity,
                    // so it has to map that position back onto the same items list.
                    listener.onRemoveClick(getLayoutPosition());
                    break;
            }
        }
    }
}
