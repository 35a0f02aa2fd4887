/*
 * Shows a list of chat photos as one view type of the app's shared RecyclerViewAdapter, with one
 * FrescoImageView per row. The adapter takes the row count and layout from this class, wraps each
 * inflated row in a holder, then binds by position. Binding reads the entity's photo JSON string,
 * takes its "url" field and loads it, or hides the image when the string is empty. A tap on a
 * photo is passed to the listener with the row's layout position. The constructor keeps the
 * caller's list itself, so later changes to that list show up here the next time the count is read
 * or a row is bound.
 */
package com.torvivex.justdating.activity.chat.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.recyclerview.RecyclerViewAdapter;
import com.torvivex.justdating.util.StringUtil;
import com.torvivex.justdating.webservice.task.chat.entity.ChatPhotoDataItemEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPhotoListItemViewType implements RecyclerViewAdapter.ViewTypeInterface {
    private final ChatPhotoListItemViewTypeListener listener;
    private final List<ChatPhotoDataItemEntity> chatPhotoDataItemEntityList;

    public ChatPhotoListItemViewType(ChatPhotoListItemViewTypeListener listener, List<ChatPhotoDataItemEntity> chatPhotoDataItemEntityList) {
        this.listener = listener;
        this.chatPhotoDataItemEntityList = chatPhotoDataItemEntityList;
    }

    @Override
    public int getItemCount() {
        return chatPhotoDataItemEntityList.size();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ChatPhotoListItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast needs the holder to come from getViewHolder; any other holder type would throw
        // ClassCastException.
        bindItemViewHolder((ChatPhotoListItemViewHolder) holder, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_chat_photo_list_item;
    }

    private void bindItemViewHolder(ChatPhotoListItemViewHolder holder, int position) {
        ChatPhotoDataItemEntity chatPhotoDataItemEntity = chatPhotoDataItemEntityList.get(position);
        String photoUrl = chatPhotoDataItemEntity.getPhotoUrlJsonString();
        // An empty photo string hides the image view entirely, so the row takes up no space.
        if (StringUtil.isEmpty(photoUrl)) {
            holder.photoFrescoImageView.setVisibility(View.GONE);
        } else {
            // Visibility is set again here because a recycled holder may have been hidden by an
            // earlier empty item.
            holder.photoFrescoImageView.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = new JSONObject(photoUrl);
                // optString gives an empty string when the object has no "url" key, so such a row
                // still goes on to load, with an empty uri.
                String chatPhotoUrl = jsonObject.optString("url");
                holder.photoFrescoImageView.setUri(chatPhotoUrl).loadImage();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private class ChatPhotoListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrescoImageView photoFrescoImageView;

        private ChatPhotoListItemViewHolder(View view) {
            super(view);
            bindViewHolder(view);
        }

        private void bindViewHolder(View view) {
            photoFrescoImageView = (FrescoImageView) view.findViewById(R.id.adapterChatPhotoListItem_photoFrescoImageView);
            // The holder itself is the click listener, so every photo tap ends up in onClick
            // below.
            photoFrescoImageView.setPressedStateDrawableId(R.drawable.button_transparent_black_rectangle).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition is the row's position in the last layout pass, which is used as
            // the list index the listener gets.
            listener.onChatPhotoListItemClick(getLayoutPosition());
        }
    }

    /**
     * Implemented by the screen that owns the list, to react to a tapped photo by its index.
     */
    public interface ChatPhotoListItemViewTypeListener {
        void onChatPhotoListItemClick(int index);
    }
}
