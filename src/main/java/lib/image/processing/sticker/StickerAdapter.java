/*
 * Feeds a RecyclerView with one preview button per sticker image resource listed in
 * IlbConfig.stickers, and reports taps through OnStickerItemClickListener. The constructor builds
 * the first list and uses each array index as the item's position. onBindViewHolder then sets the
 * preview image and a click handler for each row. setItems replaces the list and forces every
 * visible row to rebind.
 */
package lib.image.processing.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.image.R;
import lib.image.config.IlbConfig;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    private OnStickerItemClickListener listener;
    /**
     * Owned by the adapter; setItems copies entries into it rather than keeping the caller's list.
     */
    private List<StickerAdapterData> items;

    public StickerAdapter(
            OnStickerItemClickListener listener
    ) {
        this.listener = listener;
        items = new ArrayList<>();
        for (int i = 0; i < IlbConfig.stickers.length; i++) {
            // Every built-in sticker gets an empty title and type NORMAL. The index i is kept so a
            // listener can tell which entry of the config array was chosen; for example, the third
            // resource gets position 2.
            items.add(new StickerAdapterData(IlbConfig.stickers[i], "", StickerManager.StickerType.NORMAL, i));
        }
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        layoutButton(holder, position);
        layoutPreviewImageView(holder, position);
    }

    private void layoutButton(StickerViewHolder holder, int position) {
        // The click handler is replaced on every bind, so a recycled holder never reports the row
        // it showed before.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is checked at tap time, so with a null listener taps simply do
                // nothing.
                if (listener == null) return;
                listener.onStickerContentItemClicked(items.get(position));
            }
        });
    }

    private void layoutPreviewImageView(StickerViewHolder holder, int position) {
        holder.previewImageView.setImageResource(items.get(position).getImageResource());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<StickerAdapterData> items) {
        this.items.clear();
        this.items.addAll(items);
        // Rebinds all rows, which also refreshes the position captured in each click handler.
        notifyDataSetChanged();
    }

    static class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView previewImageView;
        View button;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            previewImageView = itemView.findViewById(R.id.stickerAdapter_categoryStickerImageView);
            button = itemView.findViewById(R.id.stickerAdapter_button);
        }
    }

    public interface OnStickerItemClickListener {
        void onStickerContentItemClicked(StickerAdapterData stickerAdapterData);
    }
}
