/*
 * Supplies a RecyclerView with chat rows from the caller's list of entities, plus at most one
 * footer row. getItemViewType maps each entity type to a view type, and onCreateViewHolder
 * inflates the matching binding and holder. On each bind the adapter first passes its read-status
 * and timestamp flags to the holder, then the entity, the user map and the action callback. The
 * list and map are stored without copying, so changes the caller makes to them show up on the next
 * bind or count.
 */
package com.torvivex.justdating.activity.chat.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AdapterChatRoomItemAdminTextBinding;
import app.binding2.AdapterChatRoomItemAudioBinding;
import app.binding2.AdapterChatRoomItemFeedReplyBinding;
import app.binding2.AdapterChatRoomItemGifBinding;
import app.binding2.AdapterChatRoomItemIgBinding;
import app.binding2.AdapterChatRoomItemPraiseMsgBinding;
import app.binding2.AdapterChatRoomItemProfileCommentBinding;
import app.binding2.AdapterChatRoomItemQuestionBinding;
import app.binding2.AdapterChatRoomItemReplyBinding;
import app.binding2.AdapterChatRoomItemRoleQaBinding;
import app.binding2.AdapterChatRoomItemStickerBinding;
import app.binding2.AdapterChatRoomItemTextBinding;
import app.binding2.AdapterChatRoomItemVideoBinding;
import app.binding2.AdapterRetryBinding;
import app.binding2.AdapterVerticalLoadingBinding;
import app.binding2.ChatRoomDatingItemBinding;
import app.binding2.ChatRoomGiftItemBinding;
import app.binding2.ChatRoomIceBreakItemBinding;
import app.binding2.ChatRoomItemDatingMatchBinding;
import app.binding2.ChatRoomItemLimitedBinding;
import app.binding2.ChatRoomItemNoneBinding;
import app.binding2.ChatRoomItemPhotoBinding;
import app.binding2.ChatRoomPrivateAlbumItemBinding;
import app.binding2.ChatRoomPrivateFeedItemBinding;

import com.torvivex.justdating.webservice.task.chat.entity.ChatRoomItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomViewHolder> {

    public void bindItemAt(ChatRoomViewHolder holder, int position) {
        // getOrNull yields null for the footer slot, so footer holders receive a null entity.
        ChatRoomItemEntity item = CollectionsKt.getOrNull(items, position);
        // Flags are pushed before bind so the holder reads the current values while binding.
        holder.setShowReadStatus(showReadStatus);
        holder.setShowTimestamp(showTimestamp);
        holder.bind(item, users, onAction);
        // A row its holder hides (GONE) takes no room: the RecyclerView still lays out a GONE row.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null) {
            params.height = holder.itemView.getVisibility() == View.GONE ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Negative footer types stay clear of the message view types 1 to 25; NONE has no case in
     * onCreateViewHolder, so it falls through to the empty holder.
     */
    private static final int VIEW_TYPE_NONE = -99;
    private static final int VIEW_TYPE_LOADING = -100;
    private static final int VIEW_TYPE_ERROR = -200;
    private static final int VIEW_TYPE_END = -300;

    private final List<ChatRoomItemEntity> items;
    /**
     * Keyed by user id; holders look up the other participant with the entity's other-user id.
     */
    private final Map<String, PPL> users;
    private final Function2<? super String, ? super ChatRoomItemEntity, ?> onAction;
    private boolean showReadStatus;
    private boolean showTimestamp;
    /**
     * Only one footer row is ever added; when several flags are true, the footer shown is loading
     * first, then error, then end.
     */
    private boolean showEndFooter;
    private boolean showLoadingFooter;
    private boolean showErrorFooter;

    /**
     * These setters only store the flag and trigger no refresh, so rows that are already bound
     * change only when they are rebound.
     */
    public void setShowReadStatus(boolean showReadStatus) {
        this.showReadStatus = showReadStatus;
    }

    public void setShowTimestamp(boolean showTimestamp) {
        this.showTimestamp = showTimestamp;
    }

    public void setShowEndFooter(boolean showEndFooter) {
        this.showEndFooter = showEndFooter;
    }

    public ChatRoomAdapter(List<ChatRoomItemEntity> items, Map<String, PPL> users, Function2<? super String, ? super ChatRoomItemEntity, ?> onAction, boolean showReadStatus) {
        this.items = items;
        this.users = users;
        this.onAction = onAction;
        // showTimestamp and all footer flags start false, so a new adapter shows no footer.
        this.showReadStatus = showReadStatus;
    }

    @NonNull
    @Override
    public ChatRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 1 and 19 share the text binding, and types 15 and 18 share the feed-reply binding,
        // but each pair uses a different holder class.
        switch (viewType) {
            case 1:
                return new ChatTextViewHolder(AdapterChatRoomItemTextBinding.inflate(inflater, parent, false));
            case 2:
                return new Type2ViewHolder(AdapterChatRoomItemStickerBinding.inflate(inflater, parent, false));
            case 3:
                return new ChatPhotoViewHolder(ChatRoomItemPhotoBinding.inflate(inflater, parent, false));
            case 4:
                return new Type4ViewHolder(AdapterChatRoomItemAudioBinding.inflate(inflater, parent, false));
            case 5:
                return new PrivatePhotoViewHolder(ChatRoomPrivateAlbumItemBinding.inflate(inflater, parent, false));
            case 6:
                return new Type6ViewHolder(AdapterChatRoomItemAdminTextBinding.inflate(inflater, parent, false));
            case 7:
                return new Type7ViewHolder(ChatRoomPrivateFeedItemBinding.inflate(inflater, parent, false));
            case 9:
                return new Type9ViewHolder(AdapterChatRoomItemIgBinding.inflate(inflater, parent, false));
            case 12:
                return new Type12ViewHolder(ChatRoomDatingItemBinding.inflate(inflater, parent, false));
            case 13:
                return new ChatRoomReplyHolder(AdapterChatRoomItemReplyBinding.inflate(inflater, parent, false));
            case 14:
                return new Type14ViewHolder(AdapterChatRoomItemGifBinding.inflate(inflater, parent, false));
            case 15:
                return new Type15ViewHolder(AdapterChatRoomItemFeedReplyBinding.inflate(inflater, parent, false));
            case 16:
                return new Type16ViewHolder(AdapterChatRoomItemVideoBinding.inflate(inflater, parent, false));
            case 17:
                return new LimitedMediaViewHolder(ChatRoomItemLimitedBinding.inflate(inflater, parent, false));
            case 18:
                return new Type18ViewHolder(AdapterChatRoomItemFeedReplyBinding.inflate(inflater, parent, false));
            case 19:
                return new ChatMessageViewHolder(AdapterChatRoomItemTextBinding.inflate(inflater, parent, false));
            case 20:
                return new ChatPraiseViewHolder(AdapterChatRoomItemPraiseMsgBinding.inflate(inflater, parent, false));
            case 21:
                return new Type21ViewHolder(ChatRoomGiftItemBinding.inflate(inflater, parent, false));
            case 22:
                return new ChatRoomDatingMatchViewHolder(ChatRoomItemDatingMatchBinding.inflate(inflater, parent, false));
            case 23:
                return new ChatRoomQuizViewHolder(AdapterChatRoomItemQuestionBinding.inflate(inflater, parent, false));
            case 24:
                return new Type24ViewHolder(AdapterChatRoomItemRoleQaBinding.inflate(inflater, parent, false));
            case 25:
                return new Type25ViewHolder(AdapterChatRoomItemProfileCommentBinding.inflate(inflater, parent, false));
            case VIEW_TYPE_LOADING:
                return new EmptyViewHolder2(AdapterVerticalLoadingBinding.inflate(inflater, parent, false));
            case VIEW_TYPE_ERROR:
                return new ErrorFooterViewHolder(AdapterRetryBinding.inflate(inflater, parent, false));
            case VIEW_TYPE_END:
                return new EndFooterViewHolder(ChatRoomIceBreakItemBinding.inflate(inflater, parent, false));
        }
        // Any view type without a case, including VIEW_TYPE_NONE, gets a holder that binds
        // nothing.
        return new EmptyViewHolder(ChatRoomItemNoneBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        // Example: 10 entities with any footer flag set gives 11 positions; with none set it gives
        // 10.
        return items.size() + ((showEndFooter || showLoadingFooter || showErrorFooter) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The slot right after the last entity is the footer; with 10 entities that is position
        // 10.
        if (items.size() == position) {
            if (showLoadingFooter) {
                return VIEW_TYPE_LOADING;
            } else if (showErrorFooter) {
                return VIEW_TYPE_ERROR;
            } else if (showEndFooter) {
                return VIEW_TYPE_END;
            }
            return VIEW_TYPE_NONE;
        }
        int type = items.get(position).getType();
        // Entity types 1, 8 and 11 all use the text view type 1. Types 2 to 7, 9 and 12 to 25 map
        // to themselves, and type 10 or any value outside 1 to 25 becomes VIEW_TYPE_NONE.
        switch (type) {
            case 1:
            case 8:
            case 11:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 9:
                return 9;
            case 12:
                return 12;
            case 13:
                return 13;
            case 14:
                return 14;
            case 15:
                return 15;
            case 16:
                return 16;
            case 17:
                return 17;
            case 18:
                return 18;
            case 19:
                return 19;
            case 20:
                return 20;
            case 21:
                return 21;
            case 22:
                return 22;
            case 23:
                return 23;
            case 24:
                return 24;
            case 25:
                return 25;
        }
        return VIEW_TYPE_NONE;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatRoomViewHolder holder, int position) {
        bindItemAt(holder, position);
    }

}
