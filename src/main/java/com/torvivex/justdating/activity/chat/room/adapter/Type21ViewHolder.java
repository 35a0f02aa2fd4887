/*
 * Binds gift message rows of item type 21. Each bind parses the msg JSON into a gift entity, loads
 * the gift image, shows the content text and a name-by-count label, and marks blind box and
 * dynamic gifts with extra icons. The your side first requires the current user to be a chat bar
 * VIP and hides the row otherwise. It routes touches through a gesture detector so that double
 * taps and long presses on the message layout reach the action callback, and it shows the gift's
 * integral value when one is present.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import app.util.StringUtils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.chat.entity.ChatGiftMessageEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.Gson;

import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.binding2.ChatRoomGiftItemBinding;

/**
 * 餽贈禮物
 */
class Type21ViewHolder extends BaseChatRoomViewHolder {

    public Type21ViewHolder(@NonNull ChatRoomGiftItemBinding binding) {
        super(binding);
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity itemEntity,
                                 @NonNull Map<String, ? extends PPL> profileMap,
                                 @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick) {
        // A holder bound to an entity of another type hides its itemView and binds nothing.
        if (itemEntity.getType() != 21) {
            itemView.setVisibility(View.GONE);
            return;
        }
        ((ChatRoomGiftItemBinding) binding).myMsgLayout.setOnLongClickListener(v -> {
            actionClick.invoke("ACTION_ITEM_VIEW_LONG_CLICK", itemEntity);
            return true;
        });
        ((ChatRoomGiftItemBinding) binding).myLikeLottieView.setVisibility(itemEntity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        if (itemEntity.getStartLikeMsgAnimation() == 1) {
            itemEntity.setStartLikeMsgAnimation(0);
            ((ChatRoomGiftItemBinding) binding).myLikeLottieView.playAnimation();
        }
        ((ChatRoomGiftItemBinding) binding).myContentLayout.setVisibility(View.VISIBLE);
        ((ChatRoomGiftItemBinding) binding).myMsgLayout.setVisibility(View.VISIBLE);
        ((ChatRoomGiftItemBinding) binding).myGiftImageView.setOnClickListener(view -> {
            actionClick.invoke("ACTION_ITEM_VIEW_GIFT_VIEW_CLICK", itemEntity);
        });
        boolean isBlindBoxTag;
        boolean isDynamicGiftTag;
        // Parsed again on every bind; the only thing written back to the entity is the dynamic
        // path below.
        ChatGiftMessageEntity gift = new Gson().fromJson(itemEntity.getMsg(), ChatGiftMessageEntity.class);
        // getBlindBox returns a boxed value, so null is checked first; comparing a null box with 1
        // would throw on unboxing. Only the value 1 counts as a blind box.
        isBlindBoxTag = gift.getBlindBox() != null && gift.getBlindBox() == 1;
        String dynamicGiftPath = gift.getGiftDynamicPath();
        isDynamicGiftTag = !StringUtils.isEmpty(dynamicGiftPath);
        // A non-empty dynamic path is stored as the entity's gift path, and the callback later
        // receives that entity. The image loaded below still comes from the static getGiftPath.
        if (isDynamicGiftTag) {
            itemEntity.setGiftPath(dynamicGiftPath);
        }
        String path = gift.getGiftPath();
        String count = gift.getCount();

        Glide.with(itemView.getContext()).load(path).into(((ChatRoomGiftItemBinding) binding).myGiftImageView);
        String msg = gift.getContent();
        ((ChatRoomGiftItemBinding) binding).myMsgTextView.setText(msg);
        // Locale.US fixes the formatting locale. The two strings are joined with a literal x, so
        // the name "Rose" and the count "3" give "Rosex3".
        String giftsMsg = String.format(Locale.US, "%sx%s", gift.getGiftName(), count);
        ((ChatRoomGiftItemBinding) binding).myGiftTextView.setText(giftsMsg);
        ((ChatRoomGiftItemBinding) binding).myGiftTreasureImageView.setVisibility(isBlindBoxTag ? View.VISIBLE : View.GONE);
        ((ChatRoomGiftItemBinding) binding).myGiftStatusImageView.setVisibility(isDynamicGiftTag ? View.VISIBLE : View.GONE);
        ((ChatRoomGiftItemBinding) binding).myGiftImageView.setOnClickListener(view -> {
            actionClick.invoke("ACTION_ITEM_VIEW_GIFT_VIEW_CLICK", itemEntity);
        });
    }

    @Override
    protected void bindYourContent(ChatRoomItemEntity itemEntity,
                                   @NonNull Map<String, ? extends PPL> profileMap,
                                   @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick) {
        if (itemEntity.getType() != 21) {
            itemView.setVisibility(View.GONE);
            return;
        }
        ((ChatRoomGiftItemBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);
        ((ChatRoomGiftItemBinding) binding).yourMsgLayout.setVisibility(View.VISIBLE);
        // Checked after the two layouts are made visible. For a non-VIP user the whole itemView is
        // hidden instead, and none of the gift content below is bound.
        final boolean isChatBarVip = UserPreferences.getInstance().isChatBarVip();
        if (!isChatBarVip) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Rebuilt on every bind so the callbacks hold the current entity. onDown returns true so
        // the touch listener keeps getting the gesture. Because the listener consumes those
        // events, the layout's own long-press handling never runs, so onLongPress calls
        // performLongClick to reach the long click listener set just below.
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

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                super.onLongPress(e);
                ((ChatRoomGiftItemBinding) binding).yourMsgLayout.performLongClick();
            }
        });
        ((ChatRoomGiftItemBinding) binding).yourMsgLayout.setOnTouchListener(this::handleTouch);
        ((ChatRoomGiftItemBinding) binding).yourMsgLayout.setOnLongClickListener(v -> {
            actionClick.invoke("ACTION_ITEM_VIEW_LONG_CLICK", itemEntity);
            return true;
        });
        ((ChatRoomGiftItemBinding) binding).yourLikeLottieView.setVisibility(itemEntity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        if (itemEntity.getStartLikeMsgAnimation() == 1) {
            itemEntity.setStartLikeMsgAnimation(0);
            ((ChatRoomGiftItemBinding) binding).yourLikeLottieView.playAnimation();
        }
        ((ChatRoomGiftItemBinding) binding).yourMsgTextView.setVisibility(View.VISIBLE);

        {
            ((ChatRoomGiftItemBinding) binding).yourCheckTextView.setVisibility(View.GONE);
            ((ChatRoomGiftItemBinding) binding).yourNoVipImageView.setVisibility(View.GONE);
            ((ChatRoomGiftItemBinding) binding).yourCheckTextView.setOnClickListener(null);

            boolean isBlindBoxTag;
            boolean isDynamicGiftTag;
            ChatGiftMessageEntity gift = new Gson().fromJson(itemEntity.getMsg(), ChatGiftMessageEntity.class);
            isBlindBoxTag = gift.getBlindBox() != null && gift.getBlindBox() == 1;
            String dynamicGiftPath = gift.getGiftDynamicPath();
            isDynamicGiftTag = !StringUtils.isEmpty(dynamicGiftPath);
            if (isDynamicGiftTag) {
                itemEntity.setGiftPath(dynamicGiftPath);
            }
            String path = gift.getGiftPath();
            String count = gift.getCount();
            Glide.with(itemView.getContext()).load(path).into(((ChatRoomGiftItemBinding) binding).yourGiftImageView);
            String msg = gift.getContent();
            ((ChatRoomGiftItemBinding) binding).yourMsgTextView.setText(msg);
            String giftsMsg = String.format(Locale.US, "%sx%s", gift.getGiftName(), count);
            String wineDrop = gift.getIntegral();
            ((ChatRoomGiftItemBinding) binding).yourGiftTextView.setText(giftsMsg);
            ((ChatRoomGiftItemBinding) binding).yourGiftTreasureImageView.setVisibility(isBlindBoxTag ? View.VISIBLE : View.GONE);
            ((ChatRoomGiftItemBinding) binding).yourGiftStatusImageView.setVisibility(isDynamicGiftTag ? View.VISIBLE : View.GONE);
            ((ChatRoomGiftItemBinding) binding).yourGiftImageView.setOnClickListener(view -> {
                actionClick.invoke("ACTION_ITEM_VIEW_GIFT_VIEW_CLICK", itemEntity);
            });
            ((ChatRoomGiftItemBinding) binding).yourGiftTextView.setVisibility(View.VISIBLE);
            ((ChatRoomGiftItemBinding) binding).yourGiftImageView.setVisibility(View.VISIBLE);
            // An empty integral hides the wine drop view. Otherwise the raw string is shown as it
            // is, for example "20" shows as 20.
            if (StringUtils.isEmpty(wineDrop)) {
                ((ChatRoomGiftItemBinding) binding).yourGiftWineDropTextView.setVisibility(View.GONE);
            } else {
                ((ChatRoomGiftItemBinding) binding).yourGiftWineDropTextView.setVisibility(View.VISIBLE);
                ((ChatRoomGiftItemBinding) binding).yourGiftWineDropTextView.setText(wineDrop);
            }
        }
    }

    /**
     * Passes each touch on the your-side message layout to the detector from the latest bind.
     */
    private boolean handleTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
