/*
 * Shows a type 7 message from the other party as text with a cover image, and a tap on it reports
 * ACTION_GO_TO_PRIVATE_PHOTO_CLICK. Own messages of this type are always hidden. The message body
 * is parsed twice, once by parseContent for the text and once by parseCover for the image URL. The
 * cover is blurred when both isVip() and isMale() return false. Touches on the message layout go
 * through a detector in the inherited field, which forwards single taps and long presses to the
 * layout's listeners and sends double taps to onAction.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding2.ChatRoomPrivateFeedItemBinding;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import transform.BlurTransformation;

class Type7ViewHolder extends BaseChatRoomViewHolder {
    public Type7ViewHolder(@NonNull ChatRoomPrivateFeedItemBinding binding) {
        super(binding);
    }

    /**
     * Falls back to the raw body when it does not parse as a JSON object of strings, so plain-text
     * bodies still display. A JSON body with no content key yields null.
     */
    private String parseContent(ChatRoomItemEntity item){
        String content = "";
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            HashMap<String, String> audioInfo = gson.fromJson(item.getMsg(), type);

            content = audioInfo.get("content");
        } catch (Exception exception) {
            content = item.getMsg();
        }

        return content;
    }

    /**
     * Returns the cover key, or an empty string when parsing fails. A JSON body with no cover key
     * yields null.
     */
    private String parseCover(ChatRoomItemEntity item){
        String cover = "";
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            HashMap<String, String> audioInfo = gson.fromJson(item.getMsg(), type);

            cover = audioInfo.get("cover");
        } catch (Exception exception) {
            cover = "";
        }

        return cover;
    }

    /**
     * Feeds touches on yourMsgLayout to the detector that bindYourContent assigns before
     * installing this listener.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity item, Map data, Function2 onAction) {
        // Own messages of this type are never shown.
        itemView.setVisibility(View.GONE);
    }

    @Override
    protected void bindYourContent(ChatRoomItemEntity item, Map data, Function2 onAction) {
        String content = parseContent(item);
        String cover = parseCover(item);

        if(item.getType() == 7){
            ((ChatRoomPrivateFeedItemBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);
            ((ChatRoomPrivateFeedItemBinding) binding).yourMsgLayout.setVisibility(View.VISIBLE);
            ((ChatRoomPrivateFeedItemBinding) binding).yourMsgTextView.setText(content);

            // onDown returns true so the detector sees the whole gesture. Single tap and long
            // press call performClick and performLongClick on the layout, reaching the listeners
            // set further down.
            gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    onAction.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", item);
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    ((ChatRoomPrivateFeedItemBinding) binding).yourMsgLayout.performClick();

                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);

                    ((ChatRoomPrivateFeedItemBinding) binding).yourMsgLayout.performLongClick();
                }
            });

            ((ChatRoomPrivateFeedItemBinding) binding).yourMsgLayout.setOnTouchListener((v, event) -> handleTouch(v, event));

            ((ChatRoomPrivateFeedItemBinding) binding).yourLikeLottieView.setVisibility(item.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
            // The flag is cleared before playing so a rebind shows the like view without replaying
            // the animation.
            if(item.getStartLikeMsgAnimation() == 1){
                item.setStartLikeMsgAnimation(0);
                ((ChatRoomPrivateFeedItemBinding) binding).yourLikeLottieView.playAnimation();
            }

            // When either check is true, the cover is loaded with the same centre crop and 12dp
            // rounding but without the blur step.
            if (!AccountManager.getInstance().isVip() && !AccountManager.getInstance().isMale()) {
                Glide.with(((ChatRoomPrivateFeedItemBinding) binding).yourMsgPhotoImageView)
                        .asBitmap()
                        .load(cover)
                        .transform(
                                new CenterCrop(),
                                new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 12)),
                                new BlurTransformation(((ChatRoomPrivateFeedItemBinding) binding).getRoot().getContext(), 16, 4, false))
                        .into(((ChatRoomPrivateFeedItemBinding) binding).yourMsgPhotoImageView);
            } else {
                Glide.with(((ChatRoomPrivateFeedItemBinding) binding).yourMsgPhotoImageView)
                        .asBitmap()
                        .load(cover)
                        .transform(
                                new CenterCrop(),
                                new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 12)))
                        .into(((ChatRoomPrivateFeedItemBinding) binding).yourMsgPhotoImageView);
            }

            ((ChatRoomPrivateFeedItemBinding) binding).yourMsgLayout.setOnClickListener(v -> {
                // A confirmed single tap reaches this listener through the detector's performClick
                // and reports the item for the private photo action.
                onAction.invoke("ACTION_GO_TO_PRIVATE_PHOTO_CLICK", item);
            });

            ((ChatRoomPrivateFeedItemBinding) binding).yourMsgLayout.setOnLongClickListener(v -> {
                onAction.invoke("ACTION_ITEM_VIEW_LONG_CLICK", item);

                return true;
            });
        }else{
            // Items that are not type 7 hide the whole row.
            itemView.setVisibility(View.GONE);
        }
    }
}
