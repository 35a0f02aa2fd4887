/*
 * Binds plain text messages (types 1 and 8) and callout messages (type 11) for both the current
 * user's side and the other side. Text messages get linkified text, like badges and long-press
 * actions, while callout messages show a leading icon and have their interactive listeners
 * removed. On the other side, a text message is either shown with gesture handling or replaced by
 * a check button. Which one depends on whether the sender's profile is an agent, on the current
 * account's VIP and gender state from AccountManager, on its country key and on isUnlocked(). All
 * user actions go to the listener as string action codes with the entity.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.text.util.Linkify;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.util.LinkifyCompat;

import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.AccountManager;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

import app.binding2.AdapterChatRoomItemTextBinding;
import kotlin.jvm.functions.Function2;

class ChatTextViewHolder extends BaseChatRoomViewHolder {

    public ChatTextViewHolder(@NonNull AdapterChatRoomItemTextBinding binding) {
        super(binding);
    }

    private AdapterChatRoomItemTextBinding getBinding() {
        return (AdapterChatRoomItemTextBinding) binding;
    }

    /**
     * Both touch handlers forward to the detector most recently installed by bindYourContent.
     */
    private boolean handleSelfTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private boolean handleOtherTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void bindMyContent(@NotNull ChatRoomItemEntity entity, @NotNull Map memberMap, @NotNull Function2 listener) {
        // msg is shown as it is; unlike the photo and praise holders, no JSON is parsed here.
        String msg = entity.getMsg();
        switch (entity.getType()) {
            case 1:
            case 8:
                // Long presses are caught on both the bubble layout and the text view, and both
                // send ACTION_ITEM_VIEW_LONG_CLICK.
                getBinding().myMsgLayout.setOnLongClickListener(v -> {
                    listener.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                    return true;
                });
                getBinding().myLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
                if (entity.getStartLikeMsgAnimation() == 1) {
                    entity.setStartLikeMsgAnimation(0);
                    getBinding().myLikeLottieView.playAnimation();
                }
                getBinding().myContentLayout.setVisibility(View.VISIBLE);
                getBinding().myMsgLayout.setVisibility(View.VISIBLE);
                getBinding().myMsgTextView.setText(msg);
                // Runs after setText because it scans the text already in the view and turns web
                // addresses, emails, phone numbers and similar matches into clickable spans.
                LinkifyCompat.addLinks(getBinding().myMsgTextView, Linkify.ALL);
                // Clears the callout icon that a recycled holder may still carry from a type 11
                // binding.
                getBinding().myMsgTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                getBinding().myMsgTextView.setOnLongClickListener(v -> {
                    listener.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                    return true;
                });
                break;
            case 11:
                getBinding().myContentLayout.setVisibility(View.VISIBLE);
                getBinding().myMsgLayout.setVisibility(View.VISIBLE);
                getBinding().myLikeLottieView.setVisibility(View.GONE);
                getBinding().myMsgTextView.setText(msg);
                // Callout messages show a leading icon and accept no long-press or check clicks,
                // so listeners from an earlier binding of this holder are removed, including those
                // on the other side's views.
                getBinding().myMsgTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_callout_wh_22, 0, 0, 0);
                getBinding().myMsgTextView.setOnLongClickListener(null);
                getBinding().myMsgLayout.setOnLongClickListener(null);
                getBinding().yourCheckTextView.setOnClickListener(null);
                getBinding().yourMsgLayout.setOnLongClickListener(null);
                break;
            default:
                // Any other type hides the whole item.
                itemView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void bindYourContent(@NotNull ChatRoomItemEntity entity, @NotNull Map memberMap, @NotNull Function2 listener) {
        String msg = entity.getMsg();
        switch (entity.getType()) {
            case 1:
            case 8:
                getBinding().yourContentLayout.setVisibility(View.VISIBLE);
                getBinding().yourMsgLayout.setVisibility(View.VISIBLE);
                getBinding().yourMsgTextView.setText(msg);
                LinkifyCompat.addLinks(getBinding().yourMsgTextView, Linkify.ALL);
                getBinding().yourMsgTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Read once per bind. In the gating condition below, key 1 always gates a blurred
                // account, keys above 1 gate it only while isUnlocked() is false, and keys of 0 or
                // below never gate.
                int myCountryKey = AccountManager.getInstance().getInitEntity().getCountryKey();
                boolean isBlur = false;
                // isBlur is true only for an account that is neither VIP nor male.
                if (!AccountManager.getInstance().isVip() && !AccountManager.getInstance().isMale()) {
                    isBlur = true;
                }
                boolean unlocked = isUnlocked();
                // memberMap is keyed by the other user's id; a missing entry makes the sender
                // count as a non-agent.
                PPL profile = (PPL) memberMap.get(entity.getOtherUId());
                // Agent senders are always shown in full, whatever the account's blur state.
                if (profile != null && profile.getIsAgent() > 0) {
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

                        @Override
                        public void onLongPress(MotionEvent e) {
                            super.onLongPress(e);
                            ChatTextViewHolder.this.getBinding().yourMsgLayout.performLongClick();
                        }
                    });
                    // This branch and the final else set up the same gestures and listeners; they
                    // differ only in which forwarding method handles the touch, and both forward
                    // to gestureDetector.
                    getBinding().yourMsgLayout.setOnTouchListener((v, event) -> handleSelfTouch(v, event));
                    getBinding().yourMsgLayout.setOnLongClickListener(v -> {
                        listener.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                        return true;
                    });
                    getBinding().yourLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
                    if (entity.getStartLikeMsgAnimation() == 1) {
                        entity.setStartLikeMsgAnimation(0);
                        getBinding().yourLikeLottieView.playAnimation();
                    }
                    getBinding().yourMsgTextView.setVisibility(View.VISIBLE);
                    getBinding().yourCheckTextView.setVisibility(View.GONE);
                    getBinding().yourNoVipImageView.setVisibility(View.GONE);
                    // Clears a check listener left by an earlier hidden binding of this holder.
                    getBinding().yourCheckTextView.setOnClickListener(null);
                } else if (isBlur && (myCountryKey == 1 || (myCountryKey > 1 && !unlocked))) {
                    // Message is hidden behind a check button
                    getBinding().yourMsgLayout.setOnTouchListener(null);
                    // With the touch and long-press listeners removed, the hidden bubble offers no
                    // double-tap or long-press action; only the check button reacts, and it sends
                    // ACTION_CHECK_CLICK.
                    getBinding().yourMsgLayout.setOnLongClickListener(null);
                    getBinding().yourLikeLottieView.setVisibility(View.GONE);
                    getBinding().yourMsgTextView.setVisibility(View.GONE);
                    getBinding().yourCheckTextView.setVisibility(View.VISIBLE);
                    getBinding().yourCheckTextView.setOnClickListener(v -> listener.invoke("ACTION_CHECK_CLICK", entity));
                    getBinding().yourNoVipImageView.setVisibility(View.VISIBLE);
                } else {
                    // For example, a non-VIP, non-male account with country key 2 and isUnlocked()
                    // true reaches this branch, as does any VIP or male account.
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

                        @Override
                        public void onLongPress(MotionEvent e) {
                            super.onLongPress(e);
                            ChatTextViewHolder.this.getBinding().yourMsgLayout.performLongClick();
                        }
                    });
                    getBinding().yourMsgLayout.setOnTouchListener((v, event) -> handleOtherTouch(v, event));
                    getBinding().yourMsgLayout.setOnLongClickListener(v -> {
                        listener.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                        return true;
                    });
                    getBinding().yourLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
                    if (entity.getStartLikeMsgAnimation() == 1) {
                        entity.setStartLikeMsgAnimation(0);
                        getBinding().yourLikeLottieView.playAnimation();
                    }
                    getBinding().yourMsgTextView.setVisibility(View.VISIBLE);
                    getBinding().yourCheckTextView.setVisibility(View.GONE);
                    getBinding().yourNoVipImageView.setVisibility(View.GONE);
                    getBinding().yourCheckTextView.setOnClickListener(null);
                }
                break;
            case 11:
                getBinding().yourContentLayout.setVisibility(View.VISIBLE);
                getBinding().yourMsgLayout.setVisibility(View.VISIBLE);
                getBinding().yourLikeLottieView.setVisibility(View.GONE);
                // The text and check visibility is reset because a recycled holder may come from a
                // hidden text binding.
                getBinding().yourMsgTextView.setVisibility(View.VISIBLE);
                getBinding().yourCheckTextView.setVisibility(View.GONE);
                getBinding().yourNoVipImageView.setVisibility(View.GONE);
                getBinding().yourMsgTextView.setText(msg);
                // Uses a different callout icon from the one on the own side.
                getBinding().yourMsgTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nav_callout_gr_22, 0, 0, 0);
                getBinding().yourCheckTextView.setOnClickListener(null);
                getBinding().yourMsgLayout.setOnLongClickListener(null);
                // Removing the touch listener also detaches the gesture detector from this bubble.
                getBinding().yourMsgLayout.setOnTouchListener(null);
                break;
            default:
                itemView.setVisibility(View.GONE);
                break;
        }
    }
}
