/*
 * Binds one text chat row. A row uses either the sender half or the receiver half of the layout,
 * depending on which bind method runs. Only entities of type 19 are drawn; any other type hides
 * the whole item view. User actions go back through the Function2 callback as an action string
 * plus the entity. For received messages, flags from UserPreferences and the sender's agent flag
 * decide whether the text is shown or replaced by a check button. When the text is shown, touches
 * go through a GestureDetector kept in the inherited gestureDetector field, so double taps and
 * long presses become callback actions.
 */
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
class ChatMessageViewHolder extends BaseChatRoomViewHolder {

    /**
     * Holds both the "my" and "your" halves of the row: bindMyContent only touches my* views and
     * bindYourContent only touches your* views.
     */
    private final AdapterChatRoomItemTextBinding binding;

    /**
     * The binding goes to the base constructor and is also kept here with its concrete type, so
     * the layout's named views can be reached.
     */
    public ChatMessageViewHolder(@NonNull AdapterChatRoomItemTextBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    protected void bindMyContent(@NonNull ChatRoomItemEntity entity,
                                 @NonNull Map userInfoMap,
                                 @NonNull Function2 function) {
        String msg = entity.getMsg();
        int type = entity.getType();

        // Only type 19 is rendered here; any other type hides the item view.
        if (type == 19) {
            // 自己的訊息
            binding.myMsgLayout.setOnLongClickListener(view -> {
                function.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                return true;
            });

            // 愛心訊息動畫
            binding.myLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
            if (entity.getStartLikeMsgAnimation() == 1) {
                entity.setStartLikeMsgAnimation(0);
                binding.myLikeLottieView.playAnimation();
            }

            binding.myContentLayout.setVisibility(View.VISIBLE);
            binding.myMsgLayout.setVisibility(View.VISIBLE);
            binding.myMsgTextView.setText(msg);
            // Runs after setText because addLinks scans the text already in the view; Linkify.ALL
            // marks web URLs, email addresses, phone numbers and map addresses.
            LinkifyCompat.addLinks(binding.myMsgTextView, Linkify.ALL);
            // Clears compound drawables so none is left over from an earlier binding of this
            // reused holder.
            binding.myMsgTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            binding.myMsgTextView.setOnLongClickListener(view -> {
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
            binding.yourContentLayout.setVisibility(View.VISIBLE);
            binding.yourMsgLayout.setVisibility(View.VISIBLE);
            binding.yourMsgTextView.setText(msg);
            LinkifyCompat.addLinks(binding.yourMsgTextView, Linkify.ALL);
            binding.yourMsgTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // isRestricted is true only when the user is neither VIP nor male; unlocked comes from
            // the base class's isUnlocked.
            int countryKey = UserPreferences.getInstance().getInitEntity().getCountryKey();
            boolean isRestricted = !UserPreferences.getInstance().isVip() && !UserPreferences.getInstance().isMale();
            boolean unlocked = isUnlocked();

            // userInfoMap is raw-typed and looked up by the other user's id. A missing entry gives
            // null, which counts as not an agent.
            PPL targetUser = (PPL) userInfoMap.get(entity.getOtherUId());
            boolean isAgent = targetUser != null && targetUser.getIsAgent() > 0;

            // The agent check comes first, so an agent's message is shown even when the current
            // user would otherwise be restricted.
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
                        binding.yourMsgLayout.performLongClick();
                    }
                });
                // The touch listener returns the detector's result, and because onDown returns
                // true the layout consumes the touch sequence.
                binding.yourMsgLayout.setOnTouchListener(this::onLikeTouch);
                binding.yourMsgLayout.setOnLongClickListener(v -> {
                    function.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                    return true;
                });

                binding.yourLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
                if (entity.getStartLikeMsgAnimation() == 1) {
                    entity.setStartLikeMsgAnimation(0);
                    binding.yourLikeLottieView.playAnimation();
                }

                binding.yourMsgTextView.setVisibility(View.VISIBLE);
                binding.yourCheckTextView.setVisibility(View.GONE);
                binding.yourNoVipImageView.setVisibility(View.GONE);
                // Removes any click listener left from a restricted binding of this holder.
                binding.yourCheckTextView.setOnClickListener(null);
            } else if ((countryKey > 1 && isRestricted && !unlocked) || (countryKey == 1 && isRestricted)) {
                // 受限且未解鎖時隱藏訊息，改顯示查看按鈕
                binding.yourMsgLayout.setOnTouchListener(null);
                binding.yourMsgLayout.setOnLongClickListener(null);
                binding.yourLikeLottieView.setVisibility(View.GONE);
                binding.yourMsgTextView.setVisibility(View.GONE);
                binding.yourCheckTextView.setVisibility(View.VISIBLE);

                // Tapping the check button reports "ACTION_CHECK_CLICK" with the entity.
                binding.yourCheckTextView.setOnClickListener(view -> function.invoke("ACTION_CHECK_CLICK", entity));
                binding.yourNoVipImageView.setVisibility(View.VISIBLE);
            } else {
                // Same gesture setup as the agent branch, but touches are routed through
                // onMessageTouch.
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
                        binding.yourMsgLayout.performLongClick();
                    }
                });

                binding.yourMsgLayout.setOnTouchListener(this::onMessageTouch);
                binding.yourMsgLayout.setOnLongClickListener(v -> {
                    function.invoke("ACTION_ITEM_VIEW_LONG_CLICK", entity);
                    return true;
                });

                binding.yourLikeLottieView.setVisibility(entity.getLikeMsg() > 0 ? View.VISIBLE : View.GONE);
                if (entity.getStartLikeMsgAnimation() == 1) {
                    entity.setStartLikeMsgAnimation(0);
                    binding.yourLikeLottieView.playAnimation();
                }

                binding.yourMsgTextView.setVisibility(View.VISIBLE);
                binding.yourCheckTextView.setVisibility(View.GONE);
                binding.yourNoVipImageView.setVisibility(View.GONE);
                binding.yourCheckTextView.setOnClickListener(null);

                // Bar VIP hint
                binding.yourWineDropFreeInfoTextView.setVisibility(UserPreferences.getInstance().isChatBarVip() ? View.VISIBLE : View.GONE);
            }

        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Both handlers feed the detector most recently stored in gestureDetector, which is the one
     * built in the same bindYourContent call that attached the handler.
     */
    private boolean onLikeTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private boolean onMessageTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
