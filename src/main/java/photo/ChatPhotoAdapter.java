package photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.webservice.task.chat.entity.ChatPhotoDataItemEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.util.StringUtils;
import multitype.MultiTypeAdapter;

/**
 * The photos exchanged in a chat (ChatPhotoListActivity), one grid cell each, over the activity's own list
 * of ChatPhotoDataItemEntity, so the count follows that list. A cell shows the "url" of the entity's JSON
 * text; a tap reports the cell's position.
 */
public class ChatPhotoAdapter implements MultiTypeAdapter.ItemAdapterDelegate {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final ItemClickListener listener;
    private final List<?> photos;

    public ChatPhotoAdapter(ItemClickListener listener, List<?> photos) {
        this.listener = listener;
        this.photos = photos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_chat_photo_list_item;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new PhotoViewHolder(view);
    }

    /**
     * An entity without photo text hides the image; text that is no JSON object leaves the image as it was.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrescoImageView imageView = ((PhotoViewHolder) holder).photoImageView;
        String photoUrlJsonString = ((ChatPhotoDataItemEntity) photos.get(position)).getPhotoUrlJsonString();
        if (StringUtils.isEmpty(photoUrlJsonString)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        try {
            imageView.setSourceUrl(new JSONObject(photoUrlJsonString).optString("url")).loadWithController();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder {
        final FrescoImageView photoImageView;

        PhotoViewHolder(View view) {
            super(view);
            photoImageView = view.findViewById(R.id.adapterChatPhotoListItem_photoFrescoImageView);
            photoImageView.setOnClickListener(v -> listener.onItemClick(getLayoutPosition()));
        }
    }
}
