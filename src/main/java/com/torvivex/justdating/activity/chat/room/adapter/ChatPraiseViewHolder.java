/*
 * Binds praise messages (type 20), which pair a photo with a text, for both the current user's
 * side and the other side. Before binding, fillMessageFields fills the entity's photo URL and
 * content text from the JSON in msg when they are not yet set. Glide loads the photo fit-centered
 * with 16dp rounded corners, the text is set beside it, and a tap on the photo sends
 * ACTION_PRAISE_MSG_PHOTO_CLICK through the listener. Only the other side installs a gesture
 * detector, on the text view, to report double taps.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.binding2.AdapterChatRoomItemPraiseMsgBinding;
import app.util.DensityUtils;

class ChatPraiseViewHolder extends BaseChatRoomViewHolder {

    public ChatPraiseViewHolder(@NonNull AdapterChatRoomItemPraiseMsgBinding binding) {
        super(binding);
    }

    private AdapterChatRoomItemPraiseMsgBinding getBinding() {
        return (AdapterChatRoomItemPraiseMsgBinding) binding;
    }

    /**
     * Own-side praise message; no gesture handling is set up here, only the photo click.
     */
    @Override
    protected void bindMyContent(@NotNull ChatRoomItemEntity entity, @NotNull Map memberMap, @NotNull Function2 listener) {
        fillMessageFields(entity);
        switch (entity.getType()) {
            case 20:
                getBinding().myContentLayout.setVisibility(View.VISIBLE);
                getBinding().myMsgLayout.setVisibility(View.VISIBLE);
                // The request is tied to the context rather than to the image view.
                Glide
                    .with(itemView.getContext())
                    .load(entity.getPhotoUrl())
                    .transform(
                        new FitCenter(),
                        new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 16))
                    )
                    .into(getBinding().myMsgPraiseMsgImageView);
                getBinding().myLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
                // Cleared before playing so rebinding does not replay the like animation.
                if (entity.getStartLikeMsgAnimation() == 1) {
                    entity.setStartLikeMsgAnimation(0);
                    getBinding().myLikeLottieView.playAnimation();
                }
                getBinding().myMsgPraiseMsgImageView.setOnClickListener(v -> listener.invoke("ACTION_PRAISE_MSG_PHOTO_CLICK", entity));
                // contentMsg may still be null when msg did not parse to a non-empty map; setText
                // then shows no text.
                getBinding().myMsgPraiseMsgTextView.setText(entity.getContentMsg());
                break;
            default:
                // Any type other than 20 hides the whole item.
                itemView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void bindYourContent(@NotNull ChatRoomItemEntity entity, @NotNull Map memberMap, @NotNull Function2 listener) {
        fillMessageFields(entity);
        switch (entity.getType()) {
            case 20:
                getBinding().yourContentLayout.setVisibility(View.VISIBLE);
                getBinding().yourMsgLayout.setVisibility(View.VISIBLE);
                Glide
                    .with(itemView.getContext())
                    .load(entity.getPhotoUrl())
                    .transform(
                        new FitCenter(),
                        new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 16))
                    )
                    .into(getBinding().yourMsgPraiseMsgImageView);
                // Replaces the inherited gestureDetector on each bind; onDown returns true so the
                // detector receives the rest of the gesture and can report double taps.
                gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        listener.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", entity);
                        return true;
                    }
                });
                // Only the text view gets the touch listener, so double taps are detected there
                // and not on the photo, which keeps its normal click listener.
                getBinding().yourMsgPraiseMsgTextView.setOnTouchListener((v, event) -> handleTouch(v, event));
                getBinding().yourLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
                if (entity.getStartLikeMsgAnimation() == 1) {
                    entity.setStartLikeMsgAnimation(0);
                    getBinding().yourLikeLottieView.playAnimation();
                }
                getBinding().yourMsgPraiseMsgImageView.setOnClickListener(v -> listener.invoke("ACTION_PRAISE_MSG_PHOTO_CLICK", entity));
                getBinding().yourMsgPraiseMsgTextView.setText(entity.getContentMsg());
                break;
            default:
                itemView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Forwards events to the detector installed by the latest bindYourContent call.
     */
    private boolean handleTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Parses msg once and copies "imageUrl" into photoUrl and "content" into contentMsg, each only
     * when the entity's value is still null. A null or empty parse result leaves both untouched,
     * so the parse is tried again on the next bind. A missing key stores null, which has the same
     * effect.
     */
    private void fillMessageFields(ChatRoomItemEntity entity) {
        HashMap<String, Object> hashMap = new HashMap<>();
        String photoUrl = entity.getPhotoUrl();
        String contentMsg = entity.getContentMsg();
        try {
            // Gson yields null for a null msg and throws for malformed JSON. In both cases the
            // check below is false: the map is null, or it is still the empty one.
            hashMap = new Gson().fromJson(entity.getMsg(), new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (Exception ignore) {
        }
        if ((hashMap != null) && (!hashMap.isEmpty())) {
            if (photoUrl == null) {
                String imageUrl = "";
                try {
                    // The TypeToken types every value as a string, so this cast matches what Gson
                    // built.
                    imageUrl = (String) hashMap.get("imageUrl");
                } catch (Exception ignore) {
                }
                entity.setPhotoUrl(imageUrl);
            }
            if (contentMsg == null) {
                String message = "";
                try {
                    message = (String) hashMap.get("content");
                } catch (Exception ignore) {
                }
                entity.setContentMsg(message);
            }
        }
    }
}
