/*
 * Binds type 15 chat items, which show a feed post image, reply text and a grade icon.
 * parseFeedReply copies imageUrl, content, feedId and grade from the JSON msg onto the item
 * wherever the item's own field is still unset, and later binds read the cached fields. Sent and
 * received layouts show the same data. The received layout adds a gesture detector that reports
 * double taps and forwards single taps and long presses. Both layouts show the like animation view
 * when the item has likes and play it according to the item's start flag.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.annotation.SuppressLint;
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

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.util.DensityUtils;

import app.binding2.AdapterChatRoomItemFeedReplyBinding;

class Type15ViewHolder extends BaseChatRoomViewHolder {

    public Type15ViewHolder(@NonNull AdapterChatRoomItemFeedReplyBinding binding) {
        super(binding);
    }

    // Rating emoji drawable for each grade
    private int gradeIcon(int grade) {
        int ret;
        // Grades 1 to 5 each map to a fixed drawable id. Any other grade, including the 0 used
        // when parsing fails, maps to 0.
        switch (grade) {
            case 1:
                ret = 2131231459;
                break;
            case 2:
                ret = 2131231700;
                break;
            case 3:
                ret = 2131231643;
                break;
            case 4:
                ret = 2131231709;
                break;
            case 5:
                ret = 2131231578;
                break;
            default:
                ret = 0;
                break;
        }
        return ret;
    }

    private boolean onTouch(View view, MotionEvent event) {
        // Delegates to the detector created in bindYourContent. Only the received image view gets
        // this touch listener.
        return gestureDetector.onTouchEvent(event);
    }

    private void parseFeedReply(ChatRoomItemEntity item) {
        HashMap<String, String> map = new HashMap<>();

        String imageUrl = item.getPhotoUrl();
        String content = item.getContentMsg();
        String feedId = item.getFeedId();
        int grade = item.getGrade();

        // A msg that is not JSON leaves the map empty, and a null msg makes Gson return null. In
        // both cases all copying is skipped and the item's fields keep their values.
        try {
            map = new Gson().fromJson(item.getMsg(), new TypeToken<HashMap<String, String>>() {}.getType());
        } catch (Exception ignore) {
        }

        if (map != null && !map.isEmpty()) {
            // Each field is copied only while it is still unset (null, or a negative grade), so a
            // value already on the item wins over the JSON.
            if (imageUrl == null) {
                try {
                    imageUrl = map.get("imageUrl");
                } catch (Exception e) {
                    imageUrl = "";
                }
                item.setPhotoUrl(imageUrl);
            }
            if (content == null) {
                try {
                    content = map.get("content");
                } catch (Exception e) {
                    content = "";
                }
                item.setContentMsg(content);
            }
            if (feedId == null) {
                try {
                    feedId = map.get("feedId");
                } catch (Exception e) {
                    feedId = "";
                }
                item.setFeedId(feedId);
            }
            if (grade < 0) {
                try {
                    // For example, "grade":"4" gives 4. A missing or empty grade becomes "0", and
                    // non-numeric text falls to 0 in the catch.
                    String gradeStr = map.getOrDefault("grade", "0");
                    if (gradeStr == null || gradeStr.isEmpty()) {
                        gradeStr = "0";
                    }
                    grade = Integer.parseInt(gradeStr);
                } catch (Exception e) {
                    grade = 0;
                }
                item.setGrade(grade);
            }
        }
    }

    @Override
    protected void bindMyContent(ChatRoomItemEntity item, Map map, Function2 action) {
        parseFeedReply(item);

        // Parsing runs before the type check, so a hidden row still caches its fields on the item.
        if (item.getType() != 15) {
            itemView.setVisibility(View.GONE);
            return;
        }

        ((AdapterChatRoomItemFeedReplyBinding) binding).myContentLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemFeedReplyBinding) binding).myMsgLayout.setVisibility(View.VISIBLE);
        // The post image is fitted inside the view and given 16 dp rounded corners.
        Glide.with(itemView.getContext())
                .load(item.getPhotoUrl())
                .transform(new FitCenter(),
                        new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 16)))
                .into(((AdapterChatRoomItemFeedReplyBinding) binding).myMsgFeedReplyImageView);
        ((AdapterChatRoomItemFeedReplyBinding) binding).myLikeLottieView.setVisibility(item.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        if (item.getStartLikeMsgAnimation() == 1) {
            // Clearing the start flag first means the like animation plays only on this bind, not
            // on later rebinds.
            item.setStartLikeMsgAnimation(0);
            ((AdapterChatRoomItemFeedReplyBinding) binding).myLikeLottieView.playAnimation();
        }
        ((AdapterChatRoomItemFeedReplyBinding) binding).myMsgFeedReplyImageView.setOnClickListener(v -> action.invoke("ACTION_FEED_REPLY_PHOTO_CLICK", item));
        ((AdapterChatRoomItemFeedReplyBinding) binding).myMsgFeedReplyTextView.setText(item.getContentMsg());

        // A grade outside 1 to 5 passes 0 as the resource id.
        int emoji = gradeIcon(item.getGrade());
        ((AdapterChatRoomItemFeedReplyBinding) binding).myMsgFeedReplyRatingImageView.setImageResource(emoji);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindYourContent(ChatRoomItemEntity item, Map map, Function2 action) {
        parseFeedReply(item);

        if (item.getType() != 15) {
            itemView.setVisibility(View.GONE);
            return;
        }

        ((AdapterChatRoomItemFeedReplyBinding) binding).yourContentLayout.setVisibility(View.VISIBLE);
        ((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgLayout.setVisibility(View.VISIBLE);
        Glide.with(itemView.getContext())
                .load(item.getPhotoUrl())
                .transform(new FitCenter(),
                        new RoundedCorners(DensityUtils.dpToPx(itemView.getContext(), 16)))
                .into(((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgFeedReplyImageView);

        // A fresh detector per bind captures the current item and action. onDown returns true so
        // the detector receives the whole gesture.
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

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                ((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgFeedReplyImageView.performClick();
                return true;
            }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                // Long presses are forwarded to yourMsgLayout's performLongClick, not to the image
                // view that receives the touches.
                super.onLongPress(e);
                ((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgLayout.performLongClick();
            }
        });

        ((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgFeedReplyImageView.setOnTouchListener((view, event) -> onTouch(view, event));

        ((AdapterChatRoomItemFeedReplyBinding) binding).yourLikeLottieView.setVisibility(item.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
        // Same one-shot rule as the sent side: the flag is reset, then the animation plays.
        if (item.getStartLikeMsgAnimation() == 1) {
            item.setStartLikeMsgAnimation(0);
            ((AdapterChatRoomItemFeedReplyBinding) binding).yourLikeLottieView.playAnimation();
        }
        ((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgFeedReplyImageView.setOnClickListener(v -> action.invoke("ACTION_FEED_REPLY_PHOTO_CLICK", item));
        ((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgFeedReplyTextView.setText(item.getContentMsg());

        int emoji = gradeIcon(item.getGrade());
        ((AdapterChatRoomItemFeedReplyBinding) binding).yourMsgFeedReplyRatingImageView.setImageResource(emoji);
    }
}
