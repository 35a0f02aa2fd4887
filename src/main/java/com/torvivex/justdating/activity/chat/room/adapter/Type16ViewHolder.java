/*
 * Binds a type 16 chat message, shown on either the user's own side or the other party's side, as
 * a video preview image with a duration label. Each bind first runs parseVideoMsg. When the entity
 * has no http video URL, that method fills the video URL, cover URL and seconds from the JSON
 * message body, so the bind code only reads the entity's getters. Taps call onAction with a string
 * action code and the item. On the other party's side, touches pass through handleTouch to the
 * inherited gestureDetector field, which bindYourContent assigns anew on each bind.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding2.AdapterChatRoomItemVideoBinding;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function2;

class Type16ViewHolder extends BaseChatRoomViewHolder {
    public Type16ViewHolder(@NonNull AdapterChatRoomItemVideoBinding binding) {
        super(binding);
    }

    /**
     * Hands each touch on the preview image to the detector assigned in bindYourContent and
     * returns its consumed flag. Only bindYourContent installs this as a touch listener, and it
     * assigns the detector before doing so.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Parsed values are written back onto the item. Once the stored URL starts with http, later
     * binds of the same item skip parsing.
     */
    private void parseVideoMsg(ChatRoomItemEntity item){
        HashMap<String, String> videoInfo = new HashMap<>();
        String videoUrl = item.getVideoUrl();
        String coverUrl = item.getPhotoUrl();
        int videoSec = item.getVideoSec();

        // A null or non-http video URL means the details must come from the message body, read as
        // a flat JSON object of strings under the keys url, cover and sec.
        if((videoUrl == null) || (!videoUrl.startsWith("http"))) {
            String vurl;
            String photo;
            int sec = 0;

            try {
                Gson gson = new Gson();
                Type type = new TypeToken<HashMap<String, String>>() {}.getType();

                videoInfo = gson.fromJson(item.getMsg(), type);

                vurl = videoInfo.get("url");
                photo = videoInfo.get("cover");
                // A missing or non-numeric sec throws here. The catch then blanks both URLs even
                // though they were already read, and sec keeps 0.
                sec = Integer.parseInt(videoInfo.get("sec"));
            } catch (Exception exception) {
                vurl = "";
                photo = "";
            }

            // These are written even after a failure, so a broken body leaves empty URLs and a
            // zero duration on the item instead of its earlier values.
            item.setVideoUrl(vurl);
            item.setPhotoUrl(photo);
            item.setVideoSec(sec);
        }
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity item, Map data, Function2 onAction) {
        parseVideoMsg(item);

        if(item.getType() == 16){
            ((AdapterChatRoomItemVideoBinding) binding).myContentLayout.setVisibility(View.VISIBLE);
            ((AdapterChatRoomItemVideoBinding) binding).myMsgLayout.setVisibility(View.VISIBLE);
            // Loads the video URL as a bitmap, scaled to fit and clipped with 12dp corners
            // converted to pixels for this screen.
            Glide.with(itemView.getContext()).asBitmap().load(item.getVideoUrl()).transform(new FitCenter(), new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 12))).into(((AdapterChatRoomItemVideoBinding) binding).myMsgVideoImageView);
            // Minutes are unpadded and seconds are padded to two digits: 75 seconds gives 1:15 and
            // 600 gives 10:00. Locale.US keeps the digits the same whatever the device language.
            String fmText = String.format(Locale.US, "%d:%02d", item.getVideoSec() / 60, item.getVideoSec() % 60);
            ((AdapterChatRoomItemVideoBinding) binding).myMsgVideoDurationTextView.setText(fmText);

            ((AdapterChatRoomItemVideoBinding) binding).myLikeLottieView.setVisibility(item.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
            // The flag is cleared before the animation starts, so a later rebind of the same item
            // shows the like view without replaying the animation.
            if(item.getStartLikeMsgAnimation() == 1){
                item.setStartLikeMsgAnimation(0);
                ((AdapterChatRoomItemVideoBinding) binding).myLikeLottieView.playAnimation();
            }

            ((AdapterChatRoomItemVideoBinding) binding).myMsgVideoImageView.setOnClickListener(v -> {
                onAction.invoke("ACTION_VIDEO_VIEW_CLICK", item);
            });

            ((AdapterChatRoomItemVideoBinding) binding).myMsgVideoImageView.setOnLongClickListener(v -> {
                onAction.invoke("ACTION_ITEM_VIEW_LONG_CLICK", item);

                return true;
            });
        }else{
            // Any item that is not type 16 hides the whole row.
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindYourContent(ChatRoomItemEntity item, Map data, Function2 onAction) {
        parseVideoMsg(item);

        if(item.getType() == 16){
            ((AdapterChatRoomItemVideoBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);
            ((AdapterChatRoomItemVideoBinding) binding).yourMsgLayout.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).asBitmap().load(item.getVideoUrl()).transform(new FitCenter(), new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 12))).into(((AdapterChatRoomItemVideoBinding) binding).yourMsgVideoImageView);
            String fmText = String.format(Locale.US, "%d:%02d", item.getVideoSec() / 60, item.getVideoSec() % 60);
            ((AdapterChatRoomItemVideoBinding) binding).yourMsgVideoPlayTextView.setText(fmText);
            ((AdapterChatRoomItemVideoBinding) binding).yourBlurPromptTextView.setVisibility(View.GONE);

            // A fresh detector per bind captures the current item and onAction. onDown returns
            // true so the detector keeps receiving the rest of the gesture.
            gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // A double tap goes straight to onAction and does not call the click listener.
                    onAction.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", item);
                    return true;
                }

                // A single tap is confirmed only after the double-tap timeout passes. It is then
                // forwarded as a click so the click listener set below runs; a long press is
                // forwarded the same way to the long-click listener.
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    ((AdapterChatRoomItemVideoBinding) binding).yourMsgVideoImageView.performClick();

                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);

                    ((AdapterChatRoomItemVideoBinding) binding).yourMsgVideoImageView.performLongClick();
                }
            });

            ((AdapterChatRoomItemVideoBinding) binding).yourMsgVideoImageView.setOnTouchListener((v, event) -> handleTouch(v, event));

            ((AdapterChatRoomItemVideoBinding) binding).yourLikeLottieView.setVisibility(item.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
            if(item.getStartLikeMsgAnimation() == 1){
                item.setStartLikeMsgAnimation(0);
                ((AdapterChatRoomItemVideoBinding) binding).yourLikeLottieView.playAnimation();
            }

            ((AdapterChatRoomItemVideoBinding) binding).yourMsgVideoImageView.setOnClickListener(v -> {
                onAction.invoke("ACTION_VIDEO_VIEW_CLICK", item);
            });

            ((AdapterChatRoomItemVideoBinding) binding).yourMsgVideoImageView.setOnLongClickListener(v -> {
                onAction.invoke("ACTION_ITEM_VIEW_LONG_CLICK", item);

                return true;
            });
        }else{
            itemView.setVisibility(View.GONE);
        }
    }
}
