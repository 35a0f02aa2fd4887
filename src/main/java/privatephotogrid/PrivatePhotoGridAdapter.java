package privatephotogrid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.privacy.entity.PrivatePhotoItemDataEntity;

import java.util.List;

import app.util.StringUtils;
import multitype.MultiTypeAdapter;

/**
 * The photo cells of the private photo grid: one square image per item, with a play mark on
 * video posts and its good count; a tap tells the listener the item's index.
 */
public class PrivatePhotoGridAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface PrivatePhotoItemClickListener {
        void onItemClick(int index);
    }

    private final PrivatePhotoItemClickListener listener;
    private List<PrivatePhotoItemDataEntity> items;

    public PrivatePhotoGridAdapter(PrivatePhotoItemClickListener listener, List<PrivatePhotoItemDataEntity> items) {
        this.listener = listener;
        this.items = items;
    }

    public void setItems(List<PrivatePhotoItemDataEntity> items) {
        this.items = items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_private_photo_grid;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            if (listener != null) {
                // The row's position in the whole list equals the item index: the cells come first.
                listener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrivatePhotoItemDataEntity item = items.get(position);
        FrescoImageView photo = holder.itemView.findViewById(R.id.adapterPrivatePhotoGrid_photoFrescoImageView);
        photo.setSourceUrl(item.getPhotoUrl()).loadWithRequest();
        ImageView video = holder.itemView.findViewById(R.id.adapterPrivatePhotoGrid_videoImageView);
        video.setVisibility(StringUtils.isEmpty(item.getVideoUrl()) ? View.GONE : View.VISIBLE);
        TextView good = holder.itemView.findViewById(R.id.adapterPrivatePhotoGrid_goodTextView);
        good.setText(item.getGoodCount());
    }
}
