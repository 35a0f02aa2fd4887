/*
 * Shows a limited-view media message as one text row whose label, icon and text color depend on
 * the media kind, the side and how many times it was viewed. Each bind first runs
 * bindMediaMessage, which can rewrite the entity's media type, URL and view count from its JSON
 * body, and the later lookups read those updated fields. Taps on the text report
 * ACTION_LIMITED_MEDIA_VIEW_CLICK and long presses report ACTION_ITEM_VIEW_LONG_CLICK. On the
 * other side's rows, a gesture detector also turns a double tap into
 * ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import app.binding2.ChatRoomItemLimitedBinding;
import app.util.StringUtils;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public class LimitedMediaViewHolder extends BaseChatRoomViewHolder {

    // Limited media type: 0 = photo, 1 = video
    private String getMediaLabel(ChatRoomItemEntity entity) {
        Context context = itemView.getContext();
        // Any media type other than 0 or 1 gets an empty label.
        switch (entity.getLimitedMediaType()) {
            case 0:
                return context.getString(R.string.justdating_string00000489);
            case 1:
                return context.getString(R.string.justdating_string00001956);
            default:
                return "";
        }
    }

    @DrawableRes
    private int getMediaIconRes(ChatRoomItemEntity entity) {
        // With fewer than 2 views, the icon depends on side and media type, and an unknown type
        // returns 0, which leaves the text with no start drawable. With 2 or more views, there is
        // one icon per side whatever the type.
        boolean self = entity.getSelf() == 1;
        int type = entity.getLimitedMediaType();
        // Another icon once the media has been viewed twice
        if (entity.getLimitedMediaViewCount() < 2) {
            switch (type) {
                case 0:
                    return self ? 2131231502 : 2131231503;
                case 1:
                    return self ? 2131231511 : 2131231512;
                default:
                    return 0;
            }
        }
        return self ? 2131231495 : 2131231496;
    }

    @ColorInt
    private int getMediaTextColor(ChatRoomItemEntity entity) {
        Context context = itemView.getContext();
        boolean self = entity.getSelf() == 1;
        // Uses the same view-count split as the icon; for example, a view count of 3 on an own row
        // gives the purple_3 color resource.
        if (entity.getLimitedMediaViewCount() < 2) {
            return self ? context.getColor(R.color.white) : Color.parseColor("#1f072c");
        }
        return self ? context.getColor(R.color.purple_3) : Color.parseColor("#a991ab");
    }

    private void bindMediaMessage(ChatRoomItemEntity entity) {
        // Stays an empty map unless the JSON branch below replaces it.
        Map<String, String> msg = new HashMap<>();
        String url = "";
        // The URL is read from the field that matches the current media type; any other type
        // leaves it empty and forces the JSON branch.
        switch (entity.getLimitedMediaType()) {
            case 0:
                url = entity.getPhotoUrl();
                break;
            case 1:
                url = entity.getVideoUrl();
                break;
        }
        // Without a usable URL, the media info is read from the JSON message body
        if (StringUtils.isEmpty(url) || !url.startsWith("http")) {
            try {
                // The body is expected to be a JSON object with string values under url,
                // contentType and view.
                msg = new Gson().fromJson(entity.getMsg(), new TypeToken<HashMap<String, String>>() {
                }.getType());
                String mediaUrl = msg.get("url");
                String contentType = msg.get("contentType");
                if (contentType == null) {
                    contentType = "";
                }
                // A contentType other than photo or video leaves the type and URLs unchanged, but
                // the view count is still parsed.
                switch (contentType) {
                    case "photo":
                        entity.setLimitedMediaType(0);
                        entity.setPhotoUrl(mediaUrl);
                        break;
                    case "video":
                        entity.setLimitedMediaType(1);
                        entity.setVideoUrl(mediaUrl);
                        break;
                }
                // A missing or non-numeric view value throws here; the exception is swallowed, so
                // the type and URL already set are kept and the count stays unchanged.
                entity.setLimitedMediaViewCount(Integer.parseInt(msg.get("view")));
            } catch (Exception ignore) {
            }
        }
    }

    public LimitedMediaViewHolder(ChatRoomItemLimitedBinding binding) {
        super(binding);
    }

    @Override
    protected void bindMyContent(
            ChatRoomItemEntity entity,
            Map<String, ? extends PPL> users,
            Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> onAction) {
        // Must come before the type check and the label, icon and color lookups, because it can
        // change the media type and view count they read.
        bindMediaMessage(entity);
        if (entity.getType() != 17) {
            // Hides the row; base bind sets it visible again at the start of every later bind.
            itemView.setVisibility(View.GONE);
            return;
        }
        String label = getMediaLabel(entity);
        @DrawableRes int iconRes = getMediaIconRes(entity);
        @ColorInt int textColor = getMediaTextColor(entity);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemMyContentLayout.setVisibility(View.VISIBLE);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemMyMsgLayout.setVisibility(View.VISIBLE);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemMyLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        // The flag is reset before the animation plays, so it plays once and not on every rebind.
        if (entity.getStartLikeMsgAnimation() == 1) {
            entity.setStartLikeMsgAnimation(0);
            ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemMyLikeLottieView.playAnimation();
        }

        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemMyMsgTextView.setText(label);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemMyMsgTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemMyMsgTextView.setTextColor(textColor);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemMyMsgTextView.setOnClickListener(v -> onAction.invoke("ACTION_LIMITED_MEDIA_VIEW_CLICK", entity));
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemMyMsgTextView.setOnLongClickListener(v -> {
            onAction.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
            return true;
        });
    }

    /**
     * Only the touch listener installed in bindYourContent calls this, and that method creates the
     * detector before installing the listener.
     */
    private boolean onItemTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void bindYourContent(
            ChatRoomItemEntity entity,
            Map<String, ? extends PPL> users,
            Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> onAction) {
        bindMediaMessage(entity);
        if (entity.getType() != 17) {
            itemView.setVisibility(View.GONE);
            return;
        }
        String label = getMediaLabel(entity);
        @DrawableRes int iconRes = getMediaIconRes(entity);
        @ColorInt int textColor = getMediaTextColor(entity);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourContentLayout.setVisibility(View.VISIBLE);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourMsgLayout.setVisibility(View.VISIBLE);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourMsgTextView.setVisibility(View.VISIBLE);
        // onDown returns true so the detector receives the whole gesture. Single taps are handled
        // in onSingleTapConfirmed, which waits for the double-tap window, so a double tap doesn't
        // also count as a click. A long press is forwarded to performLongClick, which runs the
        // long-click listener set below.
        gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourMsgTextView.performLongClick();
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourMsgTextView.performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onAction.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", entity);
                return true;
            }
        });
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourMsgTextView.setOnTouchListener((v, event) -> onItemTouch(v, event));
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        // Same one-shot rule as on own rows: the flag is cleared before playing so later rebinds
        // don't replay the animation.
        if (entity.getStartLikeMsgAnimation() == 1) {
            entity.setStartLikeMsgAnimation(0);
            ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourLikeLottieView.playAnimation();
        }
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourMsgTextView.setText(label);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourMsgTextView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourMsgTextView.setTextColor(textColor);
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourMsgTextView.setOnClickListener(v -> onAction.invoke("ACTION_LIMITED_MEDIA_VIEW_CLICK", entity));
        ((ChatRoomItemLimitedBinding) binding).adapterChatRoomItemYourMsgTextView.setOnLongClickListener(v -> {
            onAction.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
            return true;
        });
    }

}
