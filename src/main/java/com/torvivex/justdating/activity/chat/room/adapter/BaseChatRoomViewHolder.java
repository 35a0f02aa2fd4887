/*
 * Binds one chat row as either the local user's message or the other side's, on a view binding
 * whose root holds shared row views that are looked up by id. bind() is the entry point. It clears
 * the gesture detector and sets the date header. It then either shows the unsend layout with both
 * content sides hidden, or hides the opposite side and fills in send status, time, profile photo
 * and content through the two abstract hooks that subclasses implement. Any exception raised while
 * binding a side hides the whole row.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.util.DateUtils;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.manager.UserPreferences;
import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.text.DateFormat;
import java.util.Date;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;

public abstract class BaseChatRoomViewHolder extends ChatRoomViewHolder {

    /**
     * Kept as the base type so each subclass can cast it to its own concrete binding class.
     */
    protected final ViewBinding binding;
    /**
     * Only subclasses that handle touch gestures set this; bind() resets it to null first, so a
     * recycled holder never keeps the previous row's detector.
     */
    protected GestureDetector gestureDetector;

    public BaseChatRoomViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Called only for rows with self == 1, after send status and time are bound and before the
     * read mark is updated; a thrown exception is caught by bind(), which then hides the row.
     */
    protected abstract void bindMyContent(
            ChatRoomItemEntity entity,
            Map<String, ? extends PPL> users,
            Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> onAction
    ) throws JSONException;

    /**
     * Called for every row whose self is not 1, after the profile photo and time are bound;
     * failures are handled the same way as in bindMyContent.
     */
    protected abstract void bindYourContent(
            ChatRoomItemEntity entity,
            Map<String, ? extends PPL> users,
            Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> onAction
    ) throws JSONException;

    /**
     * For country keys above 1, a chat bar member (the init data's chat_online_agent) reads the
     * other side's messages that stay locked for other restricted users.
     */
    protected boolean isUnlocked() {
        return UserPreferences.getInstance().isChatBarVip();
    }

    /**
     * Whether the other side's message is still locked for this user: restricted means neither
     * VIP nor male; for country key 1 a restricted user is always locked, for keys above 1 only
     * while not unlocked (isUnlocked). Locked text is hidden behind the check button, locked
     * photos are blurred.
     */
    protected boolean isBlurEnabled() {
        UserPreferences user = UserPreferences.getInstance();
        if (user.isVip() || user.isMale()) {
            return false;
        }
        // Worked cases for a user who is neither VIP nor male: key 1 gives true, key 2 gives true
        // unless isUnlocked(), and key 0 or a negative key gives false.
        int countryKey = user.getDefaultInitEntity().getCountryKey();
        return countryKey == 1 || (countryKey > 1 && !isUnlocked());
    }

    /**
     * The read mark follows the adapter's read-status switch and the entity's read state (canShowRead).
     */
    private boolean shouldShowReadImage(ChatRoomItemEntity entity) {
        return showReadStatus && canShowRead(entity);
    }

    private void updateReadImage(ChatRoomItemEntity entity) {
        // The read mark is optional in a layout; if it is absent, nothing happens.
        View messageTextView = binding.getRoot().findViewById(R.id.adapterChatRoomItem_readImageView);
        if (messageTextView != null) {
            messageTextView.setVisibility(shouldShowReadImage(entity) ? View.VISIBLE : View.GONE);
        }
    }

    protected void bindDate(ChatRoomItemEntity entity) {
        // Unlike most helpers here, this one uses the date layout and date text view without a
        // null check, so every row layout must contain both.
        binding.getRoot().findViewById(R.id.adapterChatRoomItem_dateLayout).setVisibility(entity.isShowDate() ? View.VISIBLE : View.GONE);

        TextView textView = binding.getRoot().findViewById(R.id.adapterChatRoomItem_dateTextView);
        // The text is set even when the header is hidden, using the default locale's date format
        // on the millisecond timestamp.
        textView.setText(DateFormat.getDateInstance().format(new Date(entity.getTs())));
    }

    protected void bindSendStatus(ChatRoomItemEntity entity, Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> onAction) {
        View messageTextView = binding.getRoot().findViewById(R.id.adapterChatRoomItem_myTimeTextView);
        View errorImageView = binding.getRoot().findViewById(R.id.adapterChatRoomItem_mySendErrorImageView);
        // NONE and SUCCESS show the time and hide the error icon. SENDING hides both. FAILED hides
        // the time and shows the error icon, whose click reports ACTION_ERROR_VIEW_CLICK with this
        // entity.
        switch (entity.getStatus()) {
            case NONE:
            case SUCCESS:
                if (messageTextView != null) {
                    messageTextView.setVisibility(View.VISIBLE);
                }
                if (errorImageView != null) {
                    errorImageView.setVisibility(View.GONE);
                }
                break;
            case SENDING:
                if (messageTextView != null) {
                    messageTextView.setVisibility(View.GONE);
                }
                if (errorImageView != null) {
                    errorImageView.setVisibility(View.GONE);
                    return;
                }
                break;
            case FAILED:
                if (messageTextView != null) {
                    messageTextView.setVisibility(View.GONE);
                }
                if (errorImageView != null) {
                    errorImageView.setVisibility(View.VISIBLE);
                    errorImageView.setOnClickListener(v -> onAction.invoke("ACTION_ERROR_VIEW_CLICK", entity));
                    return;
                }
                break;
        }
    }

    protected void bindProfilePhoto(String url, ChatRoomItemEntity entity, Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> onAction) {
        ImageView imageView = binding.getRoot().findViewById(R.id.adapterChatRoomItem_yourProfilePhotoImageView);
        if (imageView != null) {
            // Glide loads the photo URL with a circle crop into the view; a tap on the photo
            // reports ACTION_USER_PHOTO_VIEW_CLICK.
            Glide.with(imageView.getContext()).load(url).circleCrop().into(imageView);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(v -> onAction.invoke("ACTION_USER_PHOTO_VIEW_CLICK", entity));
        }
    }

    private void bindMyTime(ChatRoomItemEntity entity) {
        // Own and other rows format the same timestamp with the HH:mm pattern; only the target
        // view differs.
        String time = DateUtils.formatDate("HH:mm", entity.getTs());
        TextView messageTextView = binding.getRoot().findViewById(R.id.adapterChatRoomItem_myTimeTextView);
        if (messageTextView != null) {
            messageTextView.setText(time);
        }
    }

    private void bindYourTime(ChatRoomItemEntity entity) {
        String time = DateUtils.formatDate("HH:mm", entity.getTs());
        TextView messageTextView = binding.getRoot().findViewById(R.id.adapterChatRoomItem_yourTimeTextView);
        if (messageTextView != null) {
            messageTextView.setText(time);
        }
    }

    protected void hideUnsendLayout(ChatRoomItemEntity entity) {
        View view = binding.getRoot().findViewById(R.id.adapterChatRoomItem_unsendLayout);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private void bindYourProfile(
            ChatRoomItemEntity entity,
            Map<String, ? extends PPL> users,
            Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> onAction) {
        // The profile is keyed by the other user's id; if the map has no entry, the photo view is
        // left as it was.
        PPL profile = users.get(entity.getOtherUId());
        if (profile != null) {
            bindProfilePhoto(profile.getUserPhoto(), entity, onAction);
        }
    }

    protected void showUnsendLayout(ChatRoomItemEntity entity) {
        View view = binding.getRoot().findViewById(R.id.adapterChatRoomItem_unsendLayout);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideMyContent() {
        View myContentLayout = binding.getRoot().findViewById(R.id.adapterChatRoomItem_myContentLayout);
        if (myContentLayout != null) {
            myContentLayout.setVisibility(View.GONE);
        }
    }

    private void hideYourContent() {
        View view = binding.getRoot().findViewById(R.id.adapterChatRoomItem_yourContentLayout);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private boolean isUnsendMessage(ChatRoomItemEntity entity) {
        // A row counts as unsent only when its type is 1 and its msg exactly equals the localized
        // string resource, compared through the current context.
        return entity.getType() == 1 &&
                itemView.getContext().getString(R.string.justdating_string00001862).equals(entity.getMsg());
    }

    @Override
    public void bind(
            ChatRoomItemEntity entity,
            Map<String, ? extends PPL> users,
            Function2<? super String, ? super ChatRoomItemEntity, ? extends Object> onAction) {
        // Cleared before any binding, so only a subclass that sets it during this bind has a live
        // detector.
        gestureDetector = null;
        bindDate(entity);
        // Unsent rows return before the try block, so none of the content hooks run for them.
        if (isUnsendMessage(entity)) {
            showUnsendLayout(entity);
            hideMyContent();
            hideYourContent();
            return;
        }
        hideUnsendLayout(entity);
        try {
            // Any self value other than 1 is treated as the other side's message.
            boolean isMine = entity.getSelf() == 1;
            // Restores visibility first, because a recycled holder may have been hidden by an
            // earlier failure or by a subclass hook.
            itemView.setVisibility(View.VISIBLE);
            if (isMine) {
                hideYourContent();
                bindSendStatus(entity, onAction);
                bindMyTime(entity);
                bindMyContent(entity, users, onAction);
                // The read mark is updated only for own rows.
                updateReadImage(entity);
            } else {
                hideMyContent();
                bindYourProfile(entity, users, onAction);
                bindYourTime(entity);
                bindYourContent(entity, users, onAction);
            }
        } catch (Exception e) {
            e.printStackTrace();
            itemView.setVisibility(View.GONE);
        }
    }
}
