/*
 * Binds sticker rows of item type 2. Both sides read the sticker id from the msg JSON, look it up
 * through StickerManager to get a drawable resource id, store that id on the entity and load it
 * with Glide. A long press on the message layout reports ACTION_ITEM_VIEW_LONG_CLICK. On the your
 * side, touches go through a gesture detector that also reports double taps and turns a long press
 * into that same long click.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import app.util.StringUtils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.manager.StickerManager;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.binding2.AdapterChatRoomItemStickerBinding;

/**
 * 貼圖
 */
class Type2ViewHolder extends BaseChatRoomViewHolder {


    public Type2ViewHolder(@NonNull AdapterChatRoomItemStickerBinding binding) {
        super(binding);
    }

    /**
     * 取得貼圖ID
     */
    private int parseStickerId(ChatRoomItemEntity itemEntity) {
        String stickerId;
        Map<String, String> map = new HashMap<>();
        try {
            map = new Gson().fromJson(itemEntity.getMsg(), new TypeToken<HashMap<String, String>>() {
            }.getType());
            stickerId = map.get("id");

        } catch (Exception e) {
            stickerId = "";
        }
        int stickerResId = 0;
        if (StringUtils.isNotEmpty(stickerId)) {
            stickerResId = StickerManager.getInstance().findSticker(stickerId).getStickerResId();
            itemEntity.setStickerResId(stickerResId);
        }
        return stickerResId;
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity itemEntity,
                                 @NonNull Map<String, ? extends PPL> profileMap,
                                 @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick) {
        // Parsed before the type check, so the entity's sticker resource id is updated even when
        // this row ends up hidden.
        int stickerResId = parseStickerId(itemEntity);
        if (itemEntity.getType() != 2) {
            itemView.setVisibility(View.GONE);
            return;
        }
        ((AdapterChatRoomItemStickerBinding) binding).myContentLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemStickerBinding) binding).myMsgLayout.setVisibility(View.VISIBLE);

        // Glide is tied to the image view's lifecycle. asBitmap decodes the resource as a still
        // bitmap, and centerInside scales it down to fit the view without cropping.
        Glide.with(((AdapterChatRoomItemStickerBinding) binding).myMsgImageView)
                .asBitmap()
                .load(stickerResId)
                .centerInside()
                .into(((AdapterChatRoomItemStickerBinding) binding).myMsgImageView);

        ((AdapterChatRoomItemStickerBinding) binding).myLikeLottieView.setVisibility(itemEntity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        // The flag is cleared before playing, so the like animation runs once and a rebind only
        // shows the static icon.
        if (itemEntity.getStartLikeMsgAnimation() == 1) {
            itemEntity.setStartLikeMsgAnimation(0);
            ((AdapterChatRoomItemStickerBinding) binding).myLikeLottieView.playAnimation();
        }
        ((AdapterChatRoomItemStickerBinding) binding).myMsgLayout.setOnLongClickListener(v -> {
            actionClick.invoke("ACTION_ITEM_VIEW_LONG_CLICK", itemEntity);
            return true;
        });
    }

    @Override
    protected void bindYourContent(ChatRoomItemEntity itemEntity,
                                   @NonNull Map<String, ? extends PPL> profileMap,
                                   @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick) {
        int stickerResId = parseStickerId(itemEntity);
        if (itemEntity.getType() != 2) {
            itemView.setVisibility(View.GONE);
            return;
        }
        ((AdapterChatRoomItemStickerBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemStickerBinding) binding).yourMsgLayout.setVisibility(View.VISIBLE);

        Glide.with(((AdapterChatRoomItemStickerBinding) binding).yourMsgImageView)
                .asBitmap()
                .load(stickerResId)
                .centerInside()
                .into(((AdapterChatRoomItemStickerBinding) binding).yourMsgImageView);

        // Rebuilt on every bind so the callbacks hold the current entity. onDown returns true so
        // that the touch listener keeps receiving the gesture after the down event.
        gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                actionClick.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", itemEntity);
                return true;
            }

            // The touch listener consumes the events, so the layout's own long-press handling
            // never fires. performLongClick here triggers the long click listener set below
            // instead.
            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                super.onLongPress(e);
                ((AdapterChatRoomItemStickerBinding) binding).yourMsgLayout.performLongClick();
            }
        });

        ((AdapterChatRoomItemStickerBinding) binding).yourMsgLayout.setOnTouchListener(this::handleTouch);
        ((AdapterChatRoomItemStickerBinding) binding).yourLikeLottieView.setVisibility(itemEntity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        if (itemEntity.getStartLikeMsgAnimation() == 1) {
            itemEntity.setStartLikeMsgAnimation(0);
            ((AdapterChatRoomItemStickerBinding) binding).yourLikeLottieView.playAnimation();
        }
        ((AdapterChatRoomItemStickerBinding) binding).yourMsgLayout.setOnLongClickListener(v -> {
            actionClick.invoke("ACTION_ITEM_VIEW_LONG_CLICK", itemEntity);
            return true;
        });
    }

    /**
     * Passes each touch on the your-side message layout to the detector from the latest
     * bindYourContent.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
