/*
 * Binds type 14 chat items, which show an animated GIF, for both sent and received messages.
 * parseGifSize copies the photo URL and size from the JSON msg onto the item at the first bind,
 * and later binds reuse those cached values. Received GIFs send touches through a gesture
 * detector. A double tap reports a double-click action, while single taps and long presses are
 * forwarded as the view's own click and long click. Both sides show the like animation view when
 * the item has likes, and play it once when the item's start flag is set.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.binding2.AdapterChatRoomItemGifBinding;

class Type14ViewHolder extends BaseChatRoomViewHolder {

    public Type14ViewHolder(@NonNull AdapterChatRoomItemGifBinding binding) {
        super(binding);
    }

    /**
     * Delegates to the gestureDetector that bindYourContent creates. Only the received image view
     * gets this touch listener.
     */
    private boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private void parseGifSize(ChatRoomItemEntity item) {
        HashMap<String, String> map = new HashMap<>();
        String imageUrl;
        int width;
        int height;

        imageUrl = item.getPhotoUrl();
        width = item.getPhotoWidth();
        height = item.getPhotoHeight();

        // Parses only when the item has no photo URL yet. A URL already on the item means an
        // earlier bind cached the values.
        if (imageUrl == null) {
            try {
                map = new Gson().fromJson(item.getMsg(), new TypeToken<HashMap<String, String>>() {}.getType());
                imageUrl = map.get("url");
                // Width and height arrive as strings in the JSON. A missing or non-numeric value
                // throws and blanks the URL, but a width parsed before the failure is still
                // stored.
                width = Integer.parseInt(map.get("width"));
                height = Integer.parseInt(map.get("height"));
            } catch (Exception e) {
                imageUrl = "";
            }

            // Writing "" on failure also stops repeated parsing, because the null check above no
            // longer matches.
            item.setPhotoUrl(imageUrl);
            item.setPhotoHeight(height);
            item.setPhotoWidth(width);

        }
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity item, Map map, Function2 action) {
        parseGifSize(item);
        // parseGifSize runs before the type check, so even a hidden row caches the parsed values
        // on its item.
        if (item.getType() != 14) {
            itemView.setVisibility(View.GONE);
            return;
        }

        ((AdapterChatRoomItemGifBinding) binding).myContentLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemGifBinding) binding).myMsgLayout.setVisibility(View.VISIBLE);
        // The GIF is decoded at the size stored on the item and fitted inside the view.
        Glide.with(itemView.getContext())
                .asGif()
                .load(item.getPhotoUrl())
                .fitCenter()
                .override(item.getPhotoWidth(), item.getPhotoHeight())
                .into(((AdapterChatRoomItemGifBinding) binding).myMsgImageView);
        ((AdapterChatRoomItemGifBinding) binding).myLikeLottieView.setVisibility(item.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        if (item.getStartLikeMsgAnimation() == 1) {
            // The flag is cleared before playing, so the like animation runs on this bind only and
            // a rebind during scrolling does not replay it.
            item.setStartLikeMsgAnimation(0);
            ((AdapterChatRoomItemGifBinding) binding).myLikeLottieView.playAnimation();
        }
        ((AdapterChatRoomItemGifBinding) binding).myMsgImageView.setOnClickListener(v -> action.invoke("ACTION_GIF_VIEW_CLICK", item));
        ((AdapterChatRoomItemGifBinding) binding).myMsgImageView.setOnLongClickListener(v -> {
            action.invoke("ACTION_ITEM_VIEW_LONG_CLICK", item);
            return true;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindYourContent(ChatRoomItemEntity item, Map map, Function2 action) {
        parseGifSize(item);
        if (item.getType() != 14) {
            itemView.setVisibility(View.GONE);
            return;
        }

        ((AdapterChatRoomItemGifBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemGifBinding) binding).yourMsgLayout.setVisibility(View.VISIBLE);
        Glide.with(itemView.getContext())
                .asGif()
                .load(item.getPhotoUrl())
                .fitCenter()
                .override(item.getPhotoWidth(), item.getPhotoHeight())
                .into(((AdapterChatRoomItemGifBinding) binding).yourMsgImageView);
        ((AdapterChatRoomItemGifBinding) binding).yourBlurPromptTextView.setVisibility(View.GONE);

        // A new detector is created on every bind so its callbacks capture the current item and
        // action. onDown returns true so the detector receives the rest of the gesture.
        gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                action.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", item);
                return true;
            }

            // A single tap is confirmed only once a double tap is ruled out. It then fires the
            // image view's click listener, which reports ACTION_GIF_VIEW_CLICK.
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                ((AdapterChatRoomItemGifBinding) binding).yourMsgImageView.performClick();
                return true;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                super.onLongPress(e);
                ((AdapterChatRoomItemGifBinding) binding).yourMsgImageView.performLongClick();
            }
        });

        ((AdapterChatRoomItemGifBinding) binding).yourMsgImageView.setOnTouchListener((view, event) -> onTouch(view, event));

        ((AdapterChatRoomItemGifBinding) binding).yourLikeLottieView.setVisibility(item.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        if (item.getStartLikeMsgAnimation() == 1) {
            item.setStartLikeMsgAnimation(0);
            ((AdapterChatRoomItemGifBinding) binding).yourLikeLottieView.playAnimation();
        }
        ((AdapterChatRoomItemGifBinding) binding).yourMsgImageView.setOnClickListener(v -> action.invoke("ACTION_GIF_VIEW_CLICK", item));
        ((AdapterChatRoomItemGifBinding) binding).yourMsgImageView.setOnLongClickListener(v -> {
            action.invoke("ACTION_ITEM_VIEW_LONG_CLICK", item);
            return true;
        });
    }
}
