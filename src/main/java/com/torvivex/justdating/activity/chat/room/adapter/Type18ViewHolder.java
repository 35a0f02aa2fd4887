/*
 * Binds chat rows of item type 18, which show a story photo with a reply text on either the my
 * side or the your side. Both bind methods first back-fill the entity's photo URL, content and
 * story id from its JSON msg when those fields are null, then hide the row if the type is not 18.
 * A photo click on either side reports ACTION_STORY_PHOTO_CLICK. The your side also builds a
 * gesture detector that reports double taps on the reply text. Both sides play the like animation
 * once per request by clearing its flag.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util.DensityUtils;
import app.binding2.AdapterChatRoomItemFeedReplyBinding;

class Type18ViewHolder extends BaseChatRoomViewHolder {

    public Type18ViewHolder(@NonNull AdapterChatRoomItemFeedReplyBinding binding) {
        super(binding);
    }

    /**
     * Parses msg as a flat string-to-string JSON object and copies imageUrl, content and storyId
     * only into fields that are still null, so values already set are kept. A missing key makes
     * get return null, so that field stays null and is parsed again on the next bind. Example: msg
     * {"imageUrl":"a.jpg","content":"hi"} with all three fields null sets photo URL "a.jpg" and
     * content "hi", and leaves storyId null.
     */
    private void fillStoryFieldsFromMsgJsonIfNeeded(ChatRoomItemEntity itemEntity) {
        final String existingPhotoUrl = itemEntity.getPhotoUrl();
        final String existingContentMsg = itemEntity.getContentMsg();
        final String existingStoryId = itemEntity.getStoryId();
        Map<String, String> map = new HashMap<>();
        try {
            map = new Gson().fromJson(itemEntity.getMsg(), new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            // fallthrough
        }
        // Gson returns null for a null msg, and a parse exception leaves the empty map. Either
        // case returns here without touching any field.
        if (map == null || map.isEmpty()) return;
        if (existingPhotoUrl == null) {
            String url = "";
            try {
                url = map.get("imageUrl");
            } catch (Exception e) {
                // fallthrough
            }
            itemEntity.setPhotoUrl(url);
        }
        if (existingContentMsg == null) {
            String content = "";
            try {
                content = map.get("content");
            } catch (Exception e) {
                // fallthrough
            }
            itemEntity.setContentMsg(content);
        }
        if (existingStoryId == null) {
            String storyId = "";
            try {
                storyId = map.get("storyId");
            } catch (Exception e) {
                // fallthrough
            }
            itemEntity.setStoryId(storyId);
        }
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity itemEntity,
                                 @NonNull Map<String, ? extends PPL> profileMap,
                                 @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick) {
        // Runs before the type check, so the entity is filled even when this row ends up hidden.
        fillStoryFieldsFromMsgJsonIfNeeded(itemEntity);
        // An entity of another type hides the whole itemView and skips all binding below.
        if (itemEntity.getType() != 18) {
            itemView.setVisibility(View.GONE);
            return;
        }
        ((AdapterChatRoomItemFeedReplyBinding) binding).myContentLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemFeedReplyBinding) binding).myMsgLayout.setVisibility(View.VISIBLE);

        // FitCenter runs before RoundedCorners, so the 16 dp radius, converted to pixels for the
        // screen density, is cut into the already fitted bitmap.
        Glide.with(itemView.getContext())
                .load(itemEntity.getPhotoUrl())
                .transform(new FitCenter(), new RoundedCorners(DensityUtils.dp2px(itemView.getContext(), 16)))
                .into(((AdapterChatRoomItemFeedReplyBinding) binding).myMsgFeedReplyImageView);

        ((AdapterChatRoomItemFeedReplyBinding) binding).myLikeLottieView.setVisibility(itemEntity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        // The flag goes back to 0 before the animation plays, so a later rebind of the same
        // entity, for example after scrolling, shows the like icon without replaying the
        // animation.
        if (itemEntity.getStartLikeMsgAnimation() == 1) {
            itemEntity.setStartLikeMsgAnimation(0);
            ((AdapterChatRoomItemFeedReplyBinding) binding).myLikeLottieView.playAnimation();
        }
        ((AdapterChatRoomItemFeedReplyBinding) binding).myMsgFeedReplyImageView.setOnClickListener(v -> {
            actionClick.invoke("ACTION_STORY_PHOTO_CLICK", itemEntity);
        });
        ((AdapterChatRoomItemFeedReplyBinding) binding).myMsgFeedReplyTextView.setText(itemEntity.getContentMsg());
    }

    @Override
    protected void bindYourContent(ChatRoomItemEntity itemEntity,
                                   @NonNull Map<String, ? extends PPL> profileMap,
                                   @NonNull Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> actionClick) {
        fillStoryFieldsFromMsgJsonIfNeeded(itemEntity);
        if (itemEntity.getType() != 18) {
            itemView.setVisibility(View.GONE);
            return;
        }
        ((AdapterChatRoomItemFeedReplyBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgLayout.setVisibility(View.VISIBLE);

        Glide.with(itemView.getContext())
                .load(itemEntity.getPhotoUrl())
                .transform(new FitCenter(), new RoundedCorners(DensityUtils.dp2px(itemView.getContext(), 16)))
                .into(((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgFeedReplyImageView);

        // Rebuilt on every bind so that the double-tap callback holds the current entity. onDown
        // returns true because the touch listener returns the detector's result, and consuming the
        // down event is what lets the reply text keep receiving the rest of the gesture.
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
        });

        ((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgFeedReplyTextView.setOnTouchListener(this::handleTouch);
        ((AdapterChatRoomItemFeedReplyBinding) binding).yourLikeLottieView.setVisibility(itemEntity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        if (itemEntity.getStartLikeMsgAnimation() == 1) {
            itemEntity.setStartLikeMsgAnimation(0);
            ((AdapterChatRoomItemFeedReplyBinding) binding).yourLikeLottieView.playAnimation();
        }
        ((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgFeedReplyImageView.setOnClickListener(v -> {
            actionClick.invoke("ACTION_STORY_PHOTO_CLICK", itemEntity);
        });
        ((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgFeedReplyTextView.setText(itemEntity.getContentMsg());
    }

    /**
     * Passes each touch on the reply text to the detector from the latest bindYourContent. Its
     * return value decides whether the view consumes the event.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
