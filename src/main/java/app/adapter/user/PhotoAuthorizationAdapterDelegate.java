/*
 * Binds photo-authorization entries into rows of a multi-type RecyclerView list and reports two
 * row actions, a photo tap and a remove tap, to the owner by row position. The host adapter drives
 * it through getLayoutId, createViewHolder, onBindViewHolder and getItemCount. Views are found
 * once per holder, then filled from the entity at each bound position. The shared items list is
 * read by index, and every element is cast to PhotoAuthorizationDataEntity. One holder acts as
 * click listener for both tappable views and tells them apart by view id.
 */
package app.adapter.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import multitype.MultiTypeAdapter;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.setting.entity.PhotoAuthorizationDataEntity;

import java.util.List;

public class PhotoAuthorizationAdapterDelegate implements MultiTypeAdapter.ItemAdapterDelegate {
    public interface ItemClickListener {
        void onPhotoClick(int position);

        void onRemoveClick(int position);
    }

    private final ItemClickListener listener;
    /**
     * May be null, which getItemCount turns into an empty list; bindItem assumes a non-null list
     * with an element at the bound position.
     */
    private List items;

    public PhotoAuthorizationAdapterDelegate(ItemClickListener listener, List items) {
        this.listener = listener;
        this.items = items;
    }

    @Override public int getLayoutId() {
        return R.layout.adapter_photo_authorization_item;
    }

    @Override public RecyclerView.ViewHolder createViewHolder(View view) {
        return new PhotoAuthorizationViewHolder(view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoAuthorizationViewHolder viewHolder = (PhotoAuthorizationViewHolder) holder;
        bindItem(viewHolder, position);
    }

    private void bindItem(PhotoAuthorizationViewHolder holder, int position) {
        PhotoAuthorizationDataEntity item = (PhotoAuthorizationDataEntity) items.get(position);
        // The age part is dropped when ageHide is 1. Any other value adds '・' and the age, so
        // "nick" and 30 give "nick・30".
        String nicknameAndAgeText = item.getNickname() + (item.getAgeHide() == 1 ? "" : "・" + item.getAge());

        holder.photo
                .setSourceUrl(item.getPhotoUrl())
                .loadWithController();

        // With hide type 1 the tag is gone. Otherwise it is visible if vip or ssVip is 1, and the
        // SS VIP image wins over the regular one when both flags are set.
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
     * Swaps the list reference without notifying anything, so the caller must refresh the view
     * itself.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    private class PhotoAuthorizationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrescoImageView photo;
        ImageView vipTag;
        TextView nicknameAndAge;
        TextView city;

        private PhotoAuthorizationViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View view) {
            photo = view.findViewById(R.id.adapterPhotoAuthorizationItem_photoFrescoImageView);
            // The chained calls configure the photo once per holder and register it as a click
            // target, which is how taps on it reach onPhotoClick.
            photo.setRoundAsCircle(true)
                    .setPlaceholder(R.drawable.button_transparent_black_circle)
                    .setOnClickListener(this);
            vipTag = view.findViewById(R.id.adapterPhotoAuthorizationItem_vipTagImageView);
            nicknameAndAge = view.findViewById(R.id.adapterPhotoAuthorizationItem_nicknameAndAgeTextView);
            city = view.findViewById(R.id.adapterPhotoAuthorizationItem_cityTextView);
            view.findViewById(R.id.adapterPhotoAuthorizationItem_removeTextView).setOnClickListener(this);
        }

        @Override public void onClick(View view) {
            int viewId = view.getId();
            // Both registered views share this handler, so the switch on view id decides which
            // callback runs; any id not listed is ignored.
            switch (viewId) {
                case R.id.adapterPhotoAuthorizationItem_photoFrescoImageView:
                    listener.onPhotoClick(getLayoutPosition());
                    break;
                case R.id.adapterPhotoAuthorizationItem_removeTextView:
                    listener.onRemoveClick(getLayoutPosition());
                    break;
            }
        }
    }
}
