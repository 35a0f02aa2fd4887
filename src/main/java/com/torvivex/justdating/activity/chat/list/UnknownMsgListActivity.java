package com.torvivex.justdating.activity.chat.list;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.chat.ChatListTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatListItemEntity;
import com.torvivex.justdating.webservice.task.chat.entity.ChatResponseEntity;
import com.torvivex.justdating.webservice.task.heart.entity.PPL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding2.ActivityUnknownMsgListBinding;
import com.torvivex.justdating.activity.base.BaseActivity;

/**
 * Messages from members outside the chat list: the UNKNOWN filter, or the WineDrop filter when
 * "INPUT_BOOLEAN_IS_WINE_DROP_MODE" is set. A row opens the chat room in unknown-message mode,
 * where the member accepts or deletes the conversation.
 */
public class UnknownMsgListActivity extends BaseActivity implements ChatListTask.ChatListTaskListener,
        ChatListItemAdapter.ItemClickListener {

    private ActivityUnknownMsgListBinding binding;
    private final List<ChatListItemEntity> items = new ArrayList<>();
    private final HashMap<String, PPL> profiles = new HashMap<>();
    private ChatListItemAdapter adapter;
    private ChatListTask.FilterType filterType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUnknownMsgListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        boolean wineDropMode = getIntent().getBooleanExtra("INPUT_BOOLEAN_IS_WINE_DROP_MODE", false);
        filterType = wineDropMode ? ChatListTask.FilterType.WineDrop : ChatListTask.FilterType.UNKNOWN;
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        adapter = new ChatListItemAdapter(items, profiles, false, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return, since an accepted or deleted conversation leaves this list.
        WebServiceTaskManager.getInstance().cancelTasks(this);
        items.clear();
        WebServiceTaskManager.getInstance().startTask(new ChatListTask(filterType, null, this), this);
    }

    @Override
    protected void onDestroy() {
        WebServiceTaskManager.getInstance().cancelTasks(this);
        super.onDestroy();
    }

    private void showItems(List<ChatListItemEntity> dataList, HashMap<String, PPL> personProfiles) {
        if (personProfiles != null) {
            profiles.putAll(personProfiles);
        }
        if (dataList != null) {
            items.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChatListTaskSuccess(List<ChatListItemEntity> dataList, String nextTs, HashMap<String, PPL> personProfiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, ChatListTask.FilterType filterType) {
        showItems(dataList, personProfiles);
        WebServiceTaskManager.getInstance().startTask(new ChatListTask(filterType, nextTs, this), this);
    }

    @Override
    public void onChatListTaskLastPage(List<ChatListItemEntity> dataList, HashMap<String, PPL> personProfiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, ChatListTask.FilterType filterType) {
        showItems(dataList, personProfiles);
    }

    @Override
    public void onChatListTaskNoData(HashMap<String, PPL> personProfiles, ChatResponseEntity<List<ChatListItemEntity>> responseEntity, ChatListTask.FilterType filterType) {
        showItems(null, personProfiles);
    }

    @Override
    public void onChatListTaskFailed(int returnCode) {
    }

    @Override
    public void onChatListTaskNetworkError(ErrorType errorType) {
    }

    @Override
    public void onChatListItemClick(ChatListItemEntity item) {
        ActivityNavigator.openChatRoomForUnknown(this, item.getOtherUId(), true);
    }
}
