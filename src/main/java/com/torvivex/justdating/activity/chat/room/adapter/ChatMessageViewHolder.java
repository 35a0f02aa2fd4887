package com.torvivex.justdating.activity.chat.room.adapter;

import android.annotation.SuppressLint;
import android.text.util.Linkify;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.util.LinkifyCompat;

import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.binding2.AdapterChatRoomItemTextBinding;

/**
 * 聊天訊息 ViewHolder
 */
class ChatMessageViewHolder extends BaseChatRoomViewHolder<AdapterChatRoomItemTextBinding> {

    public ChatMessageViewHolder(@NonNull AdapterChatRoomItemTextBinding binding) {
        super(binding);
    }

    @Override
    protected void bindMyContent(@NonNull ChatRoomItemEntity entity,
                                 @NonNull Map userInfoMap,
                                 @NonNull Function2 function) {
        String msg = entity.getMsg();
        int type = entity.getType();

        // Only type 19 is rendered here; other types hide the whole item view.
        if (type == 19) {
            // 自己的訊息
            binding.myBubbleLayout.setOnLongClickListener(view -> {
                function.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                return true;
            });

            // 愛心訊息動畫
            binding.myLikeAnimationView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
            // The flag is reset before playing so the animation runs once, not again on every
            // rebind or scroll.
            if (entity.getStartLikeMsgAnimation() == 1) {
                entity.setStartLikeMsgAnimation(0);
                binding.myLikeAnimationView.playAnimation();
            }

            binding.myLayout.setVisibility(View.VISIBLE);
            binding.myBubbleLayout.setVisibility(View.VISIBLE);
            binding.myMessageTextView.setText(msg);
            LinkifyCompat.addLinks(binding.myMessageTextView, Linkify.ALL);
            // Clears any compound drawables a recycled view may still show.
            binding.myMessageTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            binding.myMessageTextView.setOnLongClickListener(view -> {
                function.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                return true;
            });
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindYourContent(@NonNull ChatRoomItemEntity entity,
                                   @NonNull Map userInfoMap,
                                   @NonNull Function2 function) {
        String msg = entity.getMsg();
        int type = entity.getType();

        if (type == 19) {
            // 對方的訊息
            binding.yourLayout.setVisibility(View.VISIBLE);
            binding.yourBubbleLayout.setVisibility(View.VISIBLE);
            binding.yourMessageTextView.setText(msg);
            LinkifyCompat.addLinks(binding.yourMessageTextView, Linkify.ALL);
            binding.yourMessageTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // Restricted means neither VIP nor male. For country key 1 restricted users are always
            // blocked; for keys above 1 they are blocked only while still locked.
            int countryKey = UserPreferences.getInstance().getInitEntity().getCountryKey();
            boolean isRestricted = !UserPreferences.getInstance().isVip() && !UserPreferences.getInstance().isMale();
            boolean unlocked = isUnlocked();

            // userInfoMap is keyed by the other user's id; a missing entry means not an agent.
            PPL targetUser = (PPL) userInfoMap.get(entity.getOtherUId());
            boolean isAgent = targetUser != null && targetUser.getIsAgent() > 0;

            // Agents' messages are always shown, whatever the restriction state.
            if (isAgent) {
                // 對方為 agent 時直接顯示訊息
                gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        function.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", entity);
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                        // A long press is forwarded to the bubble's long-click listener so both
                        // input paths go through one action.
                        binding.yourBubbleLayout.performLongClick();
                    }
                });
                binding.yourBubbleLayout.setOnTouchListener(this::onLikeTouch);
                binding.yourBubbleLayout.setOnLongClickListener(v -> {
                    function.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                    return true;
                });

                binding.yourLikeAnimationView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
                if (entity.getStartLikeMsgAnimation() == 1) {
                    entity.setStartLikeMsgAnimation(0);
                    binding.yourLikeAnimationView.playAnimation();
                }

                binding.yourMessageTextView.setVisibility(View.VISIBLE);
                binding.checkButton.setVisibility(View.GONE);
                binding.checkHintView.setVisibility(View.GONE);
                // The check button's listener is cleared so a recycled view cannot fire a stale
                // check action.
                binding.checkButton.setOnClickListener(null);
            } else if ((countryKey > 1 && isRestricted && !unlocked) || (countryKey == 1 && isRestricted)) {
                // 受限且未解鎖時隱藏訊息，改顯示查看按鈕
                binding.yourBubbleLayout.setOnTouchListener(null);
                binding.yourBubbleLayout.setOnLongClickListener(null);
                binding.yourLikeAnimationView.setVisibility(View.GONE);
                binding.yourMessageTextView.setVisibility(View.GONE);
                binding.checkButton.setVisibility(View.VISIBLE);

                binding.checkButton.setOnClickListener(view -> function.invoke("ACTION_CHECK_CLICK", entity));
                binding.checkHintView.setVisibility(View.VISIBLE);
            } else {
                // Same gesture setup as the agent branch; gestureDetector is a field, so each bind
                // replaces the previous one.
                gestureDetector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        function.invoke("ACTION_ITEM_VIEW_MSG_DOUBLE_CLICK", entity);
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                        binding.yourBubbleLayout.performLongClick();
                    }
                });

                binding.yourBubbleLayout.setOnTouchListener(this::onMessageTouch);
                binding.yourBubbleLayout.setOnLongClickListener(v -> {
                    function.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                    return true;
                });

                binding.yourLikeAnimationView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
                if (entity.getStartLikeMsgAnimation() == 1) {
                    entity.setStartLikeMsgAnimation(0);
                    binding.yourLikeAnimationView.playAnimation();
                }

                binding.yourMessageTextView.setVisibility(View.VISIBLE);
                binding.checkButton.setVisibility(View.GONE);
                binding.checkHintView.setVisibility(View.GONE);
                binding.checkButton.setOnClickListener(null);

                // Bar VIP hint
                binding.vipHintView.setVisibility(UserPreferences.getInstance().isChatBarVip() ? View.VISIBLE : View.GONE);
            }

        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Relies on gestureDetector being set in the same bind that installed this listener.
     */
    private boolean onLikeTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private boolean onMessageTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
