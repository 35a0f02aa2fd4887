/*
 * Holds the state one MultiTypeAdapter draws from: conversation rows with their profile map, the
 * nearby dating strip, and the pinned chat with its unknown-sender count. refreshList resets
 * paging and starts the list and nearby tasks. Each list answer goes through showPage, which
 * replaces the rows while nextKey is still null and appends to them otherwise; the success
 * callback then stores the next key. Heartbeat and broadcast callbacks edit the same rows in place
 * and redraw, and every path that touches views first checks binding.
 */
package chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvivex.justdating.R;
import com.torvivex.justdating.activity.chat.list.ChatListItemAdapter;
import com.torvivex.justdating.activity.chat.list.adapter.BannerDelegate;
import com.torvivex.justdating.activity.chat.list.adapter.ChatListBarViewType;
import com.torvivex.justdating.activity.chat.list.adapter.ChatListDatingViewType;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.helper.BroadcastReceiverHelper;
import com.torvivex.justdating.manager.HeartBeatManager;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.chat.ChatListTask;
import com.torvivex.justdating.webservice.task.chat.RemovePinChatTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatListItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatListPinChatEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.torvivex.justdating.webservice.task.dating.NearByDatingChatListTask;
import com.torvivex.justdating.webservice.task.dating.entity.DatingItemEntity;
import com.torvivex.justdating.webservice.task.heart.ClearChatAllUnreadTask;
import com.torvivex.justdating.webservice.task.heart.entity.EventEntity;
import com.torvivex.justdating.webservice.task.heart.entity.HeartBeatEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.ChatListPinBinding;
import app.binding2.FragmentHomeChatListBinding;
import kotlin.Unit;
import multitype.MultiTypeAdapter;

/**
 * Home's chat tab: the member's conversations from /chat list (ChatListTask), newest first, paged
 * with nextKey, under the chat banners, the chat-bar row, the strip of nearby dates
 * (NearByDatingChatListTask) and the pinned row of unknown senders. Pull to refresh reloads the
 * first page; a row opens its chat room; each heartbeat's chat events update or add rows. The tab's menu (items of
 * Home's toolbar) opens the edit list of the tab's conversations and reads them all (ClearChatAllUnreadTask).
 */
public class ChatFragment extends Fragment implements ChatListTask.ChatListTaskListener,
        BroadcastReceiverHelper.RefreshChatListListener, ChatListItemAdapter.ItemClickListener,
        BroadcastReceiverHelper.HeartBeatListener, BroadcastReceiverHelper.ClearChatListUnreadListener,
        NearByDatingChatListTask.NearByDatingChatListTaskListener, RemovePinChatTask.RemovePinChatTaskListener,
        ClearChatAllUnreadTask.ClearChatAllUnreadTaskListener {

    /**
     * Non-null only from onCreateView until onDestroyView; callbacks that arrive outside that span
     * see null and skip their view work.
     */
    private FragmentHomeChatListBinding binding;
    /**
     * Conversation rows for ChatListItemAdapter; only ever changed in place (clear, add, remove)
     * and never reassigned, followed by notifyDataSetChanged.
     */
    private final List<ChatListItemEntity> items = new ArrayList<>();
    /**
     * Merged from every page and heartbeat and never cleared, so a newer entry for the same key
     * overwrites the older one.
     */
    private final HashMap<String, PPL> profiles = new HashMap<>();
    private final List<DatingItemEntity> datingItems = new ArrayList<>();
    private final BannerDelegate bannerDelegate = new BannerDelegate();
    /** The pinned chat of the list's answer, and the count of unknown senders it stands for. */
    private ChatListPinChatEntity pinChat;
    /**
     * Set only from a first-page answer, together with pinChat; later pages leave both alone.
     */
    private int unknownMsgCnt;
    private MultiTypeAdapter adapter;
    /**
     * Null means the next list answer is a first page; otherwise it holds the key the next page
     * request sends.
     */
    private String nextKey;
    /**
     * True while a list request is out, so scroll events at the bottom don't start a second one.
     */
    private boolean loading;
    private boolean lastPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding = FragmentHomeChatListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ChatListBarViewType barViewType = new ChatListBarViewType();
        barViewType.setOnItemClick(v -> {
            ActivityNavigator.openChatBarList(getContext());
            return Unit.INSTANCE;
        });
        ChatListDatingViewType datingViewType = new ChatListDatingViewType(datingItems, item -> {
            ActivityNavigator.openDatingDetail(getContext(), item.getDatingId());
            return Unit.INSTANCE;
        });
        List<Object> delegates = new ArrayList<>();
        delegates.add(bannerDelegate);
        delegates.add(barViewType);
        delegates.add(datingViewType);
        delegates.add(new PinDelegate());
        delegates.add(new ChatListItemAdapter(items, profiles, false, this).asDelegate());
        adapter = new MultiTypeAdapter(getContext(), delegates);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list can move no further down; this
                // fires on each scroll event there, and loadNextPage's guards drop the repeats.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshList);
        // Registered here and removed in onDestroyView, so heartbeat and broadcast callbacks only
        // arrive while the view exists.
        BroadcastReceiverHelper.addListener(this);
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerDelegate.resume();
    }

    @Override
    public void onPause() {
        bannerDelegate.pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        BroadcastReceiverHelper.removeListener(this);
        WebServiceTaskManager.getInstance().cancelTasks(this);
        binding = null;
        super.onDestroyView();
    }

    public void refreshList() {
        // Also reached from broadcasts and task callbacks; with no view it does nothing.
        if (binding == null) {
            return;
        }
        // Cancels every task this fragment owns, including a page still loading, so an older
        // answer can't be appended after the reset.
        WebServiceTaskManager.getInstance().cancelTasks(this);
        // A null nextKey makes showPage treat the coming answer as the first page and clear the
        // rows.
        nextKey = null;
        lastPage = false;
        // Blocks loadNextPage until this first page answers; the swipe spinner is stopped by
        // showPage or by the failure callback.
        loading = true;
        WebServiceTaskManager.getInstance().startTask(new ChatListTask(ChatListTask.FilterType.All, null, this), this);
        WebServiceTaskManager.getInstance().startTask(new NearByDatingChatListTask(this, null), this);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menuChat_editItem) {
            // The edit screen gets the All filter's value, the same filter this list is loaded
            // with.
            ActivityNavigator.openEditChatList(this, ChatListTask.FilterType.All.getValue());
            return true;
        }
        if (item.getItemId() == R.id.menuChat_readAllItem) {
            WebServiceTaskManager.getInstance().startTask(new ClearChatAllUnreadTask(this), this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** All read on the server: the list is read again, and a heartbeat now brings the badge's new count. */
    @Override
    public void onClearChatAllUnreadTaskSuccess() {
        refreshList();
        HeartBeatManager.getInstance().startHeartBeatIfReady();
    }

    @Override
    public void onClearChatAllUnreadTaskFailed(int returnCode, String msg) {
    }

    @Override
    public void onClearChatAllUnreadTaskNetworkError(ErrorType errorType) {
    }

    public void scrollToTop() {
        if (binding != null) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    private void loadNextPage() {
        // Example: right after refreshList, nextKey is null and loading is true, so nothing is
        // sent; after a middle page, nextKey holds its key and loading is false, so the next page
        // starts; after the last page, lastPage stops it.
        if (loading || lastPage || nextKey == null) {
            return;
        }
        loading = true;
        WebServiceTaskManager.getInstance().startTask(new ChatListTask(ChatListTask.FilterType.All, nextKey, this), this);
    }

    private void showPage(List<ChatListItemEntity> dataList, HashMap<String, PPL> personProfiles,
                          ChatResponseEntity<List<ChatListItemEntity>> responseEntity) {
        // Cleared before the binding check, so an answer that arrives after the view is gone still
        // unlocks paging.
        loading = false;
        if (binding == null) {
            return;
        }
        binding.swipeRefreshLayout.setRefreshing(false);
        // A request without nextKey is the first page, which replaces what is shown.
        if (nextKey == null) {
            items.clear();
            // The pinned chat and unknown count come only from the first page; when that page has
            // none, pinChat becomes null and the pin row goes away.
            pinChat = responseEntity.getPinChatEntity();
            unknownMsgCnt = responseEntity.getUnknownMsgCnt();
        }
        if (personProfiles != null) {
            profiles.putAll(personProfiles);
        }
        if (dataList != null) {
            items.addAll(dataList);
        }
        // The whole adapter is redrawn, since the pin row above the conversations may have changed
        // as well.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChatListTaskSuccess(List<ChatListItemEntity> dataList, String nextTs, HashMap<String, PPL> personProfiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, ChatListTask.FilterType filterType) {
        showPage(dataList, personProfiles, responseEntity);
        // Stored after showPage: showPage reads nextKey to recognise a first page, and setting it
        // first would make the first page append to the old rows.
        nextKey = nextTs;
    }

    @Override
    public void onChatListTaskLastPage(List<ChatListItemEntity> dataList, HashMap<String, PPL> personProfiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, ChatListTask.FilterType filterType) {
        showPage(dataList, personProfiles, responseEntity);
        // nextKey is left as it was; lastPage alone stops further requests until refreshList
        // resets it.
        lastPage = true;
    }

    @Override
    public void onChatListTaskNoData(HashMap<String, PPL> personProfiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, ChatListTask.FilterType filterType) {
        // No rows: on a first page this empties the list, while on a later page it only resets
        // loading and merges profiles.
        showPage(null, personProfiles, responseEntity);
        lastPage = true;
    }

    @Override
    public void onChatListTaskFailed(int returnCode) {
        // nextKey and lastPage stay as they were, so after a failed later page the next scroll to
        // the bottom asks for the same page again; after a failed first page nextKey is null, and
        // only a refresh retries.
        loading = false;
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onChatListTaskNetworkError(ErrorType errorType) {
        // A network error is handled as a failure, with -1 as its code.
        onChatListTaskFailed(-1);
    }

    @Override
    public void onRefreshChatList() {
        refreshList();
    }

    @Override
    public void onChatListItemClick(ChatListItemEntity item) {
        ActivityNavigator.openChatRoom(getContext(), item.getOtherUId());
    }

    /**
     * A chat event of the heartbeat moves its conversation's row to the top with the event's message, time and
     * unread count; a conversation not listed yet gets a new row.
     */
    @Override
    public void onHeartBeat(HeartBeatEntity heartBeatEntity) {
        if (binding == null || heartBeatEntity == null || heartBeatEntity.getChatEventDataEntity() == null
                || heartBeatEntity.getChatEventDataEntity().getEventList() == null) {
            return;
        }
        if (heartBeatEntity.getPpl() != null) {
            profiles.putAll(heartBeatEntity.getPpl());
        }
        boolean changed = false;
        for (EventEntity event : heartBeatEntity.getChatEventDataEntity().getEventList()) {
            // Only events whose task is "chat" and that name another user touch the list; all
            // others are skipped.
            if (!"chat".equals(event.getTask()) || event.getOtherUId() == null) {
                continue;
            }
            // Example: rows [A, B, C] and an event for C give [C, A, B] with C's fields updated;
            // an event for D, which is not listed, gives [D, A, B, C]. Events are applied in list
            // order, so the last one ends up on top.
            ChatListItemEntity row = findRow(event.getOtherUId());
            if (row == null) {
                row = new ChatListItemEntity();
            } else {
                items.remove(row);
            }
            // A new row is filled from the event in the same way as a found one.
            row.setFromEventEntity(event);
            items.add(0, row);
            changed = true;
        }
        if (changed) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The chat room read a conversation: its row shows no unread count. */
    @Override
    public void onClearChatListUnread(Intent intent) {
        // A missing extra or an unlisted user finds no row, and nothing changes.
        ChatListItemEntity row = findRow(intent.getStringExtra("INPUT_STRING_USER_ID"));
        if (row != null && adapter != null) {
            row.setUnread(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search for the first row whose other user id equals the given one; rows with a null
     * id never match, and a null argument finds nothing.
     */
    private ChatListItemEntity findRow(String otherUId) {
        for (ChatListItemEntity item : items) {
            if (item.getOtherUId() != null && item.getOtherUId().equals(otherUId)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onNearByDatingChatListTaskSuccess(List<DatingItemEntity> data, String nextPage) {
        // Replaced in place; the field is final and is the list given to ChatListDatingViewType.
        datingItems.clear();
        datingItems.addAll(data);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNearByDatingChatListTaskEmpty(String nextPage, boolean isFirstPage) {
        datingItems.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNearByDatingChatListTaskFailed(int returnCode, String message, boolean isFirstPage) {
    }

    @Override
    public void onNearByDatingChatListTaskNetworkError(ErrorType errorType, boolean isFirstPage) {
    }

    @Override
    public void onRemovePinChatTaskSuccess(String targetId) {
        // With pinChat null the pin delegate counts no item, so the redraw removes the pinned row.
        pinChat = null;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRemovePinChatTaskFailed(int s) {
    }

    @Override
    public void onRemovePinChatTaskNetworkError(ErrorType errorType) {
    }

    /**
     * The pinned row (chat_list_pin) over the conversations: the pinned chat of the list's answer with the count of
     * unknown senders; a tap opens the unknown-sender inbox, its mark unpins it (RemovePinChatTask).
     */
    private class PinDelegate implements MultiTypeAdapter.ItemAdapterDelegate {

        @Override
        public int getLayoutId() {
            return R.layout.chat_list_pin;
        }

        @Override
        public int getItemCount() {
            return pinChat != null ? 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(View view) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ChatListPinBinding pin = ChatListPinBinding.bind(holder.itemView);
            // The entity is captured for this bind, so a tap on the mark unpins the uid shown on
            // this row even if pinChat changes before the tap.
            ChatListPinChatEntity entity = pinChat;
            pin.adapterChatListPinTitleTextView.setText(entity.getTitle());
            pin.adapterChatListPinUnreadTextView.setText(entity.getMsg());
            pin.adapterChatListPinCountTextView.setText(String.valueOf(unknownMsgCnt));
            Glide.with(holder.itemView).load(entity.getUserImage()).circleCrop().into(pin.adapterChatListPinPhotoImageView);
            // Listeners are set again on every bind, so a reused view always acts on the current
            // pinned chat.
            pin.adapterChatListPinLayout.setOnClickListener(v -> ActivityNavigator.openUnknownMsgList(ChatFragment.this, false));
            pin.adapterChatListPinMarkImageView.setOnClickListener(v -> WebServiceTaskManager.getInstance()
                    .startTask(new RemovePinChatTask(entity.getUId(), ChatFragment.this), ChatFragment.this));
        }
    }
}
