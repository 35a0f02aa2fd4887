/*
 * Binds conversation rows from a list and a profile map that both belong to the caller, looking up
 * each row's profile by its other member's id. The adapter keeps only references, so rows the
 * caller adds appear after a notify call. Rows bind the same way whether this class is used as a
 * plain RecyclerView adapter or, through asDelegate, as one section of a MultiTypeAdapter. The
 * editMode flag, fixed at construction, decides whether a row click toggles its check box or goes
 * to the listener; the checked state is stored on each item entity, not in the views.
 */
package com.torvivex.justdating.activity.chat.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.task.chat.entity.ChatListItemEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.binding2.ChatListItemBinding;
import multitype.MultiTypeAdapter;

/**
 * Conversation rows (ChatListItemBinding) for the chat tab, the edit list and the unknown-sender
 * inbox. In edit mode each row shows its check box and a click toggles it instead of opening the
 * room.
 */
public class ChatListItemAdapter extends RecyclerView.Adapter<ChatListItemAdapter.ItemViewHolder> {

    public interface ItemClickListener {
        void onChatListItemClick(ChatListItemEntity item);
    }

    /**
     * Read by position on every bind; the owning activity adds to it and clears it, so positions
     * change only through that activity.
     */
    private final List<ChatListItemEntity> items;
    private final Map<String, PPL> profiles;
    private final ItemClickListener listener;
    /**
     * Fixed for the adapter's life: it controls check box visibility and what a row click does.
     */
    private final boolean editMode;

    public ChatListItemAdapter(List<ChatListItemEntity> items, Map<String, PPL> profiles, boolean editMode, ItemClickListener listener) {
        this.items = items;
        this.profiles = profiles;
        this.editMode = editMode;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ChatListItemBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ChatListItemEntity item = items.get(position);
        ChatListItemBinding binding = holder.binding;
        // A row whose profile has not arrived falls to the else branch, which shows the raw member
        // id and resets every profile view; holders are recycled, so without that reset a row
        // would keep the previous member's photo and badges.
        PPL ppl = profiles.get(item.getOtherUId());
        if (ppl != null) {
            binding.adapterChatListNicknameAgeTextView.setText(ppl.getUserNickname() + ", " + ppl.getUserAge());
            Glide.with(binding.getRoot()).load(ppl.getUserPhoto()).circleCrop().into(binding.adapterChatListPhotoImageView);
            binding.adapterChatListOnlineImageView.setVisibility(ppl.getIsOnline() == 1 ? View.VISIBLE : View.GONE);
            // The badge shows only when vipTAG is not 1 and either level is 1. For example, vipTAG
            // 0 with vipLevel 1 shows it, while vipTAG 1 with vipLevel 1 hides it.
            binding.adapterChatListVipImageView.setVisibility(ppl.getVipTAG() != 1 && (ppl.getVipLevel() == 1 || ppl.getSsvLevel() == 1) ? View.VISIBLE : View.GONE);
            binding.adapterChatListPhotoAuthImageView.setVisibility(ppl.getAuthTAG() == 1 ? View.VISIBLE : View.GONE);
        } else {
            binding.adapterChatListNicknameAgeTextView.setText(item.getOtherUId());
            // Clearing the Glide request stops a photo still loading for the holder's previous row
            // from arriving in this one.
            Glide.with(binding.getRoot()).clear(binding.adapterChatListPhotoImageView);
            binding.adapterChatListPhotoImageView.setImageDrawable(null);
            binding.adapterChatListOnlineImageView.setVisibility(View.GONE);
            binding.adapterChatListVipImageView.setVisibility(View.GONE);
            binding.adapterChatListPhotoAuthImageView.setVisibility(View.GONE);
        }
        binding.adapterChatListMsgTextView.setText(item.getMsg());
        // getTs is read as epoch milliseconds and formatted with the device locale's short date
        // and time style.
        binding.adapterChatListTimeTextView.setText(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(item.getTs())));
        binding.adapterChatListUnreadTextView.setVisibility(item.getUnread() > 0 ? View.VISIBLE : View.GONE);
        binding.adapterChatListUnreadTextView.setText(String.valueOf(item.getUnread()));
        binding.adapterChatListFavoriteImageView.setVisibility(item.getFavorite() == 1 ? View.VISIBLE : View.GONE);
        binding.adapterChatListReplyTextView.setVisibility(item.getShowReply() == 1 ? View.VISIBLE : View.GONE);
        binding.adapterChatListCheckBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The listener is detached before setChecked because a recycled holder still carries the
        // previous row's listener, which would otherwise write this row's state into that other
        // item.
        binding.adapterChatListCheckBox.setOnCheckedChangeListener(null);
        binding.adapterChatListCheckBox.setChecked(item.isChecked());
        // Each bind captures its own item, so the box writes straight to the entity that
        // EditChatListActivity later scans for checked rows.
        binding.adapterChatListCheckBox.setOnCheckedChangeListener((button, checked) -> item.setChecked(checked));
        binding.getRoot().setOnClickListener(v -> {
            if (editMode) {
                // toggle fires the check box listener set above, so the item's checked flag
                // follows the click.
                binding.adapterChatListCheckBox.toggle();
            } else if (listener != null) {
                // The edit list passes a null listener, so outside edit mode a click with no
                // listener does nothing.
                listener.onChatListItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The same rows as one section of a MultiTypeAdapter (the chat tab's list), bound by this adapter.
     */
    public MultiTypeAdapter.ItemAdapterDelegate asDelegate() {
        // Counts and binds through the same items list and onBindViewHolder, so the delegate and
        // the plain adapter always show the same rows.
        return new MultiTypeAdapter.ItemAdapterDelegate() {
            @Override
            public int getLayoutId() {
                return R.layout.chat_list_item;
            }

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(View view) {
                return new ItemViewHolder(ChatListItemBinding.bind(view));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast relies on MultiTypeAdapter handing back holders made by this delegate's
                // onCreateViewHolder, which are always ItemViewHolder.
                ChatListItemAdapter.this.onBindViewHolder((ItemViewHolder) holder, position);
            }
        };
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ChatListItemBinding binding;

        ItemViewHolder(ChatListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
