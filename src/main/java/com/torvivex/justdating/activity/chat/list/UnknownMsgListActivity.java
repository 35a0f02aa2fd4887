package com.torvivex.justdating.activity.chat.list;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.WebServiceTaskManager;
import com.torvivex.justdating.webservice.task.chat.ChatListTask;
import com.torvivex.justdating.webservice.task.chat.entity.ChatListItemEntity;

import app.binding2.ActivityUnknownMsgListBinding;

/**
 * Messages from members outside the chat list: the UNKNOWN filter, or the WineDrop filter when
 * "INPUT_BOOLEAN_IS_WINE_DROP_MODE" is set. A row opens the chat room in unknown-message mode,
 * where the member accepts or deletes the conversation.
 */
public class UnknownMsgListActivity extends AllPagesChatListActivity implements ChatListItemAdapter.ItemClickListener {

    private ActivityUnknownMsgListBinding binding;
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
    public void onChatListItemClick(ChatListItemEntity item) {
        ActivityNavigator.openChatRoomForUnknown(this, item.getOtherUId(), true);
    }
}
